/*
 * Hosts the tournament details pages: a ViewPager backed by PagerAdapterTournamentsDetails, with
 * its tabs linked to a TabLayout, and a back button that closes the screen. initViews runs after
 * setContentView so the views exist, and the tab spacing is applied only after setupWithViewPager
 * has created the tab views.
 */
package com.seldadex.app.ui.tournament;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;
import com.seldadex.app.ui.tournament.adapter.PagerAdapterTournamentsDetails;

public class TournamentDetailsActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView imageViewBack;

    private PagerAdapterTournamentsDetails pagerAdapterTournamentsDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_details);
        initViews();
        initListeners();

    }
    private void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        imageViewBack = findViewById(R.id.iv_back);

        pagerAdapterTournamentsDetails = new PagerAdapterTournamentsDetails(getSupportFragmentManager(),this);
        viewPager.setAdapter(pagerAdapterTournamentsDetails);

        tabLayout.setupWithViewPager(viewPager);
        // Give every tab a 2dp margin on each side
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        // The tabs exist only after setupWithViewPager, so the count is read here. The TabLayout's
        // first child is treated as the container that holds one view per tab, in tab order.
        int tabsCount = tabLayout.getTabCount();
        for (int j = 0; j < tabsCount; j++) {
            View vgTab = vg.getChildAt(j);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vgTab.getLayoutParams();
            // applyDimension converts 2dp to pixels using the screen density, and the cast
            // truncates: at density 3.0 each margin is 6px, and at 1.5 it is 3px.
            layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.getResources().getDisplayMetrics()));
            vgTab.requestLayout();
        }
    }

    private void initListeners() {
        imageViewBack.setOnClickListener(view -> {
            finish();
        });

    }
}
