package io.github.fensalio.Ninja.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.webkit.URLUtil;

import io.github.fensalio.Ninja.Database.DownloadHelper;
import io.github.fensalio.Ninja.Download.DownloadListener;
import io.github.fensalio.Ninja.Download.DownloadState;
import io.github.fensalio.Ninja.Download.DownloadTask;
import io.github.fensalio.Ninja.Download_New.DownloadHander;
import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.View.DownloadItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Owns the downloads. Started with the extras "url", "location" (a folder; the app's public folder
 * when absent) and "name_file" (guessed from the address when absent), it starts that download.
 * Screens bind to it to list the tasks, listen to them, and pause, resume or stop them. Each start
 * or resume runs a new DownloadHander (one run each). A finished file is recorded in DownloadHelper.
 */
public class ServiceDownloader extends Service {
    private final Map<DownloadTask, List<DownloadListener>> tasks = new LinkedHashMap<>();
    private final Map<DownloadTask, DownloadHander> runs = new LinkedHashMap<>();

    public class LocalBinder extends Binder {
        public ServiceDownloader getService() {
            return ServiceDownloader.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url != null) {
            String location = intent.getStringExtra("location");
            String fileName = intent.getStringExtra("name_file");
            if (location == null) {
                location = Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)).getPath();
            }
            if (fileName == null) {
                fileName = URLUtil.guessFileName(url, null, null);
            }
            DownloadTask task = new DownloadTask(url, location, fileName);
            synchronized (tasks) {
                tasks.put(task, new CopyOnWriteArrayList<DownloadListener>());
            }
            run(task).startDownload();
        }
        return START_NOT_STICKY;
    }

    public List<DownloadTask> getTasks() {
        synchronized (tasks) {
            return new ArrayList<>(tasks.keySet());
        }
    }

    public List<DownloadListener> getListeners(DownloadTask task) {
        synchronized (tasks) {
            List<DownloadListener> listeners = tasks.get(task);
            return listeners != null ? listeners : new CopyOnWriteArrayList<DownloadListener>();
        }
    }

    public void addListener(DownloadTask task, DownloadListener listener) {
        getListeners(task).add(listener);
    }

    /** Forgets a finished task's listeners; the task stays listed. */
    public void removeListener(DownloadTask task) {
        synchronized (tasks) {
            if (tasks.containsKey(task)) tasks.put(task, new CopyOnWriteArrayList<DownloadListener>());
        }
    }

    /** Keeps the task's progress; a finished file is recorded for the downloads screen. */
    public void updateDownloadTask(DownloadTask task) {
        if (task.getDownloadState() == DownloadState.FINISHED) {
            File file = new File(task.getFilePath(), task.getFileName());
            new DownloadHelper(this).addDownloadItem(new DownloadItem(task.getFileName(),
                    new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()),
                    String.format(Locale.getDefault(), "%.2fMB", file.length() / (1024 * 1024.0))));
        }
    }

    public void pauseDownload(DownloadTask task) {
        DownloadHander run = runs.get(task);
        if (run != null) run.pauseDownload();
    }

    public void stopDownload(DownloadTask task) {
        DownloadHander run = runs.get(task);
        if (run != null) run.stopDownload();
    }

    public void continueDownload(DownloadTask task) {
        run(task).continueDownload();
    }

    private DownloadHander run(DownloadTask task) {
        DownloadHander run = new DownloadHander(task, this);
        runs.put(task, run);
        return run;
    }
}
