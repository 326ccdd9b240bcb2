/*
 * Binds the views of the fragment_ipl_match_info layout to typed final fields, so callers reach
 * them without doing their own lookups. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each required id under that root and throws at the first lookup that
 * returns null; otherwise it passes every view to the private constructor. The root must be a
 * SwipeRefreshLayout, and it serves both as getRoot's result and as the layoutSwipe field. An
 * instance holds only references, so it shows whatever state the views have when they are read.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * already passed the null checks there.
 */
public final class FragmentIplMatchInfoBinding implements ViewBinding {
    /**
     * This is the root of the inflated layout. The same object is stored again in layoutSwipe, so
     * both fields refer to one view.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageView ivArrowA;

    @NonNull
    public final ImageView ivArrowB;

    @NonNull
    public final ImageView ivFlagA;

    @NonNull
    public final ImageView ivFlagB;

    @NonNull
    public final LinearLayout layoutExpTeamA;

    @NonNull
    public final LinearLayout layoutExpTeamB;

    @NonNull
    public final NestedScrollView layoutParent;

    @NonNull
    public final SwipeRefreshLayout layoutSwipe;

    @NonNull
    public final LinearLayout layoutTeamA;

    @NonNull
    public final LinearLayout layoutTeamB;

    @NonNull
    public final RecyclerView rvBatsmanA;

    @NonNull
    public final RecyclerView rvBatsmanB;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFlagA;

    @NonNull
    public final TextView tvFlagB;

    @NonNull
    public final TextView tvMatch;

    @NonNull
    public final TextView tvSeries;

    @NonNull
    public final TextView tvTeamA;

    @NonNull
    public final TextView tvTeamAName;

    @NonNull
    public final TextView tvTeamB;

    @NonNull
    public final TextView tvTeamBName;

    @NonNull
    public final TextView tvToss;

    @NonNull
    public final TextView tvVenue;

    private FragmentIplMatchInfoBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView ivArrowA,
            @NonNull ImageView ivArrowB, @NonNull ImageView ivFlagA, @NonNull ImageView ivFlagB,
            @NonNull LinearLayout layoutExpTeamA, @NonNull LinearLayout layoutExpTeamB,
            @NonNull NestedScrollView layoutParent, @NonNull SwipeRefreshLayout layoutSwipe,
            @NonNull LinearLayout layoutTeamA, @NonNull LinearLayout layoutTeamB, @NonNull RecyclerView rvBatsmanA,
            @NonNull RecyclerView rvBatsmanB, @NonNull TextView tvDate, @NonNull TextView tvFlagA,
            @NonNull TextView tvFlagB, @NonNull TextView tvMatch, @NonNull TextView tvSeries,
            @NonNull TextView tvTeamA, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamB,
            @NonNull TextView tvTeamBName, @NonNull TextView tvToss, @NonNull TextView tvVenue) {
        this.rootView = rootView;
        this.ivArrowA = ivArrowA;
        this.ivArrowB = ivArrowB;
        this.ivFlagA = ivFlagA;
        this.ivFlagB = ivFlagB;
        this.layoutExpTeamA = layoutExpTeamA;
        this.layoutExpTeamB = layoutExpTeamB;
        this.layoutParent = layoutParent;
        this.layoutSwipe = layoutSwipe;
        this.layoutTeamA = layoutTeamA;
        this.layoutTeamB = layoutTeamB;
        this.rvBatsmanA = rvBatsmanA;
        this.rvBatsmanB = rvBatsmanB;
        this.tvDate = tvDate;
        this.tvFlagA = tvFlagA;
        this.tvFlagB = tvFlagB;
        this.tvMatch = tvMatch;
        this.tvSeries = tvSeries;
        this.tvTeamA = tvTeamA;
        this.tvTeamAName = tvTeamAName;
        this.tvTeamB = tvTeamB;
        this.tvTeamBName = tvTeamBName;
        this.tvToss = tvToss;
        this.tvVenue = tvVenue;
    }

    /**
     * Returns the root typed as SwipeRefreshLayout rather than View, which the ViewBinding
     * interface allows through a covariant return type.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is inflated with no layout params from a parent and is
     * left detached. The caller must add it to a hierarchy.
     */
    @NonNull
    public static FragmentIplMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only to build layout params from it, then attaches by hand with
     * addView when attachToParent is set. When attachToParent is true, parent must be non-null,
     * because addView is called on it.
     */
    @NonNull
    public static FragmentIplMatchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.fragment_ipl_match_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If any required view is missing, bind throws here, possibly after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree carries these ids, not only on one this class inflated,
     * because findViewById searches the root and all of its descendants.
     */
    @NonNull
    public static FragmentIplMatchInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it names exactly the view that
            // failed. For example, if tv_flag_a and tv_venue are both absent, the tv_flag_a check
            // runs first and only that view is reported.
            id = R.id.iv_arrow_a;
            ImageView ivArrowA = rootView.findViewById(id);
            if (ivArrowA == null) {
                break missingId;
            }

