/*
 * Runs a full-screen, vertically snapping feed of short videos in a RecyclerView, with one
 * ExoPlayer per item. Pages of clips are fetched with Retrofit and appended to the list shared
 * through DataCommutor. A scroll listener turns the scroll offset into the shown position,
 * prepares players for that position and the next two, pauses the old item and starts the new one.
 * playerList and activePlayerList, both keyed by adapter position, hold the players and whether
 * each is live. Bottom-bar taps route to other screens, and a background task downloads a clip's
 * sound to external storage before opening PlaySoundActivity.
 */
package com.seldadex.app.ui.main.video;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldadex.app.R;
import com.seldadex.app.ads.InterstitialAdHelper;
import com.seldadex.app.model.AllVideos;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.create.CreateVideoActivity;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.video.adapter.AllVideosAdapter;
import com.seldadex.app.ui.profile.ViewProfileActivity;
import com.seldadex.app.ui.quiz.home.AllQuizActivity;
import com.seldadex.app.ui.sounds.PlaySoundActivity;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.DataCommutor;
import com.seldadex.app.utils.ScoreEleven;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Player.EventListener lets the current player's READY state hide its thumbnail;
 * View.OnClickListener serves the bottom bar and the user and create icons.
 */
public class AllVideoActivity extends AppCompatActivity
        implements Player.EventListener, View.OnClickListener {

    private ImageView imageViewSlideHint, imageViewUser, imageViewCreate, imageViewBlank;
    private FloatingActionButton relativeLayoutMatches;
    private RelativeLayout relativeLayoutHome, relativeLayoutGround, relativeLayoutPavilion;

    private RecyclerView recyclerView;
    /**
     * Becomes the same object as DataCommutor.videosList in initData, and it is the list handed to
     * the adapter, so appends here change both.
     */
    private List<AllVideos.Msg> videoList;
    /**
     * Player for each adapter position. Entries stay in the map after release, so
     * activePlayerList, not this map, says whether a player is usable.
     */
    private HashMap<Integer, SimpleExoPlayer> playerList;
    /**
     * Next page to request from the server; it is raised by one only when a page arrives with at
     * least one clip.
     */
    private int pageNumber;
    // The shared list last extended here and the next page to request for it.
    private static List<AllVideos.Msg> pagedVideosList;
    private static int nextPageNumber;
    /**
     * dialogVideo is the create-video choice dialog; dialogLoader is shown while a sound
     * downloads.
     */
    private Dialog dialogVideo, dialogLoader;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * countDownTimer drives the buffering spinner; countDownTimerHint animates the first-run
     * scroll hint.
     */
    private CountDownTimer countDownTimer, countDownTimerHint;
    /**
     * Cache proxy from ScoreEleven, fetched again for every position in preparePlayers.
     */
    private HttpProxyCacheServer proxy;
    private TextView tvCommentsCount;

    private AllVideosAdapter allVideosAdapter;
    /**
     * Set while a page request is in flight so the scroll listener does not send the same page
     * twice; it is cleared on both response and failure.
     */
    private boolean isApiCallOngoing = false;
    private LinearLayoutManager linearLayoutManager;
    private ImageView thumbnail, thumbnailPrevious;
    private ToggleButton toggleButtonPlayPlause, toggleButtonPlayPrevious;
    private PlayerView playerView;
    /**
     * True where playerList holds a prepared player not yet released at that position. A missing
     * key makes the unboxing in preparePlayers and releasePlayers throw, which they catch and
     * skip.
     */
    private HashMap<Integer, Boolean> activePlayerList;
    /**
     * Index of the item filling the screen. It starts at 1 so that the first layout pass, which
     * reports offset 0 and so position 0, counts as a change and starts the first player.
     */
    private int currentPosition;
    /**
     * player is the one started for currentPosition. previousPlayer, with toggleButtonPlayPrevious
     * and thumbnailPrevious, keeps the last started item so resetPreviousView can detach and pause
     * it after the next scroll.
     */
    private SimpleExoPlayer player, previousPlayer;

    private ProgressBar progressBar;

    /**
     * Order matters: initData builds videoList before initViews hands it to the adapter, and
     * initSeekBar creates the timer that onResume starts. The scroll hint appears only while the
     * first-open preference is still empty, and it is marked at once so it shows on a single
     * launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        Utilities.setStatusBarTheme1(this);
        clearVideoCache();
        initData();
        initViews();
        initLoader();
        initVideoDialog();
        initOnClickListener();
        initSeekBar();
        if (sharedPrefesHelper.isVideoFirstTimeOpen().isEmpty()) {
            imageViewSlideHint.setVisibility(View.VISIBLE);
            sharedPrefesHelper.setVideoFirstTimeOpen();
            startAnimationHint();
        }
        InterstitialAdHelper.showInterstitialAd(AllVideoActivity.this);
    }

    /**
     * Runs a 3 s timer ticking every 1.5 s. On each tick the hint slides up 200 dp over 1400 ms
     * and snaps back after 1450 ms, just before the next tick; onFinish hides it.
     */
    private void startAnimationHint() {
        countDownTimerHint = new CountDownTimer(3000, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
                runOnUiThread(() -> {
                    new Handler().postDelayed(() -> imageViewSlideHint.animate().translationY(-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics())).setDuration(1400), 0);
                    new Handler().postDelayed(() -> imageViewSlideHint.animate().translationY(0).setDuration(0), 1450);
                });
            }

            @Override
            public void onFinish() {
                runOnUiThread(() -> imageViewSlideHint.setVisibility(View.GONE));
            }
        };
        countDownTimerHint.start();
    }

    private void initData() {
        videoList = new ArrayList<>();
        playerList = new HashMap<>();
        activePlayerList = new HashMap<>();
        // The feed list is the shared DataCommutor list. getVideos appends to it and writes it
        // back.
        // Opened from the splash, no page has been fetched yet: page 1 is loaded below.
        if (DataCommutor.videosList == null)
            DataCommutor.videosList = new ArrayList<>();
        videoList = DataCommutor.videosList;
        // An empty list starts at page 1. If this is the same list object this activity last
        // extended, paging resumes at the stored nextPageNumber; otherwise the list is taken to
        // hold page 1 and paging continues from 2. Example: after pages 1 and 2 were loaded here,
        // pageNumber is 3, and reopening resumes at 3.
        pageNumber = videoList.isEmpty() ? 1 : (videoList == pagedVideosList ? nextPageNumber : 2);
        currentPosition = 1;
        sharedPrefesHelper = new SharedPrefesHelper(AllVideoActivity.this);
        // The call is asynchronous; its callback uses the adapter that initViews creates
        // afterwards.
        if (videoList.isEmpty())
            getVideos(pageNumber);
        // Each existing item starts with no live player; preparePlayers creates players on the
        // first scroll event.
        if (videoList != null && !videoList.isEmpty())
            for (int i = 0; i < videoList.size(); i++) {
                try {
                    activePlayerList.put(i, false);
                } catch (Exception e) {
                }
            }
    }

    private void initViews() {

        recyclerView = findViewById(com.pelmezo.R.id.view_pager);
        imageViewSlideHint = findViewById(R.id.iv_video_scroll_hint);
        imageViewUser = findViewById(com.pelmezo.R.id.iv_user);
        imageViewCreate = findViewById(R.id.iv_create);
        relativeLayoutHome = findViewById(R.id.rl_home);
        relativeLayoutMatches = findViewById(R.id.rl_matches);
        relativeLayoutGround = findViewById(R.id.rl_ground);
        relativeLayoutPavilion = findViewById(R.id.rl_pavilion);
        allVideosAdapter = new AllVideosAdapter(AllVideoActivity.this, videoList);
        linearLayoutManager = new LinearLayoutManager(AllVideoActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(false);
        // Snapping settles each fling on one item, which is what lets onScrolled below turn the
        // offset into an item index.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(allVideosAdapter);

        relativeLayoutMatches.setColorFilter(ContextCompat.getColor(AllVideoActivity.this, R.color.white));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                // Integer division rounds down. For example, height 1920 and offset 3900 give
                // position 2.
                int position = verticalOffset / recyclerView.getHeight();
                // Work happens only when the index changes, and in this order: prepare the new
                // window of players, pause the old item while the player fields still point at it,
                // then bind the new item.
                if (currentPosition != position) {
                    currentPosition = position;
                    View view = linearLayoutManager.findViewByPosition(position);

                    preparePlayers();
                    resetPreviousView();
                    startPlayer(view);

                    // Fetches the next page when within ten items of the end. For example, with 20
                    // items loaded, reaching position 10 requests more; the flag keeps only one
                    // request running at a time.
                    if (currentPosition >= (videoList.size() - 10) && !isApiCallOngoing) {
                        getVideos(pageNumber);
                    }
                }
            }
        });
    }

    private void initOnClickListener() {
        imageViewUser.setOnClickListener(AllVideoActivity.this);
        imageViewCreate.setOnClickListener(AllVideoActivity.this);
        relativeLayoutHome.setOnClickListener(AllVideoActivity.this);
        relativeLayoutMatches.setOnClickListener(AllVideoActivity.this);
        relativeLayoutGround.setOnClickListener(AllVideoActivity.this);
        relativeLayoutPavilion.setOnClickListener(AllVideoActivity.this);
    }

    /**
     * A stored fb id of "0" sends profile, create, ground and pavilion taps to AuthActivity
     * instead. Home always opens MainActivity on fragment "0".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.pelmezo.R.id.iv_user:
                if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0"))
                    startActivity(new Intent(AllVideoActivity.this, AuthActivity.class));
                else
                    startActivity(new Intent(AllVideoActivity.this, ViewProfileActivity.class).putExtra("type", "1"));
                break;
            case R.id.iv_create:
                if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {

                    startActivity(new Intent(AllVideoActivity.this, AuthActivity.class));
                } else {
                    // Clears the sound chosen for an earlier recording before the
                    // gallery-or-record dialog opens.
                    CreateVideoActivity.soundId = "";
                    CreateVideoActivity.soundFileName = "";
                    dialogVideo.show();
                }
                break;
            case R.id.rl_home:
                startActivity(new Intent(AllVideoActivity.this, MainActivity.class).putExtra("fragment", "0"));
                break;
            case R.id.rl_ground:
                if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0"))
                    startActivity(new Intent(AllVideoActivity.this, AuthActivity.class));
                else
                    startActivity(new Intent(AllVideoActivity.this, MainActivity.class).putExtra("fragment", "2"));
                break;
            case R.id.rl_pavilion:
                if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0"))
                    startActivity(new Intent(AllVideoActivity.this, AuthActivity.class));
                else {
                    // AllQuizActivity.type is a static field, so it is set before MainActivity
                    // opens fragment "3".
                    AllQuizActivity.type = "live";
                    startActivity(new Intent(AllVideoActivity.this, MainActivity.class).putExtra("fragment", "3"));
                }
                break;
        }

    }

    /**
     * Requests one page for section 26 with the user's fb id. The parameter shadows the pageNumber
     * field, so the callback qualifies the field with AllVideoActivity.this.
     */
    private void getVideos(int pageNumber) {
        isApiCallOngoing = true;
        Map<String, String> params = new HashMap<>();
        params.put("fb_id", sharedPrefesHelper.getFbId());
        params.put("section", "26");
        params.put("page", String.valueOf(pageNumber));
        ApiInterface api = ApiClient.getRetrofit("https://videofeed.example/clips/aps/").create(ApiInterface.class);
        Call<AllVideos> call = api.getAllVideo("application/json; charset=utf-8", "26", params);
        call.enqueue(new Callback<AllVideos>() {
            @Override
            public void onResponse(Call<AllVideos> call, Response<AllVideos> response) {
                try {
                    // Non-200 codes and any exception, such as a null body, leave the list
                    // unchanged; the flag is still cleared afterwards.
                    if (response.code() == 200) {
                        int start = videoList.size();
                        // An empty page does not raise pageNumber, so the next scroll near the end
                        // asks for the same page again.
                        if (response.body().getMsg().size() != 0) {
                            AllVideoActivity.this.pageNumber++;
                            // a first page arriving here is started by the layout that follows
                            if (start == 0)
                                currentPosition = 1;
                            videoList.addAll(response.body().getMsg());
                            // The list is written back and remembered as pagedVideosList together
                            // with the next page, so a later initData on the same list resumes
                            // paging from here.
                            DataCommutor.videosList = videoList;
                            pagedVideosList = videoList;
                            nextPageNumber = AllVideoActivity.this.pageNumber;
                            // Starts at the old map size so only the new items' indexes get
                            // entries; flags of existing players are kept.
                            for (int i = activePlayerList.size(); i < videoList.size(); i++)
                                activePlayerList.put(i, false);
                            // Covers the case where currentPosition already falls within reach of
                            // the new items, as with a first page.
                            preparePlayers();
                        }
                        // Counts from the size before the append; with an empty page the count is
                        // 0.
                        allVideosAdapter.notifyItemRangeInserted(start, videoList.size() - start);
                    }
                } catch (Exception e) {
                }
                isApiCallOngoing = false;
            }

            @Override
            public void onFailure(Call<AllVideos> call, Throwable t) {
                isApiCallOngoing = false;
            }
        });
    }

    /**
     * Leaves the current video paused, because unchecking the toggle fires its listener, and
     * restarts the spinner timer cancelled in onPause. The comment count on the current item is
     * refreshed only when DataCommutor flags a return from comments, and the flag is then cleared
     * so the refresh happens once.
     */
    @Override
    public void onResume() {
        if (toggleButtonPlayPlause != null)
            toggleButtonPlayPlause.setChecked(false);
        if (countDownTimer != null)
            countDownTimer.start();

        if (DataCommutor.isFromComments && tvCommentsCount != null)
            tvCommentsCount.setText(Utilities.getCountInStandard(DataCommutor.commentCountAllVideos));
        DataCommutor.isFromComments = false;

        try {
            // Reloads the avatar on each resume; load failures are ignored.
            Glide.with(AllVideoActivity.this).load(sharedPrefesHelper.getImage()).placeholder(getDrawable(R.drawable.ic_user)).transform(new CircleTransform(AllVideoActivity.this)).into(imageViewUser);
        } catch (Exception e) {
        }
        super.onResume();
    }

    /**
     * Pauses playback, stops the spinner timer, hides the spinner and clears CreateVideoActivity's
     * static file fields.
     */
    @Override
    public void onPause() {
        if (toggleButtonPlayPlause != null)
            toggleButtonPlayPlause.setChecked(false);
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        CreateVideoActivity.mainFile = null;
        CreateVideoActivity.videoFile = null;
        CreateVideoActivity.uri = null;
        super.onPause();
    }

    /**
     * Players are released first, then both timers are cancelled so their ticks stop touching the
     * views.
     */
    @Override
    protected void onDestroy() {
        releasePlayers();
        if (countDownTimerHint != null)
            countDownTimerHint.cancel();
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (allVideosAdapter != null)
            allVideosAdapter.terminateDownloadTask();
        super.onDestroy();
    }

    /**
     * Back does not simply finish: it clears the video cache, stops the adapter's download, opens
     * MainActivity on fragment "0" and then finishes.
     */
    @Override
    public void onBackPressed() {
        clearVideoCache();
        if (allVideosAdapter != null)
            allVideosAdapter.terminateDownloadTask();
        startActivity(new Intent(AllVideoActivity.this, MainActivity.class).putExtra("fragment", "0"));
        finish();
    }

    /**
     * Deletes the hls_cache folder under the app cache with a shell rm -r. exec does not wait for
     * the process and any error is ignored, so the folder may still exist when this returns.
     */
    public void clearVideoCache() {

        File file = new File(getCacheDir(), "hls_cache");
        if (file.exists()) {
            String deleteCmd = "rm -r " + file;
            Runtime runtime = Runtime.getRuntime();
            try {
                runtime.exec(deleteCmd);
            } catch (Exception e) {
            }
        }
    }

    // Prepares players for the current and the next two videos, releasing the ones just outside that range.
    public void preparePlayers() {

        // Example: currentPosition 5 ensures players for 5, 6 and 7, then releases 4 and 8. While
        // the user moves one item at a time, this keeps only the current item and the next two
        // live.
        int minPosition = currentPosition;
        for (int position = minPosition; position <= currentPosition + 2; position++) {

            // Positions past the end are skipped, so fewer players exist near the end.
            if (position >= 0 && position < videoList.size()) {

                // Asks the cache proxy for the following clip's URL too; the result is not used
                // here.
                if (position + 1 < videoList.size()) {

                    if (proxy == null) proxy = ScoreEleven.getProxy(AllVideoActivity.this);
                    proxy.getProxyUrl(videoList.get(position + 1).getVideo());
                }

                // The proxy turns the remote clip URL into a local address served through the
                // video cache.
                proxy = ScoreEleven.getProxy(AllVideoActivity.this);
                String proxyVideoUrl = proxy.getProxyUrl(videoList.get(position).getVideo());

                DefaultAllocator allocator = new DefaultAllocator(true, 16);
                // Keeps about one second buffered (min and max 1024 ms), needs 500 ms to start and
                // 1024 ms after a rebuffer, and sets no byte target, so each of the preloaded
                // players holds little data.
                DefaultLoadControl defaultLoadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(1024, 1024, 500, 1024).setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(true).createDefaultLoadControl();
                DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector();
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(AllVideoActivity.this, Util.getUserAgent(AllVideoActivity.this, getResources().getString(R.string.app_name)));

                // This is the MediaSource representing the media to be played.
                ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(proxyVideoUrl));
                try {
                    // A position with no flag entry throws on unboxing and gets no player. A live
                    // player is kept, so only missing or released players are rebuilt, although
                    // the media source above is built every time.
                    if (!activePlayerList.get(position)) {

                        // The player is prepared from the start with fresh state but is not told
                        // to play; startPlayer does that through the toggle.
                        SimpleExoPlayer playerTemp = ExoPlayerFactory.newSimpleInstance(AllVideoActivity.this, defaultTrackSelector, defaultLoadControl);
                        // Prepare the player with the source.
                        playerTemp.prepare(videoSource, true, true);
                        playerList.put(position, playerTemp);
                        activePlayerList.put(position, true);
                    }
                } catch (Exception e) {
                }
            }
        }

        // Releases the item just above the window; a position that never had a player throws here
        // and the exception is caught.
        if (currentPosition - 1 >= 0) {
            try {
                playerList.get(currentPosition - 1).release();
                activePlayerList.put(currentPosition - 1, false);
            } catch (Exception e) {
            }
        }

        try {
            // Releases the item just below the window, which a scroll back up leaves behind.
            if (currentPosition + 3 < videoList.size()) {
                playerList.get(currentPosition + 3).release();
                activePlayerList.put(currentPosition + 3, false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must run before startPlayer reassigns the fields. Unchecking the old toggle fires its
     * listener, which pauses the player field and clears keep-screen-on on playerView while they
     * still refer to the old item. Removing the listener stops the old player's READY state from
     * hiding the new item's thumbnail, and the old thumbnail is shown again for when the user
     * scrolls back.
     */
    public void resetPreviousView() {
        if (previousPlayer != null)
            previousPlayer.removeListener(this);
        if (toggleButtonPlayPrevious != null)
            toggleButtonPlayPrevious.setChecked(false);
        if (thumbnailPrevious != null)
            thumbnailPrevious.setVisibility(View.VISIBLE);
    }

    /**
     * Releases live players from two above to three below currentPosition; positions without an
     * entry throw on unboxing and are skipped.
     */
    public void releasePlayers() {
        for (int position = currentPosition - 2; position < currentPosition + 4; position++) {
            try {
                if (activePlayerList.get(position))
                    playerList.get(position).release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Creates, but does not start, a very long timer. Every 100 ms it shows the current item's
     * progress bar only while its player is buffering with the toggle set to play; READY or any
     * other state hides it. onResume starts the timer and onPause cancels it.
     */
    public void initSeekBar() {
        countDownTimer = new CountDownTimer(100000000, 100) {
            public void onTick(long millisUntilFinished) {
                try {
                    if (player != null) {

                        if (player.getPlaybackState() == Player.STATE_READY)
                            progressBar.setVisibility(View.GONE);
                        else if (player.getPlaybackState() == Player.STATE_BUFFERING)
                            if (toggleButtonPlayPlause.isChecked())
                                progressBar.setVisibility(View.VISIBLE);
                            else
                                progressBar.setVisibility(View.GONE);
                        else
                            progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            public void onFinish() {
            }
        };
    }

    /**
     * Binds the player prepared for currentPosition to the item view found at that position. If
     * the view is not laid out yet or no player exists, the exception is caught and nothing
     * starts. Repeat-all makes the clip loop, and this activity's listener hides the thumbnail
     * once the player is READY.
     */
    public void startPlayer(View view) {
        try {

            player = playerList.get(currentPosition);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.addListener(this);
            toggleButtonPlayPlause = (ToggleButton) view.findViewById(R.id.tg_btn_play_pause);
            playerView = (PlayerView) view.findViewById(R.id.player_view);
            imageViewBlank = (ImageView) view.findViewById(R.id.iv_surface);
            thumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
            tvCommentsCount = view.findViewById(R.id.tv_number_of_comments);
            progressBar = view.findViewById(R.id.progress_bar);
            playerView.setPlayer(playerList.get(currentPosition));
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);
            // Kept so that resetPreviousView can pause and detach this item after the next scroll.
            previousPlayer = player;
            toggleButtonPlayPrevious = toggleButtonPlayPlause;
            thumbnailPrevious = thumbnail;
            // A tap on the surface flips the toggle, and the toggle's listener does the actual
            // play or pause.
            imageViewBlank.setOnClickListener(v -> {
                if (toggleButtonPlayPlause.isChecked()) {
                    toggleButtonPlayPlause.setChecked(false);
                } else {
                    toggleButtonPlayPlause.setChecked(true);
                }
            });

            // Play also keeps the screen on; pause clears that and makes the toggle visible.
            toggleButtonPlayPlause.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (toggleButtonPlayPlause.isChecked()) {
                    if (player != null)
                        player.setPlayWhenReady(true);
                    if (playerView != null)
                        playerView.setKeepScreenOn(true);
                } else {
                    if (player != null)
                        player.setPlayWhenReady(false);
                    if (playerView != null)
                        playerView.setKeepScreenOn(false);
                    toggleButtonPlayPlause.setVisibility(View.VISIBLE);
                }
            });
            // Checking the toggle fires the listener above and starts playback; the listener fires
            // only if the toggle was not already checked.
            toggleButtonPlayPlause.setChecked(true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only the current player carries this listener, so READY here hides the current item's
        // thumbnail.
        if (playbackState == Player.STATE_READY) {
            if (thumbnail != null)
                thumbnail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    /**
     * Updates the cached item after a follow or like change. Type 0 stores value as the followed
     * flag; any other type stores it as the liked flag and adjusts the like-count string. Example:
     * count "12" with value 1 becomes "13", with value 0 it becomes "11", and "0" stays "0".
     */
    public void updateList(int position, int type, int value) {
        if (type == 0)
            videoList.get(position).setFollowed(String.valueOf(value));
        else {
            videoList.get(position).setLiked(String.valueOf(value));
            if (value == 0) {
                if (Long.valueOf(videoList.get(position).getCount().getLikeCount()) != 0L)
                    videoList.get(position).getCount().setLikeCount("" + (Long.valueOf(videoList.get(position).getCount().getLikeCount()) - 1));
            } else
                videoList.get(position).getCount().setLikeCount("" + (Long.valueOf(videoList.get(position).getCount().getLikeCount()) + 1));
        }
    }

    /**
     * Does nothing unless file permission is granted. Copies the sound's metadata into static
     * fields of CreateVideoActivity and PlaySoundActivity, then downloads the AAC file. audioUrl
     * first holds the remote URL and is replaced by the local path once the download finishes.
     */
    public void downloadSound(int position) {
        if (Utilities.isFilePermissionGranted(AllVideoActivity.this)) {
            CreateVideoActivity.soundId = videoList.get(position).getSound().getId();
            PlaySoundActivity.title = videoList.get(position).getSound().getSoundName();
            PlaySoundActivity.description = videoList.get(position).getSound().getDescription();
            PlaySoundActivity.image = videoList.get(position).getSound().getThum();
            PlaySoundActivity.audioUrl = videoList.get(position).getSound().getAudioPath().getAcc();
            // The task names the saved file after the sound of the item at currentPosition, not
            // after the position passed here.
            new DownloadSoundTask().execute(videoList.get(position).getSound().getAudioPath().getAcc());
        }
    }

    /**
     * A non-cancelable, untitled dialog with a transparent window, used while a sound downloads.
     */
    private void initLoader() {
        dialogLoader = new Dialog(AllVideoActivity.this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    /**
     * The gallery button sets DataCommutor.VideoType to 1 and the record button sets it to 0. Each
     * does so only after its permission check passes, then opens CreateVideoActivity.
     */
    private void initVideoDialog() {
        dialogVideo = new Dialog(AllVideoActivity.this);
        dialogVideo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogVideo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogVideo.setCancelable(false);
        dialogVideo.setContentView(R.layout.dialog_select_video);
        Button btnSelectVideoFromGallery = dialogVideo.findViewById(R.id.btn_select_from_gallery);
        Button btnRecordNewVideo = dialogVideo.findViewById(R.id.btn_record_new_video);
        ImageView imageViewCancelDialog = dialogVideo.findViewById(R.id.iv_back);

        btnSelectVideoFromGallery.setOnClickListener(v -> {
            if (Utilities.isFilePermissionGranted(AllVideoActivity.this)) {
                dialogVideo.dismiss();
                DataCommutor.VideoType = 1;
                startActivity(new Intent(AllVideoActivity.this, CreateVideoActivity.class));
            }
        });

        btnRecordNewVideo.setOnClickListener(v -> {
            if (Utilities.isCameraPermissionGranted(this)) {
                dialogVideo.dismiss();
                DataCommutor.VideoType = 0;
                startActivity(new Intent(AllVideoActivity.this, CreateVideoActivity.class));
            }
        });

        imageViewCancelDialog.setOnClickListener(v -> dialogVideo.dismiss());
    }

    /**
     * Posts to the UI thread so the background download can call it.
     */
    public void showToast(final String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Returns the saved file's name, or null on failure; onPostExecute then opens
     * PlaySoundActivity with the local file.
     */
    private class DownloadSoundTask extends AsyncTask<String, String, String> {

        /**
         * filePath holds the full local path; doInBackground sets it and onPostExecute reads it.
         */
        private String soundUrl, filePath = "";

        @Override
        protected String doInBackground(String... strings) {
            soundUrl = strings[0];

            String tempAudioFilePath = "";
            try {
                tempAudioFilePath = "tmp_audio_" + videoList.get(currentPosition).getSound().getId() + ".aac";
                filePath = new File(Environment.getExternalStorageDirectory() + "/Score 11/temp_files/" + tempAudioFilePath).getPath();

                // An existing file is reused without downloading, so the loader stays hidden and
                // the same name is returned.
                if (!new File(Environment.getExternalStorageDirectory() + "/Score 11/temp_files/" + tempAudioFilePath).exists()) {

                    runOnUiThread(() -> dialogLoader.show());

                    // mkdir creates one level only, so the root folder is made before temp_files.
                    File rootDir = new File(Environment.getExternalStorageDirectory() + "/Score 11");
                    File tempDir = new File(Environment.getExternalStorageDirectory() + "/Score 11/temp_files");
                    if (!rootDir.exists()) {
                        rootDir.mkdir();
                    }
                    if (!tempDir.exists()) {
                        tempDir.mkdir();
                    }
                    URL url = new URL(soundUrl);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.connect();

                    File audioFile = new File(tempDir, tempAudioFilePath);
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         FileOutputStream fileOutput = new FileOutputStream(audioFile)) {
                        byte[] buffer = new byte[1024];
                        int bufferLength = 0;
                        // read returns -1 at end of stream, which ends the loop.
                        while ((bufferLength = inputStream.read(buffer)) > 0) {
                            fileOutput.write(buffer, 0, bufferLength);
                        }
                    } catch (Exception e) {
                        // The partial file is deleted so the exists check above never reuses it as
                        // complete. The exception is rethrown to the outer catch, and the
                        // connection is closed in finally either way.
                        audioFile.delete();
                        throw e;
                    } finally {
                        httpURLConnection.disconnect();
                    }
                }
            } catch (Exception e) {
                // On failure a toast is shown and no name is returned, so onPostExecute does not
                // open PlaySoundActivity.
                showToast("Something went wrong! Try again");
                tempAudioFilePath = null;
            }
            return tempAudioFilePath;
        }

        @Override
        protected void onPostExecute(final String audioFilePath) {
            super.onPostExecute(audioFilePath);

            // onPostExecute already runs on the UI thread, so this runs at once. The loader is
            // dismissed even on the reuse path, where it was never shown.
            runOnUiThread(() -> {
                dialogLoader.dismiss();
                if (audioFilePath == null)
                    return;
                // soundFileName gets the bare name, while audioUrl is overwritten with the full
                // local path.
                CreateVideoActivity.soundFileName = audioFilePath;
                PlaySoundActivity.audioUrl = filePath;
                startActivity(new Intent(AllVideoActivity.this, PlaySoundActivity.class));
            });
        }

        /**
         * Reached instead of onPostExecute when the task is cancelled; it tells the user and
         * dismisses the loader.
         */
        @Override
        protected void onCancelled(String result) {
            super.onCancelled(result);
            showToast("Download cancelled!");
            runOnUiThread(() -> dialogLoader.dismiss());
        }
    }
}
