/*
 * Holds the views of the dialog_l_b layout: a LinearLayout root, a CheckBox, an EditText, five
 * ToggleButtons and five TextViews. The inflate overloads build the view tree and delegate to
 * bind. bind checks that every view is present and typed as expected before creating the holder.
 * After that, the fields stay fixed for the life of the object. Any missing view makes bind throw
 * a NullPointerException naming that view's resource, so callers never receive a partly bound
 * object.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogLBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBoundary;

  @NonNull
  public final EditText edtRuns;

  @NonNull
  public final ToggleButton tg1;

  @NonNull
  public final ToggleButton tg2;

  @NonNull
  public final ToggleButton tg3;

  @NonNull
  public final ToggleButton tg4;

  @NonNull
  public final ToggleButton tgPlus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogLBBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBoundary,
      @NonNull EditText edtRuns, @NonNull ToggleButton tg1, @NonNull ToggleButton tg2,
      @NonNull ToggleButton tg3, @NonNull ToggleButton tg4, @NonNull ToggleButton tgPlus,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvRun,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    // bind is the only caller of this private constructor, so none of these references is null.
    this.rootView = rootView;
    this.cbBoundary = cbBoundary;
    this.edtRuns = edtRuns;
    this.tg1 = tg1;
    this.tg2 = tg2;
    this.tg3 = tg3;
    this.tg4 = tg4;
    this.tgPlus = tgPlus;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvRun = tvRun;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLBBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then has no parent LayoutParams
    // until a container or dialog adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutParams come from the root's layout
    // attributes; the branch below does the actual add.
    View root = inflater.inflate(R.layout.dialog_l_b, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLBBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in field order and stop at the first absent view, for example at tg_3 when
    // tg_3 is missing, leaving id on that view for the message after the block.
    missingId: {
      id = R.id.cb_boundary;
      // The cast expects a CheckBox under this id; a different widget type throws
      // ClassCastException, not the missing-view error.
      CheckBox cbBoundary = (CheckBox) rootView.findViewById(id);
      if (cbBoundary == null) {
        break missingId;
      }

      id = R.id.edt_runs;
      EditText edtRuns = (EditText) rootView.findViewById(id);
      if (edtRuns == null) {
        break missingId;
      }

      id = R.id.tg_1;
      ToggleButton tg1 = (ToggleButton) rootView.findViewById(id);
      if (tg1 == null) {
        break missingId;
      }

      id = R.id.tg_2;
      ToggleButton tg2 = (ToggleButton) rootView.findViewById(id);
      if (tg2 == null) {
        break missingId;
      }

      id = R.id.tg_3;
      ToggleButton tg3 = (ToggleButton) rootView.findViewById(id);
      if (tg3 == null) {
        break missingId;
      }

      id = R.id.tg_4;
      ToggleButton tg4 = (ToggleButton) rootView.findViewById(id);
      if (tg4 == null) {
        break missingId;
      }

      id = R.id.tg_plus;
      ToggleButton tgPlus = (ToggleButton) rootView.findViewById(id);
      if (tgPlus == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_run;
      TextView tvRun = (TextView) rootView.findViewById(id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogLBBinding((LinearLayout) rootView, cbBoundary, edtRuns, tg1, tg2, tg3, tg4,
          tgPlus, tvCancel, tvOk, tvRun, tvSubtitle, tvTitle);
    }
    // Reached only through a break, so id names the first view that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
