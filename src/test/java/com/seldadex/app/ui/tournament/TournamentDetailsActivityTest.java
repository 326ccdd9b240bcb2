/*
 * Builds the tournament details screen from stub-server data and checks its four tabs: about,
 * teams, fixture and points. The activity reads the tournament from the static
 * TournamentsAdapter.tournamentDetails field, so a test fetches it with getTournament and stores
 * it there before building the activity. page() switches the ViewPager and then finds the matching
 * fragment by its class name to read that page's views. The scenarios cover what the tabs show,
 * adding a team through the team picker and coming back, and whether matches outside the
 * tournament's dates are left out of the points and top-player figures.
 */
package com.seldadex.app.ui.tournament;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.TournamentDetails;
import com.seldadex.app.ui.team.TeamTest;
import com.seldadex.app.ui.team.playerProfile.PlayerProfileActivityTest;
import com.seldadex.app.ui.team.teamDetails.DetailsActivity;
import com.seldadex.app.ui.team.teamsList.TeamsListActivity;
import com.seldadex.app.ui.tournament.adapter.TournamentsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TournamentDetailsActivityTest extends TeamTest {

    /**
     * The fetched JSON goes into the same static field that the activity reads at creation, so it
     * must be stored before buildActivity runs.
     */
    private static TournamentDetailsActivity open(String id) throws Exception {
        TournamentsAdapter.tournamentDetails = new Gson().fromJson(call("getTournament", "fb_id", ME, "id", id), TournamentDetails.class);
        TournamentDetailsActivity activity = Robolectric.buildActivity(TournamentDetailsActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * The order of the names array has to follow the pager's page order, because position is used
     * both to select the page and to pick the fragment class.
     */
    private static View page(TournamentDetailsActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(position);
        settle();
        String[] names = {"TournamentAboutFragment", "TournamentTeamsFragment", "TournamentFixtureFragment", "TournamentPointsFragment"};
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments are looked up by simple class name instead of by index, since the fragment
            // manager's list order does not have to follow the pager positions.
            if (f.getClass().getSimpleName().equals(names[position])) return f.getView();
        }
        // Fails the test straight away if the fragment for that page has not been created yet,
        // rather than returning null.
        throw new AssertionError("no page " + position);
    }

    /** A points row: team, played, won, lost, tied, points, net run rate. */
    private static List<String> row(View row) {
        List<String> cells = new java.util.ArrayList<>();
        // The seven ids are read in the column order the javadoc above gives, so their position in
        // this array is what maps each id to a column.
        for (int id : new int[]{R.id.tv_batsman, R.id.tv_run, R.id.tv_ball, R.id.tv_4s, R.id.tv_6s, R.id.tv_sr, R.id.tv_nrr}) {
            cells.add(((android.widget.TextView) row.findViewById(id)).getText().toString());
        }
        return cells;
    }

    @Test
    public void showsAboutTeamsFixtureAndPoints() throws Exception {
        PlayerProfileActivityTest.lionsBeatTigers();
        // The tournament runs from yesterday to tomorrow, so it covers the match played today and
        // that match feeds the points table.
        String cup = TournamentsActivityTest.tournament("Delhi Cup", "Delhi", LocalDate.now().minusDays(1), LocalDate.now().plusDays(1));
        TournamentDetailsActivity activity = open(cup);

        List<String> about = texts(page(activity, 0));
        // "2 Teams" comes from the two sides in the match, and the "Amit" and "11" cells come from
        // the tournament's top-player figures.
        assertTrue(about.toString(), about.containsAll(Arrays.asList("Delhi Cup", "Delhi", "2 Teams", "Amit", "11")));
        RecyclerView points = page(activity, 3).findViewById(R.id.rv_batsman_a);
        // The rows are expected with the winner first, and both sides show the same net run rate,
        // positive for the winner and negative for the loser.
        assertEquals(Arrays.asList("Lions", "1", "1", "0", "0", "2", "+13.500"), row(points.getChildAt(0)));
        assertEquals(Arrays.asList("Tigers", "1", "0", "1", "0", "0", "-13.500"), row(points.getChildAt(1)));
        List<String> fixture = texts(page(activity, 2));
        assertTrue(fixture.toString(), fixture.containsAll(Arrays.asList("Match #1", "Lions", "Tigers")));

        RecyclerView teams = page(activity, 1).findViewById(R.id.recycler_view);
        assertTrue(texts(teams).containsAll(Arrays.asList("Tigers", "Lions")));
        // Tapping a team card has to open the team details screen, which the test checks through
        // the next started intent.
        teams.getChildAt(0).findViewById(R.id.card_teams).performClick();
        settle();
        assertEquals(DetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAddedTeamIsListedOnceAfterItIsOpened() throws Exception {
        // Uses a fresh team with no matches, so the tournament starts out with no teams at all.
        String lions = team("Lions", "Delhi", PlayerProfileActivityTest.AMIT, "Amit");
        call("updateUserProfile", "mobile", PlayerProfileActivityTest.AMIT, "name", "Amit", "playingRole", "Captain,", "teamId", lions);
        // The dates lie in the future, which keeps the tournament upcoming and open to adding
        // teams.
        String cup = TournamentsActivityTest.tournament("Pune Cup", "Pune", LocalDate.now().plusDays(1), LocalDate.now().plusDays(2));
        TournamentsAdapter.tournamentDetails = new Gson().fromJson(call("getTournament", "fb_id", ME, "id", cup), TournamentDetails.class);
        ActivityController<TournamentDetailsActivity> controller = Robolectric.buildActivity(TournamentDetailsActivity.class).setup();
        settle();
        page(controller.get(), 0).findViewById(R.id.layout_add).performClick();
        // The add button starts the team list, and the test takes that intent so it can rebuild
        // the list activity from it.
        Intent pick = shadowOf(controller.get()).getNextStartedActivity();
        // Pausing the details screen mirrors what happens when the team list opens on top of it,
        // and the later resume is what makes the details screen reload.
        controller.pause();
        TeamsListActivity teams = Robolectric.buildActivity(TeamsListActivity.class, pick).setup().get();
        settle();
        ((RecyclerView) teams.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view))
                .getChildAt(0).findViewById(R.id.card_teams).performClick();
        settle();
        // After the team is chosen in the list, resuming the details screen is expected to show
        // the team in the about page's count.
        controller.resume();
        settle();
        assertTrue(texts(page(controller.get(), 0)).contains("1 Teams"));

        // opened from the Teams tab, then back
        RecyclerView listed = page(controller.get(), 1).findViewById(R.id.recycler_view);
        listed.getChildAt(0).findViewById(R.id.card_teams).performClick();
        settle();
        // A second round trip through pause and resume must not add the team again, either to the
        // stored details or to the adapter.
        controller.pause().resume();
        settle();
        assertEquals(1, TournamentsAdapter.tournamentDetails.getMsg().getTeamsList().size());
        assertEquals(1, listed.getAdapter().getItemCount());
    }

    @Test
    public void pointsAndTopPlayersCountOnlyTheTournamentsMatches() throws Exception {
        PlayerProfileActivityTest.lionsBeatTigers();
        String lions = teamId("Lions"), tigers = teamId("Tigers");
        // A date one year back lies outside the tournament, which runs only today.
        String lastYear = LocalDate.now().minusYears(1).format(CreateTournamentTest.DATE);
        // This adds a second match between the same two teams dated last year, and if it were
        // counted its balls could change the totals.
        playedMatch(lions, tigers, lastYear, new JsonObject[]{ball(PlayerProfileActivityTest.RAJ, "9000000002", 6, ""), ball(PlayerProfileActivityTest.RAJ, "9000000002", 6, "")},
                new JsonObject[]{ball("9000000002", PlayerProfileActivityTest.RAJ, 0, "B")});
        String cup = TournamentsActivityTest.tournament("Delhi Cup", "Delhi", LocalDate.now(), LocalDate.now());
        // Reads the figures straight from the server's answer, with no activity involved, so only
        // the server's filtering is tested here.
        TournamentDetails.Msg msg = new Gson().fromJson(call("getTournament", "fb_id", ME, "id", cup), TournamentDetails.class).getMsg();
        // Two points is what the single win today is worth, which shows the older match added
        // nothing.
        assertEquals("2", msg.getPointsTable().get(0).getPt());
        assertEquals("Amit", msg.getTopPlayers().getMostRun().getName());
        assertEquals("11", msg.getTopPlayers().getMostRun().getRunCount());
        assertEquals("Amit", msg.getTopPlayers().getMostSixes().getName());
        // Once both teams are in the table, the final is expected to pair them as Lions against
        // Tigers.
        assertEquals("Lions", msg.getTournamentQualifier().get_final().get(0).getTeamA());
        assertEquals("Tigers", msg.getTournamentQualifier().get_final().get(0).getTeamB());
    }
}
