/*
 * Binds the views of the fragment_ipl_score_card layout. Both inflate overloads inflate it and
 * pass the root to bind, which checks three ids under that root and then either builds the binding
 * or throws for the first id that returns null. The root must be a SwipeRefreshLayout and is used
 * both as rootView and as layoutSwipe.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentIplScoreCardBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final NestedScrollView layoutParent;

    @NonNull
    public final SwipeRefreshLayout layoutSwipe;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDescription;

    private FragmentIplScoreCardBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull NestedScrollView layoutParent, @NonNull SwipeRefreshLayout layoutSwipe,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.layoutParent = layoutParent;
        this.layoutSwipe = layoutSwipe;
        this.recyclerView = recyclerView;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a null parent with no attachment, so the caller has to place the returned
     * root.
     */
    @NonNull
    public static FragmentIplScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it. The
     * inflater itself never attaches, so inflate returns the layout root and not the parent.
     */
    @NonNull
    public static FragmentIplScoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ipl_score_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIplScoreCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.layout_parent;
            NestedScrollView layoutParent = rootView.findViewById(id);
            if (layoutParent == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so layoutSwipe and getRoot() are one object.
            // A root of another type throws ClassCastException here, once layout_parent has been
            // found.
            SwipeRefreshLayout layoutSwipe = (SwipeRefreshLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            return new FragmentIplScoreCardBinding((SwipeRefreshLayout) rootView, layoutParent, layoutSwipe,
                    recyclerView, tvDescription);
        }
        // id holds the last id that was assigned. For example, if layout_parent was found but
        // recycler_view was not, id is R.id.recycler_view and the message names recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
