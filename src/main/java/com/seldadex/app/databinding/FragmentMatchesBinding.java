/*
 * Wraps the fragment_matches layout, whose root is a RelativeLayout, and exposes its required
 * child views as final fields. The inflate overloads inflate the layout and pass its root to bind.
 * bind checks each required id and returns a binding only when all of them resolve, so no field is
 * ever null. A missing view makes bind throw an exception that names its resource.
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

public final class FragmentMatchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * Same instance as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final TextView llAddNewMatch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRefresh;

  private FragmentMatchesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull RelativeLayout layoutParent,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull TextView llAddNewMatch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.layoutParent = layoutParent;
    this.layoutSwipe = layoutSwipe;
    this.llAddNewMatch = llAddNewMatch;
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
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflater returning the layout root, while the parent still
    // supplies layout parameters. The explicit addView handles attachment, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in this order, and id is reassigned before each lookup. For example, if
    // progress_bar and tv_refresh are both absent, the break happens at progress_bar and only that
    // id is reported.
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      // The root is taken as layoutParent without a lookup. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layout_swipe;
      SwipeRefreshLayout layoutSwipe = rootView.findViewById(id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.ll_add_new_match;
      TextView llAddNewMatch = rootView.findViewById(id);
      if (llAddNewMatch == null) {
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

      return new FragmentMatchesBinding((RelativeLayout) rootView, flProgress, layoutParent,
          layoutSwipe, llAddNewMatch, progressBar, recyclerView, tvRefresh);
    }
    // Resolves the id to its full resource name for the message, and throws
    // Resources.NotFoundException if no such resource exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
