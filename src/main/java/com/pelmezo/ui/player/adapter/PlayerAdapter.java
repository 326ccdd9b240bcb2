/*
 * RecyclerView adapter over a list of VideosData, kept by reference rather than copied, with one
 * page per video. onBindViewHolder loads the thumbnail and texts and resets the report and sign-in
 * overlays left over from a recycled holder. Every click goes through one ViewHolder.onClick,
 * which dispatches on the view id. Report and sign-in call back into the activity, which must be a
 * VideoPlayerActivity or the cast throws. Starting a download first cancels the previous one, and
 * terminateDownloadTask lets the owner cancel the current one.
 */
package com.pelmezo.ui.player.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelmezo.R;
import com.pelmezo.model.CallResponse;
import com.pelmezo.model.VideosData;
import com.pelmezo.network.ApiInterface;
import com.pelmezo.ui.comment.video.VideoCommentsActivity;
import com.pelmezo.ui.player.VideoPlayerActivity;
import com.pelmezo.utils.Constants;
import com.pelmezo.utils.SharedPrefsHelper;
import com.pelmezo.utils.Utilities;
import com.seldadex.app.network.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One full-screen page per video. VideoPlayerActivity attaches the players and the play/pause
 * toggle; this binds the thumbnail and texts and handles comments (signed in only, else the
 * sign-in prompt), report, share and download.
 */
