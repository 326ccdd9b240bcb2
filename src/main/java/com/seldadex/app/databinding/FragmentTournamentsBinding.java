/*
 * Gives typed access to the tournaments list screen: a list inside a swipe container, a progress
 * overlay with its bar, and a refresh text view. inflate reads the layout and passes it to bind.
 * bind finds each required view by id and builds the binding, or throws naming the first missing
 * id. Callers then show getRoot and drive loading, refresh and list contents through the public
 * fields.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentTournamentsBinding implements ViewBinding {
  /**
   * Same object as layoutParent, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Private; only bind calls it, after all five looked-up views are found non-null.
   */
  private FragmentTournamentsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull RelativeLayout layoutParent,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.layoutParent = layoutParent;
    this.layoutSwipe = layoutSwipe;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_tournaments, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing view; lookups after
    // it are never run.
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      // The root is the parent layout itself; a root that is not a RelativeLayout throws
      // ClassCastException here, after fl_progress is found.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layout_swipe;
      SwipeRefreshLayout layoutSwipe = rootView.findViewById(id);
      if (layoutSwipe == null) {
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

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new FragmentTournamentsBinding((RelativeLayout) rootView, flProgress, layoutParent,
          layoutSwipe, progressBar, recyclerView, tvRefresh);
    }
    // For example, a layout without tv_refresh passes the first four lookups, breaks on the last,
    // and reports a name ending in id/tv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
