/*
 * Wraps the fragment_match_summary_share layout, whose root is a NestedScrollView, and exposes its
 * required child views as typed final fields. Each inflate overload inflates the layout and feeds
 * its root to bind, and bind can also be called on an existing root. bind checks every required id
 * and constructs the binding only when all of them are present. Otherwise it throws with the name
 * of the first missing id. After construction the fields are fixed references with no further
 * state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentMatchSummaryShareBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBallType;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final LinearLayout layout;

  /**
   * Same object as rootView: bind takes the root cast to NestedScrollView for this field rather
   * than finding it by id.
   */
  @NonNull
  public final NestedScrollView layoutParent;

  @NonNull
  public final LinearLayout layoutTeamA;

  @NonNull
  public final RecyclerView rvBatsman;

  @NonNull
  public final RecyclerView rvBowler;

  @NonNull
  public final TextView tvOverA;

  @NonNull
  public final TextView tvOverB;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvPlayersName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRunA;

  @NonNull
  public final TextView tvRunB;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTeamA;

  @NonNull
  public final TextView tvTeamB;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVerify;

  /**
   * Only bind calls this, and only with references it has already checked for null.
   */
  private FragmentMatchSummaryShareBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivBallType, @NonNull ImageView ivPlayer, @NonNull LinearLayout layout,
      @NonNull NestedScrollView layoutParent, @NonNull LinearLayout layoutTeamA,
      @NonNull RecyclerView rvBatsman, @NonNull RecyclerView rvBowler, @NonNull TextView tvOverA,
      @NonNull TextView tvOverB, @NonNull TextView tvPlayer, @NonNull TextView tvPlayersName,
      @NonNull TextView tvResult, @NonNull TextView tvRunA, @NonNull TextView tvRunB,
      @NonNull TextView tvTeam, @NonNull TextView tvTeamA, @NonNull TextView tvTeamB,
      @NonNull TextView tvTeamName, @NonNull TextView tvType, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.ivBallType = ivBallType;
    this.ivPlayer = ivPlayer;
    this.layout = layout;
    this.layoutParent = layoutParent;
    this.layoutTeamA = layoutTeamA;
    this.rvBatsman = rvBatsman;
    this.rvBowler = rvBowler;
    this.tvOverA = tvOverA;
    this.tvOverB = tvOverB;
    this.tvPlayer = tvPlayer;
    this.tvPlayersName = tvPlayersName;
    this.tvResult = tvResult;
    this.tvRunA = tvRunA;
    this.tvRunB = tvRunB;
    this.tvTeam = tvTeam;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.tvTeamName = tvTeamName;
    this.tvType = tvType;
    this.tvVerify = tvVerify;
  }

  /**
   * Returns the NestedScrollView given to bind, identical to layoutParent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchSummaryShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a root without parent-derived layout parameters that is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchSummaryShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. Passing false keeps the inflater
    // from returning the parent, so the following addView is the one place attachment happens.
    View root = inflater.inflate(R.layout.fragment_match_summary_share, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchSummaryShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and each one overwrites id first, so a break leaves id equal to
    // the first absent view only. With both rv_bowler and tv_type missing, the message names
    // rv_bowler.
    missingId: {
      id = R.id.iv_ball_type;
      ImageView ivBallType = rootView.findViewById(id);
      if (ivBallType == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = rootView.findViewById(id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // No lookup happens for the root. A root of any other type makes this cast throw
      // ClassCastException rather than the missing-view exception.
      NestedScrollView layoutParent = (NestedScrollView) rootView;

      id = R.id.layout_team_a;
      LinearLayout layoutTeamA = rootView.findViewById(id);
      if (layoutTeamA == null) {
        break missingId;
      }

      id = R.id.rv_batsman;
      RecyclerView rvBatsman = rootView.findViewById(id);
      if (rvBatsman == null) {
        break missingId;
      }

      id = R.id.rv_bowler;
      RecyclerView rvBowler = rootView.findViewById(id);
      if (rvBowler == null) {
        break missingId;
      }

      id = R.id.tv_over_a;
      TextView tvOverA = rootView.findViewById(id);
      if (tvOverA == null) {
        break missingId;
      }

      id = R.id.tv_over_b;
      TextView tvOverB = rootView.findViewById(id);
      if (tvOverB == null) {
        break missingId;
      }

      id = R.id.tv_player;
      TextView tvPlayer = rootView.findViewById(id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tv_players_name;
      TextView tvPlayersName = rootView.findViewById(id);
      if (tvPlayersName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_run_a;
      TextView tvRunA = rootView.findViewById(id);
      if (tvRunA == null) {
        break missingId;
      }

      id = R.id.tv_run_b;
      TextView tvRunB = rootView.findViewById(id);
      if (tvRunB == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = rootView.findViewById(id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tv_team_a;
      TextView tvTeamA = rootView.findViewById(id);
      if (tvTeamA == null) {
        break missingId;
      }

      id = R.id.tv_team_b;
      TextView tvTeamB = rootView.findViewById(id);
      if (tvTeamB == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // Reached only if no lookup broke out. The second cast of rootView yields the same instance
      // as layoutParent.
      return new FragmentMatchSummaryShareBinding((NestedScrollView) rootView, ivBallType, ivPlayer,
          layout, layoutParent, layoutTeamA, rvBatsman, rvBowler, tvOverA, tvOverB, tvPlayer,
          tvPlayersName, tvResult, tvRunA, tvRunB, tvTeam, tvTeamA, tvTeamB, tvTeamName, tvType,
          tvVerify);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    // getResourceName throws Resources.NotFoundException for an id with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
