/*
 * Binds the live-match fragment layout to typed fields, so its text views, lists and containers
 * can be set directly. The inflate overloads create the view tree and pass its root to bind, which
 * can also wrap a tree inflated elsewhere. bind looks up each required view by ID in a fixed
 * order. It stops at the first view it cannot find and reports that view by resource name;
 * otherwise it builds the binding through the private constructor. The root must be a
 * SwipeRefreshLayout, which getRoot returns and which is also exposed as layoutSwipe.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentIplLiveBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as ViewBinding requires and stored once by the
   * constructor.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView bullet;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutLambi;

  /**
   * Found by ID inside the root, so this is a descendant of the SwipeRefreshLayout and not the
   * root itself, unlike layoutSwipe.
   */
  @NonNull
  public final NestedScrollView layoutParent;

  @NonNull
  public final LinearLayout layoutRequired;

  @NonNull
  public final LinearLayout layoutSession;

  /**
   * Refers to the same object as rootView, because bind casts the root here instead of searching
   * for an ID.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  /**
   * rvBatsman and rvBowler come from distinct IDs, rv_batsman and rv_bowler, so they are separate
   * RecyclerView instances.
   */
  @NonNull
  public final RecyclerView rvBatsman;

  @NonNull
  public final RecyclerView rvBowler;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBalls1;

  @NonNull
  public final TextView tvBalls2;

  @NonNull
  public final TextView tvBalls3;

  @NonNull
  public final TextView tvBalls4;

  @NonNull
  public final TextView tvBalls5;

  @NonNull
  public final TextView tvBatsman;

  @NonNull
  public final TextView tvCrr;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvFavs;

  @NonNull
  public final TextView tvL1;

  @NonNull
  public final TextView tvL2;

  @NonNull
  public final TextView tvLambi;

  @NonNull
  public final TextView tvLastWkt;

  @NonNull
  public final TextView tvOvers;

  @NonNull
  public final TextView tvPartnership;

  @NonNull
  public final TextView tvPlayers;

  @NonNull
  public final TextView tvRrr;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvS1;

  @NonNull
  public final TextView tvS2;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTeamAScore;

  @NonNull
  public final TextView tvTeamB;

  @NonNull
  public final TextView tvTeamBScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal2;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field receives a view
   * that was found; the values are stored unchanged.
   */
  private FragmentIplLiveBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView bullet,
      @NonNull ImageView ivLogo, @NonNull LinearLayout layoutLambi,
      @NonNull NestedScrollView layoutParent, @NonNull LinearLayout layoutRequired,
      @NonNull LinearLayout layoutSession, @NonNull SwipeRefreshLayout layoutSwipe,
      @NonNull RecyclerView rvBatsman, @NonNull RecyclerView rvBowler, @NonNull TextView tvA,
      @NonNull TextView tvB, @NonNull TextView tvBall, @NonNull TextView tvBalls1,
      @NonNull TextView tvBalls2, @NonNull TextView tvBalls3, @NonNull TextView tvBalls4,
      @NonNull TextView tvBalls5, @NonNull TextView tvBatsman, @NonNull TextView tvCrr,
      @NonNull TextView tvDescription, @NonNull TextView tvFav, @NonNull TextView tvFavs,
      @NonNull TextView tvL1, @NonNull TextView tvL2, @NonNull TextView tvLambi,
      @NonNull TextView tvLastWkt, @NonNull TextView tvOvers, @NonNull TextView tvPartnership,
      @NonNull TextView tvPlayers, @NonNull TextView tvRrr, @NonNull TextView tvRun,
      @NonNull TextView tvS1, @NonNull TextView tvS2, @NonNull TextView tvScore,
      @NonNull TextView tvSession, @NonNull TextView tvStatus, @NonNull TextView tvTarget,
      @NonNull TextView tvTeamAScore, @NonNull TextView tvTeamB, @NonNull TextView tvTeamBScore,
      @NonNull TextView tvTitle, @NonNull TextView tvVal1, @NonNull TextView tvVal2) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.ivLogo = ivLogo;
    this.layoutLambi = layoutLambi;
    this.layoutParent = layoutParent;
    this.layoutRequired = layoutRequired;
    this.layoutSession = layoutSession;
    this.layoutSwipe = layoutSwipe;
    this.rvBatsman = rvBatsman;
    this.rvBowler = rvBowler;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvBall = tvBall;
    this.tvBalls1 = tvBalls1;
    this.tvBalls2 = tvBalls2;
    this.tvBalls3 = tvBalls3;
    this.tvBalls4 = tvBalls4;
    this.tvBalls5 = tvBalls5;
    this.tvBatsman = tvBatsman;
    this.tvCrr = tvCrr;
    this.tvDescription = tvDescription;
    this.tvFav = tvFav;
    this.tvFavs = tvFavs;
    this.tvL1 = tvL1;
    this.tvL2 = tvL2;
    this.tvLambi = tvLambi;
    this.tvLastWkt = tvLastWkt;
    this.tvOvers = tvOvers;
    this.tvPartnership = tvPartnership;
    this.tvPlayers = tvPlayers;
    this.tvRrr = tvRrr;
    this.tvRun = tvRun;
    this.tvS1 = tvS1;
    this.tvS2 = tvS2;
    this.tvScore = tvScore;
    this.tvSession = tvSession;
    this.tvStatus = tvStatus;
    this.tvTarget = tvTarget;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamB = tvTeamB;
    this.tvTeamBScore = tvTeamBScore;
    this.tvTitle = tvTitle;
    this.tvVal1 = tvVal1;
    this.tvVal2 = tvVal2;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIplLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so layout_* attributes on the layout's root are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIplLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root; with true it
    // would return parent, and the cast in bind would then see the wrong view.
    View root = inflater.inflate(R.layout.fragment_ipl_live, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attachment still works, because bind searches only from root downward and
    // never looks at the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentIplLiveBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single failure exit: every null lookup breaks out of it, and id
    // still holds the ID being searched, which the code after the block reports.
    missingId: {
      id = R.id.bullet;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so if two views share an ID, only the first one found is bound.
      TextView bullet = rootView.findViewById(id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_lambi;
      LinearLayout layoutLambi = rootView.findViewById(id);
      if (layoutLambi == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      NestedScrollView layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layout_required;
      LinearLayout layoutRequired = rootView.findViewById(id);
      if (layoutRequired == null) {
        break missingId;
      }

      id = R.id.layout_session;
      LinearLayout layoutSession = rootView.findViewById(id);
      if (layoutSession == null) {
        break missingId;
      }

      // If the root is of another type, this cast throws ClassCastException, but only after the
      // earlier lookups have succeeded; a missing earlier view is reported first instead.
      SwipeRefreshLayout layoutSwipe = (SwipeRefreshLayout) rootView;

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

      id = R.id.tv_a;
      TextView tvA = rootView.findViewById(id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = rootView.findViewById(id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_ball;
      TextView tvBall = rootView.findViewById(id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tv_balls1;
      TextView tvBalls1 = rootView.findViewById(id);
      if (tvBalls1 == null) {
        break missingId;
      }

      id = R.id.tv_balls2;
      TextView tvBalls2 = rootView.findViewById(id);
      if (tvBalls2 == null) {
        break missingId;
      }

      // For example, if tv_balls1 and tv_balls2 exist but tv_balls3 is absent, control breaks out
      // here with id = R.id.tv_balls3, so the message names tv_balls3 and later IDs are never
      // checked.
      id = R.id.tv_balls3;
      TextView tvBalls3 = rootView.findViewById(id);
      if (tvBalls3 == null) {
        break missingId;
      }

      id = R.id.tv_balls4;
      TextView tvBalls4 = rootView.findViewById(id);
      if (tvBalls4 == null) {
        break missingId;
      }

      id = R.id.tv_balls5;
      TextView tvBalls5 = rootView.findViewById(id);
      if (tvBalls5 == null) {
        break missingId;
      }

      id = R.id.tv_batsman;
      TextView tvBatsman = rootView.findViewById(id);
      if (tvBatsman == null) {
        break missingId;
      }

      id = R.id.tv_crr;
      TextView tvCrr = rootView.findViewById(id);
      if (tvCrr == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView tvFav = rootView.findViewById(id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_favs;
      TextView tvFavs = rootView.findViewById(id);
      if (tvFavs == null) {
        break missingId;
      }

      // Lookups follow the same order as the constructor's parameters. To add a view, add a field,
      // a parameter, a lookup here and an argument in the construction below, each in the matching
      // position, since the arguments are positional and many share the TextView type.
      id = R.id.tv_l1;
      TextView tvL1 = rootView.findViewById(id);
      if (tvL1 == null) {
        break missingId;
      }

      id = R.id.tv_l2;
      TextView tvL2 = rootView.findViewById(id);
      if (tvL2 == null) {
        break missingId;
      }

      id = R.id.tv_lambi;
      TextView tvLambi = rootView.findViewById(id);
      if (tvLambi == null) {
        break missingId;
      }

      id = R.id.tv_last_wkt;
      TextView tvLastWkt = rootView.findViewById(id);
      if (tvLastWkt == null) {
        break missingId;
      }

      id = R.id.tv_overs;
      TextView tvOvers = rootView.findViewById(id);
      if (tvOvers == null) {
        break missingId;
      }

      id = R.id.tv_partnership;
      TextView tvPartnership = rootView.findViewById(id);
      if (tvPartnership == null) {
        break missingId;
      }

      id = R.id.tv_players;
      TextView tvPlayers = rootView.findViewById(id);
      if (tvPlayers == null) {
        break missingId;
      }

      id = R.id.tv_rrr;
      TextView tvRrr = rootView.findViewById(id);
      if (tvRrr == null) {
        break missingId;
      }

      id = R.id.tv_run;
      TextView tvRun = rootView.findViewById(id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tv_s1;
      TextView tvS1 = rootView.findViewById(id);
      if (tvS1 == null) {
        break missingId;
      }

      id = R.id.tv_s2;
      TextView tvS2 = rootView.findViewById(id);
      if (tvS2 == null) {
        break missingId;
      }

      // A view with the right ID but the wrong class fails at the assignment with a
      // ClassCastException, not through the missing-ID exit.
      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_session;
      TextView tvSession = rootView.findViewById(id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_team_a_score;
      TextView tvTeamAScore = rootView.findViewById(id);
      if (tvTeamAScore == null) {
        break missingId;
      }

      id = R.id.tv_team_b;
      TextView tvTeamB = rootView.findViewById(id);
      if (tvTeamB == null) {
        break missingId;
      }

      id = R.id.tv_team_b_score;
      TextView tvTeamBScore = rootView.findViewById(id);
      if (tvTeamBScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_val1;
      TextView tvVal1 = rootView.findViewById(id);
      if (tvVal1 == null) {
        break missingId;
      }

      // This is the last lookup; because there is one failure exit, a layout missing several views
      // reports only the first of them in this sequence.
      id = R.id.tv_val2;
      TextView tvVal2 = rootView.findViewById(id);
      if (tvVal2 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for rootView, so
      // rootView and layoutSwipe are the same object.
      return new FragmentIplLiveBinding((SwipeRefreshLayout) rootView, bullet, ivLogo, layoutLambi,
          layoutParent, layoutRequired, layoutSession, layoutSwipe, rvBatsman, rvBowler, tvA, tvB,
          tvBall, tvBalls1, tvBalls2, tvBalls3, tvBalls4, tvBalls5, tvBatsman, tvCrr, tvDescription,
          tvFav, tvFavs, tvL1, tvL2, tvLambi, tvLastWkt, tvOvers, tvPartnership, tvPlayers, tvRrr,
          tvRun, tvS1, tvS2, tvScore, tvSession, tvStatus, tvTarget, tvTeamAScore, tvTeamB,
          tvTeamBScore, tvTitle, tvVal1, tvVal2);
    }
    // Converts the numeric ID into its full package:type/entry resource name, so the message
    // identifies which view the layout lacks rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
