/*
 * Hosts a ViewPager of match pages linked to a TabLayout, plus a banner ad, and sends the share
 * button to the adapter according to the visible tab. After onCreate has run initViews, setSize
 * and setData let other code change the page count or push refreshed data through the adapter.
 */
package com.seldadex.app.ui.info;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;
import com.seldadex.app.ads.BannerAdHelper;
import com.seldadex.app.ui.info.adapter.PagerAdapterMatchInfo;

public class MatchInfoActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private PagerAdapterMatchInfo pagerAdapterMatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_info);

        // Three pages; the offscreen limit is set to the same size, so no page is more than that
        // many steps from the current one.
        initViews(3);

        BannerAdHelper.initBannerAd(this);
    }

    public void initViews(int size) {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(com.pelmezo.R.id.view_pager);

        pagerAdapterMatch = new PagerAdapterMatchInfo(getSupportFragmentManager(), size);
        viewPager.setOffscreenPageLimit(size);
        viewPager.setAdapter(pagerAdapterMatch);
        tabLayout.setupWithViewPager(viewPager);

        findViewById(R.id.iv_share).setOnClickListener(v -> {
            // Tab index 2 shares the summary, and every other tab shares the match.
            if (viewPager.getCurrentItem() == 2) pagerAdapterMatch.shareSummary();
            else pagerAdapterMatch.shareMatch();
        });
    }

    public void setSize(int size) {
        // Needs initViews to have run first, because pagerAdapterMatch is only created there.
        this.pagerAdapterMatch.size = size;
        this.pagerAdapterMatch.notifyDataSetChanged();
    }

    public void setData() {
        this.pagerAdapterMatch.setData();
    }

    /**
     * Its View parameter matches the signature of an onClick handler set in a layout.
     */
    public void closeActivity(View view) {
        finish();
    }
}
