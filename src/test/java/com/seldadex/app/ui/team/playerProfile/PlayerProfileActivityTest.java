/*
 * Tests the player profile screen's pages against one scored match. lionsBeatTigers() builds two
 * teams and a played match through TeamTest, and ChallengeTeamActivityTest reuses it. The test
 * fetches the player's stats from the server and passes them in as an extra. It then flips the
 * pager with page() and compares each page's texts with figures worked out by hand from the balls.
 */
package com.seldadex.app.ui.team.playerProfile;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ui.team.TeamTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PlayerProfileActivityTest extends TeamTest {

    public static final String AMIT = "9000000002", RAJ = "9000000004";

    /** Lions (Amit, captain) beat Tigers (Raj): Amit 4, 6, 1 then bowled by Raj; Raj 1 then bowled by Amit. */
    public static void lionsBeatTigers() throws Exception {
        String lions = team("Lions", "Delhi", AMIT, "Amit");
        // A playingRole of "Captain," marks AMIT as captain, and the captain page counts that.
        call("updateUserProfile", "mobile", AMIT, "name", "Amit", "playingRole", "Captain,", "teamId", lions);
        call("createTeam", "fb_id", "9000000001", "team_name", "Tigers", "team_location", "Delhi", "add_me", "1", "teamId", "");
        String tigers = teamId("Tigers");
        call("registerPlayer", "mobile", RAJ, "name", "Raj");
        call("addPlayer", "profileId", com.google.gson.JsonParser.parseString("[\"" + RAJ + "\"]"), "teamId", tigers);
        // The match is dated today, in the format playedMatch expects; Lions score 4+6+1+0 = 11
        // and Tigers 1+0 = 1, so Lions win.
        playedMatch(lions, tigers, java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                new JsonObject[]{ball(AMIT, RAJ, 4, ""), ball(AMIT, RAJ, 6, ""), ball(AMIT, RAJ, 1, ""), ball(AMIT, RAJ, 0, "B")},
                new JsonObject[]{ball(RAJ, AMIT, 1, ""), ball(RAJ, AMIT, 0, "B")});
    }

    private static View page(PlayerProfileActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(position);
        settle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            // Page 0 is the one fragment without arguments; any other page n is the fragment whose
            // "position" argument is n-1, so page 4 is the fragment at position 3.
            if (position == 0 ? f.getArguments() == null : f.getArguments() != null && f.getArguments().getInt("position") == position - 1) return f.getView();
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void showsThePlayersMatchesAndStatistics() throws Exception {
        lionsBeatTigers();
        // The stats come from the server's profile reply and go to the screen as a JSON string
        // extra.
        JsonObject profile = call("getPlayerProfile", "profileId", AMIT);
        PlayerProfileActivity activity = Robolectric.buildActivity(PlayerProfileActivity.class, new Intent()
                .putExtra("playerStats", profile.getAsJsonObject("msg").get("playerStats").toString())
                .putExtra("playerId", AMIT).putExtra("playerName", "Amit")).setup().get();
        settle();
        assertTrue(texts(activity).contains("Amit"));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) page(activity, 0).findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        String batting = texts(page(activity, 1)).toString();
        // AMIT scored 11 off 4 balls and was out once, giving an average of 11/1 = 11.0 and a
        // strike rate of 11*100/4 = 275.0; the 4 and the 6 count as one four and one six.
        assertTrue(batting, batting.contains("1, Matches") && batting.contains("11, Runs") && batting.contains("4, Balls"));
        assertTrue(batting, batting.contains("11.0, Average") && batting.contains("275.0, Strike Rate")
                && batting.contains("1, Fours") && batting.contains("1, Sixes"));
        String bowling = texts(page(activity, 2)).toString();
        // AMIT bowled two balls, which is 0.2 overs, for 1 run and 1 wicket; the economy is 1 run
        // over 2/6 of an over, which is 3.0.
        assertTrue(bowling, bowling.contains("0.2, Overs") && bowling.contains("1, Runs") && bowling.contains("1, Wickets") && bowling.contains("3.0, Economy"));
        String captain = texts(page(activity, 4)).toString();
        // As captain of the one match, which Lions won: 1 won and 0 lost.
        assertTrue(captain, captain.contains("1, Matches") && captain.contains("1, Won") && captain.contains("0, Lost"));
    }
}
