/*
 * Robolectric checks of the player search screen. A query typed into the search bar filters the
 * registered players. A tapped result must be confirmed in a dialog before it joins the team the
 * details screen last opened. A name with no match offers an add row, which hands the name back
 * through static fields of SearchPlayers and closes the screen.
 */
package com.seldadex.app.ui.team.searchPlayers;

import android.app.Dialog;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ui.team.TeamTest;
import com.seldadex.app.ui.team.teamDetails.DetailsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;
import stubserver.TeamApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchPlayersTest extends TeamTest {

    /**
     * Builds and sets up a fresh activity and sets the query without submitting it. It then
     * settles so the filtered list is on screen before the caller reads it.
     */
    private SearchPlayers search(String text) {
        SearchPlayers activity = Robolectric.buildActivity(SearchPlayers.class).setup().get();
        ((SearchView) activity.findViewById(R.id.search_bar)).setQuery(text, false);
        settle();
        return activity;
    }

    @Test
    public void addsAFoundPlayerAfterTheLastFourDigits() throws Exception {
        call("registerPlayer", "mobile", "9000000004", "name", "Raj Kumar");
        call("registerPlayer", "mobile", "9000000005", "name", "Rajesh");
        call("registerPlayer", "mobile", "9000000006", "name", "Sunil");
        String lions = team("Lions", "Delhi");
        // Opening the details screen makes Lions the team the search adds to, which is why the
        // last assertion reads Lions' members on the stub server.
        DetailsActivityTest.open(lions);
        SearchPlayers activity = search("raj");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // "raj" matches Raj Kumar and Rajesh but not Sunil, so exactly two rows show.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).containsAll(Arrays.asList("Raj Kumar", "Rajesh")));

        list.getChildAt(0).findViewById(R.id.tv_player).performClick();
        Dialog check = ShadowDialog.getLatestDialog();
        ((EditText) check.findViewById(R.id.edt_otp)).setText("1234");
        check.findViewById(R.id.tv_ok).performClick();
        // The check dialog accepts only the last four digits of the picked player's mobile. 1234
        // is refused with a toast, while 0004, taken from 9000000004, is accepted.
        assertEquals("Incorrect number!", ShadowToast.getTextOfLatestToast());
        ((EditText) check.findViewById(R.id.edt_otp)).setText("0004");
        check.findViewById(R.id.tv_ok).performClick();
        // Settle before reading the toast so the add request to the stub server has finished.
        settle();
        assertEquals("Player successfully added!", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.api(TeamApi.class).teams.get(lions).get("members").toString().contains("9000000004"));
    }

    @Test
    public void theAddRowHandsTheNameBack() {
        SearchPlayers activity = search("Mohan");
        // The add row shows the query in quotes after two spaces and ADD.
        assertTrue(texts(activity).contains("  ADD \"Mohan\""));
        activity.findViewById(R.id.layout_add).performClick();
        assertTrue(SearchPlayers.isToAdd);
        assertEquals("Mohan", SearchPlayers.name);
        assertTrue(activity.isFinishing());
    }
}
