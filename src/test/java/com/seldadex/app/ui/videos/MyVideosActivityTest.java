package com.seldadex.app.ui.videos;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.comment.CommentActivity;
import com.seldadex.app.ui.profile.ReportActivity;
import com.seldadex.app.ui.profile.ViewProfileActivity;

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
    public void profileGridOpensTheTappedVideoToLikeFollowCommentAndReport() {
        VideoApi videos = VideoFixture.videos(3);
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, new Intent()
                .putExtra("type", "0").putExtra("fb_id", VideoFixture.UPLOADER)
                .putExtra("name", "Anil Shah").putExtra("image", "")).setup().get();
        settle();
        RecyclerView grid = profile.findViewById(R.id.rv_videos);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_place_holder).performClick();
        Intent opened = shadowOf(profile).getNextStartedActivity();
        assertEquals(MyVideosActivity.class.getName(), opened.getComponent().getClassName());

        MyVideosActivity activity = Robolectric.buildActivity(MyVideosActivity.class, opened).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.view_pager);
        // the second video of the grid, "clip 2" (newest first)
        assertEquals(1, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.tg_btn_like_dislike).performClick();
        row.findViewById(R.id.tg_btn_follow_un_follow).performClick();
        settle();
        assertTrue(videos.likes.get("2").contains(VideoFixture.ME));
        assertTrue(StubServer.api(AuthApi.class).following(VideoFixture.ME).contains(VideoFixture.UPLOADER));

        row.findViewById(R.id.iv_comment).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("1", comments.getStringExtra("position"));

        row.findViewById(R.id.iv_report).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.report_click).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2", report.getStringExtra("VIDEOID"));
    }
}
