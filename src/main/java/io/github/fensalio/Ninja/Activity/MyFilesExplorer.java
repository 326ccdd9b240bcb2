/*
 * A hub screen that opens file category screens and also measures and clears app cache folders.
 * Each time the screen resumes, a delayed task resets the counters and walks the app data folder
 * under external storage. It collects folders named cache, sums the sizes of their files and shows
 * the total in KB, MB or GB. The clean button opens a dialog that repeats the shown size;
 * confirming runs a recursive remove command for each collected folder and schedules another scan.
 * The fields the scan fills are shared with clearAppsCache and the dialog, so clearing finds
 * nothing until a scan has run.
 */
package io.github.fensalio.Ninja.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.fensalio.Ninja.FileManager.FileActivity;
import io.github.fensalio.Ninja.FileManager.MyFile;
import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.Unit.IntentUnit;

import java.io.File;
import java.util.ArrayList;

public class MyFilesExplorer extends AppCompatActivity {

    /**
     * Assigned only when a scan starts, so it is null until the first scheduled scan runs;
     * scanDocs adds to it without a null check.
     */
    private ArrayList<MyFile> mListFiles;
    /**
     * Holds the cache folders found by the last scan, and clearAppsCache deletes each one. It
     * starts empty, so clearing before any scan does nothing.
     */
    private ArrayList<MyFile> mListFolders = new ArrayList<>();
    private String junkFile;
    /**
     * junkBytes is the running total in bytes; junkSize is the same total in whole KB, recomputed
     * after each file.
     */
    private long junkSize;
    private long junkBytes;
    /**
     * A non-cancelable loading dialog, built once in initLoader and shown while the cache is being
     * removed.
     */
    private Dialog dialogLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_files_explorer);

        // Must run before any click can reach clearCacheDialog, because that path shows
        // dialogLoader.
        initLoader();

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.layout_downloads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFilesExplorer.this, DownloadActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.layout_whatsapp_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFilesExplorer.this, WhatsAppStatusActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.layout_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two entries that open the same files screen differ only in this static flag.
                // It is set before startActivity so the value is already in place when that screen
                // starts.
                IntentUnit.isFromFiles = true;
                Intent intent = new Intent(MyFilesExplorer.this, WhatsAppFilesActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.layout_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFilesExplorer.this, FileActivity.class);
                // Each category passes an int keyFile code to FileActivity: videos 0, music 1,
                // images 2, documents 3, archives 4, apps 5.
                intent.putExtra("keyFile", 0);
                startActivity(intent);
            }
        });
        findViewById(R.id.layout_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFilesExplorer.this, FileActivity.class);
                intent.putExtra("keyFile", 2);
                startActivity(intent);
            }
        });
        findViewById(R.id.layout_music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFilesExplorer.this, FileActivity.class);
                intent.putExtra("keyFile", 1);
                startActivity(intent);
            }
        });
        findViewById(R.id.layout_documents).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFilesExplorer.this, FileActivity.class);
                intent.putExtra("keyFile", 3);
                startActivity(intent);
            }
        });
        findViewById(R.id.tgbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout linearLayout = findViewById(R.id.layout_row_3);
                // Each tap switches the third row between shown and GONE.
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        findViewById(R.id.layout_archives).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFilesExplorer.this, FileActivity.class);
                intent.putExtra("keyFile", 4);
                startActivity(intent);
            }
        });
        findViewById(R.id.layout_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFilesExplorer.this, FileActivity.class);
                intent.putExtra("keyFile", 5);
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_clean_junk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCacheDialog();
            }
        });
        findViewById(R.id.layout_whats_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUnit.isFromFiles = false;
                Intent intent = new Intent(MyFilesExplorer.this, WhatsAppFilesActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.layout_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFilesExplorer.this, FileActivity.class);
                intent.putExtra("keyFile", 0);
                // Uses the same video code as layout_videos plus an "isDelete" extra, passed as
                // the string "true" rather than as a boolean.
                intent.putExtra("isDelete", "true");
                startActivity(intent);
            }
        });
    }

    // Recursively collects every "cache" folder under dir and sums the size of its files in KB.
    private void scanDocs(File dir) {
        // listFiles returns null for a missing or unreadable folder, which simply ends this
        // branch.
        File listFile[] = dir.listFiles();
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    if (listFile[i].getName().equalsIgnoreCase("cache")) {
                        mListFolders.add(new MyFile(listFile[i], false, listFile[i].getPath()));
                        // Only the direct children of a cache folder are added and measured.
                        // Deeper entries count only if they sit in another folder named cache that
                        // the recursion finds.
                        File[] cacheFiles = listFile[i].listFiles();
                        if (cacheFiles != null) {
                            for (File file : cacheFiles) {
                                try {
                                    // Every child, file or folder, goes into mListFiles with an
                                    // empty third argument, while the cache folder itself went
                                    // into mListFolders with its path.
                                    mListFiles.add(new MyFile(file, false, ""));
                                    // Lengths are summed in bytes and the total is then cut to
                                    // whole KB.
                                    junkBytes = junkBytes + file.length();
                                    junkSize = junkBytes/1024;
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    // Recursion goes into every subfolder, cache folders included, so a cache
                    // folder nested inside another one is recorded too.
                    scanDocs(listFile[i]);
                }
            }
        }

        // Runs at the end of every recursive call, not only the top one, so each level posts a
        // display update; the top call's update comes last and shows the full total. The
        // thresholds compare KB: 1023 KB stays KB, 1024 KB switches to MB and 1048576 KB switches
        // to GB.
        if (junkSize < 1024) {
            junkFile = "KB";
        } else if (junkSize < 1024*1024) {
            junkFile = "MB";
        } else {
            junkFile = "GB";
        }

        // runOnUiThread runs the task at once when it is already on the UI thread, and otherwise
        // posts it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The KB total is divided as a double, so 1536 KB shows "1.5" MB.
                if (junkFile.equals("KB")) {
                    ((TextView)findViewById(R.id.tv_junk_size)).setText(String.format("%.1f", Double.valueOf((double) junkSize)));
                    ((TextView)findViewById(R.id.tv_junk_file)).setText(junkFile);
                } else if (junkFile.equals("MB")) {
                    ((TextView)findViewById(R.id.tv_junk_size)).setText(String.format("%.1f", Double.valueOf(junkSize / 1024.0)));
                    ((TextView)findViewById(R.id.tv_junk_file)).setText(junkFile);
                } else {
                    ((TextView)findViewById(R.id.tv_junk_size)).setText(String.format("%.1f", Double.valueOf(junkSize / (1024 * 1024.0))));
                    ((TextView)findViewById(R.id.tv_junk_file)).setText(junkFile);
                }
            }
        });
    }

    public void clearCacheDialog() {
        // Builds a custom dialog from clear_cache_dialog. The layout is inflated against the
        // content view to get layout params, but it is not attached to it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.clear_cache_dialog, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        TextView tv_cache_size = dialogView.findViewById(R.id.tv_cache_size);
        // The size is copied from the two text views, so the dialog shows what the last scan
        // displayed, for example "1.5 MB", not a fresh measurement.
        tv_cache_size.setText(((TextView)findViewById(R.id.tv_junk_size)).getText().toString() + " " + ((TextView)findViewById(R.id.tv_junk_file)).getText().toString());

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                dialogLoader.show();
                // Runs on the UI thread inside the click handler; clearAppsCache dismisses the
                // loader itself when it finishes.
                clearAppsCache();
            }
        });
        alertDialog.show();
    }

    private void initLoader() {
        dialogLoader = new Dialog(MyFilesExplorer.this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to come before setContentView, because a window feature can't
        // be requested once content has been added.
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void clearAppsCache() {
        for(int i = 0; i < mListFolders.size(); i++) {
            // The path comes from getDate(); scanDocs built each folder entry with the folder's
            // path as the third constructor argument.
            File file = new File(mListFolders.get(i).getDate());
            if(file.exists()) {
                // Runs the system rm command with -r, as a separate process, to remove the folder
                // and everything inside it.
                String[] deleteCmd = {"rm", "-r", file.getPath()};
                Runtime runtime = Runtime.getRuntime();
                try {
                    // The returned Process is not waited on, so the loader closes and the next
                    // scan is scheduled while the removal may still be running. Failures to start
                    // the command are ignored.
                    runtime.exec(deleteCmd);
                } catch (Exception e) { }
            }
        }
        dialogLoader.dismiss();
        Toast.makeText(MyFilesExplorer.this, "Cache Cleared!", Toast.LENGTH_SHORT).show();
        // Schedules a fresh scan so the displayed size updates.
        scheduleScan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescans on every resume, so the shown size reflects changes made in other screens.
        scheduleScan();
    }

    private void scheduleScan() {
        // The 500 ms delay lets the screen appear before the scan. mListFolders is first assigned
        // in this Runnable (an empty list before), and clearAppsCache reads it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The counters and lists are reset before each walk, because scanDocs only adds to
                // them; without the reset, totals would grow with every resume.
                junkSize = 0;
                junkBytes = 0;
                junkFile = "KB";
                mListFiles = new ArrayList<>();
                mListFolders = new ArrayList<>();
                // The walk starts at Android/data under the external storage root, which holds the
                // per-app folders. The Handler was created on the UI thread, so the walk also runs
                // on the UI thread.
                scanDocs(new File(Environment.getExternalStorageDirectory() + "/Android/data"));
            }
        }, 500);
    }
}
