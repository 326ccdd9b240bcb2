/*
 * Binds the tournament points layout, a linear root holding one list. inflate passes the inflated
 * view to bind. bind reuses the root as layoutParent and looks up only rv_batsman_a, returning the
 * binding or throwing with that id's resource name if the list is absent.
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

public final class FragmentTournamentPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view object as the private root; bind assigns both from rootView.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RecyclerView rvBatsmanA;

  private FragmentTournamentPointsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParent, @NonNull RecyclerView rvBatsmanA) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.rvBatsmanA = rvBatsmanA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies only layout params; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_tournament_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentPointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails here with
      // ClassCastException.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.rv_batsman_a;
      RecyclerView rvBatsmanA = rootView.findViewById(id);
      if (rvBatsmanA == null) {
        break missingId;
      }

      return new FragmentTournamentPointsBinding((LinearLayout) rootView, layoutParent, rvBatsmanA);
    }
    // Reached only when rv_batsman_a is missing, so id always holds that one id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
