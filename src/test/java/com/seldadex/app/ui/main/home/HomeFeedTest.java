/*
 * Drives the home feed of MainActivity against the stub server. Each test opens home as the splash
 * does, finds a feed row by its title, clicks inside it, and checks both the row's text and what
 * the stub recorded. The row helper scrolls position by position because only bound rows have view
 * holders, so a test can look up a row anywhere in the feed.
 */
package com.seldadex.app.ui.main.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.MainAreaFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.HomeApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends ServerTest {

    private MainActivity home() {
        // The extra "fragment" "0" is the same value the video screen's home button sends, so home
        // opens on its first tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "0")).setup().get();
        settle();
        return main;
    }

    /** The row of the feed item with this title, scrolled into view. */
    private View row(MainActivity main, String title) {
        RecyclerView feed = main.findViewById(R.id.recycler_view);
        // Each position is scrolled to and settled before the lookup. A position that still has no
        // holder is skipped. A title that matches no row ends in an AssertionError rather than a
        // null.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(i);
            if (holder == null) continue;
            TextView text = holder.itemView.findViewById(R.id.tv_title);
            if (text != null && title.equals(text.getText().toString())) return holder.itemView;
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void aSignedInUserVotesInAPoll() {
        MainAreaFixture.signIn("+919876543210", "Ravi Kumar");
        MainActivity main = home();
        View poll = row(main, "Who wins the series?");
        RecyclerView options = poll.findViewById(R.id.rv_polls);
        assertEquals(3, options.getAdapter().getItemCount());
        // Position 1 is the second of the three options.
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_poll).performClick();
        settle();
        // There is one vote in total, and because it is the only vote the chosen option shows
        // 100%.
        assertEquals("1 votes", ((TextView) poll.findViewById(R.id.tv_polls)).getText().toString());
        TextView percent = options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_percent);
        assertEquals("100%", percent.getText().toString());
        // The stub keeps votes per key, here "2", mapping each voter's number to a value; the
        // signed-in number must hold 1.
        Map<String, Integer> voters = StubServer.api(HomeApi.class).votes.get("2");
        assertEquals(Integer.valueOf(1), voters.get("+919876543210"));

        // the next visit shows the counted vote
        MainActivity again = home();
        // A freshly built activity must still show the count, so the count is not kept only in the
        // first screen's views.
        View pollAgain = row(again, "Who wins the series?");
        assertEquals("1 votes", ((TextView) pollAgain.findViewById(R.id.tv_polls)).getText().toString());
    }

    @Test
    public void aGuestsVoteGoesToSignIn() {
        // a guest, as the splash leaves one
        MainAreaFixture.prefs().edit().putString("fb_id", "0").commit();
        MainActivity main = home();
        View poll = row(main, "Who wins the series?");
        RecyclerView options = poll.findViewById(R.id.rv_polls);
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_poll).performClick();
        // No settle is needed here, because the click starts AuthActivity at once. The empty votes
        // map shows that nothing was sent.
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StubServer.api(HomeApi.class).votes.isEmpty());
    }

    @Test
    public void aLikeCountsOnTheRow() {
        MainActivity main = home();
        View post = row(main, "Sunday league final");
        ((ToggleButton) post.findViewById(R.id.tg_like_dislike)).performClick();
        // The test signs no one in. The first toggle raises the count from 14 to 15, and the
        // second brings it back to 14.
        assertEquals("15", ((TextView) post.findViewById(R.id.tv_likes)).getText().toString());
        ((ToggleButton) post.findViewById(R.id.tg_like_dislike)).performClick();
        assertEquals("14", ((TextView) post.findViewById(R.id.tv_likes)).getText().toString());
    }
}
