/*
 * Tests the matches tab by hosting MatchFragment in a bare activity and reaching into its child
 * fragments for the list of one tab. Matches are made first through MatchFixture, so the stub
 * server already holds them when the tab loads. Rows are clicked to open an options dialog, and
 * its delete or resume actions are checked against the stub's stored matches and the next started
 * activity.
 */
package com.seldadex.app.ui.main.match;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.google.gson.Gson;
import com.seldadex.app.model.Match;
import com.seldadex.app.model.ScorePad;
import com.seldadex.app.ui.match.AddMatchActivity;
import com.seldadex.app.ui.match.MatchFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MatchApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchFragmentTest extends ServerTest {

    /** The matches tab as the main screen hosts it. */
    private static AppCompatActivity matchesTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before returning, so lookups right
        // after it can see the view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MatchFragment()).commitNow();
        settle();
        return host;
    }

    /** The list of the tab whose fragment is of this type and "position" argument (null for the series). */
    private static RecyclerView list(AppCompatActivity host, Class<?> type, String position) {
        // Only the children of the fragment in android.R.id.content are searched, which is where
        // matchesTab put MatchFragment.
        for (Fragment f : host.getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager().getFragments()) {
            // A null position accepts any fragment of the type without reading its arguments.
            // Otherwise the type check runs first, so only fragments of that type must carry a
            // "position" argument.
            if (type.isInstance(f) && (position == null || position.equals(f.getArguments().getString("position")))) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no such tab");
    }

    @Test
    public void myMatchesShowTheirStatusAndResumeTheTossOrDelete() throws Exception {
        MatchFixture.signIn(MatchFixture.ME);
        // An empty tossWon makes this match scheduled, while "A" makes the next one live with
        // Lions as toss winner.
        Match scheduled = MatchFixture.quickMatch(MatchFixture.ME, "", 2, "QS");
        Match live = MatchFixture.quickMatch(MatchFixture.ME, "A", 2, "QS");
        AppCompatActivity host = matchesTab();

        RecyclerView list = list(host, MatchesFragment.class, "0");
        // The live match, made last, is expected at position 0.
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        // The status text is padded with three spaces on each side.
        assertEquals("   Live   ", ((TextView) newest.findViewById(R.id.tv_status)).getText().toString());
        // tossWon "A" names team A, Lions, and the fixture sends tossOpted Bat whenever tossWon is
        // not empty.
        assertEquals("Lions won the toss and opted to Bat", ((TextView) newest.findViewById(R.id.tv_description)).getText().toString());
        newest.findViewById(R.id.layout_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        settle();
        assertFalse(StubServer.api(MatchApi.class).matches.containsKey(live.getScorePad().getMatchInfo().getMatchId()));
        // After the delete, the adapter holds only the scheduled match, which is now at position
        // 0.
        assertEquals(1, list.getAdapter().getItemCount());

        View scheduledRow = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("   Scheduled   ", ((TextView) scheduledRow.findViewById(R.id.tv_status)).getText().toString());
        scheduledRow.findViewById(R.id.layout_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_resume).performClick();
        settle();
        Intent toss = shadowOf(host).getNextStartedActivity();
        assertEquals(AddMatchActivity.class.getName(), toss.getComponent().getClassName());
        // Resuming a scheduled match sets the static isToss flag, so AddMatchActivity opens on the
        // toss step.
        assertTrue(AddMatchActivity.isToss);
        // The scorePad extra is Gson JSON, and decoding it must give the scheduled match's id.
        assertEquals(scheduled.getScorePad().getMatchInfo().getMatchId(),
                new Gson().fromJson(toss.getStringExtra("scorePad"), ScorePad.class).getMatchInfo().getMatchId());
    }

    @Test
    public void seriesTabListsTheSeriesAndOpensItsMatches() throws Exception {
        MatchFixture.signIn(MatchFixture.ME);
        // Match type "QC" is the kind of match the series tab lists here.
        MatchFixture.quickMatch(MatchFixture.ME, "A", 2, "QC");
        AppCompatActivity host = matchesTab();
        ((ViewPager) host.findViewById(com.pelmezo.R.id.view_pager)).setCurrentItem(2);
        settle();

        RecyclerView list = list(host, SeriesFragment.class, null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_item).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // The resume action of a series row opens SeriesActivity rather than the toss.
        options.findViewById(R.id.tv_resume).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(SeriesActivity.class.getName(), open.getComponent().getClassName());

        SeriesActivity matches = Robolectric.buildActivity(SeriesActivity.class, open).setup().get();
        settle();
        // The series must list two matches, as many as the fixture's numOfMatches.
        assertEquals(2, ((RecyclerView) matches.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
