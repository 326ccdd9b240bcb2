/*
 * Robolectric tests of CreateVideoActivity: picking or recording a clip, adding a sound, merging
 * the audio into the clip and uploading to the stub VideoApi. The activity keeps its clip file,
 * URI and sound in static fields, which survive from test to test, so @Before clears them. clip()
 * writes a file whose bytes are the sample text and registers its duration and one video track
 * with Robolectric's media shadows. Each sound file is likewise registered as an audio track
 * holding "AUDIO". A merged file therefore reads as the video samples followed by the audio
 * samples, and the tests compare it as text. DataCommutor.VideoType selects gallery picking (1) or
 * camera recording (0).
 */
package com.seldadex.app.ui.create;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.sounds.SoundListActivity;
import com.seldadex.app.ui.videos.VideoFixture;
import com.seldadex.app.utils.DataCommutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubserver.VideoApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateVideoActivityTest extends ServerTest {

    private VideoApi videos;

    @Before
    public void nothingMadeYet() {
        // Resets the stub video API, then clears every static field of the activity so no clip or
        // sound carries over between tests.
        videos = VideoFixture.videos(0);
        CreateVideoActivity.mainFile = null;
        CreateVideoActivity.videoFile = null;
        CreateVideoActivity.uri = null;
        CreateVideoActivity.soundId = "";
        CreateVideoActivity.soundFileName = "";
    }

    /** A clip of the given length whose only track holds the given samples. */
    private static Uri clip(String name, long millis, String samples) throws Exception {
        // The file holds the sample bytes themselves, so a merged result can be checked by reading
        // it back as text.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), samples.getBytes());
        // Registers the duration by file path. The activity's MediaMetadataRetriever then reports
        // this many milliseconds, which drives the 45-second check.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        // One H.264 video track of 320 by 240 whose sample data is the same bytes that were
        // written to the file.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), MediaFormat.createVideoFormat("video/avc", 320, 240), samples.getBytes());
        return Uri.fromFile(file);
    }

    @Test
    public void pickedVideoGetsTheChosenSoundAndIsUploaded() throws Exception {
        // The chosen sound is looked for as tmp_audio_1.aac under a fixed folder of external
        // storage. It is registered here as an audio track whose sample is "AUDIO".
        File sound = new File(Environment.getExternalStorageDirectory(), "Score 11/temp_files/tmp_audio_1.aac");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(sound.getPath()), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), "AUDIO".getBytes());
        // With type 1, setup starts a gallery pick for a result. The test takes that intent next.
        DataCommutor.VideoType = 1;
        ActivityController<CreateVideoActivity> create = Robolectric.buildActivity(CreateVideoActivity.class).setup();
        Intent pick = shadowOf(create.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The 20000 ms clip is 20 seconds, under the limit, so it is accepted.
        shadowOf(create.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(clip("clip.mp4", 20000, "VIDEO")));

        create.get().findViewById(R.id.tv_add_audio).performClick();
        Intent soundList = shadowOf(create.get()).getNextStartedActivity();
        // Pausing the activity while the sound list is in front, and resuming it later, copies the
        // lifecycle of a device. The resume is what lets the activity pick up the chosen sound.
        create.pause();
        SoundListActivity sounds = Robolectric.buildActivity(SoundListActivity.class, soundList).setup().get();
        settle();
        RecyclerView rows = sounds.findViewById(R.id.rv_sounds);
        // Adds the first listed sound. settle() lets its download finish before the list is
        // checked for finishing.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_sound).performClick();
        settle();
        assertTrue(sounds.isFinishing());

        create.resume();
        // After resuming, the add-audio label changes to "Change Sound", so the choice reached the
        // activity.
        assertEquals("Change Sound", ((TextView) create.get().findViewById(R.id.tv_add_audio)).getText().toString());
        ((EditText) create.get().findViewById(R.id.edt_description)).setText("My cover drive");
        create.get().findViewById(R.id.tv_upload_video).performClick();
        settle();

        assertTrue(create.get().isFinishing());
        JsonObject uploaded = videos.videos.get(0);
        assertEquals("My cover drive", uploaded.get("description").getAsString());
        // Sound id "1" belongs to the first row that was tapped, and fb_id is the fixture's
        // signed-in user.
        assertEquals("1", uploaded.get("sound_id").getAsString());
        assertEquals(VideoFixture.ME, uploaded.get("fb_id").getAsString());
        // Downloads the uploaded file from the URL the stub server recorded, to check the merged
        // bytes.
        try (InputStream in = new URL(uploaded.get("video").getAsString()).openStream()) {
            // the picked clip's video with the sound's audio under it
            assertEquals("VIDEOAUDIO", new String(in.readAllBytes()));
        }
    }

    @Test
    public void aClipPickedAfterTheSoundIsMergedOffTheMainThreadAndShown() throws Exception {
        File sound = new File(Environment.getExternalStorageDirectory(), "Score 11/temp_files/tmp_audio_1.aac");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(sound.getPath()), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), "AUDIO".getBytes());
        // The sound is chosen before the clip is picked, so receiving the clip starts the merge at
        // once.
        CreateVideoActivity.soundFileName = "tmp_audio_1.aac";
        DataCommutor.VideoType = 1;
        CreateVideoActivity create = Robolectric.buildActivity(CreateVideoActivity.class).setup().get();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(clip("clip.mp4", 20000, "VIDEO")));
        // the main thread has handed the merge on and is free again
        File picked = CreateVideoActivity.videoFile;
        settle();

        // After settle() the static field points to a new file, the merge output.
        assertNotEquals(picked, CreateVideoActivity.videoFile);
        assertEquals("VIDEOAUDIO", new String(Files.readAllBytes(CreateVideoActivity.videoFile.toPath())));
        // The preview plays the activity's current URI, so the merged clip is what is shown.
        assertEquals(CreateVideoActivity.uri.toString(), shadowOf((VideoView) create.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void recordingIsLimitedTo45SecondsAndLongerClipsAreRefused() throws Exception {
        // With type 0, setup starts a camera capture instead of a gallery pick.
        DataCommutor.VideoType = 0;
        CreateVideoActivity activity = Robolectric.buildActivity(CreateVideoActivity.class).setup().get();
        Intent record = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
        // The capture intent asks the camera for at most 45 seconds.
        assertEquals(45, record.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));

        // 50000 ms is 50 seconds, over the limit. The clip is refused with a toast, and videoFile
        // stays null as @Before left it.
        shadowOf(activity).receiveResult(record, Activity.RESULT_OK, new Intent().setData(clip("long.mp4", 50000, "LONG")));
        assertEquals("Max duration of 45 seconds allowed!", ShadowToast.getTextOfLatestToast());
        assertNull(CreateVideoActivity.videoFile);
    }
}
