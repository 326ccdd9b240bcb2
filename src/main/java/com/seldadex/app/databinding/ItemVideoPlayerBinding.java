/*
 * Inflates or wraps the item_video_player layout and holds typed references to its RelativeLayout
 * root and nineteen child views. These are six ImageViews, one GifImageView, two LinearLayout
 * containers, a PlayerView, a ProgressBar, three ToggleButtons and five TextViews. Both inflate
 * overloads end in bind, which performs nineteen lookups in a fixed order, stops at the first one
 * that returns null, and throws with that id's resource name. Only when all lookups succeed is the
 * root cast and the binding built. The references are final, so they keep pointing at the views
 * found at bind time even if the tree later changes.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.seldadex.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivReport;

  /**
   * Declared as GifImageView, so bind needs the view with id iv_share to be that type; a plain
   * ImageView there fails with ClassCastException at the assignment, not with the missing-view
   * message.
   */
  @NonNull
  public final GifImageView ivShare;

  @NonNull
  public final ImageView ivSurface;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout layoutIcons;

  /**
   * PlayerView comes from the ExoPlayer UI library; bind only finds it in the tree and does not
   * create or attach a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout soundLayout;

  @NonNull
  public final ToggleButton tgBtnFollowUnFollow;

  @NonNull
  public final ToggleButton tgBtnLikeDislike;

  @NonNull
  public final ToggleButton tgBtnPlayPause;

  @NonNull
  public final TextView tvNumberOfComments;

  @NonNull
  public final TextView tvNumberOfLikes;

  @NonNull
  public final TextView tvSoundName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivComment,
      @NonNull ImageView ivDownload, @NonNull ImageView ivReport, @NonNull GifImageView ivShare,
      @NonNull ImageView ivSurface, @NonNull ImageView ivThumbnail, @NonNull ImageView ivUser,
      @NonNull LinearLayout layoutIcons, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout soundLayout,
      @NonNull ToggleButton tgBtnFollowUnFollow, @NonNull ToggleButton tgBtnLikeDislike,
      @NonNull ToggleButton tgBtnPlayPause, @NonNull TextView tvNumberOfComments,
      @NonNull TextView tvNumberOfLikes, @NonNull TextView tvSoundName,
      @NonNull TextView tvUserName, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivDownload = ivDownload;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.ivSurface = ivSurface;
    this.ivThumbnail = ivThumbnail;
    this.ivUser = ivUser;
    this.layoutIcons = layoutIcons;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.soundLayout = soundLayout;
    this.tgBtnFollowUnFollow = tgBtnFollowUnFollow;
    this.tgBtnLikeDislike = tgBtnLikeDislike;
    this.tgBtnPlayPause = tgBtnPlayPause;
    this.tvNumberOfComments = tvNumberOfComments;
    this.tvNumberOfLikes = tvNumberOfLikes;
    this.tvSoundName = tvSoundName;
    this.tvUserName = tvUserName;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout passed to bind on every call, typed narrower than the View
    // the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attach false, so the inflated RelativeLayout
    // is returned and attached separately by addView; with attachToParent true and parent null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_share;
      GifImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_surface;
      ImageView ivSurface = rootView.findViewById(id);
      if (ivSurface == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // This id comes from com.pelmezo.R, not com.seldadex.app.R. The lookup finds the
      // view only if that constant equals the id the inflated layout gives it.
      id = com.pelmezo.R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      // A null here can mean the layout lacks the view or that the two R classes assign different
      // values. If the constant matches no resource at all, getResourceName below throws
      // Resources.NotFoundException instead of the NullPointerException.
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layout_icons;
      LinearLayout layoutIcons = rootView.findViewById(id);
      if (layoutIcons == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sound_layout;
      LinearLayout soundLayout = rootView.findViewById(id);
      if (soundLayout == null) {
        break missingId;
      }

      id = R.id.tg_btn_follow_un_follow;
      ToggleButton tgBtnFollowUnFollow = rootView.findViewById(id);
      if (tgBtnFollowUnFollow == null) {
        break missingId;
      }

      id = R.id.tg_btn_like_dislike;
      ToggleButton tgBtnLikeDislike = rootView.findViewById(id);
      if (tgBtnLikeDislike == null) {
        break missingId;
      }

      id = R.id.tg_btn_play_pause;
      // The three ToggleButtons are only collected; their checked state is left as the inflated
      // layout sets it.
      ToggleButton tgBtnPlayPause = rootView.findViewById(id);
      if (tgBtnPlayPause == null) {
        break missingId;
      }

      id = R.id.tv_number_of_comments;
      TextView tvNumberOfComments = rootView.findViewById(id);
      if (tvNumberOfComments == null) {
        break missingId;
      }

      id = R.id.tv_number_of_likes;
      TextView tvNumberOfLikes = rootView.findViewById(id);
      if (tvNumberOfLikes == null) {
        break missingId;
      }

      id = R.id.tv_sound_name;
      TextView tvSoundName = rootView.findViewById(id);
      if (tvSoundName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all nineteen lookups, so a root of
      // another type fails with ClassCastException once every child has been found.
      return new ItemVideoPlayerBinding((RelativeLayout) rootView, ivComment, ivDownload, ivReport,
          ivShare, ivSurface, ivThumbnail, ivUser, layoutIcons, playerView, progressBar,
          soundLayout, tgBtnFollowUnFollow, tgBtnLikeDislike, tgBtnPlayPause, tvNumberOfComments,
          tvNumberOfLikes, tvSoundName, tvUserName, tvVideoTitle);
    }
    // id holds the constant of the lookup that broke out; for example, with tv_sound_name absent
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
