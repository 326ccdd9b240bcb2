/*
 * Lets the user pick places that filter the challenge team list, and saves that choice in shared
 * preferences. On creation it loads the saved places into the static placesList, which
 * FilterAdapter reads when binding rows and edits as check boxes are tapped. Reset stores an empty
 * list, and Apply writes placesList back as JSON. Both then mark the location as reset, set
 * ChallengeTeamActivity.isFromFilter and finish. Back finishes without writing anything.
 */
package com.seldadex.app.ui.team.challengeTeam.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.seldadex.app.R;
import com.seldadex.app.ads.BannerAdHelper;
import com.seldadex.app.ui.team.challengeTeam.ChallengeTeamActivity;
import com.seldadex.app.ui.team.challengeTeam.filter.adapter.PagerAdapterFilter;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.List;

public class FilterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * It is static so the row adapter can read and edit the same selection without a reference to
     * this activity. Edits stay in memory until Apply stores them.
     */
    public static List<String> placesList;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private PagerAdapterFilter pagerAdapterFilter;
    private ImageView imageViewBack;
    private TextView textViewReset, textViewApply;
    private SharedPrefesHelper sharedPrefesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        initViews();
        initOnClickListeners();
        BannerAdHelper.initBannerAd(this);
    }

    private void initOnClickListeners() {
        imageViewBack.setOnClickListener(this);
        textViewReset.setOnClickListener(this);
        textViewApply.setOnClickListener(this);
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(com.pelmezo.R.id.view_pager);
        imageViewBack = findViewById(R.id.iv_back);
        textViewReset = findViewById(R.id.tv_reset);
        textViewApply = findViewById(R.id.tv_apply);

        pagerAdapterFilter = new PagerAdapterFilter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapterFilter);
        tabLayout.setupWithViewPager(viewPager);

        sharedPrefesHelper = new SharedPrefesHelper(this);
        // Reloaded on every creation, so the list starts from the last stored selection and not
        // from edits that were never applied.
        placesList = sharedPrefesHelper.getTeamFilterPlaces();
        tabLayout.setVisibility(View.GONE);
        textViewReset.setText("RESET");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                this.finish();
                break;
            }
            case R.id.tv_reset: {
                // Reset stores "[]" and then reads it back, so placesList matches what is now
                // stored.
                sharedPrefesHelper.setIsLocationReset("true");
                sharedPrefesHelper.setTeamFilterPlaces("[]");
                placesList = sharedPrefesHelper.getTeamFilterPlaces();
                // The change is signalled through a static field on ChallengeTeamActivity, not
                // through an activity result.
                ChallengeTeamActivity.isFromFilter = true;
                this.finish();
                break;
            }
            case R.id.tv_apply: {
                sharedPrefesHelper.setIsLocationReset("true");
                // Stores the current in-memory selection, including every check box toggled in the
                // rows, as a JSON array.
                sharedPrefesHelper.setTeamFilterPlaces(new Gson().toJson(placesList));
                ChallengeTeamActivity.isFromFilter = true;
                this.finish();
                break;
            }
        }
    }
}
