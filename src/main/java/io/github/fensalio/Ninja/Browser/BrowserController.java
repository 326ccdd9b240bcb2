package io.github.fensalio.Ninja.Browser;

/**
 * Implemented by the browser; the tab list closes tabs through it.
 */
public interface BrowserController {
    void removeAlbum(AlbumController albumController);
}
