/*
 * Binds the activity_series layout, whose root is a RelativeLayout, to final fields for nine child
 * views plus layoutParent, which is the root itself. inflate builds the tree and calls bind. bind
 * looks up each child by ID and stops at the first one missing, reporting it by resource name;
 * otherwise it passes all references to the private constructor. Callers then work through the
 * public fields and getRoot.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.seldadex.app.R;

public final class ActivitySeriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView, exposed publicly under this name; it is never looked up by ID.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns references; all null checks happen in bind before this runs.
   */
  private ActivitySeriesBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flProgress,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout layoutTop, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout srl,
      @NonNull TemplateView templateView, @NonNull TextView tvRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.layoutParent = layoutParent;
    this.layoutTop = layoutTop;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.templateView = templateView;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters, because attachToRoot is false and
    // the inflater returns the layout root.
    View root = inflater.inflate(R.layout.activity_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = rootView.findViewById(R.id.fl_progress);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      // layoutParent has no lookup: the root is cast directly and id is left unchanged, so a later
      // failure still reports the ID that failed. The cast throws ClassCastException before the
      // remaining lookups if the root is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      // If the view under this ID exists but is not a SwipeRefreshLayout, the typed assignment
      // throws ClassCastException instead of reaching the null check.
      SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      id = R.id.template_view;
      TemplateView templateView = rootView.findViewById(R.id.template_view);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(R.id.tv_refresh);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and layoutParent both receive the same RelativeLayout, so changes made through
      // either field affect one view.
      return new ActivitySeriesBinding((RelativeLayout) rootView, flProgress, ivBack, layoutParent,
          layoutTop, progressBar, recyclerView, srl, templateView, tvRefresh, tvTitle);
    }
    // For example, if tv_title is absent, id was last set to R.id.tv_title, so the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
