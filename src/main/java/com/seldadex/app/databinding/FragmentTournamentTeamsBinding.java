/*
 * Binds the tournament teams layout, a linear root containing a single list. inflate passes the
 * inflated view to bind. bind reuses the root as layoutParent, finds recycler_view, and either
 * returns the binding or throws naming the missing id.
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

public final class FragmentTournamentTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTournamentTeamsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; a true attachToParent requires it to be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.fragment_tournament_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentTeamsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is the parent layout itself, so no lookup is needed; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentTournamentTeamsBinding((LinearLayout) rootView, layoutParent,
          recyclerView);
    }
    // With a single lookup, reaching here always means recycler_view was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
