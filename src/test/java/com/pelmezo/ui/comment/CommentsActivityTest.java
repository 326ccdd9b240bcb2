/*
 * Robolectric tests of the video and news comment screens against a stub server. They check that a
 * signed-in user's comment becomes the only row, shows that user's name, and is stored on the
 * server. They check that comments arrive ten per page with the last stored one first and that the
 * rest load on scrolling. They also check that with no network a retry view appears, and that
 * posting without signIn shows a failure toast. Each screen is built with a "reference_id" extra,
 * and settle() is called after each action before its effect is asserted.
 */
package com.pelmezo.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelmezo.R;
import com.pelmezo.ui.comment.news.NewsCommentsActivity;
import com.pelmezo.ui.comment.video.VideoCommentsActivity;
import com.pelmezo.utils.SharedPrefsHelper;
import com.seldadex.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.PelmezoApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest extends ServerTest {

    /** A user signed in with Google: the server knows the token, the app holds it. */
    private static void signIn() {
        // User id 1 and its token go both into the stub server's users map and into the app's
        // preferences, so the server recognises the app's token; the name set here is what the
        // posted row must show.
        JsonObject user = new JsonObject();
        user.addProperty("id", 1);
        user.addProperty("name", "Asha");
        user.addProperty("googleId", "g-1");
        user.addProperty("accessToken", "token-1");
        StubServer.api(PelmezoApi.class).users.put(1, user);
        SharedPrefsHelper prefs = new SharedPrefsHelper(RuntimeEnvironment.getApplication());
        prefs.setUserID("1");
        prefs.setAccessToken("token-1");
    }

    @Test
    public void aSignedInUserCommentsOnAVideo() {
        signIn();
        VideoCommentsActivity screen = Robolectric.buildActivity(VideoCommentsActivity.class,
                new Intent().putExtra("reference_id", "3")).setup().get();
        // No comments exist yet for video 3, so the empty-state layout is visible before posting.
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_empty).getVisibility());

        ((EditText) screen.findViewById(R.id.edt_comment)).setText("Great shot!");
        shadowOf(screen).setCurrentFocus(screen.findViewById(R.id.edt_comment)); // the field typed in
        screen.findViewById(R.id.iv_send).performClick();
        settle();

        RecyclerView list = screen.findViewById(R.id.view_pager);
        // After posting, the list holds exactly the one new comment, with the signed-in user's
        // name as author and "just now" as its time, and the empty layout is gone.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Asha", ((TextView) row.findViewById(R.id.tv_commented_by)).getText().toString());
        assertEquals("just now", ((TextView) row.findViewById(R.id.tv_comment_time)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_empty).getVisibility());
        // The server keeps the comment under the key "video:3", the screen's type followed by the
        // reference id.
        assertEquals("Great shot!", StubServer.api(PelmezoApi.class).comments.get("video:3").get(0).get("comment").getAsString());
    }

    @Test
    public void commentsComeTenAPageNewestFirst() {
        List<JsonObject> stored = new ArrayList<>();
        // All twelve comments share one author and one creation time, so the check that row 0
        // shows "comment 12" tests that the last stored entry comes first.
        for (int i = 1; i <= 12; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("userId", 7);
            comment.addProperty("comment", "comment " + i);
            comment.addProperty("createdAt", "2024-01-01 10:00:00");
            stored.add(comment);
        }
        StubServer.api(PelmezoApi.class).comments.put("news:5", stored);
        NewsCommentsActivity screen = Robolectric.buildActivity(NewsCommentsActivity.class,
                new Intent().putExtra("reference_id", "5")).setup().get();
        settle();
        RecyclerView list = screen.findViewById(R.id.view_pager);
        // Only the first page of 10 out of 12 is loaded; the author shows as "User_" followed by
        // the stored user id 7.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("comment 12", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("User_7", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_commented_by)).getText().toString());

        // Scrolling far past the end loads the next page, which holds the remaining 2, giving 10 +
        // 2 = 12 rows.
        list.scrollBy(0, 100000);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void offlineShowsRetryAndPostingUnsignedFails() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With a null active network the screen sees no connection, so setup shows the retry view
        // instead of loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NewsCommentsActivity screen = Robolectric.buildActivity(NewsCommentsActivity.class,
                new Intent().putExtra("reference_id", "5")).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_retry).getVisibility());

        // Once the network is back, the retry click loads again: the retry view hides and, with no
        // comments returned, the empty layout shows.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        screen.findViewById(R.id.tv_retry).performClick();
        settle();
        assertEquals(View.GONE, screen.findViewById(R.id.tv_retry).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_empty).getVisibility());

        ((EditText) screen.findViewById(R.id.edt_comment)).setText("Hello");
        // signIn is never called in this test, so the post fails with the toast text checked below
        // and the list stays empty.
        screen.findViewById(R.id.iv_send).performClick();
        settle();
        assertEquals("Failed to post comment!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_empty).getVisibility());
    }
}
