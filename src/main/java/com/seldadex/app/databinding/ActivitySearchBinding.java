/*
 * Holds typed references to the views of the activity_search layout so callers can use them
 * without their own lookups. An instance comes from inflate, which builds the layout and hands the
 * new tree to bind, or from bind called on an existing tree. bind finds twelve child views by ID
 * and passes them with the root to the private constructor. The root must be a LinearLayout and
 * every listed ID must resolve, or bind throws instead of returning a partly filled object.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.seldadex.app.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flProgress,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutAdd,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull LinearLayout layoutTop,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchBar, @NonNull TemplateView templateView, @NonNull TextView tvAdd,
      @NonNull TextView tvRefresh, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.layoutAdd = layoutAdd;
    this.layoutSwipe = layoutSwipe;
    this.layoutTop = layoutTop;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.templateView = templateView;
    this.tvAdd = tvAdd;
    this.tvRefresh = tvRefresh;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance that bind received, typed as LinearLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // With attachToParent true the parent must be non-null, since a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the code after it, with id holding the
    // ID that was not found; only a run where all lookups succeed reaches the return.
    missingId: {
      id = R.id.fl_progress;
      // findViewById checks rootView itself and then its descendants, so with duplicate IDs the
      // first match found is the one bound.
      FrameLayout flProgress = rootView.findViewById(R.id.fl_progress);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_add;
      LinearLayout layoutAdd = rootView.findViewById(R.id.layout_add);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_swipe;
      SwipeRefreshLayout layoutSwipe = rootView.findViewById(R.id.layout_swipe);
      if (layoutSwipe == null) {
        break missingId;
      }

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

      id = R.id.search_bar;
      SearchView searchBar = rootView.findViewById(R.id.search_bar);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.template_view;
      TemplateView templateView = rootView.findViewById(R.id.template_view);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(R.id.tv_add);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(R.id.tv_refresh);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(R.id.tv_team_name);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      return new ActivitySearchBinding((LinearLayout) rootView, flProgress, ivBack, layoutAdd,
          layoutSwipe, layoutTop, progressBar, recyclerView, searchBar, templateView, tvAdd,
          tvRefresh, tvTeamName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // tv_refresh is reported with a name ending in id/tv_refresh rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
