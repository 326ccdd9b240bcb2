package com.seldadex.app.ui.comment;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.main.video.AllVideoActivity;
import com.seldadex.app.ui.videos.VideoFixture;
import com.seldadex.app.utils.DataCommutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.VideoApi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest extends ServerTest {

    @Test
    public void postedCommentIsListedAndTheFeedCountFollows() {
        VideoApi videos = VideoFixture.videos(2);
        DataCommutor.videosList = null;
        ActivityController<AllVideoActivity> feed = Robolectric.buildActivity(AllVideoActivity.class).setup();
        settle();
        RecyclerView list = feed.get().findViewById(R.id.view_pager);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_comment).performClick();
        Intent opened = shadowOf(feed.get()).getNextStartedActivity();
        feed.pause();

        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, opened).setup().get();
        settle();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.view_pager)).getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.edt_comment)).setText("Great shot");
        activity.findViewById(R.id.tv_emoji_2).performClick();
        activity.findViewById(R.id.iv_send).performClick();
        settle();

        RecyclerView comments = activity.findViewById(R.id.view_pager);
        assertEquals(1, comments.getAdapter().getItemCount());
        TextView text = comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment);
        assertEquals("Great shot👏", text.getText().toString());
        assertEquals("Great shot👏", videos.comments.get("2").get(0).get("comment").getAsString());

        feed.resume();
        TextView count = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_number_of_comments);
        assertEquals("1", count.getText().toString());
    }
}
