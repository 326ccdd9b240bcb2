/*
 * Provides typed references to the views of the item_results_list layout, whose root is a
 * LinearLayout that is also exposed as layoutItem. The inflate methods inflate the layout without
 * letting the inflater attach it, optionally add it to a parent, and hand the root to bind. bind
 * looks up twelve child views by ID in order, takes the root by cast, and throws a
 * NullPointerException naming the first ID it cannot find. Only when nothing is missing does it
 * build the binding.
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
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemResultsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFlagA;

    @NonNull
    public final ImageView ivFlagB;

    @NonNull
    public final LinearLayout layoutDate;

    /**
     * Same object as rootView, assigned from the cast root in bind rather than found by ID.
     */
    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvFlagA;

    @NonNull
    public final TextView tvFlagB;

    @NonNull
    public final TextView tvMatchDate;

    @NonNull
    public final TextView tvTeamA;

    @NonNull
    public final TextView tvTeamB;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    /**
     * Private constructor; bind calls it only once every view has been found, so the non-null
     * annotations hold for all fields.
     */
    private ItemResultsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlagA,
            @NonNull ImageView ivFlagB, @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutItem,
            @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvFlagA,
            @NonNull TextView tvFlagB, @NonNull TextView tvMatchDate, @NonNull TextView tvTeamA,
            @NonNull TextView tvTeamB, @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivFlagA = ivFlagA;
        this.ivFlagB = ivFlagB;
        this.layoutDate = layoutDate;
        this.layoutItem = layoutItem;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvFlagA = tvFlagA;
        this.tvFlagB = tvFlagB;
        this.tvMatchDate = tvMatchDate;
        this.tvTeamA = tvTeamA;
        this.tvTeamB = tvTeamB;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, which leaves the caller to decide
     * where the root goes.
     */
    @NonNull
    public static ItemResultsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build LayoutParams for the root; attachToParent true
     * then adds the root with addView, so parent must be non-null in that case.
     */
    @NonNull
    public static ItemResultsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_results_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, and that is checked by a cast partway through, after the
     * first three lookups.
     */
    @NonNull
    public static ItemResultsListBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup currently being tried, which the error path reads after a
        // break.
        int id;
        missingId: {
            id = R.id.iv_flag_a;
            ImageView ivFlagA = rootView.findViewById(id);
            if (ivFlagA == null) {
                break missingId;
            }

            id = R.id.iv_flag_b;
            ImageView ivFlagB = rootView.findViewById(id);
            if (ivFlagB == null) {
                break missingId;
            }

            id = R.id.layout_date;
            LinearLayout layoutDate = rootView.findViewById(id);
            if (layoutDate == null) {
                break missingId;
            }

            // The root is cast here, between lookups; if it is not a LinearLayout this throws
            // ClassCastException even when later IDs would also be missing.
            LinearLayout layoutItem = (LinearLayout) rootView;

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_flag_a;
            TextView tvFlagA = rootView.findViewById(id);
            if (tvFlagA == null) {
                break missingId;
            }

            id = R.id.tv_flag_b;
            TextView tvFlagB = rootView.findViewById(id);
            if (tvFlagB == null) {
                break missingId;
            }

            id = R.id.tv_match_date;
            TextView tvMatchDate = rootView.findViewById(id);
            if (tvMatchDate == null) {
                break missingId;
            }

            id = R.id.tv_team_a;
            TextView tvTeamA = rootView.findViewById(id);
            if (tvTeamA == null) {
                break missingId;
            }

            id = R.id.tv_team_b;
            TextView tvTeamB = rootView.findViewById(id);
            if (tvTeamB == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The lookups above run in the order of the fields, so a layout lacking several IDs
            // reports only the earliest; for example, iv_flag_b is reported when both iv_flag_b
            // and tv_type are absent.
            return new ItemResultsListBinding((LinearLayout) rootView, ivFlagA, ivFlagB, layoutDate, layoutItem,
                    tvDate, tvDescription, tvFlagA, tvFlagB, tvMatchDate, tvTeamA, tvTeamB, tvTitle, tvType);
        }
        // getResourceName turns the numeric ID back into its package:type/name form so the message
        // is readable, and it throws if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
