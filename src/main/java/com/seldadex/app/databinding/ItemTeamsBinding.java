/*
 * Gives typed access to an item_teams card: two image views, five text views, and the CardView
 * root, also exposed as cardTeams. inflate creates the tree, and bind resolves each child by id,
 * in a fixed order. The private constructor then stores the found views in public final fields. A
 * missing id stops binding with a NullPointerException naming that id, so callers either get every
 * view or none.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemTeamsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Assigned from the root itself in bind, so it and getRoot() are the same CardView.
   */
  @NonNull
  public final CardView cardTeams;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvCaptainName;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvTeamName;

  private ItemTeamsBinding(@NonNull CardView rootView, @NonNull CardView cardTeams,
      @NonNull ImageView ivLocation, @NonNull ImageView ivLogo, @NonNull TextView tvC,
      @NonNull TextView tvCaptainName, @NonNull TextView tvLocationName,
      @NonNull TextView tvPlayer, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.cardTeams = cardTeams;
    this.ivLocation = ivLocation;
    this.ivLogo = ivLogo;
    this.tvC = tvC;
    this.tvCaptainName = tvCaptainName;
    this.tvLocationName = tvLocationName;
    this.tvPlayer = tvPlayer;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_teams, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before any
      // id check runs.
      CardView cardTeams = (CardView) rootView;

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_c;
      TextView tvC = rootView.findViewById(id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tv_captain_name;
      TextView tvCaptainName = rootView.findViewById(id);
      if (tvCaptainName == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_player;
      TextView tvPlayer = rootView.findViewById(id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is passed both as rootView and as cardTeams.
      return new ItemTeamsBinding((CardView) rootView, cardTeams, ivLocation, ivLogo, tvC,
          tvCaptainName, tvLocationName, tvPlayer, tvTeamName);
    }
    // For example, with only tv_location_name absent, id still holds R.id.tv_location_name and
    // that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
