/*
 * Downloads one task's URL into a local file on a background thread, resuming from the task's
 * saved finished size. doInBackground first probes the size and prepares the file through
 * createFile. It then marks the task downloading and streams the response into the file at the
 * saved offset. Along the way it saves progress through the ServiceDownloader and tells that
 * service's listeners about start or resume, progress, pause, stop, finish or failure.
 * pauseDownload and stopDownload set flags that the copy loop checks after each read.
 * startDownload or continueDownload runs the task on the shared executor, and an AsyncTask
 * instance can be executed only once.
 */
package io.github.fensalio.Ninja.Download_New;

import android.os.AsyncTask;
import android.util.Log;

import io.github.fensalio.Ninja.Download.DownloadListener;
import io.github.fensalio.Ninja.Download.DownloadState;
import io.github.fensalio.Ninja.Download.DownloadTask;
import io.github.fensalio.Ninja.Service.ServiceDownloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class DownloadHander extends AsyncTask<String, Integer, Void> {

    /**
     * Bytes requested from the stream per read call.
     */
    private static final int BUFFER_SIZE = 4096;
    private DownloadTask downloadTask;
    private ServiceDownloader serviceDownloader;
    /**
     * Progress is saved through the service each time more than 102400 bytes have been written
     * since the last saved finished size.
     */
    private static final int UPDATE_DB_PER_SIZE = 1024 * 100; 
    /**
     * Volatile because it is set from the caller's thread and read by the background copy loop.
     */
    private volatile boolean mPause = false;
    /**
     * Set only by startDownload. It selects onDownloadStart over onDownloadResume and is cleared
     * once used.
     */
    private boolean mFirst = false;
    private volatile boolean mStop = false;

    private static String TAG = "DATVIT_DownloadHander";

    public DownloadHander(DownloadTask downloadTask, ServiceDownloader serviceDownloader) {
        this.downloadTask = downloadTask;
        this.serviceDownloader = serviceDownloader;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String... params) {
        // Runs before the state change so the total size is known and the file exists before the
        // ranged request below.
        createFile();
        downloadTask.setDownloadState(DownloadState.DOWNLOADING);
        serviceDownloader.updateDownloadTask(downloadTask);

        if(mFirst){
            for (DownloadListener listener : serviceDownloader.getListeners(downloadTask)) {
                listener.onDownloadStart();
            }
            mFirst = false;
        }else {
            for (DownloadListener listener : serviceDownloader.getListeners(downloadTask)) {
                listener.onDownloadResume();
            }
            
        }

        // temp is the running write offset. It starts at the saved size so that a failure before
        // any read stores the old progress unchanged.
        int len = 0;
        long finished = 0;
        long newupdatesize = 0;
        long starttime;
        long temp = downloadTask.getFinishedSize();
        int speed;
        HttpsURLConnection httsconn = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        RandomAccessFile raf = null;
        try {
            URL url = new URL(downloadTask.getUrl());
            // The scheme is chosen by the first five characters. A URL shorter than that throws,
            // which the catch below turns into FAILED.
            if (downloadTask.getUrl().substring(0, 5).equals("https")) {
                httsconn = (HttpsURLConnection) url.openConnection();
                // The HTTPS request asks for an open-ended range starting at the saved offset.
                httsconn.setRequestProperty("Range", "bytes=" + downloadTask.getFinishedSize() + "-");
                is = httsconn.getInputStream();
            } else {
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);

                conn.setRequestProperty("Accept-Encoding", "musixmatch");

                conn.setRequestMethod("GET");
                long startPos = downloadTask.getFinishedSize();
                long endPos = downloadTask.getTotalSize();
                // For example, finished 2000 and total 10000 give "bytes=2000-10000". An unknown
                // total (0 or -1) gives "bytes=2000-".
                conn.setRequestProperty("Range", "bytes=" + startPos + "-" + (endPos > 0 ? endPos : ""));

                conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
                is = conn.getInputStream();
            }
            // A server that ignores the range sends the whole file: write it from the start.
            if ((conn != null ? conn : httsconn).getResponseCode() == HttpURLConnection.HTTP_OK) downloadTask.setFinishedSize(0);

            // In mode "rwd", every write of file content goes straight to storage.
            raf = new RandomAccessFile(downloadTask.getFilePath() + "/" + downloadTask.getFileName(),
                    "rwd");
            raf.seek(downloadTask.getFinishedSize());
            newupdatesize = 0;
            // finished keeps this run's starting offset, so the speed counts only the bytes
            // fetched in this run.
            finished = downloadTask.getFinishedSize();
            long totalsize = downloadTask.getTotalSize();
            long fileSize = totalsize;
            byte[] buffer;

            buffer = new byte[BUFFER_SIZE];

            temp = finished;
            starttime = System.currentTimeMillis();
            while ((len = is.read(buffer)) != -1) {
                // Pause and stop both save the progress and end the task; the finally block releases the resources
                if(mPause){
                    downloadTask.setDownloadState(DownloadState.PAUSE);

                    // Saves temp, the bytes actually written, so a later resume starts right after
                    // the last write.
                    downloadTask.setFinishedSize(temp);
                    serviceDownloader.updateDownloadTask(downloadTask);
                    for (DownloadListener listener : serviceDownloader.getListeners(downloadTask)) {
                        listener.onDownloadPause();
                    }
                    return null;
                }
                // Stop differs from pause only in the listener callback; the stored state is still
                // PAUSE.
                if(mStop){
                    downloadTask.setDownloadState(DownloadState.PAUSE);

                    downloadTask.setFinishedSize(temp);
                    serviceDownloader.updateDownloadTask(downloadTask);
                    for (DownloadListener listener : serviceDownloader.getListeners(downloadTask)) {
                        listener.onDownloadStop();
                    }
                    return null;
                }
                temp += len;
                raf.write(buffer, 0, len);

                newupdatesize = temp - downloadTask.getFinishedSize();
                // Example: from a saved size of 0, the 26th full read brings temp to 106496, which
                // is over 102400, so progress is saved and published. The next save comes once
                // temp passes 208896.
                if (newupdatesize > UPDATE_DB_PER_SIZE) {
                    downloadTask.setFinishedSize(temp);
                    serviceDownloader.updateDownloadTask(downloadTask);
                    // Speed is this run's bytes divided by the elapsed milliseconds plus one, so
                    // it is in bytes per millisecond. The plus one keeps the divisor above zero
                    // right after the start.
                    int tmp = (int) (System.currentTimeMillis() + 1L);
                    speed = (int)((temp - finished) / (long)((tmp - (int)starttime)));
                    publishProgress((int) temp, (int) totalsize, speed);
                }else if(fileSize - temp < UPDATE_DB_PER_SIZE){
                    downloadTask.setFinishedSize(temp);
                    int tmp = (int) (System.currentTimeMillis() + 1L);
                    speed = (int)((temp - finished) / (long)((tmp - (int)starttime)));
                    publishProgress((int) temp, (int) totalsize, speed);
                }
            }
            if (downloadTask.getUrl().substring(0, 5).equals("https")) {
                httsconn.disconnect();
            } else {
                conn.disconnect();
            }
            // The end of the stream counts as completion; the byte count is not compared with the
            // total size.
            downloadTask.setDownloadState(DownloadState.FINISHED);

            downloadTask.setFinishedSize(temp);
            serviceDownloader.updateDownloadTask(downloadTask);

            for (DownloadListener listener : serviceDownloader.getListeners(downloadTask)) {
                listener.onDownloadFinish(downloadTask.getFilePath() + "/" + downloadTask.getFileName());
            }
            // Once finish has been reported, this task's listeners are dropped from the service.
            serviceDownloader.getListeners(downloadTask).clear();
            serviceDownloader.removeListener(downloadTask);

        } catch (Exception e) {
            e.printStackTrace();

            // Any exception in the request or the copy marks the task FAILED and stores the bytes
            // written so far, so a retry resumes from there.
            downloadTask.setDownloadState(DownloadState.FAILED);

            downloadTask.setFinishedSize(temp);
            serviceDownloader.updateDownloadTask(downloadTask);
            for (DownloadListener listener : serviceDownloader.getListeners(downloadTask)) {
                listener.onDownloadFail();
            }
        } finally {

            // Runs on every exit path, including the pause and stop returns. Errors while closing
            // are only printed.
            try {
                if (is != null) {
                    is.close();
                    is = null;
                }
                if (raf != null) {
                    raf.close();
                    raf = null;
                }
                if (conn != null) {
                    conn.disconnect();
                    conn = null;
                }
                if (httsconn != null) {
                    httsconn.disconnect();
                    httsconn = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Runs on the main thread with the values from publishProgress. The first value is the bytes
     * written, although the local name says id; all three were narrowed to int.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        try {
            int downloadid = values[0];
            int totalsize = values[1];
            int speed = values[2];

            for (DownloadListener listener : serviceDownloader.getListeners(downloadTask)) {
                listener.onDownloadProgress(downloadid,totalsize,speed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    /**
     * Reads the content length: the HTTP branch sends HEAD, the HTTPS branch sends a default
     * request. That length, possibly -1, becomes the task's total size. Errors are only logged, so
     * doInBackground goes on and its own connection decides the outcome.
     */
    private void createFile() {
        int fileSize = 0;
        try {
            URL url = new URL(downloadTask.getUrl());
            HttpsURLConnection httsconn = null;
            HttpURLConnection conn = null;
            if (downloadTask.getUrl().substring(0, 5).equals("https")) {
                httsconn = (HttpsURLConnection) url.openConnection();
                fileSize = httsconn.getContentLength();
            } else {
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);

                conn.setRequestProperty("Accept-Encoding", "musixmatch");

                conn.setRequestMethod("HEAD");
                fileSize = conn.getContentLength();
            }
            Log.i(TAG, "total size[" + fileSize + "]");
            downloadTask.setTotalSize(fileSize);
            if (downloadTask.getUrl().substring(0, 5).equals("https")) {
                httsconn.disconnect();
            } else {
                conn.disconnect();
            }

            File f = new File(downloadTask.getFilePath());
            if (!f.exists()) {
                f.mkdirs();
            }
            File file = new File(downloadTask.getFilePath() + "/" + downloadTask.getFileName());
            if(!file.exists()){
                file.createNewFile();
                // A newly created file holds no bytes, so any earlier saved progress is discarded.
                downloadTask.setFinishedSize(0);
            }

            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            Log.d(TAG, "fileSize:" + fileSize);
            // Presizes the file to the expected length. An unknown length leaves the existing size
            // as it is.
            if (fileSize > 0)
                raf.setLength(fileSize);
            raf.close();

        } catch (MalformedURLException e) {
            Log.e(TAG, "createFile MalformedURLException", e);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "createFile FileNotFoundException", e);
        } catch (IOException e) {
            Log.e(TAG, "createFile IOException", e);
        }
    }

    /**
     * Takes effect after the next read returns. The PAUSE state and the callback come from the
     * background thread.
     */
    public void pauseDownload(){
        mPause = true;
    }

    public void stopDownload(){
        mStop = true;
    }

    /**
     * Setting mFirst makes this run report onDownloadStart.
     */
    public void startDownload(){
        mPause = false;
        mFirst = true;
        mStop = false;
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Leaves mFirst as it is, which is normally false, so the run reports onDownloadResume.
     */
    public void continueDownload(){
        mPause = false;
        mStop = false;
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }
}
