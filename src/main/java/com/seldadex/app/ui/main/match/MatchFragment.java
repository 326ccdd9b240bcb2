/*
 * Shows a tabbed pager for matches. Once the view exists, initViews connects a ViewPager to a
 * PagerAdapterMatch, links the TabLayout to it, and then puts a small margin around each tab.
 */
package com.seldadex.app.ui.main.match;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;
import com.seldadex.app.ui.main.match.adapter.PagerAdapterMatch;

public class MatchFragment extends Fragment {

    private View view;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private PagerAdapterMatch pagerAdapterMatch;

    public MatchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_match, container, false);
    }

    @Override
    public void onViewCreated(View viewLoaded, Bundle savedInstanceState) {
        super.onViewCreated(viewLoaded, savedInstanceState);
        this.view = viewLoaded;
        initViews();
    }

    private void initViews() {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(com.pelmezo.R.id.view_pager);

        // The child fragment manager ties the pager's page fragments to this fragment's lifecycle
        // rather than to the activity's.
        pagerAdapterMatch = new PagerAdapterMatch(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(pagerAdapterMatch);

        // setupWithViewPager builds one tab per adapter page, so the margin loop below has to run
        // after this call to find any tabs.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Tab views sit inside the TabLayout's first child, and child i of that container is
            // tab i.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            // Each side gets 2dp converted to pixels for the current screen density. For example,
            // at density 3.0 this is 6px, and the int cast drops any fraction.
            p.setMargins((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
            // Editing the layout params in place does not re-lay-out the tab, so a new layout pass
            // is requested here.
            tab.requestLayout();
        }
    }

    public void refreshData() {

    }
}