public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.ViewHolder> {

    /**
     * Serves as the context for Glide, inflation and intents, and is cast to VideoPlayerActivity
     * for toasts and sign-in.
     */
    private final Activity activity;
    private final List<VideosData> videoList;
    private final SharedPrefsHelper sharedPrefsHelper;
    /**
     * Holds the last download started. It stays set after that task finishes, and cancel on a
     * finished AsyncTask does nothing.
     */
    private DownloadVideoTask downloadVideoTask;

    public PlayerAdapter(Activity activity, List<VideosData> videoList) {
        this.activity = activity;
        this.videoList = videoList;
        // Created once per adapter and read on every comment tap and every view report.
        sharedPrefsHelper = new SharedPrefsHelper(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.pelmezo_item_player, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideosData video = videoList.get(position);
        // Made visible on every bind, whatever state a recycled holder was left in.
        holder.imageViewThumbnail.setVisibility(View.VISIBLE);
        // Caches the fetched original on disk and skips the memory cache, so thumbnails are
        // reloaded from disk rather than held as in-memory bitmaps.
        Glide.with(activity).load(video.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .into(holder.imageViewThumbnail);
        holder.textViewTitle.setText(video.getTitle());
        // A null uploader shows an empty name instead of throwing.
        holder.textViewUserName.setText(video.getUser() == null ? "" : video.getUser().getFirstName());
        // Both overlays are closed and the toggle unchecked, so a recycled page never opens with
        // another video's overlay showing.
        holder.textViewReport.setVisibility(View.GONE);
        holder.textViewAuth.setVisibility(View.GONE);
        holder.toggleButtonReport.setChecked(false);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /** Records one view of the video on the server. */
    public void viewVideo(String referenceId) {
        // A new map is built for each call, holding reference_id as its only field.
        Map<String, String> params = new HashMap<>();
        params.put("reference_id", referenceId);
        // Builds a service on each call and enqueues the request asynchronously. Both callbacks
        // are empty, so neither the result nor a failure reaches the user.
        ApiClient.getRetrofit("https://video-api.example/api/").create(ApiInterface.VideoApis.class)
                .viewVideo(sharedPrefsHelper.getUserToken(), "application/x-www-form-urlencoded", "application/json",
                        sharedPrefsHelper.getAccessToken(), sharedPrefsHelper.getUserID(), params)
                .enqueue(new Callback<CallResponse>() {
                    @Override
                    public void onResponse(Call<CallResponse> call, Response<CallResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<CallResponse> call, Throwable t) {
                    }
                });
    }

    /** Stops a download that is running (leaving the player). */
    public void terminateDownloadTask() {
        // No download may have been started yet, so the field can still be null.
        if (downloadVideoTask != null)
            downloadVideoTask.cancel(true);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView imageViewThumbnail;
        private final TextView textViewTitle, textViewUserName, textViewReport, textViewAuth;
        private final ToggleButton toggleButtonReport;

        ViewHolder(View itemView) {
            super(itemView);
            imageViewThumbnail = itemView.findViewById(R.id.iv_thumbnail);
            textViewTitle = itemView.findViewById(R.id.tv_video_title);
            textViewUserName = itemView.findViewById(R.id.tv_user_name);
            textViewReport = itemView.findViewById(R.id.tv_report);
            textViewAuth = itemView.findViewById(R.id.tv_auth);
            toggleButtonReport = itemView.findViewById(R.id.toggle_report);
            toggleButtonReport.setOnClickListener(this);
            textViewReport.setOnClickListener(this);
            textViewAuth.setOnClickListener(this);
            itemView.findViewById(R.id.iv_comment).setOnClickListener(this);
            itemView.findViewById(R.id.iv_share).setOnClickListener(this);
            itemView.findViewById(R.id.iv_download).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The video is looked up by the adapter position at click time, not captured at bind
            // time.
            VideosData video = videoList.get(getAdapterPosition());
            int id = view.getId();
            if (id == R.id.toggle_report) {
                // The toggle's new checked state decides whether the report text is shown.
                textViewReport.setVisibility(toggleButtonReport.isChecked() ? View.VISIBLE : View.GONE);
            } else if (id == R.id.tv_report) {
                // Confirming closes the report overlay and shows a toast; this branch sends no
                // request.
                toggleButtonReport.setChecked(false);
                textViewReport.setVisibility(View.GONE);
                ((VideoPlayerActivity) activity).showToast("Reported!");
            } else if (id == R.id.tv_auth) {
                // The prompt is hidden before sign-in starts, so it is not left showing
                // afterwards.
                textViewAuth.setVisibility(View.GONE);
                ((VideoPlayerActivity) activity).googleSignIn();
            } else if (id == R.id.iv_comment) {
                // An empty access token means the user is not signed in, so the sign-in prompt
                // appears instead of the comments screen.
                if (sharedPrefsHelper.getAccessToken().isEmpty()) {
                    textViewAuth.setVisibility(View.VISIBLE);
                } else {
                    // Passes the reference id as a string extra; a null reference id would throw
                    // here.
                    activity.startActivity(new Intent(activity, VideoCommentsActivity.class)
                            .putExtra("reference_id", video.getReferenceId().toString()));
                }
            } else if (id == R.id.iv_share) {
                Utilities.shareWhatsAppImage(activity, video.getImageUrl(), false);
            } else if (id == R.id.iv_download) {
                // A second tap replaces the running download instead of adding a parallel one. The
                // old task still shows its cancellation toast.
                terminateDownloadTask();
                downloadVideoTask = new DownloadVideoTask();
                // An AsyncTask instance can run only once, so each tap creates a new one.
                downloadVideoTask.execute(video.getVideoUrl());
            }
        }
    }

    /**
     * Saves a video into the Downloads/C Browser folder, then says where.
     */
    private class DownloadVideoTask extends AsyncTask<String, Void, File> {

        @Override
        protected File doInBackground(String... videoUrl) {
            // The file goes in the Constants.DOWNLOADED_FILE folder inside the public Downloads
            // directory, named video_<current millis>.mp4 so each download gets its own name.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Constants.DOWNLOADED_FILE);
            File file = new File(folder, "video_" + System.currentTimeMillis() + ".mp4");
            // The stream is opened before mkdirs, so a URL that cannot be opened fails without
            // creating the folder.
            try (InputStream in = new URL(videoUrl[0]).openStream()) {
                folder.mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    // Copies up to 8192 bytes per read and stops at end of stream or when
                    // cancelled. A cancelled copy still returns the partial file, which
                    // onCancelled then deletes.
                    while ((len = in.read(buffer)) > 0 && !isCancelled()) {
                        out.write(buffer, 0, len);
                    }
                }
                return file;
            } catch (Exception e) {
                // Any error, whether opening, creating the folder or writing, deletes the partial
                // file and returns null. onPostExecute reports null as a failed download.
                file.delete();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // Called on the main thread only if the task was not cancelled; null means the copy
            // failed.
            Utilities.showToast(activity, file == null ? "Download failed!" : "Saved to " + Constants.DOWNLOADED_FILE);
        }

        @Override
        protected void onCancelled(File file) {
            // After a cancel, this runs instead of onPostExecute and receives whatever
            // doInBackground returned, which is null after an error.
            if (file != null) file.delete();
            Utilities.showToast(activity, "Download cancelled!");
        }
    }
}
