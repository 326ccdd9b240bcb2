/*
 * Checks the ground page of the main screen, which lists "looking for" posts from the stub server.
 * Before each test one user is signed in, and a second user with two posts, Mumbai then Delhi, is
 * added, so every test starts from the same two rows. The filter test runs the filter activity on
 * the intent the ground page starts and saves the picked place in preferences. It then resumes the
 * main screen to reload the list, and finally resets the filter the same way.
 */
package com.seldadex.app.ui.main.ground;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.filter.FilterActivity;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.MainAreaFixture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.HomeApi;
import stubserver.StubServer;

import static com.seldadex.app.ui.main.MainAreaFixture.prefs;
import static com.seldadex.app.ui.main.MainAreaFixture.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroundTest extends ServerTest {

    /**
     * The poster's id, which the fixture also stores as the mobile number, so the contact button
     * dials it.
     */
    private static final String ANIL = "+919000000002";

    @Before
    public void posts() {
        MainAreaFixture.signIn("+919876543210", "Ravi Kumar");
        MainAreaFixture.user(ANIL, "Anil Shah");
        // The Mumbai post has contact type C and the Delhi post W; only the C post's call path is
        // exercised below.
        MainAreaFixture.post(ANIL, 1, "Mumbai", "C", "T");
        MainAreaFixture.post(ANIL, 1, "Delhi", "W", "L");
    }

    private RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recycler_view);
    }

    /**
     * Scrolls first so the view holder exists; an unbound position would make the lookup return
     * null.
     */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void postsAreListedAndTheCreatorIsCalled() {
        // The "fragment" extra "2" opens the ground page.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "2")).setup();
        settle();
        RecyclerView list = list(controller.get());
        assertEquals(2, list.getAdapter().getItemCount());
        // newest first
        String first = texts(row(list, 0)).toString();
        // The Delhi post was added last and shows on top.
        assertTrue(first, first.contains("Anil Shah is looking for a tournament to participate in Delhi"));
        assertTrue(texts(row(list, 1)).toString().contains("in Mumbai"));

        row(list, 1).findViewById(R.id.layout_item).performClick();
        // Tapping a row opens a dialog whose contact item starts a dial intent for the poster's
        // number.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_contact).performClick();
        Intent dial = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + ANIL, dial.getDataString());
    }

    @Test
    public void aPlayerPostsHindiTitleKeepsTheNameAndThePlaceApart() {
        // A third post makes this one the newest, so it is row 0.
        MainAreaFixture.post(ANIL, 4, "Chennai", "C", "T");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "2")).setup().get();
        settle();
        String hindi = ((android.widget.TextView) row(list(main), 0).findViewById(R.id.tv_title_hindi)).getText().toString();
        // The Hindi title must keep a space between the name and the place.
        assertTrue(hindi, hindi.startsWith("\"Anil Shah Chennai मे "));
    }

    @Test
    public void theFilterNarrowsTheListAndResetWidensIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "2")).setup();
        settle();
        controller.get().findViewById(R.id.tv_location).performClick();
        settle();
        Intent filterIntent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filterIntent.getComponent().getClassName());

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, filterIntent).setup().get();
        settle();
        ViewPager pager = filter.findViewById(R.id.view_pager);
        RecyclerView places = null;
        // The filter pager holds several pages with the same list id; the places page is the one
        // whose row count equals the stub server's location count.
        for (int c = 0; c < pager.getChildCount(); c++) {
            RecyclerView pageList = pager.getChildAt(c).findViewById(R.id.recycler_view);
            if (pageList.getAdapter().getItemCount() == StubServer.api(HomeApi.class).locations.size()) places = pageList;
        }
        int mumbai = StubServer.api(HomeApi.class).locations.indexOf("Mumbai");
        // Scrolled so the Mumbai row is bound before its checkbox is read.
        places.scrollToPosition(mumbai);
        settle();
        CheckBox box = places.findViewHolderForAdapterPosition(mumbai).itemView.findViewById(R.id.cb_option);
        assertEquals("Mumbai", box.getText().toString());
        box.performClick();
        filter.findViewById(R.id.tv_apply).performClick();
        assertTrue(filter.isFinishing());
        // Apply finishes the filter screen and saves the picked places as a JSON array under this
        // key.
        assertEquals("[\"Mumbai\"]", prefs().getString("ground_filter_places", ""));

        // Pausing and resuming the main screen makes the ground page reload with the saved filter.
        controller.pause().resume();
        settle();
        assertEquals(1, list(controller.get()).getAdapter().getItemCount());
        assertTrue(texts(list(controller.get())).toString().contains("Mumbai"));

        // Reset works from a filter screen built without the ground page's intent, and afterwards
        // the resumed list shows both posts again.
        FilterActivity again = Robolectric.buildActivity(FilterActivity.class).setup().get();
        again.findViewById(R.id.tv_reset).performClick();
        controller.pause().resume();
        settle();
        assertEquals(2, list(controller.get()).getAdapter().getItemCount());
    }

    @Test
    public void aGuestIsSentToSignIn() {
        // A guest tapping the ground tab is sent to sign-in instead.
        prefs().edit().putString("fb_id", "0").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "0")).setup().get();
        main.findViewById(R.id.rl_ground).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
