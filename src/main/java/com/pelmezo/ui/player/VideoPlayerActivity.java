/*
 * Shows a vertically paged feed of short videos with one ExoPlayer per nearby page, and loads more
 * items from a remote feed as the user nears the end. The list, category and starting index are
 * read from static fields on SharedPrefsHelper. On each page change, the scroll listener set up in
 * initViews calls preparePlayers, resetPreviousView and startPlayer in that order, and may also
 * call getVideos. playerList and activePlayerList are keyed by list index and together record
 * which players exist and which are still live around currentPosition. A 100 ms timer polls the
 * current player to toggle the buffering spinner. A Google sign-in flow chains two network calls
 * before it stores tokens and refreshes the adapter.
 */
package com.pelmezo.ui.player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pelmezo.R;
import com.pelmezo.model.AccessToken;
import com.pelmezo.model.BigoVideoData;
import com.pelmezo.model.BigoVideos;
import com.pelmezo.model.GoogleSignUp;
import com.pelmezo.model.UserData;
import com.pelmezo.model.VideosData;
import com.seldadex.app.network.ApiClient;
import com.pelmezo.network.ApiInterface;
import com.pelmezo.sqlite.VideoSessionDBHelper;
import com.pelmezo.ui.player.adapter.PlayerAdapter;
import com.pelmezo.utils.LocalPe;
import com.pelmezo.utils.SharedPrefsHelper;
import com.pelmezo.utils.Utilities;

import io.github.fensalio.Ninja.Activity.BrowserActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Player.EventListener so it can register itself on the current page's player. Of the
 * callbacks, only onPlayerStateChanged does any work.
 */
public class VideoPlayerActivity extends AppCompatActivity implements Player.EventListener {

    /**
     * The un-suffixed views belong to the page most recently passed to startPlayer. The "Previous"
     * fields keep that same page's views so resetPreviousView can restore them once the user
     * scrolls away.
     */
    private ImageView imageViewBack, thumbnail, thumbnailPrevious, imageViewBlank, imageViewSlideHint;
    private ToggleButton toggleButtonReport, toggleButtonReportPrevious, toggleButtonPlayPause, toggleButtonPlayPrevious;
    private TextView textViewReport, textViewReportPrevious, textViewAuthenticate, textViewAuthenticatePrevious;
    private RecyclerView recyclerView;
    private PlayerView playerView;
    private ProgressBar progressBar;
    /**
     * pageNumber is the next feed page to request. currentPosition is the snapped page index and
     * stays -1 until the first scroll callback. scrollCountForShowingAds counts startPlayer calls,
     * which sets the interstitial cadence.
     */
    private int pageNumber, currentPosition, scrollCountForShowingAds;
    private String categoryId;
    /**
     * countDownTimer drives the spinner polling and is started in onResume and cancelled in
     * onPause. countDownTimerHint runs the swipe hint shown on first launch.
     */
    private CountDownTimer countDownTimer, countDownTimerHint;
    /**
     * player is the current page's player, which the spinner poll and the play/pause toggle both
     * read. previousPlayer is the one this activity stops listening to on the next page change.
     */
    private SimpleExoPlayer player, previousPlayer;

    private LinearLayoutManager linearLayoutManager;
    private Dialog dialogLoader;
    private Dialog browserLoaderDialog;
    private SharedPrefsHelper sharedPrefsHelper;

    private GoogleSignInClient mGoogleSignInClient;

    /**
     * playerList keeps an entry after its player is released, so activePlayerList is the flag that
     * says whether the stored player at an index is still live.
     */
    private HashMap<Integer, SimpleExoPlayer> playerList;
    private HashMap<Integer, Boolean> activePlayerList;

    /**
     * initData assigns the static SharedPrefsHelper.videosList here, and getVideos appends new
     * items to this same list.
     */
    private List<VideosData> videoList;
    private PlayerAdapter playerAdapter;
    private HttpProxyCacheServer proxy;

    /**
     * Guards getVideos so only one feed request runs at a time. Both callbacks clear it.
     */
    private boolean isApiCallOngoing = false;

