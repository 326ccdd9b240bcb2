/*
 * Binds the fragment_players layout, whose root is a RelativeLayout, to nine typed fields: a
 * FrameLayout, two LinearLayouts, a SwipeRefreshLayout, a ProgressBar, a RecyclerView, a
 * SearchView, a TextView and the root again as layoutParent. inflate creates the tree and hands
 * its root to bind. bind resolves the eight ids in order and either builds the binding or throws,
 * naming the first id that is missing.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.seldadex.app.R;

public final class FragmentPlayersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * Not found by id: bind fills this with the root view itself, so layoutParent and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final TextView tvRefresh;

  private FragmentPlayersBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout layoutShare, @NonNull SwipeRefreshLayout layoutSwipe,
      @NonNull LinearLayout llAdd, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchBar,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.layoutParent = layoutParent;
    this.layoutShare = layoutShare;
    this.layoutSwipe = layoutSwipe;
    this.llAdd = llAdd;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root itself, so bind gets the layout root rather than
    // the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      // The root is cast here, after fl_progress is found but before the other seven lookups. A
      // root that is not a RelativeLayout therefore throws ClassCastException even if later ids
      // are also missing.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_swipe;
      SwipeRefreshLayout layoutSwipe = rootView.findViewById(id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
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

      // tv_refresh is the last id checked, so reaching the return below means all eight lookups
      // returned non-null.
      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new FragmentPlayersBinding((RelativeLayout) rootView, flProgress, layoutParent,
          layoutShare, layoutSwipe, llAdd, progressBar, recyclerView, searchBar, tvRefresh);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, a layout
    // that has every earlier id but lacks search_bar gives a message ending in id/search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
