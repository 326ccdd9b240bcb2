/*
 * Hosts the team tabs: a ViewPager fed by PagerAdapterTeams and linked to a TabLayout, plus an
 * add-team button and a back arrow. The "for" intent extra selects the adapter's third constructor
 * argument, and each tab gets a small margin once the tabs exist. The add button clears
 * CreateTeamActivity's static fields before opening that screen, and hideButton and showButton let
 * other classes toggle the button.
 */
package com.seldadex.app.ui.team.teamsList;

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
import com.seldadex.app.ui.team.createTeam.CreateTeamActivity;
import com.seldadex.app.ui.team.teamsList.adapter.PagerAdapterTeams;

public class TeamsListActivity extends AppCompatActivity {

    private PagerAdapterTeams pagerAdapterTeams;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView textViewAddNewTeam;
    private ImageView imageViewBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_list);
        initViews();
        initListeners();
    }

    private void initViews() {
        textViewAddNewTeam = findViewById(R.id.tv_add_new_team);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        imageViewBack = findViewById(R.id.iv_back);

        // "teamA" (any case) gives 1, any other non-empty value gives 3, and an empty value gives
        // 2. Missing extras or a missing "for" key throws, and the catch also falls back to 2.
        try {
            if (!getIntent().getExtras().getString("for").isEmpty()) {
                if (getIntent().getExtras().getString("for").equalsIgnoreCase("teamA")) {
                    pagerAdapterTeams = new PagerAdapterTeams(getSupportFragmentManager(), this, 1);
                } else {
                    pagerAdapterTeams = new PagerAdapterTeams(getSupportFragmentManager(), this, 3);

                }
            } else {
                pagerAdapterTeams = new PagerAdapterTeams(getSupportFragmentManager(), this, 2);
            }
        } catch (Exception e) {
            pagerAdapterTeams = new PagerAdapterTeams(getSupportFragmentManager(), this, 2);

        }

        // setupWithViewPager builds the tabs from the adapter, so it must run before the margin
        // loop below, which reads getTabCount().
        viewPager.setAdapter(pagerAdapterTeams);
        tabLayout.setupWithViewPager(viewPager);


        // Each tab view is a child of the TabLayout's first child. It gets 2 dp on every side,
        // converted to pixels for this screen's density, and requestLayout applies the new
        // margins.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
            tab.requestLayout();
        }
    }

    private void initListeners() {
        textViewAddNewTeam.setOnClickListener(view -> {
            // The create-team screen's static fields are set to empty strings each time before it
            // starts from this button.
            CreateTeamActivity.matchId = "";
            CreateTeamActivity.teamName = "";
            CreateTeamActivity.imageUrl = "";
            CreateTeamActivity.teamLocation = "";
            startActivity(new Intent(this, CreateTeamActivity.class));
        });
        // finish() closes this screen and returns to whatever screen opened it.
        imageViewBack.setOnClickListener(view -> finish());
    }

    public void hideButton() {
        textViewAddNewTeam.setVisibility(View.GONE);
    }

    public void showButton() {
        textViewAddNewTeam.setVisibility(View.VISIBLE);
    }
}
