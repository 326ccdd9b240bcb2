/*
 * Binds the fragment_details layout to final fields: a RelativeLayout root with a FrameLayout,
 * ProgressBar, SwipeRefreshLayout, RecyclerView, SearchView and two TextViews. inflate creates the
 * hierarchy and calls bind. bind finds the seven children by id, takes layoutParent from the root
 * itself, and either returns the binding or throws naming the first missing id. Because
 * layoutParent and the private root are the same object, changes made through either reference
 * affect one view.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * Holds the same instance as rootView; bind casts the root into it instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Private, so only bind creates instances, and only after checking every lookup.
   */
  private FragmentDetailsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flProgress,
      @NonNull RelativeLayout layoutParent, @NonNull SwipeRefreshLayout layoutSwipe,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchBar, @NonNull TextView tvNoData, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.layoutParent = layoutParent;
    this.layoutSwipe = layoutSwipe;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.tvNoData = tvNoData;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      // The root itself is the layoutParent view, so no id lookup or null check happens here; the
      // cast throws ClassCastException when the root is not a RelativeLayout, before the lookups
      // that follow run.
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

      id = R.id.search_bar;
      SearchView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      // layoutParent goes in twice, once as the root and once as the public field, so getRoot()
      // and layoutParent return the same view.
      return new FragmentDetailsBinding(layoutParent, flProgress, layoutParent, layoutSwipe,
          progressBar, recyclerView, searchBar, tvNoData, tvRefresh);
    }
    // Reached only through a break; for example, if search_bar is missing after the first four
    // lookups passed, id equals R.id.search_bar and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
