/*
 * Shows a vertically paged list of the user's own videos, where each page snaps into place and
 * plays one looping video in ExoPlayer. onCreate takes the list and start index from the shared
 * DataCommutor state, builds the RecyclerView with a PagerSnapHelper, and wires the header buttons
 * and dialogs. Each time the visible page changes, the scroll listener calls preparePlayers,
 * resetPreviousView and startPlayer in that order. Players live in playerList keyed by list index,
 * and activePlayerList records which indices hold a prepared player, so the current video and the
 * next two stay ready. A repeating CountDownTimer polls the current player to show a buffering
 * spinner, and DownloadSoundTask fetches a video's sound before opening the sound screen.
 */
package com.seldadex.app.ui.videos;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.seldadex.app.R;
import com.seldadex.app.model.MyVideos;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.create.CreateVideoActivity;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.profile.ViewProfileActivity;
import com.seldadex.app.ui.quiz.home.AllQuizActivity;
import com.seldadex.app.ui.sounds.PlaySoundActivity;
import com.seldadex.app.ui.videos.adapter.MyVideosAdapter;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.DataCommutor;
import com.seldadex.app.utils.ScoreEleven;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyVideosActivity extends AppCompatActivity implements Player.EventListener, View.OnClickListener {

    private RelativeLayout relativeLayoutHome;
    private ImageView imageViewSlideHint;
    private RecyclerView recyclerView;
    private ImageView imageViewUser, ivBack;
    private ImageView imageViewCreate;
    private ImageView iv_pavilion;
    private SharedPrefesHelper sharedPrefesHelper;
    private List<MyVideos.Msg.UserVideo> videoList;
    /**
     * Players keyed by adapter position. Entries stay in the map after release, so the flag in
     * activePlayerList, not the key's presence, tells whether a player is usable.
     */
    private HashMap<Integer, SimpleExoPlayer> playerList;
    private int pageNumber = 2;
    /**
     * Index of the page on screen. It starts from DataCommutor.currentPosition and is recomputed
     * from the scroll offset in onScrolled.
     */
    private int currentPosition = 0;
    /**
     * Player of the page on screen. The buffering poll and the play/pause toggle listener both
     * read it.
     */
    private SimpleExoPlayer player;
    /**
     * Per-position flag. preparePlayers sets it true when it creates a player and false when it
     * releases one; initData seeds every index with false so the unboxing reads find a value.
     */
    private HashMap<Integer, Boolean> activePlayerList;
    private ToggleButton toggleButtonPlayPause, toggleButtonPlayPrevious;
    private PlayerView playerView;
    private ImageView imageViewBlank;
    /**
     * previousPlayer and the other *Previous handles hold the last page passed to startPlayer.
     * resetPreviousView uses them to detach and pause that page when the user scrolls away.
     */
    private SimpleExoPlayer previousPlayer;
    private boolean isApiCallOngoing = false;
    private TextView tvCommentsCount;
    private Dialog dialogLoader;
    private Dialog dialogVideo;
    private ProgressBar progressBar;
    private CountDownTimer countDownTimer;
    private ImageView thumbnail, thumbnailPrevious;
    private MyVideosAdapter myVideosAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Caching proxy from ScoreEleven. getProxyUrl maps a remote video URL to one served through
     * the on-device cache, so replays and prepared neighbours reuse downloaded bytes.
     */
    private HttpProxyCacheServer proxy;
    /**
     * Drives the first-open swipe hint. It is kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimerHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        Utilities.setStatusBarTheme1(this);
        // Removes the old cache folder before any player is prepared.
        clearVideoCache();
        initData();
        initViews();
        initLoader();
        initVideoDialog();
        initOnClickListener();
        // The polling timer is only built here. onResume, which runs after onCreate, is what
        // starts it.
        initSeekBar();
        // An empty stored value is treated as a first visit. setVideoFirstTimeOpen is called at
        // once so the hint appears on that first open only.
        if (sharedPrefesHelper.isVideoFirstTimeOpen().isEmpty()) {
            imageViewSlideHint.setVisibility(View.VISIBLE);
            sharedPrefesHelper.setVideoFirstTimeOpen();
            startAnimationHint();
        }
    }

    private void startAnimationHint() {
        // Runs for 3000 ms with a 1500 ms interval, so onTick fires at the start and again about
        // 1500 ms later, and the hint slides twice before onFinish hides it.
        countDownTimerHint = new CountDownTimer(3000, 1500) {

            @Override
            public void onTick(long millisUntilFinished) {
                runOnUiThread(() -> {
                    Handler handler = new Handler();
                    // Slides the hint up by 200 dp over 1400 ms. The dp value is converted to
                    // pixels for the current screen density.
                    handler.postDelayed(() -> imageViewSlideHint.animate().translationY(-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics())).setDuration(1400), 0);
                    // Snaps the hint back after 1450 ms, just before the next tick at 1500 ms
                    // starts another slide.
                    handler.postDelayed(() -> imageViewSlideHint.animate().translationY(0).setDuration(0), 1450);
                });
            }

            @Override
            public void onFinish() {
                runOnUiThread(() -> imageViewSlideHint.setVisibility(View.GONE));
            }
        }.start();
    }

    private void initData() {
        videoList = new ArrayList<>();
        playerList = new HashMap<>();
        activePlayerList = new HashMap<>();
        // The list comes from the shared response object, so like and follow updates in updateList
        // change that shared data as well.
        videoList = DataCommutor.myVideosResponse.getUserVideos();
        pageNumber = 2;
        currentPosition = DataCommutor.currentPosition;
        sharedPrefesHelper = new SharedPrefesHelper(this);
        // Seeds a false flag for every index. Without it, the !activePlayerList.get(i) check in
        // preparePlayers would unbox null and throw.
        for (int i = 0; i < videoList.size(); i++) {
            try {
                activePlayerList.put(i, false);
            } catch (Exception e) {
            }
        }
    }

    private void initViews() {
        iv_pavilion = findViewById(R.id.iv_pavilion);
        ivBack = findViewById(R.id.iv_back);
        recyclerView = findViewById(com.pelmezo.R.id.view_pager);
        imageViewSlideHint = findViewById(R.id.iv_video_scroll_hint);
        imageViewUser = findViewById(com.pelmezo.R.id.iv_user);
        imageViewCreate = findViewById(R.id.iv_create);
        relativeLayoutHome = findViewById(R.id.rl_home);
        myVideosAdapter = new MyVideosAdapter(this, videoList);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(false);
        // Snaps each fling to a single item, so one video fills the list and the offset arithmetic
        // in onScrolled holds.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(myVideosAdapter);
        recyclerView.scrollToPosition(currentPosition - 1);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each page is as tall as the RecyclerView, so offset divided by height gives the
                // page index. With a 1920 px list and an offset of 3840, the position is 2;
                // integer division keeps a half-scrolled page on the earlier index.
                int position = recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight();
                // Work runs only when the page index changes, so small scroll deltas within one
                // page never rebuild players.
                if (currentPosition != position) {
                    currentPosition = position;
                    // findViewByPosition returns null if that item isn't laid out yet. startPlayer
                    // then fails inside its catch and that page does not start.
                    View view = linearLayoutManager.findViewByPosition(position);
                    // The order matters. preparePlayers puts a player in playerList for the new
                    // index before startPlayer reads it, and resetPreviousView must pause the old
                    // page while the fields still point at it.
                    preparePlayers();
                    resetPreviousView();
                    startPlayer(view);
                    if (currentPosition >= videoList.size() - 10) {
                        if (isApiCallOngoing) {
                        }
                    }
                }
            }
        });
        // Glide failures are swallowed, and the placeholder icon stays in place.
        try {
            Glide.with(this)
                    .load(sharedPrefesHelper.getImage())
                    .placeholder(getDrawable(R.drawable.ic_user))
                    .transform(new CircleTransform(this))
                    .into(imageViewUser);
        } catch (Exception e) {

        }
    }

    private void initOnClickListener() {
        // On this screen only the back arrow is shown; the user and create icons are hidden but
        // keep their click handlers.
        ivBack.setVisibility(View.VISIBLE);
        imageViewUser.setVisibility(View.GONE);
        imageViewCreate.setVisibility(View.GONE);

        ivBack.setOnClickListener(this);
        imageViewUser.setOnClickListener(this);
        imageViewCreate.setOnClickListener(this);
        iv_pavilion.setOnClickListener(this);
        relativeLayoutHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.pelmezo.R.id.iv_user:
                // A getFbId value of "0" sends the user to AuthActivity instead of the requested
                // screen.
                if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0"))
                    startActivity(new Intent(this, AuthActivity.class));
                else
                    startActivity(new Intent(this, ViewProfileActivity.class)
                            .putExtra("type", "1"));
                break;
            case R.id.iv_create:
                if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0"))
                    startActivity(new Intent(this, AuthActivity.class));
                else {
                    // Clears the static sound selection so CreateVideoActivity does not start with
                    // a sound picked in an earlier flow.
                    CreateVideoActivity.soundId = "";
                    CreateVideoActivity.soundFileName = "";
                    dialogVideo.show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pavilion:
                if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                    startActivity(new Intent(this, AuthActivity.class));
                    // This break leaves the whole switch, so a signed-out user never reaches the
                    // quiz navigation below.
                    break;
                }
                // Static flag read by the quiz screens. It is set before MainActivity opens on
                // fragment "3".
                AllQuizActivity.type = "live";
                startActivity(new Intent(this, MainActivity.class)
                        .putExtra("fragment", "3"));
                break;
            case R.id.rl_home:
                startActivity(new Intent(this, MainActivity.class)
                        .putExtra("fragment", "0"));
                break;
        }
    }

    @Override
    public void onResume() {
        // Unchecking the toggle runs its listener, which pauses the player, so a returning user
        // sees the video paused until they tap it.
        if (toggleButtonPlayPause != null)
            toggleButtonPlayPause.setChecked(false);
        // CountDownTimer.start restarts the full countdown, so polling resumes after onPause
        // cancelled it.
        if (countDownTimer != null)
            countDownTimer.start();
        // Refreshes the visible comment count only when returning from comments. The flag is
        // cleared right after so the update applies once.
        if (DataCommutor.isFromComments) {
            if (tvCommentsCount != null)
                tvCommentsCount.setText(Utilities.getCountInStandard(DataCommutor.commentCountMyVideos));
        }
        DataCommutor.isFromComments = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses playback through the toggle listener and stops the spinner poll while the screen
        // is hidden.
        if (toggleButtonPlayPause != null)
            toggleButtonPlayPause.setChecked(false);
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        // Clears the static media handles of CreateVideoActivity each time this screen goes to the
        // background.
        CreateVideoActivity.mainFile = null;
        CreateVideoActivity.videoFile = null;
        CreateVideoActivity.uri = null;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the players near currentPosition and stops both timers and the adapter's
        // download before the activity goes away.
        releasePlayers();
        if (countDownTimerHint != null)
            countDownTimerHint.cancel();
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (myVideosAdapter != null)
            myVideosAdapter.terminateDownloadTask();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Clears the cache and stops the adapter download on back, before the default finish.
        clearVideoCache();
        if (myVideosAdapter != null)
            myVideosAdapter.terminateDownloadTask();
        super.onBackPressed();
    }

    public void clearVideoCache() {
        // Deletes the "hls_cache" folder under the app cache with a shell rm -r. Runtime.exec does
        // not wait for the command, so deletion may still be running when onCreate continues; exec
        // errors are ignored.
        File cacheDirectory = new File(getCacheDir(), "hls_cache");
        if (cacheDirectory.exists()) {
            String command = "rm -r " + cacheDirectory;
            Runtime runtime = Runtime.getRuntime();
            try {
                runtime.exec(command);
            } catch (Exception ignored) {

            }
        }
    }

    // Prepares players for the current and next two videos, then releases the ones just outside that range
    public void preparePlayers() {
        // The window is currentPosition through currentPosition + 2. At position 4, indices 4, 5
        // and 6 get a player if their flag is false; indices outside the list are skipped.
        for (int i = currentPosition; i <= currentPosition + 2; i++) {
            if (i >= 0 && i < videoList.size()) {
                if (i + 1 < videoList.size()) {
                    if (proxy == null)
                        proxy = ScoreEleven.getProxy(this);
                    proxy.getProxyUrl(videoList.get(i + 1).getVideo());
                }
                proxy = ScoreEleven.getProxy(this);
                String proxyUrl = proxy.getProxyUrl(videoList.get(i).getVideo());
                // Small buffers keep several players cheap. The minimum and maximum buffer are
                // 1024 ms, playback may start after 500 ms, and it resumes after a rebuffer at
                // 1024 ms. A target of -1 leaves the byte target to ExoPlayer's default, and time
                // thresholds take priority.
                DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                        .setAllocator(new DefaultAllocator(true, 16))
                        .setBufferDurationsMs(1024, 1024, 500, 1024)
                        .setTargetBufferBytes(-1)
                        .setPrioritizeTimeOverSizeThresholds(true).createDefaultLoadControl();
                DefaultTrackSelector trackSelector = new DefaultTrackSelector();
                // The source reads from proxyUrl, so the video bytes pass through the on-device
                // cache.
                ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(
                        new DefaultDataSourceFactory(this, Util.getUserAgent(this, getResources().getString(R.string.app_name)))).
                        createMediaSource(Uri.parse(proxyUrl));
                try {
                    // Builds a player only for an index not already active, so an index that stays
                    // in the window keeps its buffered player across page changes.
                    if (!activePlayerList.get(i)) {
                        SimpleExoPlayer simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
                        // Prepares with position and state reset. The player starts buffering at
                        // once but only plays once startPlayer's toggle sets playWhenReady.
                        simpleExoPlayer.prepare(mediaSource, true, true);
                        playerList.put(i, simpleExoPlayer);
                        activePlayerList.put(i, true);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // Releases the player one step behind. At position 4 that is index 3; its flag goes false
        // so scrolling back to 3 prepares a fresh player. A missing entry throws and is ignored.
        if (currentPosition - 1 >= 0) {
            try {
                playerList.get(currentPosition - 1).release();
                activePlayerList.put(currentPosition - 1, false);
            } catch (Exception ignored) {

            }
        }
        try {
            // Releases the player three steps ahead. At position 4 that is index 7, prepared
            // earlier when the user was at 5 and then scrolled back.
            if ((currentPosition + 3) < videoList.size()) {
                playerList.get(currentPosition + 3).release();
                activePlayerList.put(currentPosition + 3, false);
            }
        } catch (Exception ignored) {

        }
    }

    public void resetPreviousView() {
        // Detaches this activity from the old player so its READY event can no longer hide the new
        // page's thumbnail.
        if (previousPlayer != null)
            previousPlayer.removeListener(this);
        // Runs while player still points at the old page, so the toggle listener pauses the old
        // player, not the new one.
        if (toggleButtonPlayPrevious != null)
            toggleButtonPlayPrevious.setChecked(false);
        // Shows the thumbnail again to cover the old page's paused frame.
        if (thumbnailPrevious != null)
            thumbnailPrevious.setVisibility(View.VISIBLE);
    }

    public void releasePlayers() {
        // Covers currentPosition - 2 through currentPosition + 3; at position 4 that is indices 2
        // to 7. Negative or unprepared indices yield null, throw on unboxing and are skipped.
        for (int i = currentPosition - 2; i < currentPosition + 4; i++) {
            try {
                if (activePlayerList.get(i))
                    playerList.get(i).release();
            } catch (Exception ignored) {
            }
        }
    }

    public void initSeekBar() {
        // A 100,000,000 ms countdown with 100 ms ticks works as a repeating poll of about ten
        // checks per second; onFinish does nothing.
        countDownTimer = new CountDownTimer(100000000, 100) {
            public void onTick(long millisUntilFinished) {
                try {
                    if (player != null) {
                        // The spinner shows only while the current player is buffering and the
                        // user has playback on, so a paused video never shows it.
                        if (player.getPlaybackState() != Player.STATE_READY && player.getPlaybackState() == Player.STATE_BUFFERING && toggleButtonPlayPause.isChecked()) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }

            public void onFinish() {
            }
        };
    }

    public void startPlayer(View view) {
        try {
            // Takes the player preparePlayers made for this index; REPEAT_MODE_ALL loops the
            // single video.
            player = playerList.get(currentPosition);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            // Listening to this player lets onPlayerStateChanged hide this page's thumbnail once
            // it is ready.
            player.addListener(this);
            // All views come from the page's item view, so the fields now refer to the visible
            // page.
            toggleButtonPlayPause = view.findViewById(R.id.tg_btn_play_pause);
            playerView = view.findViewById(R.id.player_view);
            imageViewBlank = view.findViewById(R.id.iv_surface);
            thumbnail = view.findViewById(R.id.iv_thumbnail);
            tvCommentsCount = view.findViewById(R.id.tv_number_of_comments);
            progressBar = view.findViewById(R.id.progress_bar);
            playerView.setPlayer(playerList.get(currentPosition));
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);
            // Records this page as the previous one for resetPreviousView on the next page change.
            previousPlayer = player;
            toggleButtonPlayPrevious = toggleButtonPlayPause;
            thumbnailPrevious = thumbnail;
            // Tapping the video surface flips the toggle, and the toggle listener does the actual
            // play or pause.
            imageViewBlank.setOnClickListener(view12 -> {
                if (toggleButtonPlayPause.isChecked())
                    toggleButtonPlayPause.setChecked(false);
                else
                    toggleButtonPlayPause.setChecked(true);
            });
            // The toggle is the single control of playback: checked sets playWhenReady and keeps
            // the screen on, unchecked pauses and lets the screen sleep.
            toggleButtonPlayPause.setOnCheckedChangeListener((compoundButton, b) -> {
                if (toggleButtonPlayPause.isChecked()) {
                    if (player != null)
                        player.setPlayWhenReady(true);
                    if (playerView != null)
                        playerView.setKeepScreenOn(true);
                } else {
                    if (player != null)
                        player.setPlayWhenReady(false);
                    if (playerView != null)
                        playerView.setKeepScreenOn(false);
                    toggleButtonPlayPause.setVisibility(View.VISIBLE);
                }
            });
            // Checking the toggle starts playback through the listener. If it was already checked,
            // no change event fires. Any exception above, such as a null view or player, leaves
            // the page not playing.
            toggleButtonPlayPause.setChecked(true);
        } catch (Exception ignored) {
        }
    }

    /**
     * type 0 stores the follow status on the shared response. Any other type treats isFollowing as
     * the liked flag for that video.
     */
    public void updateList(int adapterPosition, int type, int isFollowing) {
        if (type == 0)
            DataCommutor.myVideosResponse.getFollowStatus().setFollow(String.valueOf(isFollowing));
        else {
            videoList.get(adapterPosition).setLiked(String.valueOf(isFollowing));
            if (isFollowing == 0) {
                // Unliking lowers the count but never below zero: "12" becomes "11", and "0" stays
                // "0". A count that is not a number makes Long.valueOf throw.
                if (Long.valueOf(videoList.get(adapterPosition).getCount().getLikeCount()) != 0) {
                    videoList.get(adapterPosition).getCount().
                            setLikeCount(String.valueOf(Long.valueOf(videoList.get(adapterPosition).getCount().getLikeCount()) - 1));
                }
            } else
                videoList.get(adapterPosition).getCount().
                        setLikeCount(String.valueOf(Long.valueOf(videoList.get(adapterPosition).getCount().getLikeCount()) + 1));
        }
    }

    public void downloadSound(int adapterPosition) {
        // Without file permission nothing happens. Otherwise the static fields are filled before
        // the download starts, so PlaySoundActivity has title and image ready.
        if (Utilities.isFilePermissionGranted(this)) {
            CreateVideoActivity.soundId = videoList.get(adapterPosition).getSound().getId();
            PlaySoundActivity.title = videoList.get(adapterPosition).getSound().getSoundName();
            PlaySoundActivity.description = videoList.get(adapterPosition).getSound().getDescription();
            PlaySoundActivity.image = videoList.get(adapterPosition).getSound().getThum();
            // audioUrl first holds the remote URL. onPostExecute replaces it with the local file
            // path after a successful download.
            PlaySoundActivity.audioUrl = videoList.get(adapterPosition).getSound().getAudioPath().getAcc();
            new DownloadSoundTask().execute(videoList.get(adapterPosition).getSound().getAudioPath().getAcc(),
                    videoList.get(adapterPosition).getSound().getId());
        }
    }

    //region Dialogs
    private void initLoader() {
        dialogLoader = new Dialog(this);
        // The window is configured before setContentView, because requestWindowFeature must come
        // before content is added. The dialog can't be cancelled, so only the download task
        // dismisses it.
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    private void initVideoDialog() {
        dialogVideo = new Dialog(this);
        dialogVideo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogVideo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogVideo.setCancelable(false);
        dialogVideo.setContentView(R.layout.dialog_select_video);
        Button btn_select_from_gallery = dialogVideo.findViewById(R.id.btn_select_from_gallery);
        Button btn_record_new_video = dialogVideo.findViewById(R.id.btn_record_new_video);
        ImageView iv_back = dialogVideo.findViewById(R.id.iv_back);

        // The gallery button sets DataCommutor.VideoType to 1 and the record button sets it to 0
        // before CreateVideoActivity opens. When a permission check returns false, the dialog
        // stays open and nothing starts.
        btn_select_from_gallery.setOnClickListener(view -> {
            if (Utilities.isFilePermissionGranted(this)) {
                dialogVideo.dismiss();
                DataCommutor.VideoType = 1;
                startActivity(new Intent(this, CreateVideoActivity.class));
            }
        });
        btn_record_new_video.setOnClickListener(view -> {
            if (Utilities.isCameraPermissionGranted(this)) {
                dialogVideo.dismiss();
                DataCommutor.VideoType = 0;
                startActivity(new Intent(this, CreateVideoActivity.class));
            }
        });
        // Closes the chooser without leaving the screen.
        iv_back.setOnClickListener(view -> dialogVideo.dismiss());
    }
    //endregion

    //region Other methods

    private class DownloadSoundTask extends AsyncTask<String, String, String> {
        /**
         * filePath stays null after a failure, and onPostExecute reads that as the failure signal.
         * AsyncTask makes values written in doInBackground visible in onPostExecute.
         */
        private String soundUrl, filePath;

        @Override
        protected String doInBackground(String... url) {
            soundUrl = url[0];
            String fileName = "";
            try {
                // The file is named from the sound id passed with the URL.
                fileName = "tmp_audio_" + url[1] + ".aac";
                // Files are named per sound id, so an existing file is reused and the network step
                // below is skipped.
                filePath = new File(Environment.getExternalStorageDirectory() +
                        "/Score 11/temp_files/" + fileName).getPath();
                File file = new File(Environment.getExternalStorageDirectory() +
                        "/Score 11/temp_files/" + fileName);
                if (!file.exists()) {
                    // The loader is shown only when a download is needed, and on the UI thread
                    // because doInBackground runs off it.
                    runOnUiThread(() -> dialogLoader.show());
                    File folder = new File(Environment.getExternalStorageDirectory() +
                            "/Score 11");
                    File folder1 = new File(Environment.getExternalStorageDirectory() +
                            "/Score 11/temp_files");
                    // The parent folder is made first, because mkdir does not create missing
                    // parents and the temp_files folder would fail otherwise.
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    if (!folder1.exists()) {
                        folder1.mkdir();
                    }
                    URL soundLocation = new URL(soundUrl);
                    HttpURLConnection connection = (HttpURLConnection) soundLocation.openConnection();
                    FileOutputStream outputStream = null;
                    InputStream in = null;
                    try {
                        connection.setRequestMethod("GET");
                        connection.setDoOutput(false);
                        connection.connect();
                        outputStream = new FileOutputStream(new File(folder1, fileName));
                        in = connection.getInputStream();
                        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = in.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, length);
                        }
                        // The explicit close flushes the file before the finally block closes it
                        // again quietly.
                        outputStream.close();
                    } finally {
                        closeQuietly(in);
                        closeQuietly(outputStream);
                        connection.disconnect();
                    }
                }
            } catch (Exception e) {
                // Errors toast and remove any partial file. onPostExecute then only dismisses the
                // loader.
                if (filePath != null)
                    new File(filePath).delete();
                filePath = null;
                showToast("Something went wrong! Try again");
            }
            // fileName is returned even after a failure, so onPostExecute decides by filePath
            // instead.
            return fileName;
        }

        @Override
        protected void onPostExecute(final String fileName) {
            super.onPostExecute(fileName);
            runOnUiThread(() -> {
                if (filePath == null) {
                    dialogLoader.dismiss();
                    return;
                }
                CreateVideoActivity.soundFileName = fileName;
                dialogLoader.dismiss();
                PlaySoundActivity.audioUrl = filePath;
                startActivity(new Intent(MyVideosActivity.this, PlaySoundActivity.class));
            });
        }

        @Override
        protected void onCancelled(String profile) {
            super.onCancelled(profile);
            showToast("Download cancelled!");
            runOnUiThread(() -> dialogLoader.dismiss());
        }
    }

    /**
     * Closes a stream while ignoring null and close errors, so cleanup in the finally block cannot
     * mask the copy result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Posts to the UI thread, so doInBackground can call it directly.
     */
    public void showToast(final String msg) {
        runOnUiThread(() -> Toast.makeText(MyVideosActivity.this, msg, Toast.LENGTH_SHORT).show());
    }
    //endregion

    //region Override methods
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * These Player.EventListener callbacks are left empty; only onPlayerStateChanged reacts to
     * player events.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                break;
            case Player.STATE_ENDED:
                break;
            case Player.STATE_IDLE:
                break;
            // Once the current player is ready, its thumbnail is hidden to reveal the video.
            // Because resetPreviousView detached the old player, only the visible page's player
            // triggers this.
            case Player.STATE_READY:
                if (thumbnail != null)
                    thumbnail.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onSeekProcessed() {

    }
    //endregion
}
