/*
 * Shows the tabbed pages of a single match in the same layout as IplActivity: the intent's
 * "matchId" and "from" extras go to PagerAdapterIplLive, the tab strip mirrors the pager, and a
 * native ad is requested once the views are set up; setTitle changes the header.
 */
package com.seldadex.app.ui.ipl;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;
import com.seldadex.app.ads.NativeAdHelper;
import com.seldadex.app.ui.ipl.adapter.PagerAdapterIplLive;

public class IplMatchActivity extends AppCompatActivity {

    private ImageView imageViewBack;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private PagerAdapterIplLive pagerAdapterIplLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipl_match);
        initViews();

        NativeAdHelper.initNativeAd(IplMatchActivity.this);


    }

    private void initViews() {

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(com.pelmezo.R.id.view_pager);
        imageViewBack = (ImageView) findViewById(R.id.iv_back);


        // Reads extras with getStringExtra, so a missing key yields null here instead of failing.
        pagerAdapterIplLive = new PagerAdapterIplLive(getSupportFragmentManager(), getIntent().getStringExtra("matchId"),getIntent().getStringExtra("from"));
        viewPager.setAdapter(pagerAdapterIplLive);
        tabLayout.setupWithViewPager(viewPager);


        imageViewBack.setOnClickListener(v -> finish());


        // Keeps three pages on each side alive so tab switches do not rebuild them.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Overloads rather than overrides Activity.setTitle(CharSequence), writing into the layout's
     * own title view.
     */
    public void setTitle(String title)
    {
        ((TextView)findViewById(R.id.tv_title)).setText(title);
    }
}
