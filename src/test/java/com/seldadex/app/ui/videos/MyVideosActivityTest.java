/*
 * Opens the full-screen video list at the clip tapped on a profile grid, then likes it, follows
 * its uploader, and opens the comment and report screens. The activity takes its data from static
 * DataCommutor fields, so the test fills them from a real getMyVideos call to the stub server
 * before it builds the activity. The checks read the stub server's like and follow records and the
 * extras on the intents that the activity starts.
 */
package com.seldadex.app.ui.videos;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.google.gson.JsonObject;
import com.seldadex.app.ServerTest;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.comment.CommentActivity;
import com.seldadex.app.ui.profile.ReportActivity;
import com.seldadex.app.utils.DataCommutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AuthApi;
import stubserver.StubServer;
import stubserver.VideoApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyVideosActivityTest extends ServerTest {

    @Test
    public void opensAtTheTappedVideoToLikeFollowCommentAndReport() throws Exception {
        // The three clips are stored oldest first, so the server's newest-first answer places clip
        // 2 at index 1.
        VideoApi videos = VideoFixture.videos(3);
        // as the profile's grid hands on its answer and the tapped (second) video
        JsonObject owner = new JsonObject();
        owner.addProperty("fb_id", VideoFixture.UPLOADER);
        owner.addProperty("my_fb_id", VideoFixture.ME);
        DataCommutor.myVideosResponse = ApiClient.getRetrofit("https://api.shortclips.example/clips/aps/").create(ApiInterface.class)
                .getMyVideos("application/json; charset=utf-8", owner).execute().body().getMsg().get(0);
        // Grid position 2 has to land the list on adapter index 1, as the assertion below checks.
        DataCommutor.currentPosition = 2;
        MyVideosActivity activity = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.view_pager);
        // the second video of the grid, "clip 2" (newest first)
        assertEquals(1, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // The row's own buttons are used so that the actions apply to the video that is showing.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.tg_btn_like_dislike).performClick();
        row.findViewById(R.id.tg_btn_follow_un_follow).performClick();
        // The like and follow calls both go to the server, and settle comes before the two server
        // records are read.
        settle();
        assertTrue(videos.likes.get("2").contains(VideoFixture.ME));
        assertTrue(StubServer.api(AuthApi.class).following(VideoFixture.ME).contains(VideoFixture.UPLOADER));

        row.findViewById(R.id.iv_comment).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        // The comment screen receives the adapter index, which is "1" here, while the report
        // screen below receives the video id, which is "2".
        assertEquals("1", comments.getStringExtra("position"));

        row.findViewById(R.id.iv_report).performClick();
        // The report button only opens a dialog, and it is the dialog's report entry that starts
        // the report screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.report_click).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2", report.getStringExtra("VIDEOID"));
    }
}