            id = R.id.iv_arrow_b;
            ImageView ivArrowB = rootView.findViewById(id);
            if (ivArrowB == null) {
                break missingId;
            }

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

            id = R.id.layout_exp_team_a;
            LinearLayout layoutExpTeamA = rootView.findViewById(id);
            if (layoutExpTeamA == null) {
                break missingId;
            }

            id = R.id.layout_exp_team_b;
            LinearLayout layoutExpTeamB = rootView.findViewById(id);
            if (layoutExpTeamB == null) {
                break missingId;
            }

            id = R.id.layout_parent;
            NestedScrollView layoutParent = rootView.findViewById(id);
            if (layoutParent == null) {
                break missingId;
            }

            // The root is cast instead of looked up. This cast runs only after layout_parent was
            // found, and it throws ClassCastException, not the missing-view error, if the root is
            // not a SwipeRefreshLayout.
            SwipeRefreshLayout layoutSwipe = (SwipeRefreshLayout) rootView;

            id = R.id.layout_team_a;
            LinearLayout layoutTeamA = rootView.findViewById(id);
            if (layoutTeamA == null) {
                break missingId;
            }

            id = R.id.layout_team_b;
            LinearLayout layoutTeamB = rootView.findViewById(id);
            if (layoutTeamB == null) {
                break missingId;
            }

            id = R.id.rv_batsman_a;
            RecyclerView rvBatsmanA = rootView.findViewById(id);
            if (rvBatsmanA == null) {
                break missingId;
            }

            id = R.id.rv_batsman_b;
            RecyclerView rvBatsmanB = rootView.findViewById(id);
            if (rvBatsmanB == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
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

            id = R.id.tv_match;
            TextView tvMatch = rootView.findViewById(id);
            if (tvMatch == null) {
                break missingId;
            }

            id = R.id.tv_series;
            TextView tvSeries = rootView.findViewById(id);
            if (tvSeries == null) {
                break missingId;
            }

            id = R.id.tv_team_a;
            TextView tvTeamA = rootView.findViewById(id);
            if (tvTeamA == null) {
                break missingId;
            }

            id = R.id.tv_team_a_name;
            TextView tvTeamAName = rootView.findViewById(id);
            if (tvTeamAName == null) {
                break missingId;
            }

            id = R.id.tv_team_b;
            TextView tvTeamB = rootView.findViewById(id);
            if (tvTeamB == null) {
                break missingId;
            }

            id = R.id.tv_team_b_name;
            TextView tvTeamBName = rootView.findViewById(id);
            if (tvTeamBName == null) {
                break missingId;
            }

            id = R.id.tv_toss;
            TextView tvToss = rootView.findViewById(id);
            if (tvToss == null) {
                break missingId;
            }

            id = R.id.tv_venue;
            TextView tvVenue = rootView.findViewById(id);
            if (tvVenue == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. The root is cast a second time for the
            // rootView field, so rootView and layoutSwipe receive the same object.
            return new FragmentIplMatchInfoBinding((SwipeRefreshLayout) rootView, ivArrowA, ivArrowB, ivFlagA,
                    ivFlagB, layoutExpTeamA, layoutExpTeamB, layoutParent, layoutSwipe, layoutTeamA, layoutTeamB,
                    rvBatsmanA, rvBatsmanB, tvDate, tvFlagA, tvFlagB, tvMatch, tvSeries, tvTeamA, tvTeamAName,
                    tvTeamB, tvTeamBName, tvToss, tvVenue);
        }
        // getResourceName turns the int id into its full package:type/entry name. When tv_venue is
        // the only missing view, for example, the message ends in id/tv_venue.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never hold a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
