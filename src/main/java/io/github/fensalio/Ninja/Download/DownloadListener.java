package io.github.fensalio.Ninja.Download;

/**
 * Told about one DownloadTask. All but onDownloadProgress are called on the download's worker thread.
 */
public interface DownloadListener {
    void onDownloadStart();

    void onDownloadResume();

    void onDownloadPause();

    void onDownloadStop();

    void onDownloadFinish(String path);

    void onDownloadFail();

    void onDownloadProgress(int finishedSize, int totalSize, int speed);
}
