/*
 * Robolectric test of the sound preview screen. It reads the sound from PlaySoundActivity's static
 * fields and plays it with a progress text and seek bar, pauses it, opens the full sound list, and
 * leaves for CreateVideoActivity after the gallery option in the create dialog.
 */
package com.seldadex.app.ui.sounds;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.create.CreateVideoActivity;
import com.seldadex.app.ui.videos.VideoFixture;
import com.seldadex.app.utils.DataCommutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaySoundActivityTest extends ServerTest {

    @Test
    public void playsWithProgressStopsAndMakesAVideoWithTheSound() {
        VideoFixture.videos(0);
        // Gives every media source a 20000 ms length, so the duration text counts to 20.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        // The screen reads these static fields when it is built, so they are set first.
        PlaySoundActivity.audioUrl = "/sdcard/Score 11/temp_files/tmp_audio_4.aac";
        PlaySoundActivity.title = "Sixer";
        PlaySoundActivity.description = "Bat crack and applause";
        PlaySoundActivity activity = Robolectric.buildActivity(PlaySoundActivity.class, new Intent()).setup().get();

        // Five seconds in, the duration text reads "5/20" and the seek bar 25, which is 5 of 20
        // seconds as a percentage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ToggleButton play = activity.findViewById(R.id.tg_btn_play_pause);
        assertTrue(play.isChecked());
        assertEquals("Sixer", ((TextView) activity.findViewById(R.id.tv_sound_name)).getText().toString());
        assertEquals("5/20", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals(25, ((SeekBar) activity.findViewById(R.id.seek_bar)).getProgress());

        // Pausing unchecks the toggle and resets the duration text to "0/20".
        play.performClick();
        assertFalse(play.isChecked());
        assertEquals("0/20", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());

        activity.findViewById(R.id.tv_all_sounds).performClick();
        assertEquals(SoundListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The all-sounds link sets SoundListActivity.from to "1" before opening it.
        assertEquals("1", SoundListActivity.from);

        activity.findViewById(R.id.btn_create).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_from_gallery).performClick();
        assertEquals(CreateVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Choosing the gallery sets DataCommutor.VideoType to 1 and finishes this screen.
        assertEquals(1, DataCommutor.VideoType);
        assertTrue(activity.isFinishing());
    }
}
