/*
 * Binds the item_home_polls layout, a LinearLayout root with a GifImageView for the poll, four
 * LinearLayout sections, a RecyclerView, a like toggle and seven TextViews. inflate builds the
 * tree from the layout and calls bind, which finds the fourteen children by id in declaration
 * order and hands them to the private constructor. bind returns only when every child was found;
 * otherwise it throws with the name of the first missing id, so no field of a returned binding is
 * null.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemHomePollsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GifImageView ivPoll;

    @NonNull
    public final LinearLayout layoutComment;

    @NonNull
    public final LinearLayout layoutLike;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final LinearLayout layoutTitle;

    /**
     * Only the RecyclerView itself is bound here; nothing in this class sets its adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvPolls;

    @NonNull
    public final ToggleButton tgLikeDislike;

    @NonNull
    public final TextView tvComments;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLikes;

    @NonNull
    public final TextView tvPolls;

    @NonNull
    public final TextView tvReactText;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes the looked-up views in this
     * parameter order.
     */
    private ItemHomePollsBinding(@NonNull LinearLayout rootView, @NonNull GifImageView ivPoll,
            @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutLike,
            @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutTitle,
            @NonNull RecyclerView rvPolls, @NonNull ToggleButton tgLikeDislike,
            @NonNull TextView tvComments, @NonNull TextView tvDescription,
            @NonNull TextView tvLikes, @NonNull TextView tvPolls, @NonNull TextView tvReactText,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPoll = ivPoll;
        this.layoutComment = layoutComment;
        this.layoutLike = layoutLike;
        this.layoutShare = layoutShare;
        this.layoutTitle = layoutTitle;
        this.rvPolls = rvPolls;
        this.tgLikeDislike = tgLikeDislike;
        this.tvComments = tvComments;
        this.tvDescription = tvDescription;
        this.tvLikes = tvLikes;
        this.tvPolls = tvPolls;
        this.tvReactText = tvReactText;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomePollsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so the root gets no
        // layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePollsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the return value is the layout's own root rather than the
        // parent; the optional addView below then needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_home_polls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePollsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Lookups run from iv_poll to tv_title; for example, if rv_polls and tv_polls were both
        // absent, the break at rv_polls ends the block and only rv_polls is reported.
        missingId: {
            id = R.id.iv_poll;
            GifImageView ivPoll = rootView.findViewById(id);
            if (ivPoll == null) {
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

            id = R.id.rv_polls;
            // findViewById searches rootView and all its descendants, so a matching id nested
            // anywhere in the layout satisfies this check.
            RecyclerView rvPolls = rootView.findViewById(id);
            if (rvPolls == null) {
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

            // tv_polls is the one TextView here that item_home_image's binding lacks; that binding
            // has tv_link instead.
            id = R.id.tv_polls;
            TextView tvPolls = rootView.findViewById(id);
            if (tvPolls == null) {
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

            // The root cast throws ClassCastException if bind was given a view that is not a
            // LinearLayout, even when all fourteen children exist.
            return new ItemHomePollsBinding((LinearLayout) rootView, ivPoll, layoutComment,
                    layoutLike, layoutShare, layoutTitle, rvPolls, tgLikeDislike, tvComments,
                    tvDescription, tvLikes, tvPolls, tvReactText, tvTime, tvTitle);
        }
        // id still holds the value set just before the failed lookup, and its resource name
        // becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
