/*
 * Shows a list of videos and turns taps on each item into follow, like, comment, profile, report,
 * share and download actions. Each item shows a thumbnail, the owner, a description, a sound line
 * and like and comment counts. Follow and like changes go to the server as JSON through Retrofit
 * and are copied into the hosting activity through updateList. A user whose stored id is "0" is
 * sent to the sign-in screen instead, and the toggle is flipped back. Downloads run in
 * DownloadVideoTask: it streams into a ".part" file, renames it, then passes the path to
 * Utilities.shareVideo with a target chosen by saveType. The fields position, saveType and
 * isDownloadInQueue are shared: a click writes them, and the dialogs and the task read them later.
 */
package com.seldadex.app.ui.main.video.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daasuu.gpuv.composer.GPUMp4Composer;
import com.daasuu.gpuv.egl.filter.GlWatermarkFilter;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.AllVideos;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.comment.CommentActivity;
import com.seldadex.app.ui.main.video.AllVideoActivity;
import com.seldadex.app.ui.profile.ReportActivity;
import com.seldadex.app.ui.profile.ViewProfileActivity;
import com.seldadex.app.utils.BottomSheetFragment;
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

public class AllVideosAdapter extends RecyclerView.Adapter<AllVideosAdapter.ViewHolder> {

    /**
     * The running download, kept so that terminateDownloadTask can cancel it.
     */
    private DownloadVideoTask downloadVideoTask;
    /**
     * The composer started by applyWaterMark; terminateDownloadTask cancels it too when it is not
     * null.
     */
    private GPUMp4Composer gpuMp4Composer;
    /**
     * A progress dialog that cannot be cancelled; textViewProgress, progressBar and textViewCancel
     * live inside it.
     */
    private Dialog dialogDownload;
    private Dialog dialogReport;
    private Dialog dialogLoader;
    private TextView textViewProgress;
    private TextView textViewCancel;
    private ProgressBar progressBar;
    private ImageView imageViewWhatsApp;
    private ImageView imageViewFacebook;
    private ImageView imageViewInstagram;
    private ImageView imageViewTwitter;
    private ImageView imageViewMore;
    private ImageView viewTop;
    private Dialog dialogShare;
    private LinearLayout reportClick;
    private Activity activity;
    /**
     * Row of the last share, download or report tap. The share dialog buttons, the report dialog
     * and DownloadVideoTask read it later to pick the video, so the tap must store it before they
     * run.
     */
    private int position;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * True while a download runs, and saveVideo refuses to start a second one while it is set.
     * doInBackground sets it; onPostExecute, onCancelled and the composer callbacks clear it.
     */
    private boolean isDownloadInQueue = false;
    private List<AllVideos.Msg> videoList;
    /**
     * Target of the current download: 0 for the download icon, 1 to 4 for the four app icons and 5
     * for the More icon. onPostExecute treats every value outside 1 to 4 alike.
     */
    private int saveType = 0;


    /**
     * Every dialog is built once here. Their click listeners read position and videoList only when
     * tapped. The list is kept by reference, not copied, so changes the activity makes to it show
     * up on the next bind.
     */
    public AllVideosAdapter(Activity activity, List<AllVideos.Msg> videoList) {
        sharedPrefesHelper = new SharedPrefesHelper(activity);
        this.activity = activity;
        this.videoList = videoList;
        initDialogDownload();
        initLoader();
        initDialogShare();
        initDialogReport();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout, and viewType is ignored.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_video_player, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {


        // The image loads have a try block of their own. A null user info object then skips only
        // the avatar, and the text binding below still runs. Exceptions are swallowed, so a
        // recycled holder may keep the image of its previous row.
        try {

            // The thumbnail is cached on disk in source form and skipped in the memory cache.
            Glide.with(activity).load(videoList.get(position).getThum())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)

                    .into(viewHolder.imageViewThumbnail);



            // The avatar is cropped to a circle, and the user icon shows until it loads.
            Glide.with(activity).load(videoList.get(position).getUserInfo().getProfilePic())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true).placeholder(R.drawable.ic_user)
                    .transform(new CircleTransform(activity))
                    .into(viewHolder.imageViewUser);


        } catch (Exception e) {
        }

