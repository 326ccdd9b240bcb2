/*
 * Binds the fragment_stats layout, whose root is a LinearLayout, to a binding that holds that root
 * and one RecyclerView; inflate builds the tree and bind checks the single required child.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStatsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    // layoutParent is the same object as rootView, because bind casts the root for it instead of
    // looking it up by id.
    this.layoutParent = layoutParent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a LinearLayout; this happens before the
    // RecyclerView check.
    LinearLayout layoutParent = (LinearLayout) rootView;

    // With only one required child, the check is written inline instead of as a labeled block, and
    // the message uses R.id.recycler_view directly.
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentStatsBinding((LinearLayout) rootView, layoutParent, recyclerView);
  }
}
