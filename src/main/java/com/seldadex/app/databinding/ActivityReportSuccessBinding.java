/*
 * Gives calling code a typed reference to the single back image of the report-success layout.
 * inflate builds the layout and passes its root to bind, which finds that image by ID and throws
 * if it is absent. getRoot returns the LinearLayout root.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityReportSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scoreIvBack;

  /**
   * Private, so only bind creates instances, after confirming the image exists.
   */
  private ActivityReportSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scoreIvBack) {
    this.rootView = rootView;
    this.scoreIvBack = scoreIvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately, so this returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_report_success, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSuccessBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      // The ID comes from com.pelmezo.R, not the app's R class.
      id = com.pelmezo.R.id.score_iv_back;
      ImageView scoreIvBack = rootView.findViewById(id);
      if (scoreIvBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityReportSuccessBinding((LinearLayout) rootView, scoreIvBack);
    }
    // Names the missing view by its package:type/entry resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
