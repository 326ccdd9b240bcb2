package com.seldadex.app.ui.team.addPlayers.adapter;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.team.addPlayers.fragment.AddFragment;
import com.seldadex.app.ui.team.addPlayers.fragment.PlayersFragment;

/**
 * Tabs of PlayersActivity: my network (PlayersFragment) and adding a player (AddFragment). It keeps
 * both fragments, so the activity's search text and picked image reach them.
 */
public class PagerAdapterPlayers extends FragmentStatePagerAdapter {

    private static final String[] TITLES = {"My Network", "Add Player"};
    private Activity activity;
    private PlayersFragment playersFragment;
    private AddFragment addFragment;

    public PagerAdapterPlayers(FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;
        playersFragment = new PlayersFragment();
        addFragment = new AddFragment();
        // After a restart the manager already holds the restored pages, and the pager shows those.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof PlayersFragment) playersFragment = (PlayersFragment) fragment;
            if (fragment instanceof AddFragment) addFragment = (AddFragment) fragment;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? playersFragment : addFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    public void searchPlayer(String s) {
        playersFragment.searchPlayer(s);
    }

    public void sendImage(Intent data) {
        addFragment.setImage(data);
    }
}
