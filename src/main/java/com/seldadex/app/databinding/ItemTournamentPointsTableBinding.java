/*
 * Inflates or wraps the item_tournament_points_table layout and exposes its LinearLayout root plus
 * seven TextViews. bind looks them up by id in declaration order, tv_4s first and tv_sr last. It
 * builds the binding only when all are found, and otherwise throws naming the first id with no
 * match. Unlike the card-rooted bindings, the root is cast only when the constructor is called,
 * after every lookup.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemTournamentPointsTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv4s;

  @NonNull
  public final TextView tv6s;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBatsman;

  @NonNull
  public final TextView tvNrr;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvSr;

  private ItemTournamentPointsTableBinding(@NonNull LinearLayout rootView, @NonNull TextView tv4s,
      @NonNull TextView tv6s, @NonNull TextView tvBall, @NonNull TextView tvBatsman,
      @NonNull TextView tvNrr, @NonNull TextView tvRun, @NonNull TextView tvSr) {
    this.rootView = rootView;
    this.tv4s = tv4s;
    this.tv6s = tv6s;
    this.tvBall = tvBall;
    this.tvBatsman = tvBatsman;
    this.tvNrr = tvNrr;
    this.tvRun = tvRun;
    this.tvSr = tvSr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentPointsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentPointsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, is returned; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_tournament_points_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentPointsTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_4s;
      // findViewById also checks rootView itself and, if it is a ViewGroup, its descendants; when
      // two views share an id the lookup returns whichever the traversal reaches first.
      TextView tv4s = rootView.findViewById(id);
      if (tv4s == null) {
        break missingId;
      }

      id = R.id.tv_6s;
      TextView tv6s = rootView.findViewById(id);
      if (tv6s == null) {
        break missingId;
      }

      id = R.id.tv_ball;
      TextView tvBall = rootView.findViewById(id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tv_batsman;
      TextView tvBatsman = rootView.findViewById(id);
      if (tvBatsman == null) {
        break missingId;
      }

      id = R.id.tv_nrr;
      TextView tvNrr = rootView.findViewById(id);
      if (tvNrr == null) {
        break missingId;
      }

      id = R.id.tv_run;
      TextView tvRun = rootView.findViewById(id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tv_sr;
      TextView tvSr = rootView.findViewById(id);
      if (tvSr == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails here with
      // ClassCastException.
      return new ItemTournamentPointsTableBinding((LinearLayout) rootView, tv4s, tv6s, tvBall,
          tvBatsman, tvNrr, tvRun, tvSr);
    }
    // With tv_nrr absent, for example, id still holds R.id.tv_nrr and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
