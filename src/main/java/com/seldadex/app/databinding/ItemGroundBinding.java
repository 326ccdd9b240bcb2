/*
 * Binds the item_ground layout, a CardView root holding eleven child views: three ball images,
 * type and user images, an item LinearLayout, four TextViews and a plain View. inflate creates the
 * tree and calls bind, which looks up each child by id in a fixed order and passes all of them to
 * the private constructor. bind either returns a binding with every field set or throws naming the
 * first id it could not find, so callers never see a null field.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemGroundBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as a CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivBallGreen;

    @NonNull
    public final ImageView ivBallOrange;

    @NonNull
    public final ImageView ivBallRed;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView tvClosed;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleHindi;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewColor;

    private ItemGroundBinding(@NonNull CardView rootView, @NonNull ImageView ivBallGreen,
            @NonNull ImageView ivBallOrange, @NonNull ImageView ivBallRed, @NonNull ImageView ivType,
            @NonNull ImageView ivUser, @NonNull LinearLayout layoutItem, @NonNull TextView tvClosed,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTitleHindi,
            @NonNull View viewColor) {
        this.rootView = rootView;
        this.ivBallGreen = ivBallGreen;
        this.ivBallOrange = ivBallOrange;
        this.ivBallRed = ivBallRed;
        this.ivType = ivType;
        this.ivUser = ivUser;
        this.layoutItem = layoutItem;
        this.tvClosed = tvClosed;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTitleHindi = tvTitleHindi;
        this.viewColor = viewColor;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching; attachment, when requested, happens
        // right after and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ground, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroundBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Lookups run in the order the fields are declared; if both tv_time and tv_title were
        // absent, only tv_time is reported because the block exits at the first null.
        missingId: {
            id = R.id.iv_ball_green;
            ImageView ivBallGreen = rootView.findViewById(id);
            if (ivBallGreen == null) {
                break missingId;
            }

            id = R.id.iv_ball_orange;
            ImageView ivBallOrange = rootView.findViewById(id);
            if (ivBallOrange == null) {
                break missingId;
            }

            id = R.id.iv_ball_red;
            ImageView ivBallRed = rootView.findViewById(id);
            if (ivBallRed == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = rootView.findViewById(id);
            if (ivType == null) {
                break missingId;
            }

            // This id is taken from another package's R class rather than this app's R, so the
            // lookup succeeds only if the user image in the inflated layout carries that id.
            id = com.pelmezo.R.id.iv_user;
            ImageView ivUser = rootView.findViewById(id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.layout_item;
            LinearLayout layoutItem = rootView.findViewById(id);
            if (layoutItem == null) {
                break missingId;
            }

            id = R.id.tv_closed;
            TextView tvClosed = rootView.findViewById(id);
            if (tvClosed == null) {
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

            id = R.id.tv_title_hindi;
            TextView tvTitleHindi = rootView.findViewById(id);
            if (tvTitleHindi == null) {
                break missingId;
            }

            id = R.id.view_color;
            // Any View type is accepted here, so this check only tests that the view is present,
            // not its class.
            View viewColor = rootView.findViewById(id);
            if (viewColor == null) {
                break missingId;
            }

            // Casting rootView to CardView throws ClassCastException if bind is given a root of
            // another type, even after every child was found.
            return new ItemGroundBinding((CardView) rootView, ivBallGreen, ivBallOrange, ivBallRed,
                    ivType, ivUser, layoutItem, tvClosed, tvTime, tvTitle, tvTitleHindi, viewColor);
        }
        // Reached only via break; id still holds the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
