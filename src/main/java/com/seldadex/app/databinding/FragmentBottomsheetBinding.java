/*
 * Binds the fragment_bottomsheet layout, a RelativeLayout root holding two TextViews and a
 * ProgressBar, to final fields. Callers either inflate through inflate, which ends in bind, or
 * pass an existing root to bind. bind returns only when all three ids resolve and otherwise throws
 * with the missing id's name.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blockUserBottom;

  @NonNull
  public final ProgressBar reportProgressbar;

  @NonNull
  public final TextView reportUserBottom;

  /**
   * Only bind calls this, so the three children are always non-null when stored.
   */
  private FragmentBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView blockUserBottom, @NonNull ProgressBar reportProgressbar,
      @NonNull TextView reportUserBottom) {
    this.rootView = rootView;
    this.blockUserBottom = blockUserBottom;
    this.reportProgressbar = reportProgressbar;
    this.reportUserBottom = reportUserBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is invoked on it.
    View root = inflater.inflate(R.layout.fragment_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // Lookups run in field order, block_user_bottom first; if it and report_progressbar exist but
    // report_user_bottom does not, id ends as R.id.report_user_bottom and that name goes into the
    // exception.
    missingId: {
      id = R.id.block_user_bottom;
      TextView blockUserBottom = rootView.findViewById(id);
      if (blockUserBottom == null) {
        break missingId;
      }

      id = R.id.report_progressbar;
      ProgressBar reportProgressbar = rootView.findViewById(id);
      if (reportProgressbar == null) {
        break missingId;
      }

      id = R.id.report_user_bottom;
      TextView reportUserBottom = rootView.findViewById(id);
      if (reportUserBottom == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the view passed to bind is not a
      // RelativeLayout.
      return new FragmentBottomsheetBinding((RelativeLayout) rootView, blockUserBottom,
          reportProgressbar, reportUserBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
