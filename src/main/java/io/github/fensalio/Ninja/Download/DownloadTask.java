/*
 * Holds one download's fixed source, target path and name, plus progress and state fields that
 * change while it runs.
 */
package io.github.fensalio.Ninja.Download;

/**
 * One download: where from, where to, and how far it got.
 */
public class DownloadTask {
    private final String url;
    private final String filePath;
    private final String fileName;
    /**
     * volatile, so a write from one thread is seen by reads on another, such as the UI thread that
     * paints the download rows.
     */
    private volatile long finishedSize;
    private volatile long totalSize;
    /**
     * Null until first set; a caller comparing it against the states finds no match.
     */
    private volatile DownloadState downloadState;

    public DownloadTask(String url, String filePath, String fileName) {
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFinishedSize() {
        return finishedSize;
    }

    public void setFinishedSize(long finishedSize) {
        this.finishedSize = finishedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public DownloadState getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState;
    }
}
