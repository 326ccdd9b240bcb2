/*
 * Shows three views of downloads on one screen: a file-category fragment, a list of finished
 * downloads read from the database, and a live row for each task held by the bound download
 * service. Binding is asynchronous, so the live rows are built only in onServiceConnected. Each
 * row registers a listener that repaints its status and progress. The listeners are kept in a map
 * so that onDestroy can detach them, and a finished download also reloads the finished list.
 */
package io.github.fensalio.Ninja.Activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import io.github.fensalio.Ninja.Database.DownloadHelper;
import io.github.fensalio.Ninja.Download.DownloadListener;
import io.github.fensalio.Ninja.Download.DownloadState;
import io.github.fensalio.Ninja.Download.DownloadTask;
import io.github.fensalio.Ninja.FileManager.DownloadFileFragment;
import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.Service.ServiceDownloader;
import io.github.fensalio.Ninja.View.DownloadItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Downloads: the file categories (DownloadFileFragment), the running downloads with their progress
 * and pause / resume / stop (from ServiceDownloader), and the finished ones (DownloadHelper).
 */
public class DownloadActivity extends AppCompatActivity {
    /**
     * Null until the bind completes and again after the service disconnects; the row buttons call
     * it, and rows are only built once the bind has completed.
     */
    private ServiceDownloader serviceDownloader;
    /**
     * Holds, for each task, the listener this screen added to the service, so it can be taken off
     * again in onDestroy.
     */
    private final Map<DownloadTask, DownloadListener> listeners = new HashMap<>();

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder is cast to the service's local binder class, so this works only while the
            // service runs in this process.
            serviceDownloader = ((ServiceDownloader.LocalBinder) binder).getService();
            // Rows are built for the service's tasks as they stand at bind time.
            for (DownloadTask task : serviceDownloader.getTasks()) {
                addTaskRow(task);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceDownloader = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // On a recreate the fragment manager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.download_file_container, new DownloadFileFragment())
                    .commit();
        }
        // The finished list comes from the database, not the service, so it can show before the
        // bind completes.
        showDownloaded();
        bindService(new Intent(this, ServiceDownloader.class), connection, BIND_AUTO_CREATE);
    }

    private void showDownloaded() {
        // The list is loaded once per call, so showDownloaded runs again after each finish to pick
        // up the new entry.
        final List<DownloadItem> items = new DownloadHelper(this).getListProduct(this);
        ((ListView) findViewById(R.id.lv_downloaded)).setAdapter(new ArrayAdapter<DownloadItem>(this, R.layout.item_download, items) {
            @NonNull
            @Override
            public View getView(int position, View view, @NonNull ViewGroup parent) {
                // Reuses the recycled row when there is one.
                if (view == null) view = LayoutInflater.from(getContext()).inflate(R.layout.item_download, parent, false);
                DownloadItem item = items.get(position);
                ((TextView) view.findViewById(R.id.tv_name)).setText(item.getFilename());
                ((TextView) view.findViewById(R.id.tv_status)).setText(item.getDateDownload() + "  " + item.getFilesize());
                // Finished rows share the layout of live rows, so the progress bar and both
                // buttons are hidden.
                view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                view.findViewById(R.id.btn_pause).setVisibility(View.GONE);
                view.findViewById(R.id.btn_stop).setVisibility(View.GONE);
                return view;
            }
        });
    }

    /** A row for a running download, updated by its listener. */
    private void addTaskRow(final DownloadTask task) {
        // attachToRoot is false, so inflate returns the row itself rather than the container; the
        // row is then added explicitly.
        LinearLayout layoutTasks = findViewById(R.id.layout_tasks);
        View row = LayoutInflater.from(this).inflate(R.layout.item_download, layoutTasks, false);
        layoutTasks.addView(row);
        ((TextView) row.findViewById(R.id.tv_name)).setText(task.getFileName());
        final TextView tvStatus = row.findViewById(R.id.tv_status);
        final ProgressBar progressBar = row.findViewById(R.id.progress_bar);
        final Button btnPause = row.findViewById(R.id.btn_pause);
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses a running task; any other state except finished resumes it, including
                // paused, failed or a state not yet set.
                if (task.getDownloadState() == DownloadState.DOWNLOADING) {
                    serviceDownloader.pauseDownload(task);
                } else if (task.getDownloadState() != DownloadState.FINISHED) {
                    serviceDownloader.continueDownload(task);
                }
            }
        });
        row.findViewById(R.id.btn_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceDownloader.stopDownload(task);
            }
        });
        // The first status text comes from the task's current state; a null state falls through to
        // the running text.
        DownloadState state = task.getDownloadState();
        showState(task, tvStatus, btnPause, state == DownloadState.FINISHED ? R.string.download_finished
                : state == DownloadState.FAILED ? R.string.download_failed
                : state == DownloadState.PAUSE ? R.string.download_paused : R.string.download_running);
        // Every callback except progress comes on the download's worker thread, so show() moves
        // each repaint onto the UI thread.
        DownloadListener listener = new DownloadListener() {
            private void show(final int status) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showState(task, tvStatus, btnPause, status);
                    }
                });
            }

            @Override
            public void onDownloadStart() {
                show(R.string.download_running);
            }

            @Override
            public void onDownloadResume() {
                show(R.string.download_running);
            }

            @Override
            public void onDownloadPause() {
                show(R.string.download_paused);
            }

            @Override
            public void onDownloadStop() {
                show(R.string.download_stopped);
            }

            @Override
            public void onDownloadFinish(String path) {
                show(R.string.download_finished);
                // Reloads the finished list on the UI thread so the newly finished file appears
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDownloaded();
                    }
                });
            }

            @Override
            public void onDownloadFail() {
                show(R.string.download_failed);
            }

            @Override
            public void onDownloadProgress(int finishedSize, int totalSize, int speed) {
                // The max is at least 1 so that an unknown total of 0 still gives a valid bar; for
                // example, 0 of 0 gives max 1 and progress 0.
                progressBar.setMax(Math.max(totalSize, 1));
                progressBar.setProgress(finishedSize);
            }
        };
        // Recorded before registering so that onDestroy can find it.
        listeners.put(task, listener);
        serviceDownloader.addListener(task, listener);
    }

    private void showState(DownloadTask task, TextView tvStatus, Button btnPause, int status) {
        // status is a string resource id.
        tvStatus.setText(status);
        // The label follows the task's state at paint time, not the status argument: DOWNLOADING
        // offers pause, and every other state offers resume.
        btnPause.setText(task.getDownloadState() == DownloadState.DOWNLOADING ? R.string.download_pause : R.string.download_resume);
        // A finished task can be neither paused nor resumed.
        btnPause.setEnabled(task.getDownloadState() != DownloadState.FINISHED);
    }

    @Override
    protected void onDestroy() {
        // Skipped when the service never connected or has disconnected, since there is nothing to
        // detach from.
        if (serviceDownloader != null) {
            for (Map.Entry<DownloadTask, DownloadListener> entry : listeners.entrySet()) {
                serviceDownloader.getListeners(entry.getKey()).remove(entry.getValue());
            }
        }
        // The listeners are detached before unbinding so the service does not call into this
        // destroyed screen's views.
        unbindService(connection);
        super.onDestroy();
    }
}
