/*
 * Wraps the view tree inflated from the activity_main layout and exposes each of its required
 * child views as a final, non-null field. Callers get an instance in one of two ways: inflate
 * creates the tree and hands its root to bind, or bind is called directly on a tree that already
 * exists. bind resolves every view by ID before it builds the object, so a finished binding never
 * holds a null view, and one absent ID stops the whole bind with a NullPointerException. The root
 * must itself be a DrawerLayout. It is stored twice, as the private root returned by getRoot and
 * as the public drawerLayout field.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldadex.app.R;

/**
 * This class holds all the view objects of {@code activity_main}
 * The root view is {@link DrawerLayout}
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same DrawerLayout instance as the public drawerLayout field, because bind passes the
   * cast root for both; outside code reaches it through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGround;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMatches;

  @NonNull
  public final ImageView ivPavilion;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final LinearLayout layoutCommunityGuidelines;

  @NonNull
  public final LinearLayout layoutContactUs;

  @NonNull
  public final LinearLayout layoutDrawer;

  @NonNull
  public final LinearLayout layoutEditProfile;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutMyProfile;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final LinearLayout layoutSupport;

  @NonNull
  public final LinearLayout layoutTermsConditions;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RelativeLayout rlGround;

  @NonNull
  public final RelativeLayout rlHome;

  /**
   * Declared as FloatingActionButton, which is the type bind assigns from the lookup of
   * R.id.rl_matches; a view of any other class at that ID would throw ClassCastException at that
   * assignment in bind rather than binding.
   */
  @NonNull
  public final FloatingActionButton rlMatches;

  @NonNull
  public final RelativeLayout rlPavilion;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvAuthenticate;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvGround;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMatches;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPavilion;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the body only stores references and performs no lookup of its own.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull BottomAppBar bottomAppBar,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivGround, @NonNull ImageView ivHome,
      @NonNull ImageView ivMatches, @NonNull ImageView ivPavilion, @NonNull ImageView ivShare,
      @NonNull ImageView ivUser, @NonNull ImageView ivUserImage, @NonNull ImageView ivVideo,
      @NonNull ImageView ivVideoBg, @NonNull LinearLayout layoutCommunityGuidelines,
      @NonNull LinearLayout layoutContactUs, @NonNull LinearLayout layoutDrawer,
      @NonNull LinearLayout layoutEditProfile, @NonNull LinearLayout layoutLogin,
      @NonNull LinearLayout layoutLogout, @NonNull LinearLayout layoutMyProfile,
      @NonNull LinearLayout layoutParent, @NonNull LinearLayout layoutPrivacy,
      @NonNull LinearLayout layoutSupport, @NonNull LinearLayout layoutTermsConditions,
      @NonNull LinearLayout llBottomView, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llToolbar, @NonNull RelativeLayout rlGround,
      @NonNull RelativeLayout rlHome, @NonNull FloatingActionButton rlMatches,
      @NonNull RelativeLayout rlPavilion, @NonNull RelativeLayout rlVideo,
      @NonNull TextView tvAuthenticate, @NonNull TextView tvFilterCount,
      @NonNull TextView tvGround, @NonNull TextView tvHome, @NonNull TextView tvMatches,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPavilion,
      @NonNull TextView tvVersion, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.ivGround = ivGround;
    this.ivHome = ivHome;
    this.ivMatches = ivMatches;
    this.ivPavilion = ivPavilion;
    this.ivShare = ivShare;
    this.ivUser = ivUser;
    this.ivUserImage = ivUserImage;
    this.ivVideo = ivVideo;
    this.ivVideoBg = ivVideoBg;
    this.layoutCommunityGuidelines = layoutCommunityGuidelines;
    this.layoutContactUs = layoutContactUs;
    this.layoutDrawer = layoutDrawer;
    this.layoutEditProfile = layoutEditProfile;
    this.layoutLogin = layoutLogin;
    this.layoutLogout = layoutLogout;
    this.layoutMyProfile = layoutMyProfile;
    this.layoutParent = layoutParent;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutSupport = layoutSupport;
    this.layoutTermsConditions = layoutTermsConditions;
    this.llBottomView = llBottomView;
    this.llFilter = llFilter;
    this.llToolbar = llToolbar;
    this.rlGround = rlGround;
    this.rlHome = rlHome;
    this.rlMatches = rlMatches;
    this.rlPavilion = rlPavilion;
    this.rlVideo = rlVideo;
    this.tvAuthenticate = tvAuthenticate;
    this.tvFilterCount = tvFilterCount;
    this.tvGround = tvGround;
    this.tvHome = tvHome;
    this.tvMatches = tvMatches;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPavilion = tvPavilion;
    this.tvVersion = tvVersion;
    this.tvVideo = tvVideo;
  }

  /**
   * Satisfies the ViewBinding contract by returning the top of the bound tree, which is the
   * identical object held in drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes produce no LayoutParams and the
   * view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can turn the root's layout attributes into
    // LayoutParams suited to that container; attachToRoot is false so the call returns the new
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done here with an explicit addView instead of by the inflater; on this path
    // parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same null checks as any tree passed to bind
    // directly.
    return bind(root);
  }

  /**
   * Accepts a view only if it is itself a DrawerLayout and its subtree holds every required ID;
   * findViewById searches the whole subtree, including the root.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, landing on the throw
    // below. id is declared outside the block so the last ID tried can still be read after the
    // break.
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = rootView.findViewById(id);
      if (bottomAppBar == null) {
        break missingId;
      }

      // drawerLayout is the root itself, so it is cast rather than searched for and needs no null
      // check; a root of any other class throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ground;
      ImageView ivGround = rootView.findViewById(id);
      if (ivGround == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first gap is reported. If both iv_home and
      // tv_name were absent, id would still hold R.id.iv_home when the break fires, and tv_name
      // would never be checked.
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

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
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

      id = R.id.layout_community_guidelines;
      LinearLayout layoutCommunityGuidelines = rootView.findViewById(id);
      if (layoutCommunityGuidelines == null) {
        break missingId;
      }

      id = R.id.layout_contact_us;
      LinearLayout layoutContactUs = rootView.findViewById(id);
      if (layoutContactUs == null) {
        break missingId;
      }

      id = R.id.layout_drawer;
      LinearLayout layoutDrawer = rootView.findViewById(id);
      if (layoutDrawer == null) {
        break missingId;
      }

      id = R.id.layout_edit_profile;
      LinearLayout layoutEditProfile = rootView.findViewById(id);
      if (layoutEditProfile == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_my_profile;
      LinearLayout layoutMyProfile = rootView.findViewById(id);
      if (layoutMyProfile == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      LinearLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      LinearLayout layoutPrivacy = rootView.findViewById(id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_support;
      LinearLayout layoutSupport = rootView.findViewById(id);
      if (layoutSupport == null) {
        break missingId;
      }

      id = R.id.layout_terms_conditions;
      LinearLayout layoutTermsConditions = rootView.findViewById(id);
      if (layoutTermsConditions == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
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

      id = R.id.tv_authenticate;
      TextView tvAuthenticate = rootView.findViewById(id);
      if (tvAuthenticate == null) {
        break missingId;
      }

      id = R.id.tv_filter_count;
      TextView tvFilterCount = rootView.findViewById(id);
      if (tvFilterCount == null) {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_pavilion;
      TextView tvPavilion = rootView.findViewById(id);
      if (tvPavilion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. drawerLayout fills both the root parameter
      // and the drawerLayout parameter, so getRoot() and drawerLayout return the same object on
      // every binding.
      return new ActivityMainBinding(drawerLayout, bottomAppBar,
          drawerLayout, frameLayout, ivBack, ivGround, ivHome, ivMatches, ivPavilion,
          ivShare, ivUser, ivUserImage, ivVideo, ivVideoBg, layoutCommunityGuidelines, layoutContactUs,
          layoutDrawer, layoutEditProfile, layoutLogin, layoutLogout, layoutMyProfile, layoutParent,
          layoutPrivacy, layoutSupport, layoutTermsConditions, llBottomView, llFilter, llToolbar,
          rlGround, rlHome, rlMatches, rlPavilion, rlVideo, tvAuthenticate, tvFilterCount, tvGround,
          tvHome, tvMatches, tvName, tvNumber, tvPavilion, tvVersion, tvVideo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For a missing
    // iv_back, for example, the message ends in id/iv_back instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
