/*
 * Lists the current user's own videos in a RecyclerView and handles each row's actions: follow,
 * like, comments, profile, report, share and download. Row data comes from the video list passed
 * in, while owner name, picture and follow state come from the shared
 * DataCommutor.myVideosResponse. Clicks call back into MyVideosActivity or post JSON requests
 * through Retrofit. Share and download store the row index in the shared position field and the
 * chosen target in saveType. DownloadVideoTask then saves the file to a folder on external storage
 * and passes it to Utilities.shareVideo. The isDownloadInQueue flag allows only one download at a
 * time.
 */
package com.seldadex.app.ui.videos.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daasuu.gpuv.composer.GPUMp4Composer;
import com.daasuu.gpuv.egl.filter.GlWatermarkFilter;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.MyVideos;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.comment.CommentActivity;
import com.seldadex.app.ui.profile.ReportActivity;
import com.seldadex.app.ui.profile.ViewProfileActivity;
import com.seldadex.app.ui.videos.MyVideosActivity;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.DataCommutor;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import okhttp3.ResponseBody;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The four dialogs are built once in the constructor and reused by every row. The Activity passed
 * in must be a MyVideosActivity, because several click handlers cast it to call updateList and
 * downloadSound.
 */
public class MyVideosAdapter extends RecyclerView.Adapter<MyVideosAdapter.ViewHolder> {

    private Activity activity;
    private List<MyVideos.Msg.UserVideo> videoList;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * Set at the start of doInBackground and cleared by each finish, cancel or failure path.
     * saveVideo checks it to refuse a second download while one is running.
     */
    private boolean isDownloadInQueue = false;
    /**
     * Row index shared between the click handlers and the dialogs or task they open. The report
     * dialog, the share buttons and DownloadVideoTask all read it to pick the video, so it must be
     * set before any of them runs.
     */
    private int position = 0;
    private DownloadVideoTask downloadVideoTask;

    private Dialog dialogLoader;
    private String packageName;
    /**
     * Share target chosen by saveVideo. 0 comes from the download button and 1 to 5 from the share
     * dialog buttons, and onPostExecute reads it to choose the package handed to
     * Utilities.shareVideo.
     */
    private int saveType = 0;
    /**
     * Kept in a field so terminateDownloadTask can cancel a watermark job that is running.
     */
    private GPUMp4Composer gpuMp4Composer;
    private ImageView imageViewWhatsApp, imageViewFacebook, imageViewInstagram, imageViewMore, imageViewTwitter, viewTop;
    private TextView textViewProgress;
    private ProgressBar progressBar;
    private TextView textViewCancel;
    private Dialog dialogDownload;
    private Dialog dialogShare;
    private Dialog dialogReport;
    private LinearLayout reportClick;
    private LinearLayout shareClick;

    /**
     * The dialogs are inflated here rather than per row, so they hold no row state of their own
     * and depend on the position field.
     */
    public MyVideosAdapter(Activity activity, List<MyVideos.Msg.UserVideo> videoList) {
        this.sharedPrefesHelper = new SharedPrefesHelper(activity);
        this.activity = activity;
        this.videoList = videoList;
        initDialogDownload();
        initLoader();
        initDialogShare();
        initDialogReport();
    }

