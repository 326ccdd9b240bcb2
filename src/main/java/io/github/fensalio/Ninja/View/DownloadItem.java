/*
 * Holds one finished download's file name, date and size as ready-to-show strings, fixed at
 * construction.
 */
package io.github.fensalio.Ninja.View;

/**
 * A finished download as the downloads screen lists it.
 */
public class DownloadItem {
    private final String filename;
    private final String dateDownload;
    private final String filesize;

    /**
     * The downloader passes the size in megabytes with two decimals, so 3145728 bytes becomes
     * "3.00MB".
     */
    public DownloadItem(String filename, String dateDownload, String filesize) {
        this.filename = filename;
        this.dateDownload = dateDownload;
        this.filesize = filesize;
    }

    public String getFilename() {
        return filename;
    }

    public String getDateDownload() {
        return dateDownload;
    }

    public String getFilesize() {
        return filesize;
    }
}
