/*
 * Hosts a tabbed player pager whose pages come from PagerAdapterPlayers. The first tab shows a
 * search bar whose text goes to the adapter on every change; the other tabs show the team name
 * instead. changeFragment lets other code jump to the second tab. The activity also relays image
 * picking: a granted permission for request 102 opens the picker, and an OK result for request 201
 * is passed to the adapter.
 */
package com.seldadex.app.ui.team.addPlayers;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;
import com.seldadex.app.ui.team.addPlayers.adapter.PagerAdapterPlayers;
import com.seldadex.app.utils.Utilities;

public class PlayersActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Kept as a field so the search and image callbacks reach the same adapter the pager uses.
     */
    private PagerAdapterPlayers pagerAdapterPlayers;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_players);

        initViews();
    }


    private void initViews() {

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        this.pagerAdapterPlayers = new PagerAdapterPlayers(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapterPlayers);

        // Creates one tab per adapter page, so the margin loop below sees the final tab count.
        tabLayout.setupWithViewPager(viewPager);

        findViewById(R.id.iv_back).setOnClickListener(view -> {

            finish();
        });

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The TabLayout's first child is the strip holding the tab views, so its i-th child is
            // the view for tab i.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();

            // Adds 2dp on every side, converted to pixels and truncated; at a density of 2.75, 2dp
            // becomes 5.5 and is cast to 5 px.
            p.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    2, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    2, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    2, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    2, getResources().getDisplayMetrics()));
            // Needed so the changed margins take effect on screen.
            tab.requestLayout();
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Runs only on a page change, so the visibility before the first swipe comes from
                // the layout.
                if (i == 0) {
                    findViewById(R.id.tv_team_name).setVisibility(View.GONE);
                    findViewById(R.id.search_bar).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.tv_team_name).setVisibility(View.VISIBLE);
                    findViewById(R.id.search_bar).setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        ((SearchView) findViewById(R.id.search_bar)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false keeps the SearchView's default submit handling; filtering has
                // already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Each keystroke filters again through the adapter, including with an empty string
                // when the query is cleared.
                pagerAdapterPlayers.searchPlayer(s);
                return false;
            }
        });


    }


    public void changeFragment() {


        // Index 1 is the second tab; the page listener then hides the search bar.
        viewPager.setCurrentItem(1);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Opens the picker only when the file permission check passes after the dialog closes; a
        // denial does nothing.
        if (requestCode == 102 && Utilities.isFilePermissionGranted(this)) {

            Utilities.pickImage(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes are ignored, and data goes to the adapter as
        // received.
        if (resultCode == RESULT_OK && requestCode == 201) {

            pagerAdapterPlayers.sendImage(data);
        }


    }


}
