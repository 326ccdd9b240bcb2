/*
 * The four states a download task can be in.
 */
package io.github.fensalio.Ninja.Download;

public enum DownloadState {
    DOWNLOADING, PAUSE, FINISHED, FAILED
}
