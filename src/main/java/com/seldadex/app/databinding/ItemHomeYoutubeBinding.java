/*
 * Wraps the views of a home feed item that plays YouTube content: a YouTubePlayerView inside its
 * constraint container, a placeholder image, a like toggle, and the title, time, description,
 * likes and comment texts. The inflate overloads create the layout and delegate to bind, which
 * resolves thirteen child ids in a fixed order. bind builds the instance through the private
 * constructor only when every lookup succeeds; otherwise it throws, naming the first missing id.
 * The comment, like, share, title and text rows are looked up with the same R.id constants as the
 * video item binding, so both layouts must keep those ids.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.seldadex.app.R;

public final class ItemHomeYoutubeBinding implements ViewBinding {
    /**
     * Item root exposed through getRoot; bind casts the given view to LinearLayout to fill it.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout clYoutube;

    public final ImageView ivPlaceHolder;

    public final LinearLayout layoutComment;

    public final LinearLayout layoutLike;

    public final LinearLayout layoutShare;

    public final LinearLayout layoutTitle;

    public final ToggleButton tgLikeDislike;

    public final TextView tvComments;

    public final TextView tvDescription;

    public final TextView tvLikes;

    public final TextView tvReactText;

    public final TextView tvTime;

    public final TextView tvTitle;

    public final YouTubePlayerView youtubePlayerView;

    /**
     * Only bind constructs this, and only with views it has already checked for null.
     */
    private ItemHomeYoutubeBinding(LinearLayout rootView, ConstraintLayout clYoutube,
            ImageView ivPlaceHolder, LinearLayout layoutComment, LinearLayout layoutLike,
            LinearLayout layoutShare, LinearLayout layoutTitle, ToggleButton tgLikeDislike,
            TextView tvComments, TextView tvDescription, TextView tvLikes, TextView tvReactText,
            TextView tvTime, TextView tvTitle, YouTubePlayerView youtubePlayerView) {
        this.rootView = rootView;
        this.clYoutube = clYoutube;
        this.ivPlaceHolder = ivPlaceHolder;
        this.layoutComment = layoutComment;
        this.layoutLike = layoutLike;
        this.layoutShare = layoutShare;
        this.layoutTitle = layoutTitle;
        this.tgLikeDislike = tgLikeDislike;
        this.tvComments = tvComments;
        this.tvDescription = tvDescription;
        this.tvLikes = tvLikes;
        this.tvReactText = tvReactText;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.youtubePlayerView = youtubePlayerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root to a
     * container itself.
     */
    public static ItemHomeYoutubeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeYoutubeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches to parent; attaching is done separately below, so the returned
        // root is always the item view.
        View root = inflater.inflate(R.layout.item_home_youtube, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run against rootView's tree; the cast at the end needs rootView to be a
     * LinearLayout.
     */
    public static ItemHomeYoutubeBinding bind(View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Any null lookup breaks to the throw below with id set to the view it could not find.
        missingId: {
            id = R.id.cl_youtube;
            ConstraintLayout clYoutube = rootView.findViewById(id);
            if (clYoutube == null) {
                break missingId;
            }

            id = R.id.iv_place_holder;
            ImageView ivPlaceHolder = rootView.findViewById(id);
            if (ivPlaceHolder == null) {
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

            id = R.id.tg_like_dislike;
            ToggleButton tgLikeDislike = rootView.findViewById(id);
            if (tgLikeDislike == null) {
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

            // Checked last, so if the player view and an earlier view are both absent, the earlier
            // one is reported.
            id = R.id.youtube_player_view;
            YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
            if (youtubePlayerView == null) {
                break missingId;
            }

            return new ItemHomeYoutubeBinding((LinearLayout) rootView, clYoutube, ivPlaceHolder,
                    layoutComment, layoutLike, layoutShare, layoutTitle, tgLikeDislike, tvComments,
                    tvDescription, tvLikes, tvReactText, tvTime, tvTitle, youtubePlayerView);
        }
        // Converts the stored id to its resource name. For example, if cl_youtube is found but
        // iv_place_holder is not, the message ends in "id/iv_place_holder".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