    private VideoSessionDBHelper videoSessionDBHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pelmezo_activity_video_player);

        // dark status bar icons on the light bars
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.softWhite));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.softWhite));

        // Empties the HLS cache directory left over from a previous session before any player is
        // prepared.
        clearVideoCache();
        // initData must run first because it creates videoList, which initViews hands to the
        // adapter, and sharedPrefsHelper, which the code below uses. initSeekBar only creates the
        // timer; onResume, which runs after onCreate, starts it.
        initData();
        initViews();
        initLoader();
        initOnClickListener();
        initSeekBar();

        // The hint is shown on the first open only, because the flag is cleared as soon as it is
        // read.
        if (sharedPrefsHelper.isVideoFirstTimeOpen()) {
            imageViewSlideHint.setVisibility(View.VISIBLE);
            sharedPrefsHelper.setVideoFirstTimeOpen(false);
            startAnimationHint();
        }

        // Initialize Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Load Banner Ad
        View adContainer = findViewById(R.id.ad_view_banner);
        AdView adView = new AdView(VideoPlayerActivity.this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(sharedPrefsHelper.getBannerAd());
        ((RelativeLayout) adContainer).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Initialize Rate Us Counter
        if (sharedPrefsHelper.getShowRateAppCount().isEmpty()) {
            sharedPrefsHelper.setShowRateAppCount("1");
        }

        if (sharedPrefsHelper.getIsAppRated().isEmpty()) {
            if (Integer.valueOf(sharedPrefsHelper.getShowRateAppCount()) % 6 == 0) {
                sharedPrefsHelper.setShowRateAppCount("1");
                showRateAppDialog();
            }
            // Re-reads the stored value, so right after a reset this writes "2", not "7".
            sharedPrefsHelper.setShowRateAppCount(Integer.valueOf(sharedPrefsHelper.getShowRateAppCount()) + 1 + "");
        }

        Utilities.logScreen(VideoPlayerActivity.this, "VideoPlayer Screen", "VideoPlayerActivity");
    }

    /**
     * The positive button calls setIsAppRated, which stops the counter logic in onCreate, and then
     * opens the store listing through ACTION_VIEW. Close only dismisses, so the counter keeps
     * running and the dialog returns later.
     */
    private void showRateAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayerActivity.this);

        //Setting message manually and performing action on button click
        builder.setTitle("Do you like C Browser?");
        builder.setMessage("\n\t\t\t⭐️\t⭐️\t⭐️\t⭐️\t⭐️\n").setCancelable(true)
                .setPositiveButton("Rate us 5 Star", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        sharedPrefsHelper.setIsAppRated();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.pelmezo")));
                    }
                });

        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * 3000 ms total with a 1500 ms tick interval. Each tick slides the hint image up 200 dp over
     * 1400 ms, and onFinish hides it after the full 3 s.
     */
    private void startAnimationHint() {
        countDownTimerHint = new CountDownTimer(3000, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // applyDimension converts 200 dp to pixels for the current display
                                // density, and the value is negated so the image moves upward.
                                imageViewSlideHint.animate().translationY(-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics())).setDuration(1400);
                            }
                        }, 0);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Snaps back at 1450 ms with zero duration, just after the 1400 ms
                                // slide ends and before the next 1500 ms tick, so every slide
                                // starts from rest.
                                imageViewSlideHint.animate().translationY(0).setDuration(0);
                            }
                        }, 1450);
                    }
                });
            }

            @Override
            public void onFinish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageViewSlideHint.setVisibility(View.GONE);
                    }
                });
            }
        }.start();
    }

    private void initData() {
        videoList = new ArrayList<>();
        playerList = new HashMap<>();
        activePlayerList = new HashMap<>();

        // videoList is the same list object held in the static field, so later appends in
        // getVideos change that shared list as well.
        videoList = SharedPrefsHelper.videosList;
        categoryId = SharedPrefsHelper.categoryId;
        // getVideos requests from this page onward and moves to the next page only after a
        // response that added items.
        pageNumber = 2;
        // Starting at -1 makes the first onScrolled, whose offset gives page 0, count as a page
        // change.
        currentPosition = -1;

        videoSessionDBHelper = new VideoSessionDBHelper(VideoPlayerActivity.this, categoryId);
        // Must be created here because onCreate reads sharedPrefsHelper right after initData
        // returns.
        sharedPrefsHelper = new SharedPrefsHelper(VideoPlayerActivity.this);

        // Seeds every existing index with false, so preparePlayers finds a flag for each of them
        // and creates their players when needed.
        for (int i = 0; i < videoList.size(); i++) {
            try {
                activePlayerList.put(i, false);
            } catch (Exception e) {

            }
        }
    }

    private void initViews() {
        imageViewBack = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.view_pager);
        imageViewSlideHint = findViewById(R.id.iv_video_scroll_hint);
        playerAdapter = new PlayerAdapter(this, videoList);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(false);
        // PagerSnapHelper makes each fling settle on exactly one item, which the page arithmetic
        // in onScrolled relies on.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(playerAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Derives the page index by dividing the scroll offset by the RecyclerView height,
                // which assumes every item is exactly that tall. Example: height 1920 and offset
                // 3840 give page 2. Mid-swipe at 2900, integer division still gives 1.
                int total = recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight();

                // onScrolled fires many times per swipe, so the work below runs only when the
                // computed page differs from the current one.
                if (currentPosition != total) {
                    currentPosition = total;
                    // preparePlayers must run before startPlayer so a player exists at
                    // currentPosition. resetPreviousView must run before startPlayer, which
                    // overwrites the "Previous" fields.
                    View itemView = linearLayoutManager.findViewByPosition(currentPosition);
                    preparePlayers();
                    resetPreviousView();
                    startPlayer(itemView);

                    // Prefetches once the user is within ten items of the end. With 25 items the
                    // request starts at page 15, unless one is already in flight.
                    if (currentPosition >= videoList.size() - 10 && !isApiCallOngoing) {
                        getVideos(pageNumber);
                    }
                }
            }
        });
        // The starting item index also comes from a static SharedPrefsHelper field.
        recyclerView.scrollToPosition(SharedPrefsHelper.itemPosition);
    }

    private void getVideos(int pageNumber) {
        // Set before the request is queued so that page changes during the network round trip do
        // not start a second request.
        isApiCallOngoing = true;
        Map<String, String> headerMap = new HashMap<>();

        headerMap.put("fb_id", "0");
        headerMap.put("token", FirebaseInstanceId.getInstance().getToken());
        headerMap.put("type", "related");

        ApiInterface.VideoApis bigoAps = ApiClient.getRetrofit("https://reels-feed.example/reels/aps/").create(ApiInterface.VideoApis.class);
        // Sends the device's ANDROID_ID along with fixed values and the header map. The Retrofit
        // client is built for each call.
        Call<BigoVideos> call = bigoAps.getVideo("application/json; charset=utf-8",
                "0",
                "1.1",
                "android",
                "",
                Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID),
                headerMap);

        call.enqueue(new Callback<BigoVideos>() {
            @Override
            public void onResponse(Call<BigoVideos> call, Response<BigoVideos> response) {
                try {
                    // Only HTTP 200 is processed. Any other code leaves the list unchanged and
                    // just clears the in-flight flag.
                    if (response.code() == 200) {
                        List<VideosData> list = new ArrayList<>();
                        try {
                            // Maps each feed item into a VideosData. The one video URL fills both
                            // the video and HLS URL fields, the thumbnail fills every image field,
                            // and all counters are zero.
                            for (int i = 0; i < response.body().getMsg().size(); i++) {
                                BigoVideoData dummyData = response.body().getMsg().get(i);

                                UserData userData = new UserData();
                                userData.setId(1234567890);
                                userData.setFirstName(dummyData.getUserInfo().getUsername());
                                userData.setEmailId("email@mail.example");
                                userData.setImage(dummyData.getUserInfo().getProfilePic());

                                VideosData videosData = new VideosData();

                                videosData.setTitle(dummyData.getDescription());
                                videosData.setReferenceId((long) 0);
                                videosData.setVideoName(dummyData.getDescription());
                                videosData.setDuration("0");
                                videosData.setImage(dummyData.getThum());

                                videosData.setCreatedAt("1234567890");
                                videosData.setUpdatedAt("1234567890");
                                videosData.setUserId(1234567890);

                                videosData.setHistoryCount(0);
                                videosData.setCommentCount((long) 0);
                                videosData.setLikesCount((long) 0);
                                videosData.setShareCount((long) 0);
                                videosData.setLikeUser(false);
                                videosData.setVideoUrl(dummyData.getVideo());
                                videosData.setImageUrl(dummyData.getThum());
                                videosData.setImageLcf(dummyData.getThum());
                                videosData.setImageLcfStr(dummyData.getThum());
                                videosData.setImageLcfGif(dummyData.getThum());
                                videosData.setHlsUrl(dummyData.getVideo());
                                videosData.setUser(userData);

                                list.add(videosData);
                            }
                        } catch (Exception e) {

                        }

                        // The page number advances only when items were added, so an empty page is
                        // requested again on the next prefetch.
                        if (list.size() != 0) {
                            VideoPlayerActivity.this.pageNumber = pageNumber + 1;
                            videoList.addAll(list);

                            // Keys are contiguous from 0, so starting at the old map size flags
                            // exactly the new indices. Example: 20 existing plus 10 new gives keys
                            // 20 to 29, all false.
                            for (int k = activePlayerList.size(); k < videoList.size(); k++) {
                                activePlayerList.put(k, false);
                            }
                            // If the current page is close to the old end, its look-ahead window
                            // can now reach the new items, so players are prepared again.
                            preparePlayers();
                        }
                        // The inserted range starts at the old size. When nothing was added, the
                        // range has length zero.
                        playerAdapter.notifyItemRangeInserted(videoList.size() - list.size(), list.size());
                    }
                } catch (Exception e) {

                }
                // Cleared after any response, so the next near-end page change can try again.
                isApiCallOngoing = false;
            }

            @Override
            public void onFailure(Call<BigoVideos> call, Throwable t) {
                isApiCallOngoing = false;
            }
        });
    }

    @Override
    public void onResume() {
        // Unchecking fires the toggle listener, which pauses the current player. Playback
        // therefore stays paused after returning until the user taps.
        if (toggleButtonPlayPause != null) {
            toggleButtonPlayPause.setChecked(false);
        }

        if (countDownTimer != null) {
            // CountDownTimer.start restarts from the full duration, so polling resumes with each
            // onResume.
            countDownTimer.start();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        if (toggleButtonPlayPause != null) {
            toggleButtonPlayPause.setChecked(false);
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The spinner is hidden because the paused timer will no longer update it.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the players around the current page before the timers and the adapter's
        // download task are stopped.
        releasePlayers();

        if (countDownTimerHint != null) {
            countDownTimerHint.cancel();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (playerAdapter != null) {
            playerAdapter.terminateDownloadTask();
        }

        // Dismisses the loader that openBrowser may have left showing, so the dialog is not left
        // attached to a destroyed activity.
        if (browserLoaderDialog != null && browserLoaderDialog.isShowing()) {
            browserLoaderDialog.dismiss();
        }

        super.onDestroy();
    }

    private void initOnClickListener() {
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the video cache is cleared and adapter downloads
                // stop.
                onBackPressed();
            }
        });

        findViewById(R.id.rl_icon_browser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser();
            }
        });
    }

    /**
     * Shows a non-cancellable loader and keeps it in browserLoaderDialog so onDestroy can dismiss
     * it. It then passes three ad and URL values from preferences as extras to BrowserActivity.
     */
    private void openBrowser() {
        Utilities.logScreen(VideoPlayerActivity.this, "Home Screen", "BrowserActivity");

        try {
            Dialog dialog = new Dialog(VideoPlayerActivity.this);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout_loader);
            dialog.show();
            browserLoaderDialog = dialog;
        } catch (Exception e) {

        }

        Intent intent = new Intent(VideoPlayerActivity.this, BrowserActivity.class);
        intent.putExtra("doodleUrl", new SharedPrefsHelper(VideoPlayerActivity.this).getDoodleUrl());
        intent.putExtra("nativeAd", new SharedPrefsHelper(VideoPlayerActivity.this).getNativeAd());
        intent.putExtra("interstitialAd", new SharedPrefsHelper(VideoPlayerActivity.this).getInterstitialAd());

        startActivity(intent);
        // Finishing leads to onDestroy, which releases the players and dismisses the loader
        // dialog.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Clears the cache and stops the adapter's download task before the default handling
        // finishes the activity.
        clearVideoCache();
        if (playerAdapter != null) {
            playerAdapter.terminateDownloadTask();
        }
        super.onBackPressed();
    }

    /**
     * Deletes the hls_cache directory under the app cache by starting an rm -r process.
     * Runtime.exec does not wait for that process to finish, and any exception is ignored.
     */
    public void clearVideoCache() {
        File dir = new File(this.getCacheDir(), "hls_cache");
        if (dir.exists()) {
            String deleteCmd = "rm -r " + dir;
            Runtime runtime = Runtime.getRuntime();
            try {
                runtime.exec(deleteCmd);
            } catch (Exception e) {

            }
        }
    }

    public void preparePlayers() {
        // Covers the current page and the next two, skipping indices outside the list. Example:
        // with currentPosition 5, players for 5, 6 and 7 are ensured. With -1, only 0 and 1 are.
        for (int i = currentPosition; i <= currentPosition + 2; i++) {
            if (i >= 0 && i < videoList.size()) {
                String url = null;

                // warm the proxy cache for the following video
                if ((i + 1) < videoList.size()) {
                    if (proxy == null) {
                        proxy = LocalPe.getProxy(this);
                    }
                    url = proxy.getProxyUrl(videoList.get(i + 1).getHlsUrl());
                }

                // A fresh proxy is fetched and the URL is recomputed for item i itself, and that
                // URL feeds the media source below.
                proxy = LocalPe.getProxy(this);
                url = proxy.getProxyUrl(videoList.get(i).getHlsUrl());

                // Keeps buffers short: a 1024 ms minimum and maximum, 500 ms buffered before
                // playback starts, and 1024 ms after a rebuffer. A target of -1 leaves the byte
                // limit to the default calculation, and time thresholds take priority over size.
                DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                        .setAllocator(new DefaultAllocator(true, 16))
                        .setBufferDurationsMs(1024, 1024, 500, 1024)
                        .setTargetBufferBytes(-1)
                        .setPrioritizeTimeOverSizeThresholds(true)
                        .createDefaultLoadControl();

                DefaultTrackSelector trackSelector = new DefaultTrackSelector();

                DefaultDataSourceFactory dataSourceFactory =
                        new DefaultDataSourceFactory(this, Util.getUserAgent(this, getResources().getString(R.string.app_name)));

                // These objects are built on every pass but are used only when a new player is
                // created below.
                ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(url));

                try {
                    // Creates a player only for an index flagged inactive. Preparing it here with
                    // position and state reset means it is already buffering before its page is
                    // shown.
                    if (!activePlayerList.get(i)) {
                        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(this,
                                trackSelector,
                                loadControl);
                        player.prepare(videoSource, true, true);

                        // Overwrites any released player stored at this index and marks the index
                        // live again.
                        playerList.put(i, player);
                        activePlayerList.put(i, true);
                    }
                } catch (Exception e) {

                }
            }
        }

        // Releases the player one page behind. Example: moving from 4 to 5 releases 4.
        if (currentPosition - 1 >= 0) {
            try {
                playerList.get(currentPosition - 1).release();
                activePlayerList.put(currentPosition - 1, false);
            } catch (Exception e) {

            }
        }

        try {
            // Releases the player three pages ahead, which trims the window after scrolling back.
            // Example: moving from 6 to 5 releases 8.
            if (currentPosition + 3 < videoList.size()) {
                playerList.get(currentPosition + 3).release();
                activePlayerList.put(currentPosition + 3, false);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Stops this activity from hearing the old player, so its state changes can no longer hide the
     * new page's thumbnail. Unchecking the old toggle fires that page's listener, which pauses the
     * old player and clears keep-screen-on.
     */
    public void resetPreviousView() {
        if (previousPlayer != null) {
            previousPlayer.removeListener(this);
        }

        if (toggleButtonPlayPrevious != null) {
            toggleButtonPlayPrevious.setChecked(false);
        }

        if (thumbnailPrevious != null) {
            thumbnailPrevious.setVisibility(View.VISIBLE);
        }

        if (toggleButtonReportPrevious != null) {
            toggleButtonReportPrevious.setChecked(false);
        }

        if (textViewReportPrevious != null) {
            textViewReportPrevious.setVisibility(View.GONE);
        }

        if (textViewAuthenticatePrevious != null) {
            textViewAuthenticatePrevious.setVisibility(View.GONE);
        }
    }

    public void releasePlayers() {
        // Walks from two pages behind to three ahead and releases each index flagged live.
        // Example: currentPosition 5 covers 3 to 8. Any index without an entry throws and is
        // skipped.
        for (int i = currentPosition - 2; i < currentPosition + 4; i++) {
            try {
                if (activePlayerList.get(i)) {
                    playerList.get(i).release();
                }
            } catch (Exception e) {

            }
        }
    }

    public void initSeekBar() {
        // About 100,000 seconds at 100 ms ticks, so the timer effectively polls for as long as the
        // activity is resumed. It always reads whichever player and progressBar startPlayer bound
        // most recently.
        countDownTimer = new CountDownTimer(100000000, 100) {
            @Override
            public void onTick(long l) {
                try {
                    if (player != null) {
                        if ((player.getPlaybackState() == player.STATE_READY)) {
                            progressBar.setVisibility(View.GONE);
                        } else if (player.getPlaybackState() == player.STATE_BUFFERING) {
                            if (toggleButtonPlayPause.isChecked()) {
                                progressBar.setVisibility(View.VISIBLE);
                            } else {
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinish() {

            }
        };
    }

    public void startPlayer(View convertView) {
        try {
            // Takes the player that preparePlayers created for this index. REPEAT_MODE_ALL loops
            // the single clip, and the listener lets onPlayerStateChanged hide the thumbnail.
            player = playerList.get(currentPosition);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.addListener(this);

            toggleButtonPlayPause = convertView.findViewById(R.id.tg_btn_play_pause);
            toggleButtonReport = convertView.findViewById(R.id.toggle_report);

            textViewReport = convertView.findViewById(R.id.tv_report);
            textViewAuthenticate = convertView.findViewById(R.id.tv_auth);

            playerView = convertView.findViewById(R.id.player_view);
            imageViewBlank = convertView.findViewById(R.id.iv_blank);
            thumbnail = convertView.findViewById(R.id.iv_thumbnail);

            progressBar = convertView.findViewById(R.id.progress_bar);


            // Moves the shared surface to this page's player view.
            playerView.setPlayer(playerList.get(currentPosition));

            // Avoiding black screen at the time of player reuse
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);

            // Saves this page's player and views as "Previous" so the next page change can reset
            // them.
            previousPlayer = player;
            toggleButtonPlayPrevious = toggleButtonPlayPause;
            toggleButtonReportPrevious = toggleButtonReport;

            textViewReportPrevious = textViewReport;
            textViewAuthenticatePrevious = textViewAuthenticate;
            thumbnailPrevious = thumbnail;

            // Tapping the blank overlay only flips the toggle, so all play and pause logic runs
            // through the toggle's listener.
            imageViewBlank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (toggleButtonPlayPause.isChecked()) {
                        toggleButtonPlayPause.setChecked(false);
                    } else {
                        toggleButtonPlayPause.setChecked(true);
                    }
                }
            });

            // Every change hides the report UI. Checked plays the video, keeps the screen on and
            // reports a view for the current item's reference id through the adapter. Unchecked
            // pauses it and leaves the toggle visible.
            toggleButtonPlayPause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    toggleButtonReport.setChecked(false);
                    textViewReport.setVisibility(View.GONE);
                    textViewAuthenticate.setVisibility(View.GONE);

                    if (toggleButtonPlayPause.isChecked()) {
                        if (player != null) {
                            player.setPlayWhenReady(true);
                        }
                        if (playerView != null) {
                            playerView.setKeepScreenOn(true);
                        }
                        playerAdapter.viewVideo(videoList.get(currentPosition).getReferenceId().toString());
                    } else {
                        if (player != null) {
                            player.setPlayWhenReady(false);
                        }
                        if (playerView != null) {
                            playerView.setKeepScreenOn(false);
                        }
                        toggleButtonPlayPause.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Checking the toggle starts playback on arrival, without a tap.
            toggleButtonPlayPause.setChecked(true);

            // With the count starting at 0, the interstitial appears on the 1st, 7th, 13th and
            // every sixth page start after that.
            if (scrollCountForShowingAds % 6 == 0) {
                Utilities.showInterstitialAd(VideoPlayerActivity.this, sharedPrefsHelper.getInterstitialAd());
            }

            scrollCountForShowingAds++;
        } catch (Exception e) {
        }
    }

    /**
     * This callback and the rest of the EventListener methods below it, except
     * onPlayerStateChanged, take no action.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Once the current player is ready, the cover thumbnail is hidden to reveal the video.
        // resetPreviousView makes it visible again when the user scrolls away.
        if (playbackState == Player.STATE_READY) {
            if (thumbnail != null) {
                thumbnail.setVisibility(View.GONE);
            }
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
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Reuses the last signed-in Google account without showing any UI. Otherwise it shows the
     * loader and starts the sign-in intent with request code 200, and onActivityResult dismisses
     * the loader.
     */
    public void googleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestProfile()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(VideoPlayerActivity.this, gso);
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(VideoPlayerActivity.this);

        if (account != null) {
            String userName = "";
            // The name is the given plus family name when both exist. Otherwise it is the display
            // name followed by a trailing space.
            if (account.getGivenName() != null && account.getFamilyName() != null) {
                userName = account.getGivenName() + " " + account.getFamilyName();
            } else {
                userName = account.getDisplayName() + " ";
            }
            signInApiCall(userName, account.getEmail(), account.getId());
        } else {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            dialogLoader.show();
            startActivityForResult(signInIntent, 200);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        GoogleSignInAccount account = null;
        try {
            // getResult throws ApiException when sign-in failed, which leads to the failure toast.
            account = completedTask.getResult(ApiException.class);
            if (account != null) {
                String userName = "";
                if (account.getGivenName() != null && account.getFamilyName() != null) {
                    userName = account.getGivenName() + " " + account.getFamilyName();
                } else {
                    userName = account.getDisplayName() + " ";
                }
                signInApiCall(userName, account.getEmail(), account.getId());
            }
        } catch (com.google.android.gms.common.api.ApiException e) {
            showToast("SignIn failed!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dismisses the loader for every result, matching the show done in googleSignIn before the
        // sign-in activity started.
        dialogLoader.dismiss();

        if (requestCode == 200) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * Shows the loader on the UI thread and posts the account's name, email and Google id as
     * headers. It stays visible while getAccessToken runs.
     */
    private void signInApiCall(String userName, String email, String id) {
        VideoPlayerActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialogLoader.show();
            }
        });

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("name", userName);
        headerMap.put("email", email);
        headerMap.put("google_id", id);

        ApiInterface.Auth auth = ApiClient.getRetrofit("https://video-auth.example/api/").create(ApiInterface.Auth.class);
        Call<GoogleSignUp> call = auth.googleSignUp("application/x-www-form-urlencoded",
                "application/json",
                headerMap);

        call.enqueue(new Callback<GoogleSignUp>() {
            @Override
            public void onResponse(Call<GoogleSignUp> call, Response<GoogleSignUp> response) {
                if (response.code() == 200) {
                    // A success chains straight into getAccessToken with the returned user id and
                    // "Bearer " plus the returned API token.
                    getAccessToken(response.body().getData().getId().toString(), "Bearer " + response.body().getData().getApiToken());
                } else {
                    showToast("SignIn failed!");
                    dialogLoader.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GoogleSignUp> call, Throwable t) {
                showToast("SignIn failed!");
                dialogLoader.dismiss();
            }
        });
    }

    /**
     * Sends the bearer token and a user_id header. On HTTP 200 it stores the access token, user id
     * and bearer token in preferences and then refreshes every adapter item.
     */
    public void getAccessToken(String userId, String userToken) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("user_id", userId);

        ApiInterface.Auth auth = ApiClient.getRetrofit("https://video-auth.example/api/").create(ApiInterface.Auth.class);
        Call<AccessToken> call = auth.getAccessToken(userToken,
                "application/x-www-form-urlencoded",
                "application/json",
                headerMap);

        call.enqueue(new Callback<AccessToken>() {
            @Override
            public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
                try {
                    if (response.code() == 200) {
                        sharedPrefsHelper.setAccessToken(response.body().getData().getAccessToken());
                        sharedPrefsHelper.setUserID(userId);
                        sharedPrefsHelper.setUserToken(userToken);
                        playerAdapter.notifyDataSetChanged();
                        showToast("SignIn success!");
                    } else {
                        showToast("SignIn failed!");
                    }
                } catch (Exception e) {
                    showToast("SignIn failed!");
                }

                dialogLoader.dismiss();
            }

            @Override
            public void onFailure(Call<AccessToken> call, Throwable t) {
                showToast("SignIn failed!");
                dialogLoader.dismiss();
            }
        });
    }

    /**
     * Built once and reused by the sign-in flow. It is non-cancellable, so only code can dismiss
     * it.
     */
    private void initLoader() {
        dialogLoader = new Dialog(VideoPlayerActivity.this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String message) {
        Toast.makeText(VideoPlayerActivity.this, message, Toast.LENGTH_SHORT).show();
    }
}
