/*
 * Shows one team's details screen: a tabbed pager with the team name in the header, plus back,
 * edit and add-player controls. onCreate inflates the layout, attaches the pager adapter to the
 * tabs and then wires the listeners, in that order, so every view field is assigned before it is
 * used. The team name and the permission check read the static fields TeamsAdapter.selectedTeam
 * and TeamsAdapter.teamProfile, which must be filled before this activity starts. The edit and
 * add-player controls start hidden and are shown only for the team's creator or a player marked as
 * an admin.
 */
package com.seldadex.app.ui.team.teamDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;
import com.seldadex.app.ui.team.addPlayers.PlayersActivity;
import com.seldadex.app.ui.team.createTeam.CreateTeamActivity;
import com.seldadex.app.ui.team.teamDetails.adapter.PagerAdapterDetails;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;
import com.seldadex.app.utils.SharedPrefesHelper;

public class DetailsActivity extends AppCompatActivity {

    private PagerAdapterDetails pagerAdapterDetails;
    private LinearLayout textViewAddNewPlayer;
    private TextView textViewTeamName;
    private ImageView imageViewBack, imageViewEdit;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        initViews();
        initListeners();
    }

    private void initViews() {
        textViewAddNewPlayer = findViewById(R.id.tv_add_new_player);
        textViewTeamName = findViewById(R.id.tv_team_name);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        imageViewBack = findViewById(R.id.iv_back);
        imageViewEdit = findViewById(R.id.iv_edit);

        pagerAdapterDetails = new PagerAdapterDetails(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapterDetails);
        // Keeps up to three pages on each side of the current one alive, so tab fragments near the
        // visible one are not torn down and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            // An empty name maps straight to "" so the substring calls never run on it; otherwise
            // the first letter is upper-cased, e.g. "tigers" becomes "Tigers".
            textViewTeamName.setText(TeamsAdapter.selectedTeam.getTeamName().isEmpty() ? "" : TeamsAdapter.selectedTeam.getTeamName().substring(0, 1).toUpperCase() + TeamsAdapter.selectedTeam.getTeamName().substring(1));

            // Falls back to the profile's name when the selected team has none. If that name is
            // also empty, substring throws and the catch leaves the header blank.
            if(textViewTeamName.getText().toString().isEmpty()) {

                textViewTeamName.setText(TeamsAdapter.teamProfile.getTeamName().substring(0, 1).toUpperCase() + TeamsAdapter.teamProfile.getTeamName().substring(1));

            }
        }
        catch (Exception err){ }
    }

    private void initListeners() {
        try{
            // Sets the raw name once at creation; onResume runs after onCreate and replaces it
            // with the capitalised form.
            textViewTeamName.setText(TeamsAdapter.selectedTeam.getTeamName());

            if(textViewTeamName.getText().toString().isEmpty()) {
                textViewTeamName.setText(TeamsAdapter.teamProfile.getTeamName());
            }
        } catch (Exception err) { }

        textViewAddNewPlayer.setOnClickListener(view -> startActivity(new Intent(DetailsActivity.this, PlayersActivity.class)));

        imageViewEdit.setOnClickListener(view -> {
            // The team is handed to CreateTeamActivity through its static fields, all assigned
            // before startActivity so they hold this team's values when that screen launches.
            CreateTeamActivity.matchId = TeamsAdapter.selectedTeam.getId();
            CreateTeamActivity.teamName = TeamsAdapter.selectedTeam.getTeamName();
            CreateTeamActivity.imageUrl = TeamsAdapter.selectedTeam.getTeamLogo();
            CreateTeamActivity.teamLocation = TeamsAdapter.selectedTeam.getTeamLocation();
            CreateTeamActivity.isToUpdate = true;

            startActivity(new Intent(DetailsActivity.this, CreateTeamActivity.class));
        });

        imageViewBack.setOnClickListener(view -> finish());


        // Both controls are hidden by default, and only showEdit can make them visible again.
        imageViewEdit.setVisibility(View.GONE);
        textViewAddNewPlayer.setVisibility(View.GONE);

        SharedPrefesHelper sharedPrefesHelper = new SharedPrefesHelper(this);

        showEdit(sharedPrefesHelper.getFbId());
    }

    /**
     * Sets flag when a player in teamProfile's list has a phone equal to senderId (ignoring case)
     * and a playing role containing "Admin" (case-sensitive). Either that or a creator-id match
     * reveals both controls. If any lookup throws, for example on a null value, the catch skips
     * the reveal and the controls keep their current visibility.
     */
    public void showEdit(String senderId) {

        try {
            boolean flag = false;
            for (int i = 0 ; i < TeamsAdapter.teamProfile.getPlayerList().size() ; i++) {
                if(TeamsAdapter.teamProfile.getPlayerList().get(i).getPhone().equalsIgnoreCase(senderId) && TeamsAdapter.teamProfile.getPlayerList().get(i).getPlayingRole().contains("Admin")) {
                    flag = true;
                    break;
                }
            }

            //creator show edit
            if (TeamsAdapter.selectedTeam.getCreatorId().equalsIgnoreCase(senderId) || flag) {
                imageViewEdit.setVisibility(View.VISIBLE);
                textViewAddNewPlayer.setVisibility(View.VISIBLE);
            }
        }
       catch (Exception err){}


    }

    public void showButton(String senderId) {
        showEdit(senderId);
    }

    /**
     * Hides only the add-player control; the edit icon keeps whatever visibility showEdit gave it.
     */
    public void hideButton() {
        textViewAddNewPlayer.setVisibility(View.GONE);
    }
}
