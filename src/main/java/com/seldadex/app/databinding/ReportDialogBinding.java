/*
 * Keeps direct references to the three child views of the report_dialog layout, whose root is a
 * RelativeLayout. inflate builds the layout and hands its root to bind. bind looks the children up
 * by id and throws naming the first one that is missing. The caller shows getRoot in a dialog and
 * reads the public fields.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

/**
 * A view binding class for the layout R.layout.report_dialog.
 */
@SuppressWarnings("Unused")
public final class ReportDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blockClick;

  @NonNull
  public final LinearLayout reportClick;

  @NonNull
  public final TextView reportUser;

  private ReportDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blockClick, @NonNull LinearLayout reportClick,
      @NonNull TextView reportUser) {
    this.rootView = rootView;
    this.blockClick = blockClick;
    this.reportClick = reportClick;
    this.reportUser = reportUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back; the parent, if given, only
    // supplies layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    // Checks run in the order block_click, report_click, report_user, so only the first absent id
    // is ever reported.
    missingId: {
      id = R.id.block_click;
      LinearLayout blockClick = (LinearLayout) rootView.findViewById(id);
      if (blockClick == null) {
        break missingId;
      }

      id = R.id.report_click;
      LinearLayout reportClick = (LinearLayout) rootView.findViewById(id);
      if (reportClick == null) {
        break missingId;
      }

      id = R.id.report_user;
      TextView reportUser = (TextView) rootView.findViewById(id);
      if (reportUser == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a RelativeLayout, matching the type that
      // getRoot returns.
      return new ReportDialogBinding((RelativeLayout) rootView, blockClick, reportClick,
          reportUser);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
