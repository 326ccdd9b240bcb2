/*
 * Shows tournaments in tabs, with a ViewPager fed by PagerAdapterTournaments and linked to a
 * TabLayout, and opens CreateTournament to add a new one. The tabs get 2dp spacing once
 * setupWithViewPager has created them. Before launching, the screen clears the static fields that
 * CreateTournament reads, which puts that screen in create mode.
 */
package com.seldadex.app.ui.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;
import com.seldadex.app.ui.tournament.adapter.PagerAdapterTournaments;

public class TournamentsActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private TextView textViewAddNewTournament;
    private ImageView imageViewBack;
    private ViewPager viewPager;
    private PagerAdapterTournaments pagerAdapterTournaments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournaments);
        initViews();
        initListeners();
    }

    private void initViews() {
        textViewAddNewTournament = findViewById(R.id.tv_add_new_tournament);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        imageViewBack = findViewById(R.id.iv_back);

        pagerAdapterTournaments = new PagerAdapterTournaments(getSupportFragmentManager(),this);
        viewPager.setAdapter(pagerAdapterTournaments);


        tabLayout.setupWithViewPager(viewPager);
        // Give every tab a 2dp margin on each side
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = tabLayout.getTabCount();
        for (int j = 0; j < tabsCount; j++) {
            View vgTab = vg.getChildAt(j);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vgTab.getLayoutParams();
            // Each margin is 2dp converted to whole pixels, for example 6px at density 3.0.
            layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.getResources().getDisplayMetrics()));
            vgTab.requestLayout();
        }
    }

    private void initListeners() {
        textViewAddNewTournament.setOnClickListener(view -> {
            // CreateTournament prefills and sends whatever these static fields hold, so all of
            // them are reset. An empty tournamentId keeps onCreate from filling the form and sends
            // an empty id, and isToUpdate false selects the create message.
            CreateTournament.tournamentId = "";
            CreateTournament.tournamentName = "";
            CreateTournament.tournamentLocation = "";
            CreateTournament.imageUrl = "";
            CreateTournament.date1 = "";
            CreateTournament.date2 = "";
            CreateTournament.isToUpdate = false;
            startActivity(new Intent(this, CreateTournament.class));
        });
        imageViewBack.setOnClickListener(view -> {
            finish();
        });
    }
}
