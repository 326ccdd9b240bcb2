package io.github.fensalio.Ninja.Browser;

import android.graphics.Bitmap;

/**
 * One browser tab, as the tab list shows it.
 */
public interface AlbumController {
    String getAlbumTitle();

    Bitmap getAlbumCover();

    boolean isActive();
}
