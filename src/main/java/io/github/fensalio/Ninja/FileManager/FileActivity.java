/*
 * Lists and manages the files of one category, chosen by the "keyFile" int extra. onCreate binds
 * the widgets, reads the key and sets the title, then starts AsyncFile. That task fills mList
 * either from MediaStore, newest first, for video, music and pictures, or by recursively scanning
 * external storage for documents, archives and APKs, and attaches the adapter only when done. The
 * edit button toggles a bar with select-all, delete and move. Delete and move act on the checked
 * entries of the shared mList in background tasks, then reset edit mode and refresh the adapter on
 * the UI thread.
 */
package io.github.fensalio.Ninja.FileManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blogspot.hu2di.mybrowser.controller.utils.FileUtils;
import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

import io.github.fensalio.Ninja.R;

import java.io.File;
import java.util.ArrayList;

public class FileActivity extends AppCompatActivity implements View.OnClickListener {
    // key file
    public static final int VIDEO = 0;
    public static final int MUSIC = 1;
    public static final int PICTURE = 2;
    public static final int DOCUMENTS = 3;
    public static final int RAR = 4;
    public static final int APK = 5;

    /**
     * Holds -1 when the extra is missing.
     */
    private int keyFile;

    private ImageView ivBack;
    private TextView tvTitle;

    private RecyclerView rvFile;
    private RVFileAdapter adapter;
    private ArrayList<MyFile> mList;

    private LinearLayout llCus;
    private CheckBox cbAll;
    private TextView tvEdit;
    private TextView tvDelete;
    private TextView tvMove;

