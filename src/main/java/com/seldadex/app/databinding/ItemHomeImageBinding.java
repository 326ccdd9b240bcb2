/*
 * Binds the item_home_image layout, a LinearLayout root with a GifImageView, four LinearLayout
 * sections, a like toggle and seven TextViews. inflate creates the tree and hands the root to
 * bind, which looks up the thirteen children by id one after another and passes them to the
 * private constructor. A binding exists only when every lookup succeeded, so each public field can
 * be used without a null check. The tv_title and tv_time ids also appear in item_ground's binding,
 * but each bind searches only the root it is given.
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
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemHomeImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as GifImageView from the pl.droidsonroids.gif library, so callers need no cast to use
     * it as one.
     */
    @NonNull
    public final GifImageView ivPost;

    @NonNull
    public final LinearLayout layoutComment;

    @NonNull
    public final LinearLayout layoutLike;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final LinearLayout layoutTitle;

    /**
     * A ToggleButton, so its checked state is held by the widget itself between clicks.
     */
    @NonNull
    public final ToggleButton tgLikeDislike;

    @NonNull
    public final TextView tvComments;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLikes;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvReactText;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to create an instance and the non-null annotations are
     * backed by its checks.
     */
    private ItemHomeImageBinding(@NonNull LinearLayout rootView, @NonNull GifImageView ivPost,
            @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutLike,
            @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutTitle,
            @NonNull ToggleButton tgLikeDislike, @NonNull TextView tvComments,
            @NonNull TextView tvDescription, @NonNull TextView tvLikes, @NonNull TextView tvLink,
            @NonNull TextView tvReactText, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPost = ivPost;
        this.layoutComment = layoutComment;
        this.layoutLike = layoutLike;
        this.layoutShare = layoutShare;
        this.layoutTitle = layoutTitle;
        this.tgLikeDislike = tgLikeDislike;
        this.tvComments = tvComments;
        this.tvDescription = tvDescription;
        this.tvLikes = tvLikes;
        this.tvLink = tvLink;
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
    public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own LinearLayout
        // rather than the parent; attaching is done by addView below when requested.
        View root = inflater.inflate(R.layout.item_home_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each step first stores the id and then looks it up, so on break id holds exactly the
        // failing one; for example, layout_share missing after iv_post, layout_comment and
        // layout_like were found reports layout_share.
        missingId: {
            id = R.id.iv_post;
            GifImageView ivPost = rootView.findViewById(id);
            if (ivPost == null) {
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

            // The result is assigned as ToggleButton, so a different widget class under this id
            // throws ClassCastException here rather than producing null.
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

            id = R.id.tv_link;
            TextView tvLink = rootView.findViewById(id);
            if (tvLink == null) {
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

            // Last lookup; reaching the return below means all thirteen children were found.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order; swapping two of the same
            // type, such as two TextViews, would compile but bind the wrong views.
            return new ItemHomeImageBinding((LinearLayout) rootView, ivPost, layoutComment,
                    layoutLike, layoutShare, layoutTitle, tgLikeDislike, tvComments, tvDescription,
                    tvLikes, tvLink, tvReactText, tvTime, tvTitle);
        }
        // getResourceName gives the package-qualified name of the failing id, which is then
        // wrapped into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
