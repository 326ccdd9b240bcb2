/*
 * Wraps the activity_score_board layout in an object that holds its child views as typed fields.
 * The inflate overloads build the view tree from that resource and then call bind, so every
 * instance comes from bind. bind looks each child up by resource ID under the given root, in a
 * fixed order, and stops with a NullPointerException at the first ID it cannot find. A binding
 * that does exist therefore has no null fields. The root must be a RelativeLayout, because bind
 * casts it to that type when it builds the result.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityScoreBoardBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, kept under its concrete type so that getRoot can
   * return a RelativeLayout without another cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBall;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivEditBowler;

  @NonNull
  public final ImageView ivEditNonStriker;

  @NonNull
  public final ImageView ivEditStriker;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * Only the reference is found here; no adapter or layout manager is set on this RecyclerView by
   * this code, so the caller must attach them before items can appear.
   */
  @NonNull
  public final RecyclerView rvBalls;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv57;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBowler;

  @NonNull
  public final TextView tvBowlerStatus;

  @NonNull
  public final TextView tvBye;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLb;

  @NonNull
  public final TextView tvNb;

  @NonNull
  public final TextView tvNonStriker;

  @NonNull
  public final TextView tvNonStrikerScore;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvStriker;

  @NonNull
  public final TextView tvStrikerScore;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvUndo;

  @NonNull
  public final TextView tvWb;

  @NonNull
  public final TextView tvWbNb;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this point only after
   * each argument has been found non-null.
   */
  private ActivityScoreBoardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBall, @NonNull ImageView ivCamera, @NonNull ImageView ivEditBowler,
      @NonNull ImageView ivEditNonStriker, @NonNull ImageView ivEditStriker,
      @NonNull ImageView ivShare, @NonNull ImageView ivVideo, @NonNull LinearLayout layoutOptions,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout ll4, @NonNull LinearLayout ll6,
      @NonNull LinearLayout llCenter, @NonNull RecyclerView rvBalls, @NonNull LinearLayout top,
      @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv57, @NonNull TextView tvBall, @NonNull TextView tvBowler,
      @NonNull TextView tvBowlerStatus, @NonNull TextView tvBye,
      @NonNull TextView tvDescription, @NonNull TextView tvLb, @NonNull TextView tvNb,
      @NonNull TextView tvNonStriker, @NonNull TextView tvNonStrikerScore, @NonNull TextView tvOut,
      @NonNull TextView tvRun, @NonNull TextView tvStriker, @NonNull TextView tvStrikerScore,
      @NonNull TextView tvTeamName, @NonNull TextView tvUndo, @NonNull TextView tvWb,
      @NonNull TextView tvWbNb) {
    // Plain field assignments with no checks; the non-null guarantee comes from the lookups in
    // bind, not from this constructor.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBall = ivBall;
    this.ivCamera = ivCamera;
    this.ivEditBowler = ivEditBowler;
    this.ivEditNonStriker = ivEditNonStriker;
    this.ivEditStriker = ivEditStriker;
    this.ivShare = ivShare;
    this.ivVideo = ivVideo;
    this.layoutOptions = layoutOptions;
    this.layoutTop = layoutTop;
    this.ll4 = ll4;
    this.ll6 = ll6;
    this.llCenter = llCenter;
    this.rvBalls = rvBalls;
    this.top = top;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv57 = tv57;
    this.tvBall = tvBall;
    this.tvBowler = tvBowler;
    this.tvBowlerStatus = tvBowlerStatus;
    this.tvBye = tvBye;
    this.tvDescription = tvDescription;
    this.tvLb = tvLb;
    this.tvNb = tvNb;
    this.tvNonStriker = tvNonStriker;
    this.tvNonStrikerScore = tvNonStrikerScore;
    this.tvOut = tvOut;
    this.tvRun = tvRun;
    this.tvStriker = tvStriker;
    this.tvStrikerScore = tvStrikerScore;
    this.tvTeamName = tvTeamName;
    this.tvUndo = tvUndo;
    this.tvWb = tvWb;
    this.tvWbNb = tvWbNb;
  }

  /**
   * Returns the inflated tree itself, not a copy, so an activity can pass it to setContentView and
   * still reach the children through the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater gives the root no layout params from a parent and
   * ignores its layout_ attributes until the root is added to a container.
   */
  @NonNull
  public static ActivityScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; with a null parent the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so that the inflater can build matching LayoutParams for the root.
    // attachToParent is always false here, so that attaching is done by the explicit addView call
    // instead.
    View root = inflater.inflate(R.layout.activity_score_board, parent, false);
    // The root is added to the parent before bind runs, so if bind throws for a missing view the
    // tree is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, not only one made by inflate, as long as the required IDs are somewhere
   * under rootView. findViewById searches rootView and its descendants and returns the first
   * match, so a duplicated ID binds to whichever copy that search reaches first.
   */
  @NonNull
  public static ActivityScoreBoardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Leaving this labeled block early skips the return, so execution falls through to the error
    // code below with id still holding the ID that was being looked up.
    missingId: {
      // id is reassigned before each lookup, so at any break it names exactly the view that was
      // not found. For example, if iv_back is found but iv_ball is not, id is R.id.iv_ball when
      // the block is left.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ball;
      ImageView ivBall = rootView.findViewById(id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_edit_bowler;
      ImageView ivEditBowler = rootView.findViewById(id);
      if (ivEditBowler == null) {
        break missingId;
      }

      id = R.id.iv_edit_non_striker;
      ImageView ivEditNonStriker = rootView.findViewById(id);
      if (ivEditNonStriker == null) {
        break missingId;
      }

      id = R.id.iv_edit_striker;
      ImageView ivEditStriker = rootView.findViewById(id);
      if (ivEditStriker == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = rootView.findViewById(id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_6;
      LinearLayout ll6 = rootView.findViewById(id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.rv_balls;
      RecyclerView rvBalls = rootView.findViewById(id);
      if (rvBalls == null) {
        break missingId;
      }

      // The field named top is looked up like the others; the name has no meaning for this lookup
      // and is just the ID the layout uses.
      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_57;
      TextView tv57 = rootView.findViewById(id);
      if (tv57 == null) {
        break missingId;
      }

      id = R.id.tv_ball;
      TextView tvBall = rootView.findViewById(id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tv_bowler;
      TextView tvBowler = rootView.findViewById(id);
      if (tvBowler == null) {
        break missingId;
      }

      id = R.id.tv_bowler_status;
      TextView tvBowlerStatus = rootView.findViewById(id);
      if (tvBowlerStatus == null) {
        break missingId;
      }

      id = R.id.tv_bye;
      TextView tvBye = rootView.findViewById(id);
      if (tvBye == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_lb;
      TextView tvLb = rootView.findViewById(id);
      if (tvLb == null) {
        break missingId;
      }

      id = R.id.tv_nb;
      TextView tvNb = rootView.findViewById(id);
      if (tvNb == null) {
        break missingId;
      }

      id = R.id.tv_non_striker;
      TextView tvNonStriker = rootView.findViewById(id);
      if (tvNonStriker == null) {
        break missingId;
      }

      id = R.id.tv_non_striker_score;
      TextView tvNonStrikerScore = rootView.findViewById(id);
      if (tvNonStrikerScore == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_run;
      TextView tvRun = rootView.findViewById(id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tv_striker;
      TextView tvStriker = rootView.findViewById(id);
      if (tvStriker == null) {
        break missingId;
      }

      id = R.id.tv_striker_score;
      TextView tvStrikerScore = rootView.findViewById(id);
      if (tvStrikerScore == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_undo;
      TextView tvUndo = rootView.findViewById(id);
      if (tvUndo == null) {
        break missingId;
      }

      id = R.id.tv_wb;
      TextView tvWb = rootView.findViewById(id);
      if (tvWb == null) {
        break missingId;
      }

      id = R.id.tv_wb_nb;
      TextView tvWbNb = rootView.findViewById(id);
      if (tvWbNb == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, even when all the children are present.
      return new ActivityScoreBoardBinding((RelativeLayout) rootView, ivBack, ivBall, ivCamera,
          ivEditBowler, ivEditNonStriker, ivEditStriker, ivShare, ivVideo, layoutOptions,
          layoutTop, ll4, ll6, llCenter, rvBalls, top, tv0, tv1, tv2, tv3, tv57, tvBall, tvBowler,
          tvBowlerStatus, tvBye, tvDescription, tvLb, tvNb, tvNonStriker, tvNonStrikerScore, tvOut,
          tvRun, tvStriker, tvStrikerScore, tvTeamName, tvUndo, tvWb, tvWbNb);
    }
    // getResourceName turns the numeric ID into the package:type/name form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, so callers that catch it to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
