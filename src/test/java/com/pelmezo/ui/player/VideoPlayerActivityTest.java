/*
 * Robolectric tests of VideoPlayerActivity, opened as if tile 1 (the video with id 2) of a
 * three-video grid had been tapped. The @Before method writes the list, category and position into
 * the static SharedPrefsHelper fields, and the activity reads them. open() builds the activity and
 * settles the server calls it makes. One test checks that a view is counted only for the tapped
 * video and that the pager holds more pages than were seeded. The other walks signed-out
 * commenting through Google sign-in with a canceled result and then an OK result. After that, the
 * same comment icon opens VideoCommentsActivity for the shown video.
 */
package com.pelmezo.ui.player;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.pelmezo.R;
import com.pelmezo.model.UserData;
import com.pelmezo.model.VideosData;
import com.pelmezo.ui.comment.video.VideoCommentsActivity;
import com.pelmezo.utils.SharedPrefsHelper;
import com.seldadex.app.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.PelmezoApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest extends ServerTest {

    /**
     * Runs before each test, so every test starts from the same three videos and from position 1.
     */
    @Before
    public void threeVideosFromTheGrid() {
        List<VideosData> videos = new ArrayList<>();
        for (long id = 1; id <= 3; id++) {
            VideosData video = new VideosData();
            video.setReferenceId(id);
            video.setTitle("Trending video " + id);
            video.setHlsUrl(StubServer.url("media/pelmezo_video.mp4"));
            video.setImageUrl(StubServer.url("media/pelmezo_thumb.png"));
            // Each video gets an empty UserData.
            video.setUser(new UserData());
            videos.add(video);
        }
        SharedPrefsHelper.videosList = videos;
        SharedPrefsHelper.categoryId = "1";
        // Position 1 is the second video, the one with reference id 2, and the later assertions
        // depend on it.
        SharedPrefsHelper.itemPosition = 1;
    }

    private static VideoPlayerActivity open() {
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent()).setup().get();
        settle();
        return player;
    }

    @Test
    public void theTappedTilePlaysAndMoreReelsFollow() {
        VideoPlayerActivity player = open();
        PelmezoApi api = StubServer.api(PelmezoApi.class);
        // Only the video at the starting position had a view counted, once. Its neighbour with id
        // 1 had none.
        assertEquals(Integer.valueOf(1), api.views.get(2L));
        assertFalse(api.views.containsKey(1L));
        RecyclerView pages = player.findViewById(R.id.view_pager);
        // The pager reports 13 items although three were seeded, so further reels were appended
        // after the grid's videos.
        assertEquals(13, pages.getAdapter().getItemCount());
    }

    @Test
    public void commentingAsksForGoogleSignInWhichStoresTheTokens() {
        VideoPlayerActivity player = open();
        RecyclerView pages = player.findViewById(R.id.view_pager);
        // Uses the page at adapter position 1, the one the player opened on.
        android.view.View page = pages.findViewHolderForAdapterPosition(1).itemView;
        page.findViewById(R.id.iv_comment).performClick();
        // No user is signed in yet, so the comment tap shows the sign-in prompt on the page
        // instead of opening comments.
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.tv_auth).getVisibility());

        page.findViewById(R.id.tv_auth).performClick();
        Intent signIn = shadowOf(player).getNextStartedActivityForResult().intent;
        // A canceled result with an empty intent stands for a failed sign-in. The app shows a
        // failure toast and stores nothing.
        shadowOf(player).receiveResult(signIn, Activity.RESULT_CANCELED, new Intent());
        settle();
        assertEquals("SignIn failed!", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.tv_auth).performClick();
        signIn = shadowOf(player).getNextStartedActivityForResult().intent;
        // The OK result carries the account under the "googleSignInAccount" extra. The app takes
        // the account from there, registers the user on the server and stores the returned tokens.
        shadowOf(player).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account()));
        settle();
        assertEquals("SignIn success!", ShadowToast.getTextOfLatestToast());
        // The stub server's user at 1 is the one just created, which matches the user id "1" saved
        // in prefs.
        JsonObject user = StubServer.api(PelmezoApi.class).users.get(1);
        assertEquals("Asha Rao", user.get("name").getAsString());
        SharedPrefsHelper prefs = new SharedPrefsHelper(player);
        assertEquals(user.get("accessToken").getAsString(), prefs.getAccessToken());
        assertEquals("1", prefs.getUserID());

        // The user is signed in now, so the same comment tap starts the comments screen.
        page.findViewById(R.id.iv_comment).performClick();
        Intent comments = shadowOf(player).getNextStartedActivity();
        assertEquals(VideoCommentsActivity.class.getName(), comments.getComponent().getClassName());
        // The reference id "2" is the id of the video at position 1.
        assertEquals("2", comments.getStringExtra("reference_id"));
    }

    /**
     * Builds a GoogleSignInAccount from a JSON description with the library's zaa factory. The
     * display name in it is the name that the sign-in test expects the server to store. A
     * JSONException is rethrown as an AssertionError so that it fails the test rather than
     * reaching the caller as a checked exception.
     */
    private static GoogleSignInAccount account() {
        try {
            GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-42\",\"email\":\"asha@mail.example\","
                    + "\"givenName\":\"Asha\",\"familyName\":\"Rao\",\"displayName\":\"Asha Rao\","
                    + "\"expirationTime\":9999999999,\"obfuscatedIdentifier\":\"g-42\",\"grantedScopes\":[]}");
            assertNotNull(account);
            return account;
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }
}
