/*
 * Tests the screen that lists other users' teams to challenge. Teams are created on the server
 * under another user's fb_id, and the place filter is seeded in preferences before the screen
 * loads. The tests cover listing and opening a team, narrowing the list through the filter screen,
 * and sending a challenge to a chat app registered with Robolectric's package manager.
 * TeamsAdapter's static fields carry the chosen team to the details screen.
 */
package com.seldadex.app.ui.team.challengeTeam;

import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ui.team.TeamTest;
import com.seldadex.app.ui.team.challengeTeam.filter.FilterActivity;
import com.seldadex.app.ui.team.playerProfile.PlayerProfileActivityTest;
import com.seldadex.app.ui.team.teamDetails.DetailsActivity;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;
import com.seldadex.app.utils.SharedPrefesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTeamActivityTest extends TeamTest {

    /**
     * team_filter_places holds a JSON array of place names; with "[]" no place is chosen and every
     * team is listed.
     */
    private static void places(String json) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_preference", Context.MODE_PRIVATE)
                .edit().putString("team_filter_places", json).commit();
    }

    @Test
    public void browsesTeamsOfThePlacesAndOpensOneReadOnly() throws Exception {
        // This creates Lions, owned by ME, and Tigers, owned by another user and based in Delhi,
        // with one played match; Panthers is another user's team in Pune.
        PlayerProfileActivityTest.lionsBeatTigers();
        call("createTeam", "fb_id", "9000000001", "team_name", "Panthers", "team_location", "Pune", "add_me", "1", "teamId", "");
        places("[\"Delhi\"]");
        ChallengeTeamActivity activity = Robolectric.buildActivity(ChallengeTeamActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // There is one row: Panthers is outside Delhi, and Lions, though in Delhi, belongs to ME
        // and is not offered. "0%" is Tigers' share of wins, since they lost their only match.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("Tigers", "Delhi")));
        assertTrue(texts(list).toString(), texts(list).toString().contains("0%"));

        list.getChildAt(0).findViewById(R.id.card_teams).performClick();
        settle();
        assertEquals(DetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening a card sets static state in TeamsAdapter that the details screen reads: selected
        // type 1 and the tapped team's profile.
        assertEquals(1, TeamsAdapter.selectedType);
        assertEquals("Tigers", TeamsAdapter.teamProfile.getTeamName());
    }

    @Test
    public void filtersByTickedPlaces() throws Exception {
        call("createTeam", "fb_id", "9000000001", "team_name", "Panthers", "team_location", "Pune", "add_me", "1", "teamId", "");
        call("createTeam", "fb_id", "9000000001", "team_name", "Tigers", "team_location", "Delhi", "add_me", "1", "teamId", "");
        // With no places chosen, both of the other user's teams are listed.
        places("[]");
        ActivityController<ChallengeTeamActivity> controller = Robolectric.buildActivity(ChallengeTeamActivity.class).setup();
        settle();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        controller.get().findViewById(R.id.layout_location).performClick();
        settle();
        assertEquals(FilterActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // The filter screen is built from scratch rather than from the started intent; ticking a
        // place and applying writes the choice to preferences.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
        RecyclerView options = filter.findViewById(R.id.recycler_view);
        // Only rows laid out as children are searched, so the place must be among the rows on
        // screen.
        for (int i = 0; i < options.getChildCount(); i++) {
            CheckBox place = options.getChildAt(i).findViewById(R.id.cb_option);
            if (place.getText().toString().equals("Delhi")) place.performClick();
        }
        filter.findViewById(R.id.tv_apply).performClick();
        assertEquals(Arrays.asList("Delhi"), new SharedPrefesHelper(filter).getTeamFilterPlaces());

        // The list reloads on resume, so a pause and resume are enough for the saved filter to cut
        // it to one row.
        controller.pause().resume();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Tigers"));
    }

    @Test
    public void sendsTheChallengeOnWhatsApp() throws Exception {
        call("createTeam", "fb_id", "9000000001", "team_name", "Panthers", "team_location", "Pune", "add_me", "1", "teamId", "");
        places("[]");
        // A chat activity that accepts https VIEW intents is registered, so the share finds an app
        // that can take the link.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(whatsApp);
        IntentFilter chats = new IntentFilter(Intent.ACTION_VIEW);
        chats.addCategory(Intent.CATEGORY_DEFAULT);
        chats.addDataScheme("https");
        packages.addIntentFilterForActivity(whatsApp, chats);
        ChallengeTeamActivity activity = Robolectric.buildActivity(ChallengeTeamActivity.class).setup().get();
        settle();
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.layout_share).performClick();
        // Choosing English in the language dialog sends the challenge: the chat intent targets
        // that package and opens a send URL to the phone of the team's creator.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_english).performClick();
        settle();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", chat.getPackage());
        assertTrue(chat.getData().toString(), chat.getData().toString().startsWith("https://api.whatsapp.com/send?phone=9000000001&text="));
    }
}
