/*
 * Shows one player's profile screen. It reads the player's stats (a JSON string), id and name from
 * the launching intent, shows the name in a header, and links a tab layout to a view pager whose
 * pages come from PagerAdapterPlayerProfile. On each resume it copies the stats and id into static
 * fields, so other classes read the data of whichever profile screen came to the front last. The
 * views must be looked up in initViews before initListeners uses them, and a native ad is started
 * once both have run.
 */
package com.seldadex.app.ui.team.playerProfile;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.seldadex.app.R;
import com.seldadex.app.ads.NativeAdHelper;
import com.seldadex.app.model.PlayerProfile;
import com.seldadex.app.ui.team.playerProfile.adapter.PagerAdapterPlayerProfile;

public class PlayerProfileActivity extends AppCompatActivity {

    /**
     * These static fields are shared by all instances. playerName is written directly in
     * initViews, while playersId and playerStats are only set in onResume.
     */
    public static String playerName = "";
    public static String playersId = "";
    public static PlayerProfile.Msg.PlayerStats playerStats;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView imageViewBack;
    private TextView textViewPlayerName;
    private PagerAdapterPlayerProfile pagerAdapterDetails;

    /**
     * These are per-instance copies parsed from the intent. onResume uses them to write this
     * player's data back into the static fields when this screen returns in front of another
     * profile.
     */
    private PlayerProfile.Msg.PlayerStats playerStat;
    private String playerId, playersName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile);

        // initViews must run first, because it finds the name text view and the back button that
        // initListeners uses.
        initViews();
        initListeners();

        NativeAdHelper.initNativeAd(PlayerProfileActivity.this);
    }

    private void initViews() {
        // The extras and all three keys are expected to be present. The stats arrive as a JSON
        // string, and Gson maps it onto a PlayerStats object.
        playerStat = new Gson().fromJson(getIntent().getExtras().getString("playerStats"), PlayerProfile.Msg.PlayerStats.class);
        playerId = getIntent().getExtras().getString("playerId");
        playerName = getIntent().getExtras().getString("playerName");

        textViewPlayerName = findViewById(R.id.tv_player_name);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        imageViewBack = findViewById(R.id.iv_back);

        pagerAdapterDetails = new PagerAdapterPlayerProfile(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapterDetails);
        // Tabs are created from the pager's pages and stay in step with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initListeners() {

        // Any exception from setting the name is swallowed, which leaves the header unchanged.
        try{
            textViewPlayerName.setText(playerName);
        }catch (Exception ignored){}

        imageViewBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // expose this player's data to the pager fragments
        playerStats = playerStat;
        playersId = playerId;
        // The name goes to an instance field, unlike the id and stats, which go to static fields.
        playersName = playerName;
    }
}