    private void initDialogReport() {
        dialogReport = new Dialog(activity);
        dialogReport.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogReport.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogReport.setContentView(R.layout.report_dialog);
        reportClick = dialogReport.findViewById(R.id.report_click);
        reportClick.setOnClickListener(view -> {
            // The report screen gets the id of the video whose report icon was tapped last, read
            // through the shared position field under the extra key "VIDEOID".
            view.getContext().startActivity(new Intent(view.getContext(), ReportActivity.class).putExtra("VIDEOID", videoList.get(position).getId()));
            dialogReport.dismiss();
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_video_player, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        try {
            Glide.with(activity)
                    .load(videoList.get(position).getThum())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .into(holder.imageViewThumbnail);

            // Every row shows the same owner picture, taken from the shared response rather than
            // from the video item, with ic_user as placeholder and a circular crop.
            Glide.with(activity)
                    .load(DataCommutor.myVideosResponse.getUserInfo().getProfilePic())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_user)
                    .transform(new CircleTransform(activity))
                    .into(holder.imageViewUser);
        } catch (Exception e) {
        }

        try {
            holder.textViewUserName.setText(DataCommutor.myVideosResponse.getUserInfo().getFirstName());
            holder.textViewVideoTitle.setText(videoList.get(position).getDescription());
            holder.textViewSoundName.setText(videoList.get(position).getSound().getSoundName() + " • " + videoList.get(position).getSound().getDescription());
            // The like and comment counts arrive as strings. Long.valueOf parses them, and a
            // non-numeric value throws into the catch and leaves both counts unset.
            holder.textViewNumberOfLikes.setText(Utilities.getCountInStandard(Long.valueOf(videoList.get(position).getCount().getLikeCount())));
            holder.textViewNumberOfComments.setText(Utilities.getCountInStandard(Long.valueOf(videoList.get(position).getCount().getVideoCommentCount())));
        } catch (Exception e) {
        }

        try {
            // The server flags are compared to the string "1". Any other value, including "0",
            // leaves the toggle unchecked.
            if (DataCommutor.myVideosResponse.getFollowStatus().getFollow().equalsIgnoreCase("1")) {
                holder.toggleButtonFollowUnFollow.setChecked(true);
            } else {
                holder.toggleButtonFollowUnFollow.setChecked(false);
            }

            if (videoList.get(position).getLiked().equalsIgnoreCase("1")) {
                holder.toggleButtonLikeDislike.setChecked(true);
            } else {
                holder.toggleButtonLikeDislike.setChecked(false);
            }
        } catch (Exception e) {
        }

        // A TextView set to marquee only scrolls while it is selected, so the sound name is
        // selected on every bind.
        holder.textViewSoundName.setSelected(true);
        // Rows here show a static thumbnail, so the play/pause toggle is always hidden.
        holder.toggleButtonPlayPause.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * All ten clickable views share one listener, and onClick tells them apart by view id. Each
     * case reads getAdapterPosition at click time, so it gets the row's current index rather than
     * the one it was bound at.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView textViewUserName, textViewVideoTitle, textViewSoundName, textViewNumberOfLikes, textViewNumberOfComments;
        private ToggleButton toggleButtonLikeDislike, toggleButtonPlayPause, toggleButtonFollowUnFollow;
        private ImageView imageViewThumbnail, imageViewComment, imageViewUser, imageViewDownload, ivReport;
        private GifImageView imageViewShare;

        ViewHolder(View view) {
            super(view);
            textViewUserName = view.findViewById(R.id.tv_user_name);
            textViewVideoTitle = view.findViewById(R.id.tv_video_title);
            textViewSoundName = view.findViewById(R.id.tv_sound_name);
            textViewNumberOfLikes = view.findViewById(R.id.tv_number_of_likes);
            textViewNumberOfComments = view.findViewById(R.id.tv_number_of_comments);
            toggleButtonLikeDislike = view.findViewById(R.id.tg_btn_like_dislike);
            toggleButtonPlayPause = view.findViewById(R.id.tg_btn_play_pause);
            toggleButtonFollowUnFollow = view.findViewById(R.id.tg_btn_follow_un_follow);
            imageViewThumbnail = view.findViewById(R.id.iv_thumbnail);
            imageViewComment = view.findViewById(R.id.iv_comment);
            // The user picture id comes from a different R class than the other views. The
            // matching case in onClick uses that same class.
            imageViewUser = view.findViewById(com.pelmezo.R.id.iv_user);
            imageViewDownload = view.findViewById(R.id.iv_download);
            imageViewShare = view.findViewById(R.id.iv_share);
            ivReport = view.findViewById(R.id.iv_report);

            toggleButtonFollowUnFollow.setOnClickListener(this);
            textViewSoundName.setOnClickListener(this);
            toggleButtonLikeDislike.setOnClickListener(this);
            imageViewComment.setOnClickListener(this);
            imageViewShare.setOnClickListener(this);
            imageViewDownload.setOnClickListener(this);
            toggleButtonPlayPause.setOnClickListener(this);
            ivReport.setOnClickListener(this);
            imageViewUser.setOnClickListener(this);
            textViewUserName.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // A ToggleButton flips its checked state before onClick runs, so isChecked already
                // holds the state the user asked for. A signed-in user's request is sent, and the
                // activity's list is updated with 0 as the follow kind and the new state.
                case R.id.tg_btn_follow_un_follow:
                    // A stored id of "0" is treated as signed out. The toggle is flipped back to
                    // undo the tap, and the sign-in screen opens.
                    if (!sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                        if (toggleButtonFollowUnFollow.isChecked()) {
                            followUnFollow(DataCommutor.myVideosResponse.getUserInfo().getFbId(), "1");
                            ((MyVideosActivity) activity).updateList(getAdapterPosition(), 0, 1);
                        } else {
                            followUnFollow(DataCommutor.myVideosResponse.getUserInfo().getFbId(), "0");
                            ((MyVideosActivity) activity).updateList(getAdapterPosition(), 0, 0);
                        }
                    } else {
                        if (toggleButtonFollowUnFollow.isChecked())
                            toggleButtonFollowUnFollow.setChecked(false);
                        else
                            toggleButtonFollowUnFollow.setChecked(true);


                        activity.startActivity(new Intent(activity, AuthActivity.class));
                    }
                    break;
                case R.id.tv_sound_name:
                    if (!sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                        ((MyVideosActivity) activity).downloadSound(getAdapterPosition());
                    } else {
                        activity.startActivity(new Intent(activity, AuthActivity.class));
                    }
                    break;
                // Liking needs a network and a sign-in. Without a network the toggle is just
                // flipped back, and without a sign-in it is flipped back and AuthActivity opens.
                case R.id.tg_btn_like_dislike:
                    if (Utilities.isNetworkAvailable(activity)) {

                        if (!sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                            if (toggleButtonLikeDislike.isChecked()) {
                                // The request goes out with action "1" for like or "0" for unlike,
                                // and updateList gets 1 as the like kind plus the new state.
                                likeDislikeVideo(videoList.get(getAdapterPosition()).getId(), "1");
                                ((MyVideosActivity) activity).updateList(getAdapterPosition(), 1, 1);
                            } else {
                                likeDislikeVideo(videoList.get(getAdapterPosition()).getId(), "0");
                                ((MyVideosActivity) activity).updateList(getAdapterPosition(), 1, 0);
                            }

                            // The like count is read from the list again after updateList has run,
                            // rather than computed from the tap.
                            textViewNumberOfLikes.setText(Utilities.getCountInStandard(Long.valueOf(videoList.get(getAdapterPosition()).getCount().getLikeCount())));
                        } else {
                            if (toggleButtonLikeDislike.isChecked()) {
                                toggleButtonLikeDislike.setChecked(false);
                            } else {
                                toggleButtonLikeDislike.setChecked(true);
                            }

                            activity.startActivity(new Intent(activity, AuthActivity.class));
                        }
                    } else {
                        if (toggleButtonLikeDislike.isChecked()) {
                            toggleButtonLikeDislike.setChecked(false);
                        } else {
                            toggleButtonLikeDislike.setChecked(true);
                        }
                    }


                    break;
                case R.id.iv_comment:

                    if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                        activity.startActivity(new Intent(activity, AuthActivity.class));

                    } else {
                        // CommentActivity reads these DataCommutor statics: commentActivity = 1
                        // and the current comment count as a long. It also gets the row index as a
                        // string and the raw count string as extras.
                        DataCommutor.commentActivity = 1;

                        DataCommutor.commentCountMyVideos = Long.valueOf(videoList.get(getAdapterPosition()).getCount().getVideoCommentCount());

                        activity.startActivity(new Intent(activity, CommentActivity.class)
                                .putExtra("position", String.valueOf(getAdapterPosition()))
                                .putExtra("count", videoList.get(getAdapterPosition()).getCount().getVideoCommentCount()));
                    }
                    break;
                case R.id.iv_share:
                    // Sharing writes a file to external storage, so without file permission the
                    // tap does nothing. The row index is stored first because the share dialog's
                    // buttons read it.
                    if (Utilities.isFilePermissionGranted(activity)) {
                        position = getAdapterPosition();
                        dialogShare.show();
                    }
                    break;
                case com.pelmezo.R.id.iv_user:
                case R.id.tv_user_name:
                    // The profile screen gets the owner's id, first name and picture from the
                    // shared response, with "type" set to "0".
                    activity.startActivity(new Intent(activity, ViewProfileActivity.class)
                            .putExtra("type", "0")
                            .putExtra("fb_id", DataCommutor.myVideosResponse.getUserInfo().getFbId())
                            .putExtra("name", DataCommutor.myVideosResponse.getUserInfo().getFirstName())
                            .putExtra("image", DataCommutor.myVideosResponse.getUserInfo().getProfilePic())
                    );
                    break;
                case R.id.iv_download:
                    // The download task names the file after the video at this position
                    position = getAdapterPosition();
                    saveVideo(videoList.get(getAdapterPosition()).getVideo(), 0);
                    break;
                case R.id.iv_report:
                    position = getAdapterPosition();
                    dialogReport.show();
                    break;
            }
        }

    }

    /**
     * Posts a JSON body holding the signed-in user's id, the followed user's id and status "1" to
     * follow or "0" to unfollow. The toggle has already changed before the call. A 200 response
     * body is only logged, and any other code or failure changes nothing in the UI.
     */
    public void followUnFollow(String followId, String status) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("followed_fb_id", followId);
        jsonObject.addProperty("status", status);

        ApiClient.getRetrofit("https://backend.example/reels/aps/").create(ApiInterface.class)
                .followUnFollow("application/json; charset=utf-8", jsonObject)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        if (response.code() == 200) {
                            try {
                                Log.d("onResponse: follow", response.body().string());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Same pattern as followUnFollow, sending the video id with action "1" for like or "0" for
     * unlike. Only a 200 response body is logged, and failures are ignored.
     */
    public void likeDislikeVideo(String videoId, String action) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("video_id", videoId);
        jsonObject.addProperty("action", action);

        ApiClient.getRetrofit("https://backend.example/reels/aps/").create(ApiInterface.class)
                .likeDislike("application/json; charset=utf-8", jsonObject)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        if (response.code() == 200) {
                            try {
                                Log.d("onResponse: like", response.body().string());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }


    /**
     * Records the share target, then starts a new DownloadVideoTask, because an AsyncTask instance
     * can run only once. While a download is running, it shows a toast with the progress bar's
     * current percent instead of starting another.
     */
    public void saveVideo(String url, int saveType) {
        this.saveType = saveType;
        if (!isDownloadInQueue) {
            downloadVideoTask = new DownloadVideoTask();
            downloadVideoTask.execute(url);
        } else {
            showToast("Please wait! Download in progress " + progressBar.getProgress() + "%");
        }
    }

    /**
     * Posts to the UI thread so it can be called from doInBackground and from the composer's
     * listener threads.
     */
    public void showToast(final String message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Copies a downloaded video from the app cache into the external folder while drawing the
     * layout_water_mark view, scaled to 100x100, at the top left. On completion it clears the
     * cache folder, scans the new file and opens a share chooser.
     */
    public void applyWaterMark(final String fileName) {
        File destinationPath = new File(Environment.getExternalStorageDirectory(), "Score 11");
        if (!destinationPath.exists()) {
            destinationPath.mkdir();
        }
        GlWatermarkFilter glWatermarkFilter = new GlWatermarkFilter(Bitmap.createScaledBitmap(createWaterMarkBitmap(), 100, 100, false), GlWatermarkFilter.Position.LEFT_TOP);
        gpuMp4Composer = new GPUMp4Composer("/data/data/com.seldadex" + "/cache/" + "downloaded_video" + File.separator + fileName, destinationPath + File.separator + fileName)
                .filter(glWatermarkFilter)
                .listener(new GPUMp4Composer.Listener() {
                    @Override
                    public void onProgress(double progress) {
                        // Watermarking fills the second half of the progress bar
                        progressBar.setProgress((int) (progress * 100) / 2 + 50);
                    }

                    @Override
                    public void onCompleted() {
                        showToast("Download completed!");
                        clearVideoCache();
                        dialogDownload.dismiss();
                        try {
                            // Scanning adds the new file to the media store so gallery apps can
                            // list it. The callback is empty, and errors are ignored.
                            MediaScannerConnection.scanFile(activity, new String[]{new File(destinationPath + File.separator + fileName).getAbsolutePath()}, null,
                                    (path, uri) -> {
                                    });
                        } catch (Exception e) {
                        }

                        isDownloadInQueue = false;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // FileProvider only issues a content URI when the authority,
                                    // the package name plus ".fileprovider", matches a provider
                                    // declared in the manifest. Otherwise it throws, the exception
                                    // is ignored and no chooser appears.
                                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(destinationPath, fileName));
                                    Intent share = new Intent(Intent.ACTION_MAIN);
                                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.pelmezo");
                                    share.putExtra(Intent.EXTRA_STREAM, uri);
                                    // The action set at creation is replaced here with
                                    // ACTION_SEND. The read-URI grant lets the chosen app open the
                                    // file.
                                    share.setAction(Intent.ACTION_SEND);
                                    share.setType("video/mp4");
                                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    activity.startActivity(Intent.createChooser(share, "Choose App"));
                                } catch (Exception ignored) {

                                }
                            }
                        });
                    }

                    // Cancel and failure both clear the busy flag, the cache folder and the
                    // progress dialog, so a new download can start.
                    @Override
                    public void onCanceled() {
                        isDownloadInQueue = false;
                        showToast("Download cancelled!");
                        clearVideoCache();
                        dialogDownload.dismiss();
                    }

                    @Override
                    public void onFailed(Exception exception) {
                        isDownloadInQueue = false;
                        showToast("Download failed!");
                        clearVideoCache();
                        dialogDownload.dismiss();
                    }
                })
                .start();
    }

    /**
     * Inflates the watermark layout, measures it with no size limits, lays it out at its measured
     * size and draws it into an ARGB_8888 bitmap of that size. A view measured at zero width or
     * height would make createBitmap throw.
     */
    private Bitmap createWaterMarkBitmap() {
        View view = activity.getLayoutInflater().inflate(R.layout.layout_water_mark, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Deletes the downloaded_video folder under the app cache by running rm -r as a shell process.
     * It does not wait for the process to finish, and errors are ignored.
     */
    private void clearVideoCache() {
        File file = new File(activity.getCacheDir(), "downloaded_video");

        if (file.exists()) {
            String deleteCmd = "rm -r " + file;
            Runtime runtime = Runtime.getRuntime();
            try {
                runtime.exec(deleteCmd);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each button closes the dialog and calls saveVideo for the video at the stored position.
     * Buttons 1 to 4 choose a specific app in onPostExecute, while 5 ("more") passes an empty
     * package name. Tapping the top area only closes the dialog.
     */
    private void initDialogShare() {
        dialogShare = new Dialog(activity, R.style.DialogTheme);
        dialogShare.setCancelable(true);
        dialogShare.setContentView(R.layout.layout_share);

        imageViewWhatsApp = dialogShare.findViewById(R.id.iv_whatsapp);
        imageViewFacebook = dialogShare.findViewById(R.id.iv_facebook);
        imageViewInstagram = dialogShare.findViewById(R.id.iv_instagram);
        imageViewTwitter = dialogShare.findViewById(R.id.iv_twitter);
        imageViewMore = dialogShare.findViewById(R.id.iv_more);
        viewTop = dialogShare.findViewById(R.id.view_top);


        viewTop.setOnClickListener(view -> dialogShare.dismiss());
        imageViewWhatsApp.setOnClickListener(view -> {
            dialogShare.dismiss();
            saveVideo(videoList.get(position).getVideo(), 1);
        });
        imageViewWhatsApp.setOnClickListener(view -> {
            dialogShare.dismiss();
            saveVideo(videoList.get(position).getVideo(), 1);
        });

        imageViewFacebook.setOnClickListener(view -> {
            dialogShare.dismiss();
            saveVideo(videoList.get(position).getVideo(), 2);
        });

        imageViewInstagram.setOnClickListener(view -> {
            dialogShare.dismiss();
            saveVideo(videoList.get(position).getVideo(), 3);
        });

        imageViewTwitter.setOnClickListener(view -> {
            dialogShare.dismiss();
            saveVideo(videoList.get(position).getVideo(), 4);
        });

        imageViewMore.setOnClickListener(view -> {
            dialogShare.dismiss();
            saveVideo(videoList.get(position).getVideo(), 5);
        });
    }

    /**
     * The progress dialog cannot be dismissed by back or outside taps, so its Cancel text is the
     * only way to stop a download from it. Cancel stops both the download task and any watermark
     * job.
     */
    private void initDialogDownload() {
        dialogDownload = new Dialog(activity);
        dialogDownload.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogDownload.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDownload.setCancelable(false);
        dialogDownload.setContentView(R.layout.dialog_download_progress);
        textViewProgress = dialogDownload.findViewById(R.id.tv_progress);
        progressBar = dialogDownload.findViewById(R.id.progress_bar_download);
        textViewCancel = dialogDownload.findViewById(R.id.tv_cancel);

        textViewCancel.setOnClickListener(view -> {
            terminateDownloadTask();
            dialogDownload.dismiss();
        });
    }

    private void initLoader() {
        dialogLoader = new Dialog(activity);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    /**
     * cancel(true) interrupts the background thread. AsyncTask then calls onCancelled instead of
     * onPostExecute, and that resets the busy flag.
     */
    public void terminateDownloadTask() {
        if (this.downloadVideoTask != null) {
            this.downloadVideoTask.cancel(true);
        }
        if (this.gpuMp4Composer != null) {
            this.gpuMp4Composer.cancel();
        }
    }

    /**
     * Downloads the video URL for the row at the stored position into the external folder, showing
     * progress in dialogDownload. It returns the file name on success, or when the file already
     * exists, and null on any error. onPostExecute then hands the path to Utilities.shareVideo.
     */
    private class DownloadVideoTask extends AsyncTask<String, String, String> {

        /**
         * Set in doInBackground and read in onPostExecute, so the share step always uses the path
         * built for this task's download.
         */
        String filePath = "";

        @Override
        protected String doInBackground(String... f_url) {
            isDownloadInQueue = true;

            String url = f_url[0];
            String fileName = "";
            try {
                // The name is built from the video id, so repeated downloads of the same video map
                // to the same file.
                fileName = "Score_11_" + videoList.get(position).getId() + ".mp4";
                filePath = Environment.getExternalStorageDirectory().toString() + "/" + "Score 11/" + fileName;

                // If the file is already there, nothing is downloaded or shown. The method returns
                // the name at once, and onPostExecute shares the existing file.
                if (!new File(Environment.getExternalStorageDirectory() + "/" + "Score 11" + "/" + fileName).exists()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(0);
                            textViewProgress.setText("0 %");
                            dialogDownload.show();

                        }
                    });


                    File destinationPath = new File(Environment.getExternalStorageDirectory(), "Score 11");
                    if (!destinationPath.exists()) {
                        destinationPath.mkdir();
                    }

                    URL myUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) myUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setDoOutput(false);
                    connection.connect();

                    // Bytes go to a ".part" file first and are renamed only after the stream ends.
                    // This way an interrupted or failed download never leaves a partial file under
                    // the final name.
                    File partFile = new File(destinationPath, fileName + ".part");
                    FileOutputStream fileOutputStream = null;
                    InputStream inputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(partFile);
                        inputStream = connection.getInputStream();
                        byte[] buffer = new byte[1024];
                        int bufferLength = 0;
                        int totalSize = 0;
                        // getContentLength returns -1 when the server sends no length. The
                        // progress bar then stays at 0 for the whole download.
                        int contentLength = connection.getContentLength();

                        while ((bufferLength = inputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, bufferLength);
                            totalSize += bufferLength;
                            int p = totalSize;
                            if (contentLength > 0) {
                                // The count is widened to long before multiplying, so files over
                                // about 21 MB cannot overflow int. For example, 500,000 of
                                // 2,000,000 bytes gives 50,000,000 / 2,000,000 = 25, shown as "25
                                // %".
                                int percent = (int) ((p * 100L) / contentLength);
                                activity.runOnUiThread(() -> {
                                    progressBar.setProgress(percent);
                                    textViewProgress.setText(percent + " %");
                                });
                            }
                        }
                        // The stream is closed before the rename so all bytes are written. It is
                        // then set to null so the finally block does not close it a second time.
                        fileOutputStream.close();
                        fileOutputStream = null;
                        // A failed rename throws. The outer catch then returns null, and
                        // onPostExecute reports the failure.
                        if (!partFile.renameTo(new File(destinationPath, fileName))) {
                            throw new IOException("Could not move downloaded file");
                        }
                    } finally {
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (Exception ignored) {
                            }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception ignored) {
                            }
                        }
                        connection.disconnect();
                        // After a successful rename the part file no longer exists, so this only
                        // removes leftovers from a failed or interrupted transfer.
                        partFile.delete();
                    }
                }
            } catch (Exception e) {
                // Returning null is how onPostExecute learns the download failed.
                Log.e("DownloadVideoTask", "Download failed", e);
                return null;
            }
            return fileName;
        }

        @Override
        protected void onPostExecute(final String fileName) {
            super.onPostExecute(fileName);

            activity.runOnUiThread(() -> {
                // The busy flag and dialog are reset before the null check, so both success and
                // failure leave the adapter ready for another download.
                isDownloadInQueue = false;
                dialogDownload.dismiss();
                if (fileName == null) {
                    showToast("Download failed!");
                    return;
                }
                try {
                    // saveType 1 to 4 pass a specific app package to Utilities.shareVideo. 0 (the
                    // download button) and 5 ("more") fall to the last branch with an empty
                    // package name.
                    if (saveType == 1) {
                        Utilities.shareVideo(activity, "com.whatsapp", filePath);
                    } else if (saveType == 2) {
                        Utilities.shareVideo(activity, "com.facebook.katana", filePath);
                    } else if (saveType == 3) {
                        Utilities.shareVideo(activity, "com.instagram.android", filePath);
                    } else if (saveType == 4) {
                        Utilities.shareVideo(activity, "com.twitter.android", filePath);
                    } else {
                        Utilities.shareVideo(activity, "", filePath);
                    }
                } catch (Exception e) {
                }
            });
        }

        @Override
        protected void onCancelled(String s) {
            isDownloadInQueue = false;
            showToast("Download cancelled!");
            clearVideoCache();
            super.onCancelled(s);
        }
    }
}
