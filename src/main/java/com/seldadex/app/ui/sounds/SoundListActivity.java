/*
 * Lists sounds from the backend page by page, lets the user search them, preview one at a time and
 * pick one for a video. getAllSounds appends each successful page to allSoundList, which
 * SoundsAdapter shares, and then advances page. Scrolling to the last row asks for the next page.
 * Search text of two or more characters swaps in an AudiosAdapter of search results, and shorter
 * text reloads from page 1. Both adapters call back into playSound, pauseSound and downloadSound.
 * DownloadSoundTask saves the chosen sound to external storage, then hands the file to
 * CreateVideoActivity or PlaySoundActivity through their static fields, depending on from.
 */
package com.seldadex.app.ui.sounds;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.Audios;
import com.seldadex.app.model.Sounds;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.create.CreateVideoActivity;
import com.seldadex.app.ui.sounds.adapter.AudiosAdapter;
import com.seldadex.app.ui.sounds.adapter.SoundsAdapter;
import com.seldadex.app.utils.DataCommutor;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundListActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivBack;
    private ProgressBar progressBar;
    /**
     * Shown at the start of every list or search request and hidden when it ends; progressBar, by
     * contrast, is only ever hidden, by the list callbacks.
     */
    private ProgressBar progress;
    private RecyclerView rvSounds;
    private EditText editTextSearch;
    private SoundsAdapter soundsAdapter;
    private List<Sounds.Msg.SectionsSound> allSoundList;

    private MediaPlayer mediaPlayer;
    private SharedPrefesHelper sharedPrefesHelper;

    /**
     * Set while a list request is in flight so scrolling and short search text don't queue a
     * second one; both list callbacks clear it, and search requests never touch it.
     */
    private boolean isApiCallOnGoing = false;
    /**
     * Next list page to ask for: it starts at 1, is set back to 1 on every search text change, and
     * only advances after a page that returned items.
     */
    private int page = 1;

    /**
     * File name part for the next download, written by downloadSound and read by
     * DownloadSoundTask.
     */
    public static String id;

    /**
     * "0" (ignoring case) sends the downloaded sound to Utilities.mergeVideo; any other value
     * stores its local path in PlaySoundActivity.audioUrl and closes this screen.
     */
    public static String from = "0";
    /**
     * Id of the row whose add action was tapped, set by the adapters and copied to
     * CreateVideoActivity.soundId once the download finishes.
     */
    public static String soundId = "";

    private Dialog dialogLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_list);

        ivBack = findViewById(R.id.iv_back);
        progressBar = findViewById(R.id.progress_bar);
        progress = findViewById(R.id.progress);
        rvSounds = findViewById(R.id.rv_sounds);
        editTextSearch = findViewById(R.id.edt_sound);

        sharedPrefesHelper = new SharedPrefesHelper(this);

        allSoundList = new ArrayList<>();
        // The adapter holds this same list object, so every change to allSoundList below is
        // followed by a notify call.
        soundsAdapter = new SoundsAdapter(SoundListActivity.this, allSoundList);
        rvSounds.setLayoutManager(new LinearLayoutManager(SoundListActivity.this));
        rvSounds.setAdapter(soundsAdapter);
        rvSounds.setItemAnimator(null);
        rvSounds.setItemViewCacheSize(250);

        ivBack.setOnClickListener(this);

        // Load the next page once the last item is fully visible while scrolling down
        rvSounds.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getAdapter().getItemCount() == 0) return;

                if (dy > 0) {
                    int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findLastCompletelyVisibleItemPosition();
                    if (lastPosition != -1) {
                        // Only a fully visible last row counts, and -1 means no row is completely
                        // visible. The adapter check keeps the end of search results from loading
                        // list pages.
                        if (lastPosition == recyclerView.getAdapter().getItemCount() - 1) {
                            if (!isApiCallOnGoing && recyclerView.getAdapter() == soundsAdapter) getAllSounds();
                        }
                    }
                }
            }
        });

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restarts paging, so the next list response replaces the list instead of
                // appending to it.
                page = 1;
                // Under two characters, including a cleared field, the full list is reloaded. If a
                // list request is already pending, its response notices the changed page and asks
                // again. Example: page 3 is pending and the text is cleared, so page becomes 1,
                // the response carries 3, and getAllSounds runs again for page 1.
                if (s.length() < 2) {
                    if (!isApiCallOnGoing) getAllSounds();
                } else {
                    // From two characters on, each keystroke sends its own search request, with no
                    // in-flight check.
                    searchSounds(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getAllSounds();

        initLoaderDialog();
    }

    /**
     * Posts fb_id and page to the list endpoint. The response callback decides whether the result
     * is still wanted, then replaces or extends allSoundList and advances page.
     */
    private void getAllSounds() {
        progress.setVisibility(View.VISIBLE);
        isApiCallOnGoing = true;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("page", page);
        // Remembered so the callback can tell whether a search edit reset page while this request
        // was out.
        final int requestedPage = page;

        ApiInterface apiInterface = ApiClient.getRetrofit("https://app-backend.example/aps/").create(ApiInterface.class);
        apiInterface.getAllAudios("application/json; charset=utf-8", jsonObject).enqueue(new Callback<Sounds>() {
            @Override
            public void onResponse(Call<Sounds> call, Response<Sounds> response) {
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                isApiCallOnGoing = false;
                try {
                    if (isDestroyed()) return;
                    // A search edit restarted paging meanwhile: a short text asks for page 1 again.
                    if (requestedPage != page) {
                        // With two or more characters the search owns the list, so the stale page
                        // is simply dropped.
                        if (editTextSearch.length() < 2) getAllSounds();
                        return;
                    }
                    // Only a 200 response changes the list; any other code just ends the request.
                    if (response.code() == 200) {
                        // An empty page returns before page++, so the next scroll to the end asks
                        // for the same page again.
                        if (response.body().getMsg().get(0).getSectionsSounds().size() == 0)
                            return;

                        // Page 1 replaces the list. Detaching and reattaching soundsAdapter also
                        // puts it back in place of any search-results adapter.
                        if (page == 1) {
                            rvSounds.setAdapter(null);
                            allSoundList.clear();
                            soundsAdapter.notifyDataSetChanged();
                            rvSounds.setAdapter(soundsAdapter);
                        }

                        // Insert range for later pages: with 20 rows held and 20 more received,
                        // rows 20 to 39 are announced with notifyItemRangeInserted(20, 20).
                        int start = allSoundList.size();
                        allSoundList.addAll(response.body().getMsg().get(0).getSectionsSounds());
                        if (page == 1) soundsAdapter.notifyDataSetChanged();
                        else
                            soundsAdapter.notifyItemRangeInserted(start, allSoundList.size() - start);

                        page++;
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<Sounds> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                isApiCallOnGoing = false;
            }
        });
    }

    /**
     * Posts type "sound" and the keyword. A non-empty 200 result is shown through a new
     * AudiosAdapter, while an empty one leaves the current list in place. page and
     * isApiCallOnGoing are left untouched.
     */
    private void searchSounds(String key) {
        progress.setVisibility(View.VISIBLE);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "sound");
        jsonObject.addProperty("keyword", key);

        ApiInterface apiInterface = ApiClient.getRetrofit("https://app-backend.example/aps/").create(ApiInterface.class);
        apiInterface.searchSounds("application/json; charset=utf-8", jsonObject).enqueue(new Callback<Audios>() {
            @Override
            public void onResponse(Call<Audios> call, Response<Audios> response) {
                try {
                    if (!isDestroyed()) progress.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        if (response.body().getMsg().size() == 0) return;

                        // soundsAdapter keeps allSoundList meanwhile, so a later page-1 load can
                        // reattach it.
                        rvSounds.setAdapter(null);
                        rvSounds.setAdapter(new AudiosAdapter(SoundListActivity.this, response.body().getMsg()));
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<Audios> call, Throwable t) {
                progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stops any current player, then streams url into a new MediaPlayer that starts itself once
     * asynchronous preparation completes. A setDataSource error is only printed.
     */
    public void playSound(String url) {
        pauseSound();

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mediaPlayer -> mediaPlayer.start());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the current player. Any exception is ignored, such as when no player has
     * been created yet or it was already released.
     */
    public void pauseSound() {
        try {
            mediaPlayer.stop();
            mediaPlayer.release();
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores fileName in id for the task and stops the preview. The download starts only when
     * Utilities reports file permission; otherwise nothing further happens here.
     */
    public void downloadSound(String url, String fileName) {
        id = fileName;
        pauseSound();
        if (Utilities.isFilePermissionGranted(SoundListActivity.this))
            new DownloadSoundTask().execute(url);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unchecks the toggles of both adapters, then stops the player itself, since the adapters'
        // pauseSound only changes toggles.
        soundsAdapter.pauseSound();
        if (rvSounds.getAdapter() instanceof AudiosAdapter)
            ((AudiosAdapter) rvSounds.getAdapter()).pauseSound();
        pauseSound();
    }

    /**
     * Builds the untitled, non-cancelable loader with a transparent background that
     * DownloadSoundTask shows while it fetches a file.
     */
    public void initLoaderDialog() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    /**
     * Runs with the sound URL; its result is the saved file name, or null when the download
     * failed.
     */
    private class DownloadSoundTask extends AsyncTask<String, String, String> {

        private String soundUrl;
        private String filePath;

        @Override
        protected String doInBackground(String... strings) {
            soundUrl = strings[0];
            String fileName = "";
            try {
                // The same id always gives the same file: tmp_audio_ plus id plus .aac inside
                // temp_files.
                fileName = "tmp_audio_" + id + ".aac";

                // filePath is set before any network step, so the error path can always delete a
                // partial file. A file already on disk is reused without showing the loader or
                // connecting.
                filePath = (new File(Environment.getExternalStorageDirectory() + "/Score 11/temp_files/" + fileName)).getPath();
                // Already downloaded earlier
                if (new File(Environment.getExternalStorageDirectory() + "/Score 11/temp_files/" + fileName).exists())
                    return fileName;

                // doInBackground runs off the main thread, so the dialog is shown through
                // runOnUiThread.
                runOnUiThread(() -> dialogLoader.show());

                File rootDirectory = new File(Environment.getExternalStorageDirectory() + "/Score 11");
                File tempFilesDirectory = new File(Environment.getExternalStorageDirectory() + "/Score 11/temp_files");
                // The parent is created first, since mkdir creates only one level.
                if (!rootDirectory.exists()) rootDirectory.mkdir();
                if (!tempFilesDirectory.exists()) tempFilesDirectory.mkdir();

                URL url = new URL(soundUrl);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();

                try (FileOutputStream fos = new FileOutputStream(new File(tempFilesDirectory, fileName));
                     InputStream is = c.getInputStream()) {

                    // Copies in 1024-byte chunks until read signals the end. try-with-resources
                    // closes both streams, and finally disconnects.
                    byte[] buffer = new byte[1024];
                    int len1;
                    while ((len1 = is.read(buffer)) > 0)
                        fos.write(buffer, 0, len1);
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                // Any failure deletes the partial file and reports through showToast, which posts
                // to the main thread.
                if (filePath != null) new File(filePath).delete();
                showToast("Something went wrong! Try again");
                // null tells onPostExecute to only dismiss the loader.
                return null;
            }
            return fileName;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // fileName is null after a failed download.
            final String fileName = s;
            runOnUiThread(() -> {
                dialogLoader.dismiss();
                if (fileName == null) return;
                // Both values reach CreateVideoActivity through its static fields.
                CreateVideoActivity.soundFileName = fileName;
                CreateVideoActivity.soundId = soundId;

                // With from "0" the sound is merged into the video. Otherwise the local path
                // replaces the remote link the adapter put in PlaySoundActivity.audioUrl, and this
                // screen closes.
                if (from.equalsIgnoreCase("0")) {
                    DataCommutor.mergeFromActivity = 1;
                    Utilities.mergeVideo(SoundListActivity.this, fileName);
                } else {
                    PlaySoundActivity.audioUrl = filePath;
                    finish();
                }
            });
        }

        @Override
        protected void onCancelled(String s) {
            super.onCancelled(s);
            // Reports the cancellation and dismisses the loader on the main thread.
            showToast("Download cancelled!");
            runOnUiThread(() -> dialogLoader.dismiss());
        }
    }

    /**
     * Posts the toast to the main thread so the download worker can call it.
     */
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SoundListActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
