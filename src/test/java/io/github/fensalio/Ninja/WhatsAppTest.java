/*
 * Tests the WhatsApp media screens on files placed under simulated external storage with
 * FilesTest.file. This class has its own settle, which advances the main looper's clock, so queued
 * scans and delayed posts run before assertions. tapFirst binds and clicks row 0 to capture the
 * screen it would open. The status test then builds ImageViewActivity from that intent to check
 * sharing and saving.
 */
package io.github.fensalio.Ninja;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import io.github.fensalio.Ninja.Activity.ImageViewActivity;
import io.github.fensalio.Ninja.Activity.WhatsAppFilesActivity;
import io.github.fensalio.Ninja.Activity.WhatsAppStatusActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhatsAppTest {
    // Native graphics (to decode the images) runs in a sandbox of its own, where the stand-in
    // server's port is taken: these screens make no HTTP calls, so no server.

    private static void settle() {
        // idleFor runs every main-looper task due within the next two seconds of simulated time,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps row 0 of the list as a user would and gives the screen it starts. */
    private static Intent tapFirst(RecyclerView list) {
        // No layout pass is needed: a holder is created with a throwaway FrameLayout as parent and
        // view type 0, and binding position 0 lets the adapter attach its click handling before
        // the click.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()), 0);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        // The started intent is read from the application's shadow.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void receivedImagesAreListedAndOpen() throws IOException {
        // One image and one video. The count of 1 below expects this screen to list only the
        // image.
        FilesTest.file("WhatsApp/Media/WhatsApp Images/IMG-1.jpg", 10);
        FilesTest.file("WhatsApp/Media/WhatsApp Video/VID-1.mp4", 10);
        WhatsAppFilesActivity activity = Robolectric.buildActivity(WhatsAppFilesActivity.class).setup().get();
        settle();
        RecyclerView images = activity.findViewById(R.id.recycler_view);
        assertEquals(1, images.getAdapter().getItemCount());
        Intent viewer = tapFirst(images);
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        // filePath carries the full path, which ends in the file name.
        assertTrue(viewer.getStringExtra("filePath").endsWith("IMG-1.jpg"));

        // Leaving before the scan starts closes the loaders with the screen.
        Robolectric.buildActivity(WhatsAppFilesActivity.class).setup().pause().stop().destroy();
        // This covers every dialog shown during the test, including those of the first screen, not
        // only the destroyed one's.
        for (Dialog loader : ShadowDialog.getShownDialogs()) {
            assertFalse(loader.isShowing());
        }
    }

    @Test
    public void statusIsViewedSharedAndSaved() throws IOException {
        // The file is created empty, then overwritten with a real 4×4 PNG so that native graphics
        // can decode it despite the .jpg name.
        File status = FilesTest.file("WhatsApp/Media/.Statuses/status.jpg", 0);
        try (FileOutputStream out = new FileOutputStream(status)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The controller is kept so that the same activity can be paused and resumed at the end.
        ActivityController<WhatsAppStatusActivity> controller = Robolectric.buildActivity(WhatsAppStatusActivity.class).setup();
        WhatsAppStatusActivity activity = controller.get();
        // Tapping tv_whatsapp is expected to hide the cv_popup view and load the statuses.
        activity.findViewById(R.id.tv_whatsapp).performClick();
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.cv_popup).getVisibility());
        RecyclerView statuses = activity.findViewById(R.id.recycler_view);
        assertEquals(1, statuses.getAdapter().getItemCount());

        Intent viewer = tapFirst(statuses);
        ImageViewActivity image = Robolectric.buildActivity(ImageViewActivity.class, viewer).setup().get();
        image.findViewById(R.id.iv_share).performClick();
        // The started intent is a chooser, and the real share intent sits in its EXTRA_INTENT. Its
        // stream must be a content: URI rather than a file path.
        Intent share = shadowOf(image).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        image.findViewById(R.id.iv_save).performClick();
        // Saving should create exactly one file in the "iC Browser" folder, named with the
        // WhatsAppStatus_ prefix. If the folder is missing, list() returns null and the length
        // check throws.
        String[] saved = new File(Environment.getExternalStorageDirectory(), "iC Browser").list();
        assertEquals(1, saved.length);
        assertTrue(saved[0].startsWith("WhatsAppStatus_"));

        File clip = FilesTest.file("WhatsApp/Media/.Statuses/clip.mp4", 10);
        Intent clipViewer = new Intent().putExtra("fileType", "VIDEOS").putExtra("filePath", clip.getPath());
        ImageViewActivity video = Robolectric.buildActivity(ImageViewActivity.class, clipViewer).setup().get();
        video.findViewById(R.id.iv_share).performClick();
        share = shadowOf(video).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());

        // Statuses whose folder is gone are no longer listed on return.
        status.delete();
        clip.delete();
        status.getParentFile().delete();
        controller.pause().resume();
        settle();
        assertNull(statuses.getAdapter());
    }
}
