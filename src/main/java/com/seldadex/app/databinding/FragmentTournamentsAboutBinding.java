/*
 * Binds the tournament detail layout. It holds image views for edit, location and a logo, two
 * inner linear sections, text for count, date, location and team name, and four numbered player
 * image, name and score views. inflate reads the layout and passes it to bind. bind makes
 * twenty-one id lookups and takes the root as layoutParent. It then builds the binding in one
 * constructor call, or stops at the first absent view and throws with that id's resource name.
 * After that, callers fill the fields directly; nothing here sets text or images.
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
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentTournamentsAboutBinding implements ViewBinding {
  /**
   * Same object as layoutParent, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The player image, name and score views are matched only by their shared digit in the names;
   * nothing in this class links them.
   */
  @NonNull
  public final ImageView ivPlayer1;

  @NonNull
  public final ImageView ivPlayer2;

  @NonNull
  public final ImageView ivPlayer3;

  @NonNull
  public final ImageView ivPlayer4;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutEdtTournament;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView player1;

  @NonNull
  public final TextView player1Score;

  @NonNull
  public final TextView player2;

  @NonNull
  public final TextView player2Score;

  @NonNull
  public final TextView player3;

  @NonNull
  public final TextView player3Score;

  @NonNull
  public final TextView player4;

  @NonNull
  public final TextView player4Score;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Private; bind is the only caller and passes every view already checked non-null, in the same
   * order as the field declarations.
   */
  private FragmentTournamentsAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEdit, @NonNull ImageView ivLocation, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPlayer1, @NonNull ImageView ivPlayer2, @NonNull ImageView ivPlayer3,
      @NonNull ImageView ivPlayer4, @NonNull LinearLayout layoutAdd,
      @NonNull LinearLayout layoutEdtTournament, @NonNull LinearLayout layoutParent,
      @NonNull TextView player1, @NonNull TextView player1Score, @NonNull TextView player2,
      @NonNull TextView player2Score, @NonNull TextView player3, @NonNull TextView player3Score,
      @NonNull TextView player4, @NonNull TextView player4Score, @NonNull TextView tvCount,
      @NonNull TextView tvDate, @NonNull TextView tvLocationName, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivLocation = ivLocation;
    this.ivLogo = ivLogo;
    this.ivPlayer1 = ivPlayer1;
    this.ivPlayer2 = ivPlayer2;
    this.ivPlayer3 = ivPlayer3;
    this.ivPlayer4 = ivPlayer4;
    this.layoutAdd = layoutAdd;
    this.layoutEdtTournament = layoutEdtTournament;
    this.layoutParent = layoutParent;
    this.player1 = player1;
    this.player1Score = player1Score;
    this.player2 = player2;
    this.player2Score = player2Score;
    this.player3 = player3;
    this.player3Score = player3Score;
    this.player4 = player4;
    this.player4Score = player4Score;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvLocationName = tvLocationName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false only applies its layout params; attachment is a separate
    // step below.
    View root = inflater.inflate(R.layout.fragment_tournaments_about, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentsAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, and the first null aborts the rest, so only
    // one missing view is ever reported per call.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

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

      // The four player image ids differ only in the trailing digit; a layout lacking any one of
      // them fails here with that exact id named.
      id = R.id.iv_player_1;
      ImageView ivPlayer1 = rootView.findViewById(id);
      if (ivPlayer1 == null) {
        break missingId;
      }

      id = R.id.iv_player_2;
      ImageView ivPlayer2 = rootView.findViewById(id);
      if (ivPlayer2 == null) {
        break missingId;
      }

      id = R.id.iv_player_3;
      ImageView ivPlayer3 = rootView.findViewById(id);
      if (ivPlayer3 == null) {
        break missingId;
      }

      id = R.id.iv_player_4;
      ImageView ivPlayer4 = rootView.findViewById(id);
      if (ivPlayer4 == null) {
        break missingId;
      }

      id = R.id.layout_add;
      LinearLayout layoutAdd = rootView.findViewById(id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_edt_tournament;
      LinearLayout layoutEdtTournament = rootView.findViewById(id);
      if (layoutEdtTournament == null) {
        break missingId;
      }

      // The cast comes after nine successful lookups, so a root of the wrong type surfaces as
      // ClassCastException only when those nine views exist.
      LinearLayout layoutParent = (LinearLayout) rootView;

      // findViewById searches the root and its descendants and returns the first match, so each
      // player text view must carry its own unique id.
      id = R.id.player_1;
      TextView player1 = rootView.findViewById(id);
      if (player1 == null) {
        break missingId;
      }

      id = R.id.player_1_score;
      TextView player1Score = rootView.findViewById(id);
      if (player1Score == null) {
        break missingId;
      }

      id = R.id.player_2;
      TextView player2 = rootView.findViewById(id);
      if (player2 == null) {
        break missingId;
      }

      id = R.id.player_2_score;
      TextView player2Score = rootView.findViewById(id);
      if (player2Score == null) {
        break missingId;
      }

      id = R.id.player_3;
      TextView player3 = rootView.findViewById(id);
      if (player3 == null) {
        break missingId;
      }

      id = R.id.player_3_score;
      TextView player3Score = rootView.findViewById(id);
      if (player3Score == null) {
        break missingId;
      }

      id = R.id.player_4;
      TextView player4 = rootView.findViewById(id);
      if (player4 == null) {
        break missingId;
      }

      id = R.id.player_4_score;
      TextView player4Score = rootView.findViewById(id);
      if (player4Score == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; views of the same type,
      // such as the eight player TextViews, would still compile if swapped.
      return new FragmentTournamentsAboutBinding((LinearLayout) rootView, ivEdit, ivLocation,
          ivLogo, ivPlayer1, ivPlayer2, ivPlayer3, ivPlayer4, layoutAdd, layoutEdtTournament,
          layoutParent, player1, player1Score, player2, player2Score, player3, player3Score, player4,
          player4Score, tvCount, tvDate, tvLocationName, tvTeamName);
    }
    // For example, if player_3_score is absent but all earlier views exist, id holds
    // R.id.player_3_score and the message ends with id/player_3_score.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind for every call that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