        // A null sound or count object, or a count string that Long.valueOf cannot parse (for
        // example "" or "12k"), ends this block at that line. Text set before that point stays
        // set.
        try {

            viewHolder.textViewUserName.setText(videoList.get(position).getUserInfo().getUsername());
            viewHolder.textViewVideoTitle.setText(videoList.get(position).getDescription());
            // Sound name and sound description are joined with a bullet separator.
            viewHolder.textViewSoundName.setText(videoList.get(position).getSound().getSoundName() + " • " + videoList.get(position).getSound().getDescription());
            // The counts are stored as strings. They are parsed to long and formatted by
            // Utilities.getCountInStandard.
            viewHolder.textViewNumberOfLikes.setText(Utilities.getCountInStandard(Long.valueOf(videoList.get(position).getCount().getLikeCount())));
            viewHolder.textViewNumberOfComments.setText(Utilities.getCountInStandard(Long.valueOf(videoList.get(position).getCount().getVideoCommentCount())));


        } catch (Exception e) {
        }


        // The server flags are strings, and "1" in any case means followed or liked. Both branches
        // set the state explicitly because holders are reused, and the previous row's checked
        // state would otherwise remain.
        try {
            if (videoList.get(position).getFollowed().equalsIgnoreCase("1"))
                viewHolder.toggleButtonFollowUnFollow.setChecked(true);
            else
                viewHolder.toggleButtonFollowUnFollow.setChecked(false);


            if (videoList.get(position).getLiked().equalsIgnoreCase("1"))
                viewHolder.toggleButtonLikeDislike.setChecked(true);
            else
                viewHolder.toggleButtonLikeDislike.setChecked(false);


        } catch (Exception e) {
        }


        // A TextView must be selected for marquee scrolling to run, if the layout asks for it.
        viewHolder.textViewSoundName.setSelected(true);

        // The play/pause toggle is hidden on every item of this list, although its click listener
        // is still attached.
        viewHolder.toggleButtonPlayPause.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Holds the views of one item and routes all their clicks to one onClick, which tells them
     * apart by view id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textViewUserName;
        private TextView textViewVideoTitle;
        private TextView textViewSoundName;
        private TextView textViewNumberOfLikes;
        private TextView textViewNumberOfComments;
        private ToggleButton toggleButtonLikeDislike;
        private ToggleButton toggleButtonPlayPause;
        private ToggleButton toggleButtonFollowUnFollow;
        private ImageView imageViewThumbnail;
        private ImageView imageViewComment;
        private GifImageView imageViewShare;
        private ImageView imageViewDownload;
        private ImageView imageViewUser;
        private ImageView ivReport;

