/*
 * Robolectric tests of the sound list opened from the preview screen. The list loads in pages as
 * it scrolls, lets only one row preview at a time, searches once the text is long enough, and
 * passes the chosen sound back through PlaySoundActivity's static fields.
 */
package com.seldadex.app.ui.sounds;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.sounds.adapter.AudiosAdapter;
import com.seldadex.app.ui.videos.VideoFixture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SoundListActivityTest extends ServerTest {

    private SoundListActivity activity;
    private RecyclerView list;

    /**
     * Sets the static from field and a 30000 ms media length before the activity is built, so each
     * test starts with the first page loaded.
     */
    @Before
    public void openFromPlaySound() {
        VideoFixture.videos(0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        SoundListActivity.from = "1";
        activity = Robolectric.buildActivity(SoundListActivity.class, new Intent()).setup().get();
        settle();
        list = activity.findViewById(R.id.rv_sounds);
    }

    private View row(int position) {
        // Returns the row's view; this throws for a position that is not laid out, so the tests
        // scroll back to the top before using rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pagesPreviewOneAtATimeAndAddBackToPlaySound() {
        // The first page holds 10 sounds; scrolling 5000 pixels down loads the rest, for 12 in
        // all.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 5000);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        settle();
        ToggleButton first = row(0).findViewById(R.id.tg_btn_play_pause);
        ToggleButton second = row(1).findViewById(R.id.tg_btn_play_pause);
        // Starting the second row's preview must stop the first, so only the second toggle stays
        // checked.
        first.performClick();
        second.performClick();
        assertFalse(first.isChecked());
        assertTrue(second.isChecked());

        // Adding row 1's sound finishes the list and stores its title and a local file path in
        // PlaySoundActivity.
        row(1).findViewById(R.id.tv_add_sound).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertEquals("Last over", PlaySoundActivity.title);
        assertTrue(new File(PlaySoundActivity.audioUrl).isFile());
    }

    @Test
    public void searchStartsAtTwoLetters() {
        EditText search = activity.findViewById(R.id.edt_sound);
        // One letter leaves the full list of 10 in place; "drum" swaps in an AudiosAdapter with
        // one match, Last over.
        search.setText("d");
        settle();
        assertEquals(10, list.getAdapter().getItemCount());

        search.setText("drum");
        settle();
        assertTrue(list.getAdapter() instanceof AudiosAdapter);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Last over", ((TextView) row(0).findViewById(R.id.tv_sound_name)).getText().toString());
    }
}
