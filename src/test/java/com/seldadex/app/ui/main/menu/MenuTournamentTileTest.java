/*
 * Hosts MenuFragment in a bare FragmentActivity, clicks its tournament tile, and checks that the
 * recorded next activity is TournamentsActivity.
 */
package com.seldadex.app.ui.main.menu;

import androidx.fragment.app.FragmentActivity;

import com.seldadex.app.R;
import com.seldadex.app.ui.team.TeamTest;
import com.seldadex.app.ui.tournament.TournamentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTournamentTileTest extends TeamTest {

    @Test
    public void theTournamentTileOpensTheTournaments() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuFragment menu = new MenuFragment();
        // commitNow creates the fragment's view at once, so getView is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        menu.getView().findViewById(R.id.iv_tournament).performClick();
        assertEquals(TournamentsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
