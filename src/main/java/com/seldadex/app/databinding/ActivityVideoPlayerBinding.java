/*
 * Gives typed access to the views of the activity_video_player layout. Callers either inflate the
 * layout through one of the inflate methods or pass an already inflated tree to bind. Both paths
 * end in bind, which looks up twenty-five child views by id in a fixed order and hands them to the
 * private constructor. The resulting object exposes each view as a public final field and the
 * RelativeLayout root through getRoot, so the layout must carry every id looked up here, with a
 * matching view type.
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

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldadex.app.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned through getRoot; bind fills it by casting
   * the view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adViewBanner;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivGround;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMatches;

  @NonNull
  public final ImageView ivPavilion;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ImageView ivVideoScrollHint;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final RelativeLayout rlGround;

  @NonNull
  public final RelativeLayout rlHome;

  /**
   * Holds a FloatingActionButton, unlike the other rl fields, which are RelativeLayouts; the view
   * with id rl_matches must be of that type, or the typed findViewById assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FloatingActionButton rlMatches;

  @NonNull
  public final RelativeLayout rlPavilion;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvGround;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMatches;

  @NonNull
  public final TextView tvPavilion;

  @NonNull
  public final TextView tvVideo;

  /**
   * Typed as RecyclerView, so the view with this id must be a RecyclerView or a subclass of it.
   */
  @NonNull
  public final RecyclerView viewPager;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null; it stores the references as given, without checks.
   */
  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adViewBanner, @NonNull BottomAppBar bottomAppBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivCreate, @NonNull ImageView ivGround,
      @NonNull ImageView ivHome, @NonNull ImageView ivMatches, @NonNull ImageView ivPavilion,
      @NonNull ImageView ivUser, @NonNull ImageView ivVideo, @NonNull ImageView ivVideoBg,
      @NonNull ImageView ivVideoScrollHint, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llTopView, @NonNull RelativeLayout rlGround,
      @NonNull RelativeLayout rlHome, @NonNull FloatingActionButton rlMatches,
      @NonNull RelativeLayout rlPavilion, @NonNull RelativeLayout rlVideo,
      @NonNull TextView tvGround, @NonNull TextView tvHome, @NonNull TextView tvMatches,
      @NonNull TextView tvPavilion, @NonNull TextView tvVideo, @NonNull RecyclerView viewPager) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.bottomAppBar = bottomAppBar;
    this.ivBack = ivBack;
    this.ivCreate = ivCreate;
    this.ivGround = ivGround;
    this.ivHome = ivHome;
    this.ivMatches = ivMatches;
    this.ivPavilion = ivPavilion;
    this.ivUser = ivUser;
    this.ivVideo = ivVideo;
    this.ivVideoBg = ivVideoBg;
    this.ivVideoScrollHint = ivVideoScrollHint;
    this.llBottomView = llBottomView;
    this.llTopView = llTopView;
    this.rlGround = rlGround;
    this.rlHome = rlHome;
    this.rlMatches = rlMatches;
    this.rlPavilion = rlPavilion;
    this.rlVideo = rlVideo;
    this.tvGround = tvGround;
    this.tvHome = tvHome;
    this.tvMatches = tvMatches;
    this.tvPavilion = tvPavilion;
    this.tvVideo = tvVideo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and stays
    // detached; the caller must place getRoot into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params for the root, and
    // attaching is left to the addView below, so that inflate hands back the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break missingId skips the return and lands on the throw below, with id still set to the
    // lookup that failed; views after the first missing one are never looked up, so only the first
    // gap in this order is reported.
    missingId: {
      id = R.id.ad_view_banner;
      RelativeLayout adViewBanner = rootView.findViewById(id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = rootView.findViewById(id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = rootView.findViewById(id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.iv_ground;
      ImageView ivGround = rootView.findViewById(id);
      if (ivGround == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_matches;
      ImageView ivMatches = rootView.findViewById(id);
      if (ivMatches == null) {
        break missingId;
      }

      id = R.id.iv_pavilion;
      ImageView ivPavilion = rootView.findViewById(id);
      if (ivPavilion == null) {
        break missingId;
      }

      // This id comes from com.pelmezo.R, not the app's own R. The layout must still
      // contain a view carrying it.
      id = com.pelmezo.R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView ivVideoBg = rootView.findViewById(id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.iv_video_scroll_hint;
      ImageView ivVideoScrollHint = rootView.findViewById(id);
      if (ivVideoScrollHint == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayout llTopView = rootView.findViewById(id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.rl_ground;
      RelativeLayout rlGround = rootView.findViewById(id);
      if (rlGround == null) {
        break missingId;
      }

      id = R.id.rl_home;
      RelativeLayout rlHome = rootView.findViewById(id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rl_matches;
      FloatingActionButton rlMatches = rootView.findViewById(id);
      if (rlMatches == null) {
        break missingId;
      }

      id = R.id.rl_pavilion;
      RelativeLayout rlPavilion = rootView.findViewById(id);
      if (rlPavilion == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_ground;
      TextView tvGround = rootView.findViewById(id);
      if (tvGround == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_matches;
      TextView tvMatches = rootView.findViewById(id);
      if (tvMatches == null) {
        break missingId;
      }

      id = R.id.tv_pavilion;
      TextView tvPavilion = rootView.findViewById(id);
      if (tvPavilion == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // Also resolved through com.pelmezo.R rather than the app's R.
      id = com.pelmezo.R.id.view_pager;
      RecyclerView viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a tree with another root type
      // throws ClassCastException here even though every child lookup succeeded.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, adViewBanner, bottomAppBar,
          ivBack, ivCreate, ivGround, ivHome, ivMatches, ivPavilion, ivUser, ivVideo, ivVideoBg,
          ivVideoScrollHint, llBottomView, llTopView, rlGround, rlHome, rlMatches, rlPavilion,
          rlVideo, tvGround, tvHome, tvMatches, tvPavilion, tvVideo, viewPager);
    }
    // getResourceName returns the full package:type/entry form, so a tree lacking iv_back yields
    // the message Missing required view with ID: followed by the owning package and :id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means inflate and bind never hand back a binding with
    // an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
