/*
 * Binds the views of the dialog_w_n layout to final fields, so callers can reach them without
 * their own findViewById calls. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root to bind directly. bind looks
 * up each of the thirteen child views by id in a fixed order. It either builds the binding or
 * throws on the first id it cannot find, so a returned instance never holds a null view.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogWNBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot, which the
   * ViewBinding interface requires; bind fills it by casting the view it receives, not by an id
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBoundary;

  @NonNull
  public final EditText edtRuns;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout layoutRadio;

  @NonNull
  public final RadioButton rbBye;

  @NonNull
  public final RadioButton rbFromBat;

  @NonNull
  public final RadioButton rbLb;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvRuns;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; the constructor itself only stores the references.
   */
  private DialogWNBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBoundary,
      @NonNull EditText edtRuns, @NonNull ImageView ivSettings, @NonNull LinearLayout layoutRadio,
      @NonNull RadioButton rbBye, @NonNull RadioButton rbFromBat, @NonNull RadioButton rbLb,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvRun,
      @NonNull TextView tvRuns, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbBoundary = cbBoundary;
    this.edtRuns = edtRuns;
    this.ivSettings = ivSettings;
    this.layoutRadio = layoutRadio;
    this.rbBye = rbBye;
    this.rbFromBat = rbFromBat;
    this.rbLb = rbLb;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvRun = tvRun;
    this.tvRuns = tvRuns;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWNBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached, leaving it to the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent while leaving attachment to the branch below; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_w_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWNBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed; for
    // example, if cb_boundary exists but edt_runs does not, id holds R.id.edt_runs when control
    // reaches the throw.
    missingId: {
      id = R.id.cb_boundary;
      CheckBox cbBoundary = rootView.findViewById(id);
      if (cbBoundary == null) {
        break missingId;
      }

      id = R.id.edt_runs;
      EditText edtRuns = rootView.findViewById(id);
      if (edtRuns == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.layout_radio;
      LinearLayout layoutRadio = rootView.findViewById(id);
      if (layoutRadio == null) {
        break missingId;
      }

      id = R.id.rb_bye;
      RadioButton rbBye = rootView.findViewById(id);
      if (rbBye == null) {
        break missingId;
      }

      id = R.id.rb_from_bat;
      RadioButton rbFromBat = rootView.findViewById(id);
      if (rbFromBat == null) {
        break missingId;
      }

      id = R.id.rb_lb;
      RadioButton rbLb = rootView.findViewById(id);
      if (rbLb == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_run;
      TextView tvRun = rootView.findViewById(id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tv_runs;
      TextView tvRuns = rootView.findViewById(id);
      if (tvRuns == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException when the view
      // passed in is not a LinearLayout, even if all thirteen children were found.
      return new DialogWNBinding((LinearLayout) rootView, cbBoundary, edtRuns, ivSettings,
          layoutRadio, rbBye, rbFromBat, rbLb, tvCancel, tvOk, tvRun, tvRuns, tvTitle, tvType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
