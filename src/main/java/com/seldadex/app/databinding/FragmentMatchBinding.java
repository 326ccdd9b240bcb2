/*
 * Binds the views of the fragment_match layout, whose RelativeLayout root also fills the
 * layoutParent field. bind looks up layout, tab_layout and view_pager under the root in that order
 * and throws for the first one that is missing. Otherwise it builds the binding through the
 * private constructor. Both inflate overloads end in bind.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;

public final class FragmentMatchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private FragmentMatchBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
            @NonNull RelativeLayout layoutParent, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.layout = layout;
        this.layoutParent = layoutParent;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The inflater never attaches, so the
     * value it returns is the layout's own root.
     */
    @NonNull
    public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            // layoutParent is the root cast, not a lookup, so it and getRoot() are the same
            // RelativeLayout. A root of another type throws ClassCastException here, once layout
            // has been found.
            RelativeLayout layoutParent = (RelativeLayout) rootView;

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // This id comes from com.pelmezo.R, unlike the others, so it resolves only
            // if the layout uses that same id value.
            id = com.pelmezo.R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentMatchBinding((RelativeLayout) rootView, layout, layoutParent, tabLayout, viewPager);
        }
        // For example, if layout and tab_layout are present but no view carries the com.pelmezo.R
        // view_pager id, the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