        ViewHolder(View itemView) {
            super(itemView);

            textViewUserName = itemView.findViewById(R.id.tv_user_name);
            textViewVideoTitle = itemView.findViewById(R.id.tv_video_title);
            textViewSoundName = itemView.findViewById(R.id.tv_sound_name);
            textViewNumberOfLikes = itemView.findViewById(R.id.tv_number_of_likes);
            textViewNumberOfComments = itemView.findViewById(R.id.tv_number_of_comments);
            toggleButtonLikeDislike = itemView.findViewById(R.id.tg_btn_like_dislike);
            toggleButtonPlayPause = itemView.findViewById(R.id.tg_btn_play_pause);
            toggleButtonFollowUnFollow = itemView.findViewById(R.id.tg_btn_follow_un_follow);
            imageViewThumbnail = itemView.findViewById(R.id.iv_thumbnail);
            imageViewComment = itemView.findViewById(R.id.iv_comment);
            // The avatar id comes from a different generated R class than the other views, and
            // onClick matches that same id.
            imageViewUser = itemView.findViewById(com.pelmezo.R.id.iv_user);
            imageViewDownload = itemView.findViewById(R.id.iv_download);
            imageViewShare = itemView.findViewById(R.id.iv_share);
            ivReport = itemView.findViewById(R.id.iv_report);


            // Each clickable view shares this holder as its listener. getAdapterPosition is read
            // at click time, so it reflects where the row is now, not where it was bound.
            toggleButtonFollowUnFollow.setOnClickListener(this);
            textViewSoundName.setOnClickListener(this);
            toggleButtonLikeDislike.setOnClickListener(this);
            imageViewComment.setOnClickListener(this);
            imageViewShare.setOnClickListener(this);
            imageViewDownload.setOnClickListener(this);
            toggleButtonPlayPause.setOnClickListener(this);
            imageViewUser.setOnClickListener(this);
            ivReport.setOnClickListener(this);
            textViewUserName.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {


                // A stored id of "0" means not signed in. A signed-in user gets the sound
                // download, which needs the host to be AllVideoActivity because of the cast;
                // everyone else is sent to sign in.
                case R.id.tv_sound_name:
                    if (!sharedPrefesHelper.getFbId().equalsIgnoreCase("0"))
                        ((AllVideoActivity) activity).downloadSound(getAdapterPosition());
                    else
                        activity.startActivity(new Intent(activity, AuthActivity.class));
                    break;

                case R.id.iv_share:

                    // The share dialog opens only when file permission is granted. The row is
                    // stored first because the dialog's buttons read position.
                    if (Utilities.isFilePermissionGranted(activity)) {
                        position = getAdapterPosition();
                        dialogShare.show();
                    }

                    break;


                // A ToggleButton flips its checked state before onClick runs, so isChecked is the
                // state the user now wants. In this method updateList gets 0 as its second
                // argument for follow and 1 for like, and the new value as the third.
                case R.id.tg_btn_follow_un_follow:
                    if (!sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                        if (toggleButtonFollowUnFollow.isChecked()) {
                            followUnFollow(videoList.get(getAdapterPosition()).getFbId(), "1");
                            ((AllVideoActivity) activity).updateList(getAdapterPosition(), 0, 1);
                        } else {
                            followUnFollow(videoList.get(getAdapterPosition()).getFbId(), "0");
                            ((AllVideoActivity) activity).updateList(getAdapterPosition(), 0, 0);
                        }
                    } else {
                        // When signed out, the automatic flip is undone so the button doesn't show
                        // a change that was never sent.
                        if (toggleButtonFollowUnFollow.isChecked()) {
                            toggleButtonFollowUnFollow.setChecked(false);
                        } else {
                            toggleButtonFollowUnFollow.setChecked(true);
                        }
                        activity.startActivity(new Intent(activity, AuthActivity.class));
                    }

                    break;

                case R.id.tg_btn_like_dislike:
                    // Liking needs a network. Without one, the flip is undone and nothing else
                    // happens.
                    if (Utilities.isNetworkAvailable(activity)) {
                        if (!sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                            if (toggleButtonLikeDislike.isChecked()) {
                                likeDislikeVideo(videoList.get(getAdapterPosition()).getId(), "1");
                                ((AllVideoActivity) activity).updateList(getAdapterPosition(), 1, 1);
                            } else {
                                likeDislikeVideo(videoList.get(getAdapterPosition()).getId(), "0");
                                ((AllVideoActivity) activity).updateList(getAdapterPosition(), 1, 0);
                            }
                            // The like count is read back from the list after updateList, so it
                            // shows whatever the activity wrote there. The server call is
                            // asynchronous and is not awaited.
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

                case com.pelmezo.R.id.iv_user:
                case R.id.tv_user_name:

                    // Opens the owner's profile with their id, first name, follow flag and avatar,
                    // plus a "type" extra of "0".
                    activity.startActivity(new Intent(activity, ViewProfileActivity.class).putExtra("type", "0").putExtra("fb_id", videoList.get(getAdapterPosition()).getFbId()).putExtra("name", videoList.get(getAdapterPosition()).getUserInfo().getFirstName()).putExtra("ISFOLLOWED", videoList.get(getAdapterPosition()).getFollowed()).putExtra("image", videoList.get(getAdapterPosition()).getUserInfo().getProfilePic()));


                    break;
                case R.id.iv_comment:
                    if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                        activity.startActivity(new Intent(activity, AuthActivity.class));
                    } else {

                        // Writes static DataCommutor fields before the comment screen starts:
                        // commentActivity is reset to 0 and the row's comment count is copied as a
                        // long. The row position is passed as a string.
                        DataCommutor.commentActivity = 0l;
                        DataCommutor.commentCountAllVideos = Long.valueOf(videoList.get(getAdapterPosition()).getCount().getVideoCommentCount());
                        activity.startActivity(new Intent(activity, CommentActivity.class).putExtra("position", String.valueOf(getAdapterPosition())).putExtra("count", videoList.get(getAdapterPosition()).getCount().getVideoCommentCount()));
                    }
                    break;


                case R.id.iv_download:
                    // the download task names the file after the video at this position
                    position = getAdapterPosition();
                    // saveType 0 means a plain download; onPostExecute then takes the branch that
                    // passes an empty package.
                    saveVideo(videoList.get(getAdapterPosition()).getVideo(), 0);

                    break;



                case R.id.iv_report:

                    // position is stored here too, because the report dialog's listener reads it.
                    // The bottom sheet itself gets the user id, video id and follow flag as
                    // arguments.
                    position = getAdapterPosition();

                    BottomSheetFragment bottomSheetFragment1 = new BottomSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("USERID", videoList.get(getAdapterPosition()).getFbId());
                    bundle.putString("VIDEOID", videoList.get(getAdapterPosition()).getId());
                    bundle.putString("ISFOLLOWED", videoList.get(getAdapterPosition()).getFollowed());
                    bottomSheetFragment1.setArguments(bundle);


                    // Needs the view's context to be an AppCompatActivity so it can reach the
                    // support fragment manager.
                    bottomSheetFragment1.show((((AppCompatActivity) view.getContext())).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                    break;

            }

        }

    }

    /**
     * Posts the signed-in user's id, the target user's id and a status flag, "1" to follow and "0"
     * to unfollow. The body is only logged on a 200 response. Other codes and failures are
     * ignored, so the UI change made before the call stays.
     */
    public void followUnFollow(String fbId, String flag) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("followed_fb_id", fbId);
        jsonObject.addProperty("status", flag);

        ApiClient.getRetrofit("https://backend.example/reels/aps/").create(ApiInterface.class).followUnFollow("application/json; charset=utf-8", jsonObject).enqueue(new Callback<ResponseBody>() {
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
     * Same pattern as followUnFollow for likes: action "1" likes and "0" unlikes the video with
     * this id. The result is only logged.
     */
    public void likeDislikeVideo(String videoId, String flag) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("video_id", videoId);
        jsonObject.addProperty("action", flag);


        ApiClient.getRetrofit("https://backend.example/reels/aps/").create(ApiInterface.class).likeDislike("application/json; charset=utf-8", jsonObject).enqueue(new Callback<ResponseBody>() {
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
     * Starts a download only when none is running; otherwise it shows the bar's current percent in
     * a toast. saveType changes only when a new task starts, so a share tap during a download does
     * not change the running task's target.
     */
    public void saveVideo(String videoUrl, int isShare) {

        if (!isDownloadInQueue) {
            saveType = isShare;
            downloadVideoTask = new DownloadVideoTask();
            // doInBackground runs off the UI thread. The file name comes from the row in position,
            // not from videoUrl.
            downloadVideoTask.execute(videoUrl);
        } else
            showToast("Please wait! Download in progress " + progressBar.getProgress() + "%");


    }


    /**
     * Reads fileName from a fixed cache path and writes a watermarked copy with the same name into
     * the external folder. The folder is created if it is missing.
     */
    public void applyWaterMark(final String fileName) {

        final File destinationPath = new File(Environment.getExternalStorageDirectory(), "Score 11");
        if (!destinationPath.exists())
            destinationPath.mkdir();

        Bitmap overlayBitmap = createWaterMarkBitmap();
        // The watermark is scaled to 100 by 100 pixels without filtering, whatever its measured
        // size.
        overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, 100, 100, false);
        GlWatermarkFilter filter = new GlWatermarkFilter(overlayBitmap, GlWatermarkFilter.Position.LEFT_TOP);

        gpuMp4Composer = new GPUMp4Composer("/data/data/com.seldadex/cache/downloaded_video" + File.separator + fileName, destinationPath + File.separator + fileName)
                .filter(filter)
                .listener(new GPUMp4Composer.Listener() {
                    @Override
                    public void onProgress(double progress) {
                        // Maps composer progress into the upper half of the bar. For example, 0.4
                        // gives (int)40 / 2 = 20, plus 50, for 70. With integer division, 0.37
                        // gives 37 / 2 = 18, for 68.
                        progressBar.setProgress((((int) (progress * 100) / 2)) + 50);
                    }

                    @Override
                    public void onCompleted() {
                        // On completion it shows a toast, clears the cache and dismisses the
                        // dialog. It then asks the media scanner to index the new file, clears the
                        // busy flag and offers a share chooser.
                        showToast("Download completed!");
                        clearVideoCache();
                        dialogDownload.dismiss();

                        try {

                            String path = new File(destinationPath + File.separator + fileName).getAbsolutePath();
                            MediaScannerConnection.scanFile(activity, new String[]{path}, null, (path1, uri) -> {

                            });
                        } catch (Exception e) {

                        }

                        isDownloadInQueue = false;


                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    // The FileProvider authority is the package name plus
                                    // ".fileprovider" and must match the provider declared for the
                                    // app. A failure here is swallowed and no chooser appears.
                                    Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(destinationPath, fileName));

                                    // Creating and starting intent
                                    Intent shareIntent = new Intent(Intent.ACTION_MAIN);
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.pelmezo");
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                    // The action is replaced with SEND before the chooser is
                                    // built. The read grant lets the chosen app open the content
                                    // URI.
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.setType("video/mp4");
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                                    activity.startActivity(Intent.createChooser(shareIntent, "Choose App"));
                                } catch (Exception e) {

                                }

                            }
                        });

                    }

                    @Override
                    public void onCanceled() {
                        // Cancel and failure both release the busy flag, remove the cache folder
                        // and close the progress dialog.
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
     * Draws a layout off screen. Measuring with UNSPECIFIED gives its natural size, layout fixes
     * it at that size, and draw paints it into an ARGB bitmap of the same size.
     */
    private Bitmap createWaterMarkBitmap() {

        View view = activity.getLayoutInflater().inflate(R.layout.layout_water_mark, null);

        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());


        Bitmap bmp = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bmp);
        view.draw(canvas);

        return bmp;
    }


    /**
     * filePath and failed are written on the background thread and read in onPostExecute after the
     * background work ends.
     */
    private class DownloadVideoTask extends AsyncTask<String, String, String> {
        String filePath = "";
        boolean failed = false;

        @Override
        protected String doInBackground(String... videoUrl) {

            // The busy flag is set on the background thread when the work starts.
            isDownloadInQueue = true;

            String file = "";

            try {


                // The name is built from the id of the video in row position.
                file = "Score_11_" + videoList.get(position).getId() + ".mp4";

                File folder = new File(Environment.getExternalStorageDirectory(), "Score 11");
                // Canonical paths resolve ".." and separators. An id that would put the file
                // outside the folder, such as "../x", fails the prefix test and throws, which ends
                // up in the catch below.
                if (!isInsideFolder(folder, new File(folder, file)))
                    throw new IOException("Invalid file name: " + file);


                filePath = Environment.getExternalStorageDirectory().toString() + "/Score 11/" + file;

                // If the file already exists, the network and the dialog are skipped, and
                // onPostExecute shares the existing file.
                if (!new File(Environment.getExternalStorageDirectory() + "/Score 11/" + file).exists()) {


                    // Dialog and bar are touched only on the UI thread, because this code runs in
                    // the background.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(0);
                            textViewProgress.setText("0 %");
                            dialogDownload.show();
                        }
                    });


                    File direct = new File(Environment.getExternalStorageDirectory(), "Score 11");

                    if (!direct.exists()) {
                        direct.mkdir();
                    }


                    URL updateURL = new URL(videoUrl[0]);
                    HttpURLConnection httpConn = (HttpURLConnection) updateURL.openConnection();
                    // Bytes go into a ".part" file, which takes the final name only after the
                    // whole body is read. A broken download never has the final name, so the
                    // exists check above won't treat it as done.
                    File partFile = new File(direct, file + ".part");
                    FileOutputStream fos = null;
                    InputStream is = null;
                    try {
                        httpConn.setRequestMethod("GET");
                        httpConn.connect();

                        fos = new FileOutputStream(partFile);
                        is = httpConn.getInputStream();
                        // getContentLength returns -1 when the length is unknown; then no progress
                        // is posted and the bar stays at 0.
                        final long contentLength = httpConn.getContentLength();

                        byte[] buffer = new byte[1024];
                        int len;
                        int total = 0;
                        while ((len = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                            total += len;

                            // The lambda needs an effectively final copy of the running total.
                            int finalTotal = total;
                            if (contentLength > 0) {
                                activity.runOnUiThread(() -> {
                                    // The percentage uses long arithmetic. For example, 512000 bytes
                                    // read of 2048000 gives 51200000 / 2048000 = 25.
                                    int percent = (int) ((finalTotal * 100L) / contentLength);
                                    progressBar.setProgress(percent);
                                    textViewProgress.setText(percent + " %");
                                });
                            }
                        }
                        // The stream is closed and nulled before the rename, so finally does not
                        // close it again. A failed rename counts as a failed download.
                        fos.close();
                        fos = null;
                        if (!partFile.renameTo(new File(direct, file)))
                            throw new IOException("Could not save " + file);
                    } finally {
                        // Streams and connection are closed on every path, including exceptions,
                        // and errors from close are ignored.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException ignored) {
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException ignored) {
                            }
                        }
                        httpConn.disconnect();
                    }
                }


            } catch (Exception e) {
                // Marks the failure so that onPostExecute closes the dialog but skips sharing; the
                // method still returns normally.
                failed = true;
                Log.e("AllVideosAdapter", "Download failed", e);
                showToast("Download failed!");
            }


            // Returns the file name, or "" if an exception came before the name was built.
            return file;
        }


        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);


            // onPostExecute already runs on the main thread, so runOnUiThread runs this at once.
            // The busy flag and dialog are reset before the failure check, so a failure leaves
            // nothing busy.
            activity.runOnUiThread(() -> {

                isDownloadInQueue = false;
                dialogDownload.dismiss();
                if (failed)
                    return;
                try {

                    // Codes 1 to 4 each pass a fixed app package to Utilities.shareVideo. Codes 0
                    // and 5 pass an empty package. Errors from sharing are swallowed.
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
            // AsyncTask calls this instead of onPostExecute after cancel, so the busy flag has to
            // be cleared here. The progress dialog is closed by the cancel button's listener.
            isDownloadInQueue = false;
            showToast("Download cancelled!");
            clearVideoCache();
            super.onCancelled(s);
        }
    }


    /**
     * Adding the separator stops a sibling that shares the prefix from matching. For example, base
     * "/x/dir/" does not accept "/x/dir2/f", which a plain prefix "/x/dir" would.
     */
    private boolean isInsideFolder(File folder, File target) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(base);
    }


    /**
     * Removes the cache subfolder with a shell "rm -r". exec starts the process without waiting
     * for it, and errors are ignored.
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
     * Each app icon dismisses the dialog and calls saveVideo with its target code, 1 to 5, for the
     * row stored in position. Tapping the top view only dismisses.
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
     * The dialog cannot be cancelled, so during a download only the cancel text closes it. That
     * text stops both the task and any running composer.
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

    /**
     * Tapping the report area opens the report screen with the id of the video in position, then
     * closes the dialog.
     */
    private void initDialogReport() {
        dialogReport = new Dialog(activity);
        dialogReport.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogReport.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogReport.setContentView(R.layout.report_dialog);
        reportClick = dialogReport.findViewById(R.id.report_click);
        reportClick.setOnClickListener(view -> {

            Intent intent = new Intent(view.getContext(), ReportActivity.class);
            intent.putExtra("VIDEOID", videoList.get(position).getId());
            view.getContext().startActivity(intent);
            dialogReport.dismiss();
        });
    }

    /**
     * Builds a loader dialog that cannot be cancelled, with no title and a transparent background.
     */
    private void initLoader() {
        dialogLoader = new Dialog(activity);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }


    /**
     * Posts the toast to the UI thread, so background code such as doInBackground can call this.
     */
    public void showToast(final String message) {

        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());

    }

    /**
     * cancel(true) interrupts the background thread and leads to onCancelled. The null checks
     * cover the case where no download or composer has started.
     */
    public void terminateDownloadTask() {
        if (downloadVideoTask != null)
            downloadVideoTask.cancel(true);

        if (gpuMp4Composer != null)
            gpuMp4Composer.cancel();
    }

}
