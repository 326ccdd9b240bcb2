/*
 * Wraps the views of a home feed video item: player container, PlayerView, thumbnail, progress
 * bar, like and play toggles, and text rows for title, time, likes and comments. Callers get an
 * instance either from inflate, which creates the layout and then delegates, or from bind on an
 * existing root. bind resolves each id in a fixed order and stops at the first missing one,
 * turning its id into a readable name for a NullPointerException. When every lookup succeeds, the
 * private constructor stores the views in final public fields, so an adapter can reach them
 * directly.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.seldadex.app.R;

public final class ItemHomeVideoBinding implements ViewBinding {
    /**
     * Top-level view of the item, returned by getRoot; the casts in bind require it to be a
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout clPlayer;

    public final ImageView ivBlank;

    public final ImageView ivThumb;

    public final LinearLayout layoutComment;

    public final LinearLayout layoutLike;

    public final LinearLayout layoutShare;

    public final LinearLayout layoutTitle;

    public final PlayerView playerView;

    public final ProgressBar progressBar;

    public final RelativeLayout rlVideo;

    public final ToggleButton tgLikeDislike;

    public final ToggleButton tgPlayPause;

    public final TextView tvComments;

    public final TextView tvDescription;

    public final TextView tvLikes;

    public final TextView tvReactText;

    public final TextView tvTime;

    public final TextView tvTitle;

    /**
     * Reached only from bind once each of the eighteen child lookups has returned a view, so no
     * argument is null.
     */
    private ItemHomeVideoBinding(LinearLayout rootView, ConstraintLayout clPlayer, ImageView ivBlank,
            ImageView ivThumb, LinearLayout layoutComment, LinearLayout layoutLike,
            LinearLayout layoutShare, LinearLayout layoutTitle, PlayerView playerView,
            ProgressBar progressBar, RelativeLayout rlVideo, ToggleButton tgLikeDislike,
            ToggleButton tgPlayPause, TextView tvComments, TextView tvDescription, TextView tvLikes,
            TextView tvReactText, TextView tvTime, TextView tvTitle) {
        this.rootView = rootView;
        this.clPlayer = clPlayer;
        this.ivBlank = ivBlank;
        this.ivThumb = ivThumb;
        this.layoutComment = layoutComment;
        this.layoutLike = layoutLike;
        this.layoutShare = layoutShare;
        this.layoutTitle = layoutTitle;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.rlVideo = rlVideo;
        this.tgLikeDislike = tgLikeDislike;
        this.tgPlayPause = tgPlayPause;
        this.tvComments = tvComments;
        this.tvDescription = tvDescription;
        this.tvLikes = tvLikes;
        this.tvReactText = tvReactText;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes are not applied to any
     * container, and the view is returned detached.
     */
    public static ItemHomeVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; the view is added below only when requested, so the method
        // always returns the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_home_video, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks children up under rootView, then casts rootView to LinearLayout; a root of another
     * type throws ClassCastException after all lookups pass.
     */
    public static ItemHomeVideoBinding bind(View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Breaking out of this block skips the return and leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.cl_player;
            ConstraintLayout clPlayer = rootView.findViewById(id);
            if (clPlayer == null) {
                break missingId;
            }

            id = R.id.iv_blank;
            ImageView ivBlank = rootView.findViewById(id);
            if (ivBlank == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = rootView.findViewById(id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.layout_comment;
            LinearLayout layoutComment = rootView.findViewById(id);
            if (layoutComment == null) {
                break missingId;
            }

            id = R.id.layout_like;
            LinearLayout layoutLike = rootView.findViewById(id);
            if (layoutLike == null) {
                break missingId;
            }

            id = R.id.layout_share;
            LinearLayout layoutShare = rootView.findViewById(id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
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

            id = R.id.rl_video;
            RelativeLayout rlVideo = rootView.findViewById(id);
            if (rlVideo == null) {
                break missingId;
            }

            id = R.id.tg_like_dislike;
            ToggleButton tgLikeDislike = rootView.findViewById(id);
            if (tgLikeDislike == null) {
                break missingId;
            }

            id = R.id.tg_play_pause;
            ToggleButton tgPlayPause = rootView.findViewById(id);
            if (tgPlayPause == null) {
                break missingId;
            }

            id = R.id.tv_comments;
            TextView tvComments = rootView.findViewById(id);
            if (tvComments == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_likes;
            TextView tvLikes = rootView.findViewById(id);
            if (tvLikes == null) {
                break missingId;
            }

            id = R.id.tv_react_text;
            TextView tvReactText = rootView.findViewById(id);
            if (tvReactText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every child has been found at this point, so the binding is built with all nineteen
            // views, root included.
            return new ItemHomeVideoBinding((LinearLayout) rootView, clPlayer, ivBlank, ivThumb,
                    layoutComment, layoutLike, layoutShare, layoutTitle, playerView, progressBar,
                    rlVideo, tgLikeDislike, tgPlayPause, tvComments, tvDescription, tvLikes,
                    tvReactText, tvTime, tvTitle);
        }
        // Resolves the id kept at the break into its resource name. For example, if every view
        // through tg_like_dislike is found but tg_play_pause is not, id is R.id.tg_play_pause and
        // the message ends in "id/tg_play_pause". tvComments and the later ids are then never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException carrying the resource name, not a null return, so
        // no partly filled binding can escape.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
