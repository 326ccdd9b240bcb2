/*
 * Builds the file-category dashboard: once the view exists it wires a six-tile grid whose
 * positions open FileActivity with a matching category key. It also starts a background task that
 * fills six per-category File lists held in fields. Documents, archives and APKs come from a
 * recursive walk of external storage, and video, audio and images come from MediaStore queries.
 * The task turns those lists into six Catalogue entries carrying counts and publishes them into
 * the adapter's list on the UI thread. The tile order built by the task must stay in step with the
 * click switch and FileActivity's category constants.
 */
package io.github.fensalio.Ninja.FileManager;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.github.fensalio.Ninja.R;

import java.io.File;
import java.util.ArrayList;

public class DownloadFileFragment extends Fragment {
    private GridView gvCatalogue;
    private GVFileAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the same instance.
     */
    private ArrayList<Catalogue> list;
    private ProgressBar pbLoading;
    /**
     * Per-category results of the background task; only their sizes reach the screen, since
     * FileActivity runs its own queries for the actual listing.
     */
    private ArrayList<File> listVid = new ArrayList<>();
    private ArrayList<File> listMus = new ArrayList<>();
    private ArrayList<File> listPic = new ArrayList<>();
    private ArrayList<File> listDoc = new ArrayList<>();
    private ArrayList<File> listZip = new ArrayList<>();
    private ArrayList<File> listApk = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_file, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gvCatalogue = view.findViewById(R.id.gvCatalogue);
        pbLoading = view.findViewById(R.id.pbLoading);
        list = new ArrayList<>();
        // The adapter starts with an empty list; tiles appear only after the background task
        // publishes its entries.
        adapter = new GVFileAdapter(getActivity(), list);
        gvCatalogue.setAdapter(adapter);
        gvCatalogue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps directly to a FileActivity category constant, matching the order
                // in which doInBackground adds Catalogue entries: for example, tile 3 is the
                // documents entry and sends DOCUMENTS (3). Reordering either side sends the wrong
                // key.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getActivity(), FileActivity.class);
                        intent.putExtra("keyFile", FileActivity.VIDEO);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), FileActivity.class);
                        intent.putExtra("keyFile", FileActivity.MUSIC);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), FileActivity.class);
                        intent.putExtra("keyFile", FileActivity.PICTURE);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), FileActivity.class);
                        intent.putExtra("keyFile", FileActivity.DOCUMENTS);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(getActivity(), FileActivity.class);
                        intent.putExtra("keyFile", FileActivity.RAR);
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(getActivity(), FileActivity.class);
                        intent.putExtra("keyFile", FileActivity.APK);
                        startActivity(intent);
                        break;
                }
            }
        });
        // The thread pool executor lets this scan run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        new AsyncFile().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads the file path column for every external video in MediaStore and keeps only paths that
     * still exist on disk, so null paths and stale index rows are not counted. Any exception is
     * swallowed, leaving listVid with whatever was added before it.
     */
    private void vidQuery(Context context) {
        try {
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Video.VideoColumns.DATA};
            if (context.getContentResolver() != null) {
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String videoPath = cursor.getString(0);
                        if (videoPath != null) {
                            File video = new File(videoPath);
                            if (video.exists())
                                listVid.add(video);
                        }
                    }
                    cursor.close();
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Same pattern as vidQuery against the audio table, filling listMus.
     */
    private void musQuery(Context context) {
        try {
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Audio.AudioColumns.DATA};
            if (context.getContentResolver() != null) {
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String audioPath = cursor.getString(0);
                        if (audioPath != null) {
                            File audio = new File(audioPath);
                            if (audio.exists())
                                listMus.add(audio);
                        }
                    }
                    cursor.close();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same pattern against the images table, filling listPic.
     */
    private void picQuery(Context context) {
        try {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Images.ImageColumns.DATA};
            if (context.getContentResolver() != null) {
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String picPath = cursor.getString(0);
                        if (picPath != null) {
                            File file = new File(picPath);
                            if (file.exists())
                                listPic.add(file);
                        }
                    }
                    cursor.close();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Depth-first walk that recurses into every subdirectory; listFiles gives null for unreadable
     * directories, which are then skipped. Matching uses the lower-cased name, so "Report.PDF"
     * counts as a document. The three suffix sets do not overlap, so a file lands in at most one
     * list, and media types are never taken from this walk.
     */
    private void scanDir(File dirFile){
        File[] files = dirFile.listFiles();
        if (files != null){
            for(File file: files){
                if (file.isDirectory()){
                    scanDir(file);
                } else {
                    String name = file.getName();
                    String nameL = name.toLowerCase();
                    if (nameL.endsWith(".apk"))
                        listApk.add(file);
                    if (nameL.endsWith(".iso") || nameL.endsWith(".zip") || nameL.endsWith(".rar"))
                        listZip.add(file);
                    if (nameL.endsWith(".pdf") || nameL.endsWith(".txt") || nameL.endsWith(".html")
                            || nameL.endsWith(".doc") || nameL.endsWith(".docx") || nameL.endsWith(".xls")
                            || nameL.endsWith(".xlsx") || nameL.endsWith(".ppt") || nameL.endsWith(".pptx"))
                        listDoc.add(file);
                }
            }
        }
    }

    /**
     * Collects into its own result list off the UI thread and hands it to the adapter's list only
     * in onPostExecute, so the grid is never read while half built.
     */
    private class AsyncFile extends AsyncTask<Void, Void, Void> {
        private final ArrayList<Catalogue> result = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Clearing first keeps counts from doubling if the task runs again on the same
                // fragment.
                listVid.clear();
                listMus.clear();
                listPic.clear();
                listDoc.clear();
                listZip.clear();
                listApk.clear();
                scanDir(Environment.getExternalStorageDirectory());
                // getActivity is null once the fragment is detached; the media queries are then
                // skipped and those three counts stay zero.
                if (getActivity() != null) {

                    vidQuery(getActivity());
                    musQuery(getActivity());
                    picQuery(getActivity());
                }

                // Entries are added in a fixed order that sets the grid positions used by the
                // click switch.
                result.clear();
                result.add(new Catalogue(R.string.video, R.drawable.file_icon_video, listVid.size()));
                result.add(new Catalogue(R.string.music, R.drawable.file_icon_music, listMus.size()));
                result.add(new Catalogue(R.string.picture, R.drawable.file_icon_image, listPic.size()));
                result.add(new Catalogue(R.string.documents, R.drawable.file_icon_doc, listDoc.size()));
                result.add(new Catalogue(R.string.rar, R.drawable.file_icon_zip, listZip.size()));
                result.add(new Catalogue(R.string.apk, R.drawable.file_icon_apk, listApk.size()));
            } catch (Exception ignored) {
            }
            // If anything above throws, the exception is dropped and result holds only the entries
            // added so far, possibly none, which leaves the grid empty or short.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread, so the adapter's list can be replaced and refreshed here.
            pbLoading.setVisibility(View.GONE);
            list.clear();
            list.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }
}
