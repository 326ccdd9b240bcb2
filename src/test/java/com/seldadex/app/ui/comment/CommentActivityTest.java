/*
 * Robolectric test of CommentActivity posting a comment for the first feed video. The feed is
 * fetched first with a direct Retrofit call and stored in the static DataCommutor.videosList,
 * which the activity reads through the position extra. Posting goes to the stub VideoApi and
 * refreshes the list on screen. The shared DataCommutor state is checked too: the isFromComments
 * flag, the overall comment count and the feed entry's own comment count, which let the feed
 * update when it is shown again.
 */
package com.seldadex.app.ui.comment;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.videos.VideoFixture;
import com.seldadex.app.utils.DataCommutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubserver.VideoApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest extends ServerTest {

    @Test
    public void postedCommentIsListedAndTheFeedCountFollows() throws Exception {
        // Sets up the stub server's videos through VideoFixture and keeps the API handle so the
        // test can read stored comments from it.
        VideoApi videos = VideoFixture.videos(2);
        Map<String, String> feed = new HashMap<>();
        feed.put("fb_id", VideoFixture.ME);
        // execute() runs the feed request on the test thread, so videosList is filled before the
        // activity is built.
        DataCommutor.videosList = ApiClient.getRetrofit("https://videofeed.example/reels/aps/").create(ApiInterface.class)
                .getAllVideo("application/json; charset=utf-8", "26", feed).execute().body().getMsg();
        // as the feed's comment icon opens it for the first video
        DataCommutor.commentActivity = 0;
        // Position "0" points the activity at the first feed video, and count "0" says it has no
        // comments yet.
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, new Intent()
                .putExtra("position", "0").putExtra("count", "0")).setup().get();
        settle();
        RecyclerView comments = activity.findViewById(R.id.view_pager);
        // The list is empty at first, which matches the count of zero that was passed in.
        assertEquals(0, comments.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.edt_comment)).setText("Great shot");
        // The emoji button appends its character to the typed text, which gives the "Great shot👏"
        // that is asserted below.
        activity.findViewById(R.id.tv_emoji_2).performClick();
        activity.findViewById(R.id.iv_send).performClick();
        settle();

        assertEquals(1, comments.getAdapter().getItemCount());
        TextView text = comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment);
        assertEquals("Great shot👏", text.getText().toString());
        // The stub stored the comment under "2", the id the test expects the first feed video to
        // have.
        assertEquals("Great shot👏", videos.comments.get("2").get(0).get("comment").getAsString());
        assertTrue(DataCommutor.isFromComments);
        assertEquals(1, DataCommutor.commentCountAllVideos);
        // The comment count is updated in place in the shared feed list, so the feed shows "1"
        // without loading again.
        assertEquals("1", DataCommutor.videosList.get(0).getCount().getVideoCommentCount());
    }
}
