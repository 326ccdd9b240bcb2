/*
 * Binds the dialog_5_7 layout, rooted at a LinearLayout, to seven typed children: a CheckBox, an
 * EditText and five TextViews. bind looks them up in that declared order. It either returns a
 * fully populated binding or throws a NullPointerException with the resource name of the first
 * absent id. The inflate overloads produce the root and hand it to bind.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class Dialog57Binding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBoundary;

  @NonNull
  public final EditText edtRuns;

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

  /**
   * Private, so every instance is built by bind after all seven lookups succeed.
   */
  private Dialog57Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBoundary,
      @NonNull EditText edtRuns, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvRun, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbBoundary = cbBoundary;
    this.edtRuns = edtRuns;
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
  public static Dialog57Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog57Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself. Passing true would
    // return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_5_7, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog57Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, so with tv_ok and tv_title both missing the exception reports
    // tv_ok, the earlier of the two.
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

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after every lookup above returned non-null. The unchecked root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new Dialog57Binding((LinearLayout) rootView, cbBoundary, edtRuns, tvCancel, tvOk,
          tvRun, tvSubtitle, tvTitle);
    }
    // getResourceName produces the package:type/entry form of the id, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
