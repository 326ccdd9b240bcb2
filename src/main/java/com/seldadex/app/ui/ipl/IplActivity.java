/*
 * Shows the tabbed pages of one series: the series id from the launching intent goes to
 * PagerAdapterIpl, the tab strip mirrors the pager, and setTitle changes the header text.
 */
package com.seldadex.app.ui.ipl;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;
import com.seldadex.app.ui.ipl.adapter.PagerAdapterIpl;

public class IplActivity extends AppCompatActivity {

    private ImageView imageViewBack;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private PagerAdapterIpl pagerAdapterIplLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipl_match);
        initViews();
    }

    private void initViews() {

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(com.pelmezo.R.id.view_pager);
        imageViewBack = (ImageView) findViewById(R.id.iv_back);


        // Reads "series_id" from the extras bundle, which IplListActivity's series card supplies;
        // the bundle must be present when this runs.
        pagerAdapterIplLive = new PagerAdapterIpl(getSupportFragmentManager(), getIntent().getExtras().getString("series_id"));
        viewPager.setAdapter(pagerAdapterIplLive);
        tabLayout.setupWithViewPager(viewPager);


        imageViewBack.setOnClickListener(v -> finish());


        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * An overload taking String, not an override of Activity.setTitle(CharSequence); it writes
     * into the layout's own title view.
     */
    public void setTitle(String title)
    {
        ((TextView)findViewById(R.id.tv_title)).setText(title);
    }
}
