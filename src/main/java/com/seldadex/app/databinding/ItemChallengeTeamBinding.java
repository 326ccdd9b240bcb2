/*
 * Holds typed references to the views of the item_challenge_team layout, whose root is a CardView.
 * inflate builds the tree and hands it to bind, or bind is called directly on an existing tree.
 * bind treats the root itself as cardTeams, then looks up eight child views in order. It throws a
 * NullPointerException naming the first id it cannot find. Only when all eight are present does
 * the private constructor receive them.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemChallengeTeamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final CardView cardTeams;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPlayed;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvWon;

  private ItemChallengeTeamBinding(@NonNull CardView rootView, @NonNull CardView cardTeams,
      @NonNull ImageView ivLogo, @NonNull LinearLayout layout, @NonNull LinearLayout layoutShare,
      @NonNull TextView tvDate, @NonNull TextView tvLocation, @NonNull TextView tvPlayed,
      @NonNull TextView tvTeamName, @NonNull TextView tvWon) {
    this.rootView = rootView;
    this.cardTeams = cardTeams;
    this.ivLogo = ivLogo;
    this.layout = layout;
    this.layoutShare = layoutShare;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvPlayed = tvPlayed;
    this.tvTeamName = tvTeamName;
    this.tvWon = tvWon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new item rather than parent, while parent still shapes
    // its layout params. Attaching is done below by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_challenge_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after any break it names the view that was missing. For
    // example, a missing tv_date leaves id equal to R.id.tv_date.
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any id is searched.
      CardView cardTeams = (CardView) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_played;
      TextView tvPlayed = rootView.findViewById(id);
      if (tvPlayed == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_won;
      TextView tvWon = rootView.findViewById(id);
      if (tvWon == null) {
        break missingId;
      }

      return new ItemChallengeTeamBinding((CardView) rootView, cardTeams, ivLogo, layout,
          layoutShare, tvDate, tvLocation, tvPlayed, tvTeamName, tvWon);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