    private ProgressBar pbLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        // Order matters: initView must bind tvTitle before getDataFromIntent sets it, and keyFile
        // must be read before initList hands it to the adapter.
        initView();
        getDataFromIntent();
        initList();
    }

    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tvTitle);

        rvFile = findViewById(R.id.rvFile);
        rvFile.setHasFixedSize(true);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        rvFile.setLayoutManager(llManager);

        llCus = findViewById(R.id.llCus);

        cbAll = findViewById(R.id.cbAll);
        cbAll.setOnClickListener(this);

        tvEdit = findViewById(R.id.tvEdit);
        tvEdit.setOnClickListener(this);

        tvDelete = findViewById(R.id.tvDelete);
        tvDelete.setOnClickListener(this);

        tvMove = findViewById(R.id.tvMove);
        tvMove.setOnClickListener(this);


        pbLoading = findViewById(R.id.pbLoading);
    }

    private void getDataFromIntent() {
        try {
            Intent i = getIntent();
            // A missing extra gives -1, which falls to the default branch below.
            keyFile = i.getIntExtra("keyFile", -1);

            switch (keyFile) {
                case VIDEO:
                    tvTitle.setText(getString(R.string.video));
                    break;
                case MUSIC:
                    tvTitle.setText(getString(R.string.music));
                    break;
                case PICTURE:
                    tvTitle.setText(getString(R.string.picture));
                    break;
                case DOCUMENTS:
                    tvTitle.setText(getString(R.string.documents));
                    break;
                case RAR:
                    tvTitle.setText(getString(R.string.rar));
                    break;
                case APK:
                    tvTitle.setText(getString(R.string.apk));
                    break;
                default:
                    // finish only schedules closing, so onCreate still runs initList; AsyncFile
                    // then matches no case and the list stays empty.
                    this.finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initList() {
        mList = new ArrayList<>();
        // The adapter gets the list now but is attached to the RecyclerView only in
        // AsyncFile.onPostExecute.
        adapter = new RVFileAdapter(this, mList, keyFile);
        new AsyncFile().execute();
    }

    private void vidQuery(Context context) {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.VideoColumns.DATA};
        // DATE_ADDED descending puts the most recently indexed videos first; the modification time
        // is read from disk separately for each entry.
        String sortOder = MediaStore.Video.Media.DATE_ADDED + " DESC";


        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, sortOder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String videoPath = cursor.getString(0);
                if (videoPath == null) continue;

                Log.d("VIDEO", videoPath);
                File video = new File(videoPath);
                // Only paths that still exist are listed, so stale MediaStore rows are dropped.
                if (video.exists()) {
                    long modTime = FileUtils.getLastModified(video);
                    mList.add(new MyFile(video, false, modTime));
                }
            }
            cursor.close();
        }
        // When the intent carries a non-empty "isDelete" string and videos were found, the screen
        // opens straight into edit mode with the move and edit layouts hidden. A missing bundle or
        // extra throws and is silently caught, leaving normal mode. Only the video category checks
        // this extra.
        try {
            Bundle bundle = getIntent().getExtras();
            String s = bundle.getString("isDelete");
            if (!s.isEmpty()) {
                if (mList.size() != 0) {


                    // This method runs inside doInBackground, so the view changes are posted to
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // performClick goes through onClick to editClick, which shows the edit
                            // bar and relabels the edit button.
                            tvEdit.performClick();
                            findViewById(R.id.layout_move).setVisibility(View.GONE);
                            findViewById(R.id.layout_edit).setVisibility(View.GONE);
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same as vidQuery for external audio, newest first, without the "isDelete" handling.
     */
    private void musQuery(Context context) {
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.AudioColumns.DATA};
        String sortOder = MediaStore.Audio.Media.DATE_ADDED + " DESC";
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, sortOder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String audioPath = cursor.getString(0);
                if (audioPath == null) continue;
                Log.d("AUDIO", audioPath);
                File audio = new File(audioPath);
                if (audio.exists()) {
                    long modTime = FileUtils.getLastModified(audio);
                    mList.add(new MyFile(audio, false, modTime));
                }
            }
            cursor.close();
        }
    }

    /**
     * Same pattern for external images, newest first.
     */
    private void picQuery(Context context) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA};
        String sortOder = MediaStore.Images.Media.DATE_ADDED + " DESC";
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, sortOder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String picPath = cursor.getString(0);
                if (picPath == null) continue;
                File pic = new File(picPath);

                if (pic.exists()) {
                    long modTime = FileUtils.getLastModified(pic);
                    mList.add(new MyFile(pic, false, modTime));
                }
            }
            cursor.close();
        }
    }

    /**
     * Recursive walk adding each file with a document suffix, matched on the lower-cased name;
     * this suffix list matches DownloadFileFragment's, so the dashboard count agrees with this
     * listing. Unreadable directories give null and are skipped.
     */
    private void scanDoc(File dirFile) {
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    scanDoc(file);
                } else {
                    String name = file.getName();
                    String nameL = name.toLowerCase();
                    if (nameL.endsWith(".pdf") || nameL.endsWith(".txt") || nameL.endsWith(".html")
                            || nameL.endsWith(".doc") || nameL.endsWith(".docx") || nameL.endsWith(".xls")
                            || nameL.endsWith(".xlsx") || nameL.endsWith(".ppt") || nameL.endsWith(".pptx")) {
                        mList.add(new MyFile(file, false, FileUtils.getLastModified(file)));

                    }
                }
            }
        }
    }

    /**
     * Same walk keeping .iso, .zip and .rar files.
     */
    private void scanRAR(File dirFile) {
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    scanRAR(file);
                } else {
                    String name = file.getName();
                    String nameL = name.toLowerCase();
                    if (nameL.endsWith(".iso") || nameL.endsWith(".zip") || nameL.endsWith(".rar"))
                        mList.add(new MyFile(file, false, FileUtils.getLastModified(file)));
                }
            }
        }
    }

    /**
     * Same walk keeping .apk files.
     */
    private void scanApk(File dirFile) {
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    scanApk(file);
                } else {
                    String name = file.getName();
                    if (name.toLowerCase().endsWith(".apk"))
                        mList.add(new MyFile(file, false, FileUtils.getLastModified(file)));
                }
            }
        }
    }

    /**
     * doInBackground appends to mList off the UI thread. The adapter is attached only afterwards,
     * so the RecyclerView never reads the list while it is still filling.
     */
    private class AsyncFile extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // No default case: an unknown key adds nothing and the list stays empty.
            switch (keyFile) {
                case VIDEO:
                    vidQuery(FileActivity.this);
                    break;
                case MUSIC:
                    musQuery(FileActivity.this);
                    break;
                case PICTURE:
                    picQuery(FileActivity.this);
                    break;
                case DOCUMENTS:
                    scanDoc(Environment.getExternalStorageDirectory());
                    break;
                case RAR:
                    scanRAR(Environment.getExternalStorageDirectory());
                    break;
                case APK:
                    scanApk(Environment.getExternalStorageDirectory());
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Attaching here, after the fill, is the first point at which rows are shown.
            rvFile.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            pbLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            this.finish();
        } else if (v.getId() == R.id.tvEdit) {
            editClick();
        } else if (v.getId() == R.id.cbAll) {
            // By the time onClick runs, the checkbox has already toggled, so isChecked is the new
            // state to apply to every row.
            adapter.setAllCheck(cbAll.isChecked());
        } else if (v.getId() == R.id.tvDelete) {
            dialogDelete();
        } else if (v.getId() == R.id.tvMove) {
            dialogMove();
        }
    }

    /**
     * Toggles edit mode. Leaving it also unchecks every row and the select-all box, so the next
     * edit session starts with nothing selected.
     */
    private void editClick() {
        if (adapter.isEdit()) {
            adapter.setEdit(false);
            llCus.setVisibility(View.INVISIBLE);
            tvEdit.setText(getString(R.string.edit));

            adapter.setAllCheck(false);
            cbAll.setChecked(false);
        } else {
            adapter.setEdit(true);
            llCus.setVisibility(View.VISIBLE);
            tvEdit.setText(getString(R.string.done));
        }
    }

    /**
     * Turns both action buttons on or off together.
     */
    public void setEnableDeleteAndMove(boolean enable) {
        tvDelete.setEnabled(enable);
        tvMove.setEnabled(enable);
    }

    private void dialogDelete() {
       new MaterialDialog.Builder(this)
                .title(R.string.delete)
                .content(R.string.delete_warning)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Deletion starts only after the user confirms the dialog.
                        new AsyncDelete(FileActivity.this).execute();
                    }
                })
                .show();
    }

    /**
     * Deletes the checked files in the background and removes them from mList on the UI thread.
     */
    private class AsyncDelete extends AsyncTask<Void, Void, Void> {
        private Context context;
        private ProgressDialog dialog;

        private ArrayList<MyFile> deleted = new ArrayList<>();
        private boolean failed;

        public AsyncDelete(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.deleting));
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Walks backwards over the list. Deleted entries are collected here and removed from
            // the list on the UI thread once the task finishes.
            for (int i = mList.size() - 1; i >= 0; i--) {
                if (mList.get(i).isCheck()) {
                    // A failed delete sets failed but the loop goes on. For example, with three
                    // checked files and one failure, two are removed from the list and no success
                    // toast appears.
                    if (mList.get(i).getFile().delete()) {
                        // The removed path is passed to FileUtils.scanMedia right after a
                        // successful delete.
                        FileUtils.scanMedia(context, mList.get(i).getFile().getPath());
                        deleted.add(mList.get(i));
                    } else {
                        failed = true;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // Removal happens here on the UI thread rather than in the loop, so the adapter's list
            // only changes alongside notifyDataSetChanged.
            mList.removeAll(deleted);
            adapter.notifyDataSetChanged();
            if (!failed) {
                Toast.makeText(context, context.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
            }

            // Forces edit mode off directly rather than calling editClick, which would toggle.
            adapter.setEdit(false);
            llCus.setVisibility(View.INVISIBLE);
            tvEdit.setText(getString(R.string.edit));

            adapter.setAllCheck(false);
            cbAll.setChecked(false);
        }
    }

    /**
     * Opens a single-choice directory picker rooted at external storage; the chosen directory
     * becomes the move target.
     */
    private void dialogMove() {
        DialogProperties properties = new DialogProperties();
        properties.selection_mode = DialogConfigs.SINGLE_MODE;
        properties.selection_type = DialogConfigs.DIR_SELECT;
        properties.root = Environment.getExternalStorageDirectory();
        properties.error_dir = new File(DialogConfigs.DEFAULT_DIR);
        properties.offset = new File(DialogConfigs.DEFAULT_DIR);
        properties.extensions = null;
        FilePickerDialog dialog = new FilePickerDialog(this, properties);
        dialog.setTitle(getString(R.string.move));
        dialog.setDialogSelectionListener(new DialogSelectionListener() {
            @Override
            public void onSelectedFilePaths(String[] files) {
                // The first selected path is the destination directory.
                new AsyncMove(FileActivity.this).execute(files[0]);
            }
        });
        dialog.show();
    }

    /**
     * Moves each checked file into the chosen directory. Moved entries stay in mList, with their
     * File pointing at the new location.
     */
    private class AsyncMove extends AsyncTask<String, Void, Void> {
        private Context context;
        private ProgressDialog dialog;

        private boolean failed;

        public AsyncMove(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.moving));
            dialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            String desPath = params[0];
            // Walks forward, since entries are updated in place and none are removed.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isCheck()) {
                    // FileUtils.scanMedia is called on both the old path and the new one only when
                    // moveFile reports success. For example, "a.mp4" moved to "/sdcard/Download"
                    // gets the new path "/sdcard/Download/a.mp4", and the entry is repointed
                    // there.
                    if (FileUtils.moveFile(mList.get(i).getFile().getPath(), desPath)) {
                        FileUtils.scanMedia(context, mList.get(i).getFile().getPath());
                        String desFilePath = desPath + "/" + mList.get(i).getFile().getName();
                        FileUtils.scanMedia(context, desFilePath);
                        mList.get(i).setFile(new File(desFilePath));
                    } else {
                        // A failed move leaves the entry unchanged and only suppresses the success
                        // toast.
                        failed = true;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            if (!failed) {
                Toast.makeText(context, context.getString(R.string.move_success), Toast.LENGTH_SHORT).show();
            }

            // editClick toggles edit mode; from edit mode it turns edit off and clears every
            // check.
            editClick();
        }
    }
}
