/*
 * Tests the screen for adding players to a team of ME. Each test creates teams through TeamTest,
 * opens the screen from the team's details screen, and checks the team's members on the server as
 * JSON text. The network tab lists players from ME's other teams, and the search tab finds players
 * by phone or registers new ones. The tests cover adding from each tab, search after the activity
 * is recreated, the phone and name checks, and the shared invite link.
 */
package com.seldadex.app.ui.team.addPlayers;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seldadex.app.R;
import com.seldadex.app.ui.team.TeamTest;
import com.seldadex.app.ui.team.teamDetails.DetailsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;
import stubserver.TeamApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlayersActivityTest extends TeamTest {

    private PlayersActivity open(String teamId) throws Exception {
        // The players screen gets no extras, yet the players it adds land on the given team, so
        // the add-player click on the details screen has to come first.
        DetailsActivityTest.open(teamId).findViewById(R.id.tv_add_new_player).performClick();
        PlayersActivity activity = Robolectric.buildActivity(PlayersActivity.class).setup().get();
        settle();
        return activity;
    }

    private static String members(String teamId) {
        // This returns the members array as JSON text, and the assertions compare it whole, so
        // order matters: ME first, then the players in the order the server stored them.
        return StubServer.api(TeamApi.class).teams.get(teamId).get("members").toString();
    }

    @Test
    public void addsAPlayerOfMyNetwork() throws Exception {
        // Another team of ME's with one player fills the network tab; the new team holds only ME.
        team("Eagles", "Delhi", "9000000004", "Raj");
        String lions = team("Lions", "Delhi");
        PlayersActivity activity = open(lions);
        // With a non-empty network the pager opens on tab 0, while
        // findsRegistersAndAddsAllListedPlayers, which has no other team, sees tab 1.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView network = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // The phone is shown with its middle digits replaced by asterisks.
        assertTrue(texts(network).containsAll(Arrays.asList("Raj", "9000****04")));
        // Tapping a network row adds the player straight away, with a toast and no confirm step.
        network.getChildAt(0).findViewById(R.id.tv_player).performClick();
        settle();
        assertEquals("Player successfully added!", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"" + ME + "\",\"9000000004\"]", members(lions));
    }

    @Test
    public void searchesMyNetworkAfterTheScreenIsRecreated() throws Exception {
        team("Eagles", "Delhi", "9000000004", "Raj", "9000000005", "Sunil");
        DetailsActivityTest.open(team("Lions", "Delhi")).findViewById(R.id.tv_add_new_player).performClick();
        ActivityController<PlayersActivity> first = Robolectric.buildActivity(PlayersActivity.class).setup();
        settle();
        Bundle state = new Bundle();
        // Pausing, stopping, saving and destroying the first activity mirrors a configuration
        // change; the new activity is set up from that bundle, so the fragment manager restores
        // the network fragment instead of creating it.
        first.pause().stop().saveInstanceState(state).destroy();
        PlayersActivity activity = Robolectric.buildActivity(PlayersActivity.class).setup(state).get();
        settle();
        ((SearchView) activity.findViewById(R.id.search_bar)).setQuery("Sunil", false);
        settle();
        RecyclerView network = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // The query filters the network list: the matching name stays and the other is gone.
        assertTrue(texts(network).contains("Sunil") && !texts(network).contains("Raj"));
    }

    @Test
    public void findsRegistersAndAddsAllListedPlayers() throws Exception {
        // The player is registered but is on no team of ME's, so the network stays empty and only
        // the phone search can find him.
        call("registerPlayer", "mobile", "9000000004", "name", "Raj");
        String lions = team("Lions", "Delhi");
        PlayersActivity activity = open(lions);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());

        ((EditText) activity.findViewById(R.id.edt_search_phone)).setText("9000000004");
        // A registered phone puts the player into the pending list, while an unknown phone is
        // copied into the new-player form to be given a name.
        activity.findViewById(R.id.tv_find).performClick();
        settle();
        ((EditText) activity.findViewById(R.id.edt_search_phone)).setText("9000000009");
        activity.findViewById(R.id.tv_find).performClick();
        settle();
        assertEquals("9000000009", ((EditText) activity.findViewById(R.id.edt_phone)).getText().toString());
        ((EditText) activity.findViewById(R.id.edt_name)).setText("Sunil");
        // This registers the new player on the server and lists him with the found one; neither
        // joins the team before tv_add_players.
        activity.findViewById(R.id.tv_add_new_player).performClick();
        settle();
        assertEquals("Sunil", StubServer.api(TeamApi.class).player("9000000009").get("name").getAsString());
        assertTrue(texts(activity.findViewById(R.id.rv_players)).containsAll(Arrays.asList("Raj", "Sunil")));

        activity.findViewById(R.id.tv_add_players).performClick();
        settle();
        // tv_add_players adds every listed player in one go and closes the screen; in the member
        // order, the newly registered player comes before the one who was found.
        assertEquals("[\"" + ME + "\",\"9000000009\",\"9000000004\"]", members(lions));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneAndNameChecks() throws Exception {
        PlayersActivity activity = open(team("Lions", "Delhi"));
        ((EditText) activity.findViewById(R.id.edt_search_phone)).setText("90000");
        // A five-digit number is refused with a toast that is there without settle().
        activity.findViewById(R.id.tv_find).performClick();
        assertEquals("Invalid phone number!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_name)).setText("S");
        activity.findViewById(R.id.tv_add_new_player).performClick();
        assertEquals("Name should have at least two characters!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_name)).setText("Sunil");
        ((EditText) activity.findViewById(R.id.edt_phone)).setText("900000000");
        // The name now passes, but a nine-digit phone is refused; the empty players map below
        // shows that neither attempt registered anyone.
        activity.findViewById(R.id.tv_add_new_player).performClick();
        settle();
        assertEquals("Invalid phone numbmer!", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.api(TeamApi.class).players.isEmpty());
    }

    @Test
    public void sharesTheInviteLink() throws Exception {
        team("Eagles", "Delhi", "9000000004", "Raj");
        String lions = team("Lions", "Delhi");
        PlayersActivity activity = open(lions);
        activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.layout_share).performClick();
        settle();
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        String text = ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getStringExtra(android.content.Intent.EXTRA_TEXT);
        String deepLink = android.net.Uri.parse(text.substring(text.indexOf("https://"))).getQueryParameter("link");
        assertTrue(text, text.startsWith("Join the team *Lions*") && deepLink.endsWith("?teamId=" + lions + "&teamName=Lions"));
    }
}
