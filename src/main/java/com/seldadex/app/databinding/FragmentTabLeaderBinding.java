/*
 * Binds the fragment_tab_leader layout, rooted at a RelativeLayout, to typed fields for its child
 * views. bind looks up six ids in order and wraps the view found under layout_item in its own
 * ItemLeadersBinding. Only when every lookup succeeds does it create the binding; otherwise a
 * NullPointerException names the first id that was not found.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentTabLeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout2;

  /**
   * A nested binding rather than a view: it is built from the view found under R.id.layout_item,
   * and callers reach that included part of the layout through it.
   */
  @NonNull
  public final ItemLeadersBinding layoutItem;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvStarts;

  private FragmentTabLeaderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull LinearLayout layout2, @NonNull ItemLeadersBinding layoutItem,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvRefresh, @NonNull TextView tvStarts) {
    this.rootView = rootView;
    this.layout = layout;
    this.layout2 = layout2;
    this.layoutItem = layoutItem;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvRefresh = tvRefresh;
    this.tvStarts = tvStarts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate from returning the parent, so bind gets the layout's
    // RelativeLayout root. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_tab_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabLeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_item;
      // Looked up as a plain View because this method only checks that it is present; the typed
      // wrapping is done by ItemLeadersBinding.bind below.
      View layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything ItemLeadersBinding.bind throws propagates
      // unchanged, and progress_bar, recycler_view, tv_refresh and tv_starts are not checked in
      // that case.
      ItemLeadersBinding binding_layoutItem = ItemLeadersBinding.bind(layoutItem);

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

      id = R.id.tv_starts;
      TextView tvStarts = rootView.findViewById(id);
      if (tvStarts == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all six lookups, so a root of the wrong
      // type throws ClassCastException only when every child was found.
      return new FragmentTabLeaderBinding((RelativeLayout) rootView, layout, layout2,
          binding_layoutItem, progressBar, recyclerView, tvRefresh, tvStarts);
    }
    // id still holds the value set just before the failed lookup, so the reported name matches the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
