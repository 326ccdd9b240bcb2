/*
 * Shows the comments of one video, whose id comes from the "reference_id" intent extra, and lets
 * the user post new ones. getComments asks the video API for a page and either replaces the list
 * (page 1) or appends to it; commentList is shared with VideoCommentsAdapter, and isApiCallOngoing
 * keeps pull-to-refresh, the end-of-list scroll and the reload after posting from starting a
 * second load while one runs. postComment sends the typed text and reloads page 1 on success. A
 * layout listener swaps the emoji rows and send button depending on whether the soft keyboard
 * seems open, and tapping an emoji appends it to the comment text.
 */
package com.pelmezo.ui.comment.video;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmezo.R;
import com.pelmezo.model.CallResponse;
import com.pelmezo.model.Comments;
import com.seldadex.app.network.ApiClient;
import com.pelmezo.network.ApiInterface;
import com.pelmezo.ui.comment.video.adapter.VideoCommentsAdapter;
import com.pelmezo.utils.SharedPrefsHelper;
import com.pelmezo.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoCommentsActivity extends AppCompatActivity implements View.OnClickListener {

    private Dialog dialogLoader;
    private ImageView imageViewBack, imageViewSend;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView textViewRetry;
    private LinearLayout layoutEmpty, layoutEditText, layoutParent, layoutEmojisExpanded, layoutEmojisCollapsed;
    private TextView textViewEmoji1, textViewEmoji2, textViewEmoji3, textViewEmojiA, textViewEmojiB, textViewEmojiC, textViewEmojiD;
    private TextView textViewEmojiE, textViewEmojiF, textViewEmojiG;
    private RecyclerView recyclerViewComments;

    private List<Comments.Response.Datum> commentList;
    private VideoCommentsAdapter videoCommentsAdapter;
    /**
     * Set to true when getComments starts a request and back to false only in resetViews, which
     * both callbacks of that request call.
     */
    private boolean isApiCallOngoing = false;
    private String videoId;
    private EditText editTextComment;
    private SharedPrefsHelper sharedPrefsHelper;
    /**
     * Next page that the scroll listener requests; e.g. after page 1 loads it becomes 2, and each
     * later non-empty page adds one more.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // The light status bar flag draws dark status icons so they stay visible on the soft white
        // bar colour set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.softWhite));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.softWhite));

        // initLoader must run before initViews, because initViews may call getComments at once,
        // and that shows dialogLoader.
        initLoader();
        initViews();
        setOnClickListeners();
        initViewControllers();

        Utilities.logScreen(this, "Video Comment", "VideoCommentsActivity");
    }

    private void initViews() {

        commentList = new ArrayList<>();
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        layoutEmpty = findViewById(R.id.layout_empty);
        layoutEditText = findViewById(R.id.layout_edt);
        layoutParent = findViewById(R.id.layout_parent);
        layoutEmojisExpanded = findViewById(R.id.layout_emojis_expanded);
        layoutEmojisCollapsed = findViewById(R.id.layout_emojis_collapsed);
        editTextComment = findViewById(R.id.edt_comment);
        imageViewBack = findViewById(R.id.iv_back);
        imageViewSend = findViewById(R.id.iv_send);
        textViewRetry = findViewById(R.id.tv_retry);
        textViewEmoji1 = findViewById(R.id.tv_emoji_1);
        textViewEmoji2 = findViewById(R.id.tv_emoji_2);
        textViewEmoji3 = findViewById(R.id.tv_emoji_3);
        textViewEmojiA = findViewById(R.id.tv_emoji_a);
        textViewEmojiB = findViewById(R.id.tv_emoji_b);
        textViewEmojiC = findViewById(R.id.tv_emoji_c);
        textViewEmojiD = findViewById(R.id.tv_emoji_d);
        textViewEmojiE = findViewById(R.id.tv_emoji_e);
        textViewEmojiF = findViewById(R.id.tv_emoji_f);
        textViewEmojiG = findViewById(R.id.tv_emoji_g);
        recyclerViewComments = findViewById(R.id.view_pager);
        recyclerViewComments.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this same list instance, so the clear, addAll and notify calls in
        // getComments are what refresh the rows.
        videoCommentsAdapter = new VideoCommentsAdapter(this, commentList);
        recyclerViewComments.setAdapter(videoCommentsAdapter);

        try {
            // getStringExtra returns null when the extra is absent, and that value is then sent as
            // reference_id in both requests.
            videoId = getIntent().getStringExtra("reference_id");
        } catch (Exception e) {
            videoId = "";
        }
        sharedPrefsHelper = new SharedPrefsHelper(this);

        // With no network at start, only the retry text is shown and nothing is requested until it
        // is tapped.
        if (!Utilities.isNetworkAvailable(this)) {
            textViewRetry.setVisibility(View.VISIBLE);
        } else {
            getComments(1, true);
        }
    }

    private void setOnClickListeners() {

        textViewRetry.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
        imageViewSend.setOnClickListener(this);
        textViewEmoji1.setOnClickListener(this);
        textViewEmoji2.setOnClickListener(this);
        textViewEmoji3.setOnClickListener(this);
        textViewEmojiA.setOnClickListener(this);
        textViewEmojiB.setOnClickListener(this);
        textViewEmojiC.setOnClickListener(this);
        textViewEmojiD.setOnClickListener(this);
        textViewEmojiE.setOnClickListener(this);
        textViewEmojiF.setOnClickListener(this);
        textViewEmojiG.setOnClickListener(this);
    }

    private void initViewControllers() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a load is running does not start a new load; the spinner the pull
                // started is cleared when the running request finishes.
                if (!isApiCallOngoing)
                    getComments(1, false);
            }
        });

        // Treat a visible area shrunk by more than 15% as the soft keyboard being open
        layoutParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                try {
                    layoutParent.getWindowVisibleDisplayFrame(r);
                    int screenHeight = layoutParent.getRootView().getHeight();
                    int keypadHeight = screenHeight - r.bottom;
                    // Example: root height 2000 and visible bottom 1400 give 600, above 2000 ×
                    // 0.15 = 300, so the expanded emoji row and send button are shown.
                    if (keypadHeight > screenHeight * 0.15) {
                        layoutEditText.setBackgroundColor((getResources().getColor(R.color.softWhite)));
                        layoutEmojisExpanded.setVisibility(View.VISIBLE);
                        layoutEmojisCollapsed.setVisibility(View.GONE);
                        imageViewSend.setVisibility(View.VISIBLE);
                    } else {
                        layoutEditText.setBackgroundColor((getResources().getColor(android.R.color.transparent)));
                        layoutEmojisExpanded.setVisibility(View.GONE);
                        layoutEmojisCollapsed.setVisibility(View.VISIBLE);
                        imageViewSend.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });

        // Load the next page when scrolled down to the last item
        recyclerViewComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView viewPagerVideos, int dx, int dy) {
                super.onScrolled(viewPagerVideos, dx, dy);
                // Only downward scrolls over a non-empty list can trigger the next page.
                if (viewPagerVideos.getAdapter().getItemCount() != 0) {
                    if (dy > 0) {
                        LinearLayoutManager layoutManager = ((LinearLayoutManager) viewPagerVideos.getLayoutManager());
                        int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        // Fires when the last item is completely visible, e.g. index 19 of 20
                        // items, and no load is running.
                        if (lastItemPosition != RecyclerView.NO_POSITION && lastItemPosition == viewPagerVideos.getAdapter().getItemCount() - 1 && !isApiCallOngoing) {
                            getComments(pageNumber, false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:

                // Calls the superclass back handling directly, so any onBackPressed override in
                // this class is bypassed.
                super.onBackPressed();
                break;

            case R.id.tv_retry:

                textViewRetry.startAnimation(AnimationUtils.loadAnimation(this, R.anim.quick_zoom));
                // A retry reloads from page 1 with the blocking dialog rather than the refresh
                // spinner.
                getComments(1, true);
                break;

            case R.id.iv_send:

                // Posting is refused with a toast when offline, so no request or dialog starts.
                if (Utilities.isNetworkAvailable(VideoCommentsActivity.this)) {
                    imageViewSend.startAnimation(AnimationUtils.loadAnimation(this, R.anim.quick_zoom));
                    postComment();
                } else {
                    Toast.makeText(VideoCommentsActivity.this, "No internet connection!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_emoji_1:

                textViewEmoji1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.quick_zoom));
                // append adds the emoji at the end of the text, not at the cursor; each emoji case
                // below works the same way with its own view.
                editTextComment.append(textViewEmoji1.getText().toString());
                break;

            case R.id.tv_emoji_2:

                textViewEmoji2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.quick_zoom));
                editTextComment.append(textViewEmoji2.getText().toString());
                break;

            case R.id.tv_emoji_3:

                textViewEmoji3.startAnimation(AnimationUtils.loadAnimation(this, R.anim.quick_zoom));
                editTextComment.append(textViewEmoji3.getText().toString());
                break;

            case R.id.tv_emoji_a:

                textViewEmojiA.startAnimation(AnimationUtils.loadAnimation(this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiA.getText().toString());
                break;

            case R.id.tv_emoji_b:

                textViewEmojiB.startAnimation(AnimationUtils.loadAnimation(this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiB.getText().toString());
                break;

            case R.id.tv_emoji_c:

                textViewEmojiC.startAnimation(AnimationUtils.loadAnimation(this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiC.getText().toString());
                break;

            case R.id.tv_emoji_d:

                textViewEmojiD.startAnimation(AnimationUtils.loadAnimation(this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiD.getText().toString());
                break;

            case R.id.tv_emoji_e:

                textViewEmojiE.startAnimation(AnimationUtils.loadAnimation(this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiE.getText().toString());
                break;

            case R.id.tv_emoji_f:

                textViewEmojiF.startAnimation(AnimationUtils.loadAnimation(this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiF.getText().toString());
                break;

            case R.id.tv_emoji_g:

                textViewEmojiG.startAnimation(AnimationUtils.loadAnimation(this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiG.getText().toString());
                break;
        }
    }

    public void getComments(int page, boolean isShowLoader) {

        // The visibility changes are posted through runOnUiThread so they run on the main thread
        // whichever thread calls getComments.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textViewRetry.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.GONE);
                // isShowLoader picks the blocking dialog for first loads and retries, and the
                // swipe spinner for refreshes and paging.
                if (isShowLoader)
                    dialogLoader.show();
                else
                    swipeRefreshLayout.setRefreshing(true);
            }
        });
        // The flag is set before the request is queued, so scroll or refresh events during the
        // request see it as running.
        isApiCallOngoing = true;
        Map<String, String> params = new HashMap<>();
        params.put("reference_id", videoId);
        params.put("page", String.valueOf(page));
        // A Retrofit instance for the video API base URL is obtained on every call, and the stored
        // user token, access token and user id are sent with each request.
        ApiInterface.VideoApis getCommentsApis = ApiClient.getRetrofit("https://video-api.example/api/").create(ApiInterface.VideoApis.class);
        Call<Comments> callGetComments = getCommentsApis.getVideoComments(sharedPrefsHelper.getUserToken(), "application/x-www-form-urlencoded", "application/json", sharedPrefsHelper.getAccessToken(), sharedPrefsHelper.getUserID(), params);
        // enqueue runs the request in the background; Retrofit on Android delivers these callbacks
        // on the main thread, so the views can be touched directly.
        callGetComments.enqueue(new Callback<Comments>() {
            @Override
            public void onResponse(Call<Comments> call, Response<Comments> response) {
                // Any exception here, such as a null body, is swallowed so the cleanup below still
                // runs.
                try {
                    if (response.code() == 200) {
                        // An empty page changes neither the list nor pageNumber, so the next
                        // scroll to the end asks for the same page again.
                        if (response.body().getResponse().getData().size() != 0) {
                            // Page 1 replaces the list, and pageNumber is reset to 1 so the
                            // increment below leaves it at 2.
                            if (page == 1) {
                                commentList.clear();
                                videoCommentsAdapter.notifyDataSetChanged();
                                pageNumber = 1;
                            }
                            pageNumber = pageNumber + 1;
                            // insertStart is taken before addAll, e.g. 10 rows plus 10 new ones
                            // give notifyItemRangeInserted(10, 10).
                            int insertStart = commentList.size();
                            commentList.addAll(response.body().getResponse().getData());
                            videoCommentsAdapter.notifyItemRangeInserted(insertStart, commentList.size() - insertStart);
                        }
                    }
                } catch (Exception e) {
                }
                // Runs after every response, whether or not data arrived, so the dialog, flag and
                // spinner are always reset and an empty result shows the empty layout.
                resetViews();
                swipeRefreshLayout.setRefreshing(false);
                if (commentList.size() == 0)
                    layoutEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<Comments> call, Throwable t) {
                // On a network failure the retry text is shown only when there is nothing on
                // screen; otherwise the loaded comments stay as they were.
                resetViews();
                swipeRefreshLayout.setRefreshing(false);
                if (commentList.size() == 0)
                    textViewRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Both callbacks of getComments use this to dismiss the dialog and allow the next load.
     */
    public void resetViews() {

        dialogLoader.dismiss();
        isApiCallOngoing = false;
    }

    /**
     * Sends the current text of the comment field as it stands; the empty layout is hidden while
     * the post runs and is shown again on failure if the list is still empty.
     */
    public void postComment() {

        dialogLoader.show();
        if (layoutEmpty.getVisibility() == View.VISIBLE) {
            layoutEmpty.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("reference_id", videoId);
        params.put("user_id", sharedPrefsHelper.getUserID());
        params.put("comment", editTextComment.getText().toString());
        ApiInterface.VideoApis postCommentApis = ApiClient.getRetrofit("https://video-api.example/api/").create(ApiInterface.VideoApis.class);
        Call<CallResponse> callPostComment = postCommentApis.commentVideo(sharedPrefsHelper.getUserToken(), "application/x-www-form-urlencoded", "application/json", sharedPrefsHelper.getAccessToken(), sharedPrefsHelper.getUserID(), params);
        callPostComment.enqueue(new Callback<CallResponse>() {
            @Override
            public void onResponse(Call<CallResponse> call, Response<CallResponse> response) {
                if (response.code() == 200) {
                    // The reload of page 1 makes the new comment appear; it is skipped if a load
                    // is already running, and then that load's results are shown instead.
                    if (!isApiCallOngoing)
                        getComments(1, false);
                    editTextComment.setText("");
                    InputMethodManager imm = (InputMethodManager) VideoCommentsActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden using the window token of the view that currently has
                    // focus.
                    imm.hideSoftInputFromWindow(VideoCommentsActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    dialogLoader.dismiss();
                } else {
                    // Any status other than 200 counts as a failure: the typed text is kept so the
                    // user can try again.
                    if (commentList.size() == 0)
                        layoutEmpty.setVisibility(View.VISIBLE);
                    dialogLoader.dismiss();
                    showToast("Failed to post comment!");
                }
            }

            @Override
            public void onFailure(Call<CallResponse> call, Throwable t) {
                if (commentList.size() == 0)
                    layoutEmpty.setVisibility(View.VISIBLE);
                dialogLoader.dismiss();
                showToast("Failed to post comment!");
            }
        });
    }

    private void initLoader() {

        // A non-cancelable dialog without a title on a transparent background serves as a blocking
        // loader; requestWindowFeature has to come before setContentView.
        dialogLoader = new Dialog(VideoCommentsActivity.this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    /**
     * Short toast on this activity, used for post failures.
     */
    private void showToast(String message) {
        Toast.makeText(VideoCommentsActivity.this, message, Toast.LENGTH_SHORT).show();
    }
}
