/*
 * Covers the tournament list screen: how it shows past and upcoming tournaments, deleting one,
 * opening one, starting the create screen, and paging through a long list. tournament() stores a
 * tournament through the stub API and returns its id, and the details test and the create test
 * share it.
 */
package com.seldadex.app.ui.tournament;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ui.team.TeamTest;
import com.seldadex.app.ui.tournament.adapter.TournamentsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import stubserver.StubServer;
import stubserver.TournamentApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TournamentsActivityTest extends TeamTest {

    /**
     * Returns the id of the first stored tournament with the given name, or null if there is none,
     * so callers should give each tournament a unique name.
     */
    static String tournament(String name, String location, LocalDate start, LocalDate end) throws Exception {
        call("createTournament", "fb_id", ME, "name", name, "location", location,
                "startDate", start.format(CreateTournamentTest.DATE), "endDate", end.format(CreateTournamentTest.DATE));
        for (com.google.gson.JsonObject t : StubServer.api(TournamentApi.class).tournaments.values()) {
            if (t.get("name").getAsString().equals(name)) return t.get("id").getAsString();
        }
        return null;
    }

    private static RecyclerView list(TournamentsActivity activity) {
        // The list lives inside the activity's first fragment, so the RecyclerView is reached
        // through that fragment's view.
        return activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void listsDeletesAddsAndOpensTournaments() throws Exception {
        LocalDate today = LocalDate.now();
        // This tournament ended two days ago, so it should be labelled "Completed", while the next
        // one starts in three days and should be "Upcoming".
        tournament("Summer Cup", "Delhi", today.minusDays(9), today.minusDays(2));
        tournament("Winter Cup", "Pune", today.plusDays(3), today.plusDays(9));
        TournamentsActivity activity = Robolectric.buildActivity(TournamentsActivity.class).setup().get();
        settle();
        assertTrue(texts(list(activity)).toString(), texts(list(activity)).containsAll(Arrays.asList(
                "Winter Cup", "Pune", "0 Teams", "Upcoming", "Summer Cup", "Delhi", "Completed")));

        // Only two rows exist and the one at index 1 is the past tournament, so deleting it leaves
        // the upcoming one, which is then opened at index 0.
        list(activity).getChildAt(1).findViewById(R.id.iv_delete).performClick();
        settle();
        assertEquals("Tournament removed successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.api(TournamentApi.class).tournaments.size());
        // The delete has to update both the server and the adapter, so both counts are checked.
        assertEquals(1, list(activity).getAdapter().getItemCount());

        list(activity).getChildAt(0).findViewById(R.id.card_teams).performClick();
        settle();
        assertEquals(TournamentDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening a row stores its details in the static field that the details screen reads, and
        // that field is checked here.
        assertEquals("Winter Cup", TournamentsAdapter.tournamentDetails.getMsg().getTournament().getName());

        activity.findViewById(R.id.tv_add_new_tournament).performClick();
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateTournament.class.getName(), create.getComponent().getClassName());
    }

    @Test
    public void pagesThroughTournaments() throws Exception {
        // Twelve tournaments is more than one page holds.
        for (int i = 1; i <= 12; i++) tournament("Cup " + i, "Delhi", LocalDate.now(), LocalDate.now());
        TournamentsActivity activity = Robolectric.buildActivity(TournamentsActivity.class).setup().get();
        settle();
        // Ten rows load first.
        assertEquals(10, list(activity).getAdapter().getItemCount());
        // Scrolling far past the end makes the list fetch the next page, which brings in the last
        // two tournaments.
        list(activity).scrollBy(0, 10000);
        settle();
        assertEquals(12, list(activity).getAdapter().getItemCount());
    }
}
