/*
 * Binds the activity_view_profile layout to fifteen typed view fields under a LinearLayout root.
 * inflate creates the tree and passes it to bind, and bind can also be called on a tree that
 * already exists. bind resolves each id in turn, stops at the first one that is absent, and only
 * builds the binding once all of them are found.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityViewProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the view passed to bind, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView rather than a button type; the view with id follow_user must be a TextView or a
   * subclass of one.
   */
  @NonNull
  public final TextView followUser;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivReportProfile;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideos;

  @NonNull
  public final TextView unfollowUser;

  /**
   * Reached only from bind after all fifteen lookups succeed, so every field is non-null for the
   * life of the binding.
   */
  private ActivityViewProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView followUser, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
      @NonNull ImageView ivLogout, @NonNull ImageView ivReportProfile,
      @NonNull ImageView ivUserImage, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvVideos, @NonNull TextView tvFollowers, @NonNull TextView tvFollowing,
      @NonNull TextView tvLikes, @NonNull TextView tvNoData, @NonNull TextView tvUserName,
      @NonNull TextView tvVideos, @NonNull TextView unfollowUser) {
    this.rootView = rootView;
    this.followUser = followUser;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivLogout = ivLogout;
    this.ivReportProfile = ivReportProfile;
    this.ivUserImage = ivUserImage;
    this.progressBar = progressBar;
    this.rvVideos = rvVideos;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvLikes = tvLikes;
    this.tvNoData = tvNoData;
    this.tvUserName = tvUserName;
    this.tvVideos = tvVideos;
    this.unfollowUser = unfollowUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_view_profile, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // findViewById searches only rootView and its descendants, so ids such as iv_back that other
    // layouts also use match only views inside this tree.
    missingId: {
      id = R.id.follow_user;
      TextView followUser = rootView.findViewById(id);
      if (followUser == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = rootView.findViewById(id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_report_profile;
      ImageView ivReportProfile = rootView.findViewById(id);
      if (ivReportProfile == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = rootView.findViewById(id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = rootView.findViewById(id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_following;
      TextView tvFollowing = rootView.findViewById(id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = rootView.findViewById(id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_videos;
      TextView tvVideos = rootView.findViewById(id);
      if (tvVideos == null) {
        break missingId;
      }

      id = R.id.unfollow_user;
      TextView unfollowUser = rootView.findViewById(id);
      if (unfollowUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a LinearLayout, even when all
      // child views are present.
      return new ActivityViewProfileBinding((LinearLayout) rootView, followUser, ivBack, ivEdit,
          ivLogout, ivReportProfile, ivUserImage, progressBar, rvVideos, tvFollowers, tvFollowing,
          tvLikes, tvNoData, tvUserName, tvVideos, unfollowUser);
    }
    // id holds the failed lookup here; for example, if tv_likes is absent, the first ten lookups
    // pass and the message names the tv_likes id, while later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
