/*
 * Wraps the views of the quiz screen layout, an activity layout whose root is a DrawerLayout, in
 * one object with a typed, non-null field per child view. The two inflate methods build the view
 * tree from R.layout.activity_all_quiz, optionally add it to a parent, and then pass it to bind.
 * bind looks up every required child by ID, in a fixed order, and calls the private constructor
 * only when all of them are found. If any lookup returns null, bind throws instead of returning a
 * binding with gaps. Each instance is read-only after construction and holds the same view objects
 * that are in the inflated tree.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seldadex.app.R;

/**
 * Every public field is final and set once in the constructor, so a binding reflects the tree it
 * was bound to and never changes.
 */
public final class ActivityAllQuizBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it with the same object it also stores
   * in drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout adViewBanner;

  @NonNull
  public final ImageView cvCoins;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child, so
   * both names refer to one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final LinearLayout layoutDrawer;

  @NonNull
  public final LinearLayout layoutLiveHead;

  @NonNull
  public final LinearLayout layoutLiveRank;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutMoreCoins;

  @NonNull
  public final RelativeLayout layoutPastScore;

  @NonNull
  public final LinearLayout layoutRateUs;

  @NonNull
  public final LinearLayout layoutRules;

  @NonNull
  public final LinearLayout layoutShareApp;

  @NonNull
  public final RelativeLayout layoutWatchVideo;

  @NonNull
  public final LinearLayout layoutWinners;

  @NonNull
  public final LinearLayout layoutWithdraw;

  @NonNull
  public final LinearLayout layoutYourCoins;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final RelativeLayout rlGetCoins;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlParticipants;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvAuthenticate;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvParticipants;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvWinners;

  @NonNull
  public final ViewPager viewPagerQuiz;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the parameter order must match the argument order in bind's final return.
   */
  private ActivityAllQuizBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout adViewBanner, @NonNull ImageView cvCoins,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivHome, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivMenu, @NonNull ImageView ivShare, @NonNull ImageView ivUser,
      @NonNull LinearLayout layoutCoins, @NonNull LinearLayout layoutDrawer,
      @NonNull LinearLayout layoutLiveHead, @NonNull LinearLayout layoutLiveRank,
      @NonNull LinearLayout layoutLogout, @NonNull LinearLayout layoutMoreCoins,
      @NonNull RelativeLayout layoutPastScore, @NonNull LinearLayout layoutRateUs,
      @NonNull LinearLayout layoutRules, @NonNull LinearLayout layoutShareApp,
      @NonNull RelativeLayout layoutWatchVideo, @NonNull LinearLayout layoutWinners,
      @NonNull LinearLayout layoutWithdraw, @NonNull LinearLayout layoutYourCoins,
      @NonNull LinearLayout llBottomView, @NonNull RelativeLayout rlGetCoins,
      @NonNull RelativeLayout rlHome, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlParticipants, @NonNull RelativeLayout rlScore,
      @NonNull RelativeLayout rlShare, @NonNull TextView tvAuthenticate, @NonNull TextView tvCoins,
      @NonNull TextView tvHome, @NonNull TextView tvLan, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvParticipants, @NonNull TextView tvPoints,
      @NonNull TextView tvUserName, @NonNull TextView tvVersion, @NonNull TextView tvVideo,
      @NonNull TextView tvWinners, @NonNull ViewPager viewPagerQuiz) {
    // Straight field copies with no lookups or checks; all validation happens in bind before this
    // runs.
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.cvCoins = cvCoins;
    this.drawerLayout = drawerLayout;
    this.ivHome = ivHome;
    this.ivLanguage = ivLanguage;
    this.ivMenu = ivMenu;
    this.ivShare = ivShare;
    this.ivUser = ivUser;
    this.layoutCoins = layoutCoins;
    this.layoutDrawer = layoutDrawer;
    this.layoutLiveHead = layoutLiveHead;
    this.layoutLiveRank = layoutLiveRank;
    this.layoutLogout = layoutLogout;
    this.layoutMoreCoins = layoutMoreCoins;
    this.layoutPastScore = layoutPastScore;
    this.layoutRateUs = layoutRateUs;
    this.layoutRules = layoutRules;
    this.layoutShareApp = layoutShareApp;
    this.layoutWatchVideo = layoutWatchVideo;
    this.layoutWinners = layoutWinners;
    this.layoutWithdraw = layoutWithdraw;
    this.layoutYourCoins = layoutYourCoins;
    this.llBottomView = llBottomView;
    this.rlGetCoins = rlGetCoins;
    this.rlHome = rlHome;
    this.rlLanguage = rlLanguage;
    this.rlParticipants = rlParticipants;
    this.rlScore = rlScore;
    this.rlShare = rlShare;
    this.tvAuthenticate = tvAuthenticate;
    this.tvCoins = tvCoins;
    this.tvHome = tvHome;
    this.tvLan = tvLan;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvParticipants = tvParticipants;
    this.tvPoints = tvPoints;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.tvVideo = tvVideo;
    this.tvWinners = tvWinners;
    this.viewPagerQuiz = viewPagerQuiz;
  }

  /**
   * Satisfies the ViewBinding contract with the DrawerLayout type, so callers can pass it to
   * setContentView or open the drawer without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, suitable when the caller will set the
   * returned root as the activity content itself.
   */
  @NonNull
  public static ActivityAllQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; the parent, when given, takes part in inflation
   * even if the view is not attached.
   */
  @NonNull
  public static ActivityAllQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater from attaching the view, while a non-null parent
    // still lets it build layout params for the root; attachment is done by hand below so the
    // binding can wrap the root view itself.
    View root = inflater.inflate(R.layout.activity_all_quiz, parent, false);
    // Only when the caller asks for attachment is the inflated root added to the parent, after
    // inflation has fully finished.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation and field lookup happen in bind, so inflating and binding an existing view share
    // one code path and one failure mode.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree; the root must be a DrawerLayout or the cast
   * below throws ClassCastException before any field is read.
   */
  @NonNull
  public static ActivityAllQuizBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the view currently being looked up, so that on failure it names the
    // first missing view.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out of it to the shared error
    // path below, and a full success returns from inside it.
    missingId: {
      // Each step sets id before calling findViewById, so if, for example, the lookup for
      // R.id.iv_menu returns null, id still holds R.id.iv_menu when the break runs and that name
      // appears in the error message.
      id = R.id.ad_view_banner;
      RelativeLayout adViewBanner = rootView.findViewById(R.id.ad_view_banner);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.cv_coins;
      ImageView cvCoins = rootView.findViewById(R.id.cv_coins);
      if (cvCoins == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is the drawer; this is where a
      // root of the wrong type fails.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(R.id.iv_home);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = rootView.findViewById(R.id.iv_language);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      // This ID and several text view IDs below come from a second R class in another package, so
      // the layout must define views with those IDs or this lookup fails.
      id = com.pelmezo.R.id.iv_user;
      ImageView ivUser = rootView.findViewById(com.pelmezo.R.id.iv_user);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layout_coins;
      LinearLayout layoutCoins = rootView.findViewById(R.id.layout_coins);
      if (layoutCoins == null) {
        break missingId;
      }

      id = R.id.layout_drawer;
      LinearLayout layoutDrawer = rootView.findViewById(R.id.layout_drawer);
      if (layoutDrawer == null) {
        break missingId;
      }

      id = R.id.layout_live_head;
      LinearLayout layoutLiveHead = rootView.findViewById(R.id.layout_live_head);
      if (layoutLiveHead == null) {
        break missingId;
      }

      id = R.id.layout_live_rank;
      LinearLayout layoutLiveRank = rootView.findViewById(R.id.layout_live_rank);
      if (layoutLiveRank == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = rootView.findViewById(R.id.layout_logout);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_more_coins;
      LinearLayout layoutMoreCoins = rootView.findViewById(R.id.layout_more_coins);
      if (layoutMoreCoins == null) {
        break missingId;
      }

      id = R.id.layout_past_score;
      RelativeLayout layoutPastScore = rootView.findViewById(R.id.layout_past_score);
      if (layoutPastScore == null) {
        break missingId;
      }

      id = R.id.layout_rate_us;
      LinearLayout layoutRateUs = rootView.findViewById(R.id.layout_rate_us);
      if (layoutRateUs == null) {
        break missingId;
      }

      id = R.id.layout_rules;
      LinearLayout layoutRules = rootView.findViewById(R.id.layout_rules);
      if (layoutRules == null) {
        break missingId;
      }

      id = R.id.layout_share_app;
      LinearLayout layoutShareApp = rootView.findViewById(R.id.layout_share_app);
      if (layoutShareApp == null) {
        break missingId;
      }

      id = R.id.layout_watch_video;
      RelativeLayout layoutWatchVideo = rootView.findViewById(R.id.layout_watch_video);
      if (layoutWatchVideo == null) {
        break missingId;
      }

      id = R.id.layout_winners;
      LinearLayout layoutWinners = rootView.findViewById(R.id.layout_winners);
      if (layoutWinners == null) {
        break missingId;
      }

      id = R.id.layout_withdraw;
      LinearLayout layoutWithdraw = rootView.findViewById(R.id.layout_withdraw);
      if (layoutWithdraw == null) {
        break missingId;
      }

      id = R.id.layout_your_coins;
      LinearLayout layoutYourCoins = rootView.findViewById(R.id.layout_your_coins);
      if (layoutYourCoins == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(R.id.ll_bottom_view);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.rl_get_coins;
      RelativeLayout rlGetCoins = rootView.findViewById(R.id.rl_get_coins);
      if (rlGetCoins == null) {
        break missingId;
      }

      id = R.id.rl_home;
      RelativeLayout rlHome = rootView.findViewById(R.id.rl_home);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = rootView.findViewById(R.id.rl_language);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_participants;
      RelativeLayout rlParticipants = rootView.findViewById(R.id.rl_participants);
      if (rlParticipants == null) {
        break missingId;
      }

      id = R.id.rl_score;
      RelativeLayout rlScore = rootView.findViewById(R.id.rl_score);
      if (rlScore == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = rootView.findViewById(R.id.rl_share);
      if (rlShare == null) {
        break missingId;
      }

      // Like the other IDs from the second R class, this must match the ID on the view in the
      // inflated layout, or the lookup returns null and binding fails.
      id = com.pelmezo.R.id.tv_authenticate;
      TextView tvAuthenticate = rootView.findViewById(com.pelmezo.R.id.tv_authenticate);
      if (tvAuthenticate == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.tv_coins;
      TextView tvCoins = rootView.findViewById(com.pelmezo.R.id.tv_coins);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(R.id.tv_home);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_lan;
      TextView tvLan = rootView.findViewById(R.id.tv_lan);
      if (tvLan == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.tv_name;
      TextView tvName = rootView.findViewById(com.pelmezo.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.tv_number;
      TextView tvNumber = rootView.findViewById(com.pelmezo.R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_participants;
      TextView tvParticipants = rootView.findViewById(R.id.tv_participants);
      if (tvParticipants == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.tv_points;
      TextView tvPoints = rootView.findViewById(com.pelmezo.R.id.tv_points);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(R.id.tv_video);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_winners;
      TextView tvWinners = rootView.findViewById(R.id.tv_winners);
      if (tvWinners == null) {
        break missingId;
      }

      // Last required lookup; reaching past its check means every field the constructor needs has
      // been found.
      id = R.id.view_pager_quiz;
      ViewPager viewPagerQuiz = rootView.findViewById(R.id.view_pager_quiz);
      if (viewPagerQuiz == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and drawerLayout carries the earlier
      // cast, so both constructor arguments are the same object.
      return new ActivityAllQuizBinding((DrawerLayout) rootView, adViewBanner, cvCoins, drawerLayout,
          ivHome, ivLanguage, ivMenu, ivShare, ivUser, layoutCoins, layoutDrawer, layoutLiveHead,
          layoutLiveRank, layoutLogout, layoutMoreCoins, layoutPastScore, layoutRateUs, layoutRules,
          layoutShareApp, layoutWatchVideo, layoutWinners, layoutWithdraw, layoutYourCoins,
          llBottomView, rlGetCoins, rlHome, rlLanguage, rlParticipants, rlScore, rlShare,
          tvAuthenticate, tvCoins, tvHome, tvLan, tvName, tvNumber, tvParticipants, tvPoints,
          tvUserName, tvVersion, tvVideo, tvWinners, viewPagerQuiz);
    }
    // Only reached through a break, so id always holds a real ID that was just searched;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with NullPointerException when the layout lacks a required view, rather than
    // returning a binding with null fields; only the first missing ID in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
