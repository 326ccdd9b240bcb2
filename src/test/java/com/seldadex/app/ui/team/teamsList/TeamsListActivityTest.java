/*
 * Robolectric checks of the teams list screen, whose view pager holds three pages of lists, each
 * found by its "position" argument. Page "0" shows teams the signed-in user made, "1" the Tigers
 * team made by another user, and "2" all teams. The intent's "for" extra turns a tap from opening
 * DetailsActivity into picking a team. The pick is written to NewMatchActivity.teamB, or to
 * TournamentAboutFragment.selectedTeam when teamB is null, and the screen finishes. A pick is
 * refused with a toast when it repeats the other side, has no captain or has too few players.
 */
package com.seldadex.app.ui.team.teamsList;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seldadex.app.R;
import com.seldadex.app.model.Teams;
import com.seldadex.app.ui.team.TeamTest;
import com.seldadex.app.ui.team.start.NewMatchActivity;
import com.seldadex.app.ui.team.teamDetails.DetailsActivity;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;
import com.seldadex.app.ui.tournament.fragment.TournamentAboutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamsListActivityTest extends TeamTest {

    private static View page(TeamsListActivity activity, String position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their argument, not by their order in the fragment manager.
            if (position.equals(f.getArguments().getString("position"))) return f.getView();
        }
        // A missing page fails the test and names the position asked for.
        throw new AssertionError("no page " + position);
    }

    private static RecyclerView list(TeamsListActivity activity, String position) {
        return page(activity, position).findViewById(R.id.recycler_view);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows laid out as children are read, so a long list yields just the rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_team_name)).getText().toString());
        }
        return names;
    }

    private static void tap(RecyclerView list, int row) {
        // Settle after the tap so any request it starts has completed before the caller checks.
        list.getChildAt(row).findViewById(R.id.card_teams).performClick();
        settle();
    }

    @Test
    public void listsMyOpponentAndAllTeamsSearchesAndOpensDetails() throws Exception {
        team("Lions", "Delhi");
        call("createTeam", "fb_id", "9000000001", "team_name", "Tigers", "team_location", "Pune", "add_me", "1", "teamId", "");
        TeamsListActivity activity = Robolectric.buildActivity(TeamsListActivity.class).setup().get();
        // Settle so each page's team request has returned before its rows are read.
        settle();
        assertEquals(Arrays.asList("Lions"), names(list(activity, "0")));
        assertEquals(Arrays.asList("Tigers"), names(list(activity, "1")));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page 2 is settled after the pager moves to it, before its list is read.
        settle();
        // All teams lists Tigers, created second, before Lions.
        assertEquals(Arrays.asList("Tigers", "Lions"), names(list(activity, "2")));

        ((SearchView) page(activity, "2").findViewById(R.id.search_bar)).setQuery("tig", false);
        settle();
        assertEquals(Arrays.asList("Tigers"), names(list(activity, "2")));

        tap(list(activity, "2"), 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        // Tapping also stores the team's profile in TeamsAdapter, where the details screen reads
        // it.
        assertEquals("Tigers", TeamsAdapter.teamProfile.getTeamName());
    }

    @Test
    public void pagesThroughTeams() throws Exception {
        for (int i = 1; i <= 12; i++) team("Team " + i, "Delhi");
        TeamsListActivity activity = Robolectric.buildActivity(TeamsListActivity.class).setup().get();
        settle();
        RecyclerView list = list(activity, "0");
        // Of twelve teams, ten load at first, and scrolling to the end loads the other two.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 10000);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void picksTeamBForTheMatch() throws Exception {
        String lions = team("Lions", "Delhi", "9000000002", "Amit", "9000000003", "Vijay");
        call("updateUserProfile", "mobile", "9000000002", "name", "Amit", "playingRole", "Batsman,Captain,", "teamId", lions);
        // Both sides start as empty objects, so teamA has no id that Lions could clash with.
        NewMatchActivity.teamA = new Teams.Msg();
        NewMatchActivity.teamB = new Teams.Msg();
        TeamsListActivity activity = Robolectric.buildActivity(TeamsListActivity.class,
                new Intent().putExtra("for", "teamB")).setup().get();
        settle();
        tap(list(activity, "0"), 0);
        // Lions has two added players and a captain, so the pick lands in teamB and the list
        // closes.
        assertEquals(lions, NewMatchActivity.teamB.getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void teamPickNeedsTwoPlayersACaptainAndAnotherTeam() throws Exception {
        String lions = team("Lions", "Delhi", "9000000002", "Amit", "9000000003", "Vijay");
        call("updateUserProfile", "mobile", "9000000002", "name", "Amit", "playingRole", "Captain,", "teamId", lions);
        team("Eagles", "Delhi", "9000000004", "Raj");
        call("createTeam", "fb_id", "9000000001", "team_name", "Tigers", "team_location", "Pune", "add_me", "1", "teamId", "");
        NewMatchActivity.teamA = new Teams.Msg();
        NewMatchActivity.teamA.setId(lions);
        NewMatchActivity.teamB = new Teams.Msg();
        TeamsListActivity activity = Robolectric.buildActivity(TeamsListActivity.class,
                new Intent().putExtra("for", "teamB")).setup().get();
        settle();
        RecyclerView mine = list(activity, "0");
        // Page 0 lists Eagles before Lions, which sets the rows tapped below.
        assertEquals(Arrays.asList("Eagles", "Lions"), names(mine));

        // Lions at row 1 is already teamA.
        tap(mine, 1);
        assertEquals("Teams can't be same!", ShadowToast.getTextOfLatestToast());
        // Eagles has no member with the Captain role.
        tap(mine, 0);
        assertEquals("Assign captain of the team!", ShadowToast.getTextOfLatestToast());
        // Tigers, on page 1, is refused for too few players.
        tap(list(activity, "1"), 0);
        assertEquals("Insufficient players!", ShadowToast.getTextOfLatestToast());
        // None of the refused picks reached teamB.
        assertNull(NewMatchActivity.teamB.getId());
    }

    @Test
    public void aTournamentPicksItsTeamWithNoMatchOpen() throws Exception {
        String lions = team("Lions", "Delhi", "9000000002", "Amit");
        call("updateUserProfile", "mobile", "9000000002", "name", "Amit", "playingRole", "Captain,", "teamId", lions);
        // With teamB null and "for" set to teamA, the pick goes to the tournament screen's static
        // instead of the match form.
        NewMatchActivity.teamB = null;
        TeamsListActivity activity = Robolectric.buildActivity(TeamsListActivity.class,
                new Intent().putExtra("for", "teamA")).setup().get();
        settle();
        tap(list(activity, "0"), 0);
        assertEquals(lions, TournamentAboutFragment.selectedTeam.getId());
        assertTrue(activity.isFinishing());
    }
}
