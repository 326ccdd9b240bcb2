/*
 * Robolectric test of the Utilities share helpers. shareWhatsAppImage fetches an image from the
 * stub server, saves it under the app's external files directory and sends it with ACTION_SEND to
 * the WhatsApp package as a content URI with type image/png. shareIntentImage sends to the package
 * it is given, with the type text/plain and a content URI. The image is fetched and decoded on
 * Glide's own threads, so sentBy polls with settle() until an intent shows up.
 */
package com.pelmezo.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.seldadex.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest extends ServerTest {

    @Test
    public void anImageIsSavedAndSentToTheChosenAppAsAContentUri() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The thumbnail is served by the stub server, so Glide downloads it over HTTP rather than
        // reading it from disk.
        Utilities.shareWhatsAppImage(activity, StubServer.url("media/pelmezo_thumb.png"), false);
        Intent sent = sentBy(activity);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("image/png", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The file in the external files directory, named by the URI's last path segment, has
        // content, so the image was saved before it was shared.
        assertTrue(new File(activity.getExternalFilesDir(null), stream.getLastPathSegment()).length() > 0);

        // Shares the same image again, this time to the Facebook package constant.
        Utilities.shareIntentImage(activity, StubServer.url("media/pelmezo_thumb.png"), Constants.FACEBOOK_PACKAGE);
        sent = sentBy(activity);
        assertEquals(Constants.FACEBOOK_PACKAGE, sent.getPackage());
        assertEquals("text/plain", sent.getType());
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    /** What the activity sends once Glide has fetched and decoded the image (on its own threads). */
    private static Intent sentBy(Activity activity) {
        Intent sent = null;
        // Settles for at most 40 rounds. If no activity has been started by then it returns null,
        // and the caller's first assertion on the intent fails.
        for (int round = 0; round < 40 && sent == null; round++) {
            settle();
            sent = shadowOf(activity).getNextStartedActivity();
        }
        return sent;
    }
}
