/*
 * Holds typed references to the views of the activity_challenge_team layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and end in bind, and bind can also be
 * given a hierarchy that already exists. bind looks up fifteen child views by id in a fixed order.
 * It builds the binding only when every one of them is found; otherwise it throws an exception
 * that names the first missing id. getRoot returns the root, which the caller sets as content or
 * adds to a container.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.seldadex.app.R;

public final class ActivityChallengeTeamBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind. It is exposed only through getRoot. bind casts it to
   * LinearLayout, so a root of any other class fails with ClassCastException before any binding is
   * built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutSearch;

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
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTeamName;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked as non-null. The final fields keep the same views for the life of the binding.
   */
  private ActivityChallengeTeamBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout layoutLocation,
      @NonNull RelativeLayout layoutSearch, @NonNull SwipeRefreshLayout layoutSwipe,
      @NonNull LinearLayout layoutTop, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchBar,
      @NonNull TemplateView templateView, @NonNull TextView tvLocation, @NonNull TextView tvRefresh,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.layoutLocation = layoutLocation;
    this.layoutSearch = layoutSearch;
    this.layoutSwipe = layoutSwipe;
    this.layoutTop = layoutTop;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.templateView = templateView;
    this.tvLocation = tvLocation;
    this.tvRefresh = tvRefresh;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When it is true, the inflater returns the parent rather
    // than the inflated root, and bind needs the root. The parent is used only to build layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_challenge_team, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if fl_progress and iv_back are found but iv_close is not, the block is left with id
    // holding R.id.iv_close, and views later in the order are never looked up. findViewById
    // searches the root and all of its descendants.
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_location;
      RelativeLayout layoutLocation = rootView.findViewById(id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_swipe;
      SwipeRefreshLayout layoutSwipe = rootView.findViewById(id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.template_view;
      TemplateView templateView = rootView.findViewById(id);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded at this point, so every argument is non-null. Only the
      // root cast can still fail.
      return new ActivityChallengeTeamBinding((LinearLayout) rootView, flProgress, ivBack, ivClose,
          ivSearch, layoutLocation, layoutSearch, layoutSwipe, layoutTop, progressBar, recyclerView,
          searchBar, templateView, tvLocation, tvRefresh, tvTeamName);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers see a failure at bind
    // time instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
