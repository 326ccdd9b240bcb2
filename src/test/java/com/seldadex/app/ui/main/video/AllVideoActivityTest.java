/*
 * Exercises the short-video feed. Before each test, twelve stub videos are made and the shared
 * DataCommutor list is cleared, then AllVideoActivity is built and its paging list captured. The
 * tests cover home's Video tab and its terms sheet, the feed's loading order, likes and follows,
 * the row links to profile, sound and home, and share and report. Each outcome is checked against
 * the stub APIs, started intents, saved files or added fragments.
 */
package com.seldadex.app.ui.main.video;

import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.profile.ViewProfileActivity;
import com.seldadex.app.ui.sounds.PlaySoundActivity;
import com.seldadex.app.ui.team.BottomSheetDialog;
import com.seldadex.app.ui.videos.VideoFixture;
import com.seldadex.app.utils.DataCommutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.file.Files;

import stubserver.AuthApi;
import stubserver.StubServer;
import stubserver.VideoApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllVideoActivityTest extends ServerTest {

    /**
     * This is the video stub returned by the fixture; its likes map is read to confirm that a like
     * reached the server.
     */
    private VideoApi videos;
    private AllVideoActivity activity;
    private RecyclerView list;

    @Before
    public void openFeed() {
        videos = VideoFixture.videos(12);
        // as from the splash: no page fetched yet
        DataCommutor.videosList = null;
        activity = Robolectric.buildActivity(AllVideoActivity.class).setup().get();
        settle();
        // The id names a pager, but the view is a RecyclerView, which row() reads position by
        // position.
        list = activity.findViewById(R.id.view_pager);
    }

    private View row(int position) {
        // This throws a NullPointerException if the position is not bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home, then the Video tab before the terms are accepted: gives the terms sheet it shows. */
    private BottomSheetDialog termsSheet(MainActivity main) {
        main.findViewById(R.id.rl_video).performClick();
        settle();
        // The sheet is found by its fragment tag, and a null result means no sheet was shown.
        return (BottomSheetDialog) main.getSupportFragmentManager().findFragmentByTag("Score11 Policies");
    }

    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(activity, MainActivity.class).putExtra("fragment", "0")).setup().get();
        settle();
        return main;
    }

    @Test
    public void videoTabOpensTheFeedOnceTheTermsAreAccepted() {
        MainActivity main = home();
        // algo_button accepts the terms, after which the same tab click starts AllVideoActivity.
        termsSheet(main).getView().findViewById(R.id.algo_button).performClick();
        main.findViewById(R.id.rl_video).performClick();
        assertEquals(AllVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTermsSheetLinksItsThreePages() {
        MainActivity main = home();
        TextView text = termsSheet(main).getView().findViewById(R.id.termsandconditionbottom);
        Spanned shown = (Spanned) text.getText();
        for (String link : new String[]{"Community Guidelines", "Privacy Policy", "Terms of Service"}) {
            int at = shown.toString().indexOf(link);
            // Each phrase must carry exactly one clickable span, and that span must start at the
            // phrase's first character.
            ClickableSpan[] spans = shown.getSpans(at, at + link.length(), ClickableSpan.class);
            assertEquals(link, 1, spans.length);
            assertEquals(at, shown.getSpanStart(spans[0]));
        }
        // a tap on a link opens its page and leaves the terms unaccepted
        int at = shown.toString().indexOf("Terms of Service");
        // Any index inside the phrase finds its span, and onClick is called directly on the text
        // view.
        shown.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
        // The link starts an intent whose data is the terms page's address.
        assertEquals("https://sportsapp.example/terms-and-condition", shadowOf(main).getNextStartedActivity().getDataString());
        // Tapping the tab again still shows the sheet and starts no further activity, so following
        // the link did not accept the terms.
        assertTrue(termsSheet(main) != null);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void feedLoadsEveryPageOnceThenLikesAndFollows() {
        // The feed holds twelve rows, newest first: clip 12 is at index 0 and clip 1 at index 11,
        // so every page was loaded into the shared list.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("clip 12", DataCommutor.videosList.get(0).getDescription());
        assertEquals("clip 1", DataCommutor.videosList.get(11).getDescription());

        row(0).findViewById(R.id.tg_btn_like_dislike).performClick();
        row(0).findViewById(R.id.tg_btn_follow_un_follow).performClick();
        settle();

        // The row shows 1 like, and the stub's likes for video 12 include the viewer. The follow
        // is recorded on the auth stub.
        assertEquals("1", ((TextView) row(0).findViewById(R.id.tv_number_of_likes)).getText().toString());
        assertTrue(videos.likes.get("12").contains(VideoFixture.ME));
        assertTrue(StubServer.api(AuthApi.class).following(VideoFixture.ME).contains(VideoFixture.UPLOADER));

        // the screen made again (a rotation) on the same list asks for no page twice
        AllVideoActivity second = Robolectric.buildActivity(AllVideoActivity.class).setup().get();
        settle();
        RecyclerView again = second.findViewById(R.id.view_pager);
        again.scrollBy(0, again.getHeight() * 3);
        settle();
        assertEquals(12, again.getAdapter().getItemCount());
    }

    @Test
    public void uploaderSoundAndBottomBarOpenTheirScreens() {
        row(0).findViewById(R.id.tv_user_name).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the uploader's number as fb_id.
        assertEquals(VideoFixture.UPLOADER, profile.getStringExtra("fb_id"));

        row(0).findViewById(R.id.tv_sound_name).performClick();
        settle();
        assertEquals(PlaySoundActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the tap, PlaySoundActivity.audioUrl must name an existing file.
        assertTrue(new File(PlaySoundActivity.audioUrl).isFile());

        activity.findViewById(R.id.rl_home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home is reopened on its first tab.
        assertEquals("0", home.getStringExtra("fragment"));
    }

    @Test
    public void shareDownloadsTheVideoAndReportOpensTheSheet() throws Exception {
        row(0).findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_whatsapp).performClick();
        settle();

        // Sharing writes video 12's clip under the Score 11 folder of external storage. Its bytes
        // must equal the stub's body, and the media scanner must be given its path.
        File saved = new File(Environment.getExternalStorageDirectory(), "Score 11/Score_11_12.mp4");
        assertArrayEquals("video 12".getBytes(), Files.readAllBytes(saved.toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));

        row(0).findViewById(R.id.iv_report).performClick();
        settle();
        // Report adds the fragment tagged "Bottom Sheet Dialog Fragment".
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment").isAdded());
    }
}
