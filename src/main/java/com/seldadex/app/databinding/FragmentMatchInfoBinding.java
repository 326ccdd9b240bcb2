/*
 * Binds the views of the fragment_match_info layout to final fields. The inflate overloads inflate
 * the layout without attaching it, add the root to parent when asked, and then call bind. bind
 * looks up each required id under the root in the order written and throws for the first one that
 * is missing; otherwise it passes every view to the private constructor. The root has to be a
 * SwipeRefreshLayout, which getRoot returns and which also fills the layoutSwipe field.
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
 * The private constructor makes bind the only way to obtain an instance, so every field holds a
 * view that was actually found.
 */
public final class FragmentMatchInfoBinding implements ViewBinding {
    /**
     * This is the same object as layoutSwipe. Both are set from the root passed to bind.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageView ivArrowA;

    @NonNull
    public final ImageView ivArrowB;

    @NonNull
    public final ImageView ivBallType;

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
    public final TextView tvMatchDate;

    @NonNull
    public final TextView tvMatchTitle;

    @NonNull
    public final TextView tvNoBall;

    @NonNull
    public final TextView tvTeamA;

    @NonNull
    public final TextView tvTeamB;

    @NonNull
    public final TextView tvToss;

    @NonNull
    public final TextView tvWideBall;

    /**
     * Assigns each view reference as given, without copying or re-checking it.
     */
    private FragmentMatchInfoBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView ivArrowA,
            @NonNull ImageView ivArrowB, @NonNull ImageView ivBallType, @NonNull LinearLayout layoutExpTeamA,
            @NonNull LinearLayout layoutExpTeamB, @NonNull NestedScrollView layoutParent,
            @NonNull SwipeRefreshLayout layoutSwipe, @NonNull LinearLayout layoutTeamA,
            @NonNull LinearLayout layoutTeamB, @NonNull RecyclerView rvBatsmanA, @NonNull RecyclerView rvBatsmanB,
            @NonNull TextView tvMatchDate, @NonNull TextView tvMatchTitle, @NonNull TextView tvNoBall,
            @NonNull TextView tvTeamA, @NonNull TextView tvTeamB, @NonNull TextView tvToss,
            @NonNull TextView tvWideBall) {
        this.rootView = rootView;
        this.ivArrowA = ivArrowA;
        this.ivArrowB = ivArrowB;
        this.ivBallType = ivBallType;
        this.layoutExpTeamA = layoutExpTeamA;
        this.layoutExpTeamB = layoutExpTeamB;
        this.layoutParent = layoutParent;
        this.layoutSwipe = layoutSwipe;
        this.layoutTeamA = layoutTeamA;
        this.layoutTeamB = layoutTeamB;
        this.rvBatsmanA = rvBatsmanA;
        this.rvBatsmanB = rvBatsmanB;
        this.tvMatchDate = tvMatchDate;
        this.tvMatchTitle = tvMatchTitle;
        this.tvNoBall = tvNoBall;
        this.tvTeamA = tvTeamA;
        this.tvTeamB = tvTeamB;
        this.tvToss = tvToss;
        this.tvWideBall = tvWideBall;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is left
     * detached.
     */
    @NonNull
    public static FragmentMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout params but never lets the inflater attach. Attachment, if
     * requested, is the explicit addView, which needs a non-null parent.
     */
    @NonNull
    public static FragmentMatchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_match_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout lacks any required id, bind throws here, possibly after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Works on any root whose subtree holds these ids, because findViewById searches the root and
     * all of its descendants for a view with the given id.
     */
    @NonNull
    public static FragmentMatchInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is assigned before each lookup, so a break leaves it naming the view that failed.
            // For example, if iv_ball_type and tv_wide_ball are both absent, the iv_ball_type
            // check runs first and only that view is reported.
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

            id = R.id.iv_ball_type;
            ImageView ivBallType = rootView.findViewById(id);
            if (ivBallType == null) {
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
            // found, and a root of another type throws ClassCastException rather than the
            // missing-view error.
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

            id = R.id.tv_match_date;
            TextView tvMatchDate = rootView.findViewById(id);
            if (tvMatchDate == null) {
                break missingId;
            }

            id = R.id.tv_match_title;
            TextView tvMatchTitle = rootView.findViewById(id);
            if (tvMatchTitle == null) {
                break missingId;
            }

            id = R.id.tv_no_ball;
            TextView tvNoBall = rootView.findViewById(id);
            if (tvNoBall == null) {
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

            id = R.id.tv_toss;
            TextView tvToss = rootView.findViewById(id);
            if (tvToss == null) {
                break missingId;
            }

            id = R.id.tv_wide_ball;
            TextView tvWideBall = rootView.findViewById(id);
            if (tvWideBall == null) {
                break missingId;
            }

            // Reached only when all 17 lookups found a view. The root is cast a second time for
            // rootView, which is the same object as layoutSwipe.
            return new FragmentMatchInfoBinding((SwipeRefreshLayout) rootView, ivArrowA, ivArrowB, ivBallType,
                    layoutExpTeamA, layoutExpTeamB, layoutParent, layoutSwipe, layoutTeamA, layoutTeamB, rvBatsmanA,
                    rvBatsmanB, tvMatchDate, tvMatchTitle, tvNoBall, tvTeamA, tvTeamB, tvToss, tvWideBall);
        }
        // getResourceName turns the int id into its package:type/entry name. When tv_toss is the
        // first missing view, for example, the message ends in id/tv_toss.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null keeps callers from ever holding a binding that
        // lacks one of its views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
