/*
 * Opens the main screen with a "fragment" extra that picks its first page, and checks which
 * fragment or activity each tab, drawer item and menu tile leads to. The session comes from the
 * shared fixture: either a signed-in user or an fb_id of "0", which these tests expect to be sent
 * to sign-in. Started activities are read from the activity's shadow, one per click.
 */
package com.seldadex.app.ui.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.main.ground.GroundFragment;
import com.seldadex.app.ui.main.home.HomeFragment;
import com.seldadex.app.ui.main.match.MatchFragment;
import com.seldadex.app.ui.main.menu.MenuFragment;
import com.seldadex.app.ui.team.createTeam.CreateTeamActivity;
import com.seldadex.app.ui.team.playerProfile.PlayerProfileActivity;
import com.seldadex.app.ui.team.start.NewMatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    private MainActivity open(String fragment) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", fragment)).setup().get();
        settle();
        return main;
    }

    /**
     * The page on show is whatever fragment currently sits in the frame layout.
     */
    private Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /**
     * Takes the next started activity's class name; if the click started nothing, the call throws.
     */
    private String next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theTabsAndTheDrawerOpenTheirScreens() {
        MainAreaFixture.signIn("+919876543210", "Ravi Kumar");
        MainActivity main = open("0");
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.rl_ground).performClick();
        settle();
        assertTrue(shown(main) instanceof GroundFragment);
        // "1" opens the menu page; this builds a second activity, and the drawer checks below
        // still use the first one.
        assertTrue(open("1").getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof MenuFragment);

        main.findViewById(R.id.layout_community_guidelines).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        // Community guidelines open as a view intent on the content-policy page, not as an in-app
        // screen.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://cricketportal.example/content-policy", page.getDataString());

        main.findViewById(R.id.layout_logout).performClick();
        // Logging out returns to the sign-in screen.
        assertEquals(AuthActivity.class.getName(), next(main));
    }

    @Test
    public void aGuestIsAskedToSignInForProfileAndGround() {
        // With fb_id "0" stored, each of the three items below must lead to sign-in.
        MainAreaFixture.prefs().edit().putString("fb_id", "0").commit();
        MainActivity main = open("0");
        main.findViewById(R.id.layout_my_profile).performClick();
        assertEquals(AuthActivity.class.getName(), next(main));
        main.findViewById(R.id.rl_pavilion).performClick();
        assertEquals(AuthActivity.class.getName(), next(main));
        main.findViewById(R.id.layout_login).performClick();
        assertEquals(AuthActivity.class.getName(), next(main));
    }

    @Test
    public void aScheduledMatchReopensTheMatches() {
        MainAreaFixture.signIn("+919876543210", "Ravi Kumar");
        // With this static flag set, the home start opens the matches page instead, and the
        // activity must not finish.
        MainActivity.isMatchCreated = true;
        MainActivity main = open("0");
        assertTrue(shown(main) instanceof MatchFragment);
        assertTrue(!main.isFinishing());
    }

    @Test
    public void backTwiceOnHomeExits() {
        MainActivity main = open("0");
        // The first back press only warns with a toast; the second one finishes the activity.
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMenuTilesOpenTheirScreens() {
        MainAreaFixture.prefs().edit().putString("fb_id", "0").commit();
        MainActivity guest = open("1");
        // For a guest this tile goes to sign-in; once signed in, it starts a new match.
        guest.findViewById(R.id.status_saver).performClick();
        assertEquals(AuthActivity.class.getName(), next(guest));

        MainAreaFixture.signIn("+919876543210", "Ravi Kumar");
        MainActivity main = open("1");
        main.findViewById(R.id.status_saver).performClick();
        assertEquals(NewMatchActivity.class.getName(), next(main));
        main.findViewById(R.id.current_affairs).performClick();
        assertEquals(CreateTeamActivity.class.getName(), next(main));
        main.findViewById(R.id.iv_my_stats).performClick();
        // The stats tile needs a settle before it starts the profile screen, which receives the
        // signed-in fb_id as "playerId".
        settle();
        Intent stats = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerProfileActivity.class.getName(), stats.getComponent().getClassName());
        assertEquals("+919876543210", stats.getStringExtra("playerId"));
    }
}
