/*
 * Shows a paged list of comments for the item named by the "reference_id" intent extra and lets
 * the user post a new comment with optional emoji taps. onCreate builds the loader dialog, binds
 * the views, wires the click handler and then attaches the refresh, keyboard-detection and scroll
 * listeners; initViews starts the first load when the network is up. getComments fetches one page
 * into commentList, which the adapter shares, and advances pageNumber, while isApiCallOngoing
 * keeps a refresh, scroll or post from starting a second fetch until resetViews clears it.
 * postComment sends the typed text and, on success, reloads page 1 so the new comment appears.
 */
package com.pelmezo.ui.comment.news;

import android.app.Dialog;
import android.content.Context;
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
import com.pelmezo.ui.comment.news.adapter.NewsCommentsAdapter;
import com.pelmezo.utils.SharedPrefsHelper;
import com.pelmezo.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity itself is the single click listener for the back, send, retry and emoji views, and
 * onClick tells them apart by view id.
 */
public class NewsCommentsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView imageViewBack, imageViewSend;
    private RecyclerView recyclerViewComments;
    private NewsCommentsAdapter newsCommentsAdapter;

    private EditText editTextComment;
    private LinearLayout layoutParent, layoutEditText, layoutEmojisExpanded, layoutEmojisCollapsed, layoutEmpty;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView textViewEmojiA, textViewEmojiB, textViewEmojiC, textViewEmojiD, textViewEmojiE, textViewEmojiF, textViewEmojiG, textViewRetry;
    private TextView textViewEmoji1, textViewEmoji2, textViewEmoji3;

    /**
     * This same list instance is handed to the adapter in initViews, so it is only changed in
     * place (clear, addAll) and each change is followed by an adapter notify call.
     */
    private List<Comments.Response.Datum> commentList;

    private SharedPrefsHelper sharedPrefsHelper;

    /**
     * Sent as the reference_id field in both the fetch and the post request.
     */
    private String videoId;

    /**
     * Page requested when the user scrolls to the end. After a non-empty page 1 it is 2, and each
     * further non-empty page raises it by one.
     */
    private int pageNumber = 1;

    /**
     * Set when getComments starts a request and cleared by resetViews when that request ends; the
     * refresh, scroll and post-success paths check it before starting another fetch.
     */
    private boolean isApiCallOngoing = false;

    /**
     * Non-cancelable loader shown for the first load, retries and posts; the swipe spinner is used
     * instead for refreshes and paging.
     */
    private Dialog dialogLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        getWindow().getDecorView().setSystemUiVisibility(8192);
        getWindow().setStatusBarColor(ContextCompat.getColor(NewsCommentsActivity.this, R.color.softWhite));
        getWindow().setNavigationBarColor(ContextCompat.getColor(NewsCommentsActivity.this, R.color.softWhite));

        // initLoader has to run before initViews, because initViews may call getComments, which
        // shows dialogLoader.
        initLoader();

        initViews();

        setOnClickListeners();

        // Listeners are attached only after initViews has bound every view they touch.
        initViewControllers();

        Utilities.logScreen(NewsCommentsActivity.this, "News Comment", "NewsCommentsActivity");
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
        // The adapter gets the shared commentList, so later changes to the list reach the screen
        // only through the notify calls in getComments.
        newsCommentsAdapter = new NewsCommentsAdapter(this, commentList);
        recyclerViewComments.setAdapter(newsCommentsAdapter);

        try {
            // If the extra is absent, getStringExtra returns null rather than throwing, and that
            // value is then sent as the reference_id field.
            videoId = getIntent().getStringExtra("reference_id");
        } catch (Exception ex) {
            videoId = "";
        }

        sharedPrefsHelper = new SharedPrefsHelper(NewsCommentsActivity.this);

        // Offline at start shows only the retry label; otherwise page 1 loads behind the dialog
        // loader.
        if (!Utilities.isNetworkAvailable(NewsCommentsActivity.this))
            textViewRetry.setVisibility(View.VISIBLE);
        else
            getComments(1, true);
    }

    private void setOnClickListeners() {
        textViewRetry.setOnClickListener(NewsCommentsActivity.this);
        imageViewBack.setOnClickListener(NewsCommentsActivity.this);
        imageViewSend.setOnClickListener(NewsCommentsActivity.this);
        textViewEmoji1.setOnClickListener(NewsCommentsActivity.this);
        textViewEmoji2.setOnClickListener(NewsCommentsActivity.this);
        textViewEmoji3.setOnClickListener(NewsCommentsActivity.this);
        textViewEmojiA.setOnClickListener(NewsCommentsActivity.this);
        textViewEmojiB.setOnClickListener(NewsCommentsActivity.this);
        textViewEmojiC.setOnClickListener(NewsCommentsActivity.this);
        textViewEmojiD.setOnClickListener(NewsCommentsActivity.this);
        textViewEmojiE.setOnClickListener(NewsCommentsActivity.this);
        textViewEmojiF.setOnClickListener(NewsCommentsActivity.this);
        textViewEmojiG.setOnClickListener(NewsCommentsActivity.this);
    }

    private void initViewControllers() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads page 1 with the swipe spinner as indicator, and does
                // nothing while another fetch is running.
                if (!isApiCallOngoing)
                    getComments(1, false);
            }
        });

        // Show the emoji bar and send button while the soft keyboard is open
        layoutParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The soft keyboard counts as open when the gap between the root view's height and
                // the bottom of the visible frame is more than 15% of that height. Example: root
                // 2000 px and visible bottom 1200 gives 800 > 300, so the expanded emoji row and
                // the send button show; a bottom of 1950 gives 50, so the collapsed row shows.
                final Rect r = new Rect();
                try {
                    layoutParent.getWindowVisibleDisplayFrame(r);
                    final int screenHeight = layoutParent.getRootView().getHeight();

                    final int keypadHeight = screenHeight - r.bottom;

                    if (keypadHeight > screenHeight * 0.15) {
                        layoutEditText.setBackgroundColor(getResources().getColor(R.color.softWhite));
                        layoutEmojisExpanded.setVisibility(View.VISIBLE);
                        layoutEmojisCollapsed.setVisibility(View.GONE);
                        imageViewSend.setVisibility(View.VISIBLE);
                    } else {
                        layoutEditText.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        layoutEmojisExpanded.setVisibility(View.GONE);
                        layoutEmojisCollapsed.setVisibility(View.VISIBLE);
                        imageViewSend.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                }
            }
        });


        // Load the next page when the last item is fully visible
        recyclerViewComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With no items there is no last item to reach, so no page is requested before the
                // first load fills the list.
                if (recyclerView.getAdapter().getItemCount() == 0)
                    return;

                // Only downward scrolls can page. Example: with 10 items, a last completely
                // visible position of 9 equals 10 - 1, so pageNumber is requested unless a fetch
                // is already running.
                if (dy > 0) {
                    final int childPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    if (childPosition != RecyclerView.NO_POSITION && childPosition == recyclerView.getAdapter().getItemCount() - 1 && !isApiCallOngoing)
                        getComments(pageNumber, false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;

            case R.id.iv_send:
                // A post is only attempted with a network connection; offline, only a toast is
                // shown.
                if (Utilities.isNetworkAvailable(NewsCommentsActivity.this)) {
                    imageViewSend.startAnimation(AnimationUtils.loadAnimation(NewsCommentsActivity.this, R.anim.quick_zoom));
                    postComment();
                } else
                    showToast("No internet connection!");
                break;

            case R.id.tv_retry:
                textViewRetry.startAnimation(AnimationUtils.loadAnimation(NewsCommentsActivity.this, R.anim.quick_zoom));
                // Retry reloads page 1 behind the dialog loader; getComments hides the retry label
                // again.
                getComments(1, true);
                break;

            // Each emoji view appends its own label text to the end of the comment input and plays
            // the same zoom animation as the other buttons.
            case R.id.tv_emoji_1:
                textViewEmoji1.startAnimation(AnimationUtils.loadAnimation(NewsCommentsActivity.this, R.anim.quick_zoom));
                editTextComment.append(textViewEmoji1.getText().toString());
                break;

            case R.id.tv_emoji_2:
                textViewEmoji2.startAnimation(AnimationUtils.loadAnimation(NewsCommentsActivity.this, R.anim.quick_zoom));
                editTextComment.append(textViewEmoji2.getText().toString());
                break;

            case R.id.tv_emoji_3:
                textViewEmoji3.startAnimation(AnimationUtils.loadAnimation(NewsCommentsActivity.this, R.anim.quick_zoom));
                editTextComment.append(textViewEmoji3.getText().toString());
                break;

            case R.id.tv_emoji_a:
                textViewEmojiA.startAnimation(AnimationUtils.loadAnimation(NewsCommentsActivity.this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiA.getText().toString());
                break;

            case R.id.tv_emoji_b:
                textViewEmojiB.startAnimation(AnimationUtils.loadAnimation(NewsCommentsActivity.this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiB.getText().toString());
                break;

            case R.id.tv_emoji_c:
                textViewEmojiC.startAnimation(AnimationUtils.loadAnimation(NewsCommentsActivity.this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiC.getText().toString());
                break;

            case R.id.tv_emoji_d:
                textViewEmojiD.startAnimation(AnimationUtils.loadAnimation(NewsCommentsActivity.this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiD.getText().toString());
                break;

            case R.id.tv_emoji_e:
                textViewEmojiE.startAnimation(AnimationUtils.loadAnimation(NewsCommentsActivity.this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiE.getText().toString());
                break;

            case R.id.tv_emoji_f:
                textViewEmojiF.startAnimation(AnimationUtils.loadAnimation(NewsCommentsActivity.this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiF.getText().toString());
                break;

            case R.id.tv_emoji_g:
                textViewEmojiG.startAnimation(AnimationUtils.loadAnimation(NewsCommentsActivity.this, R.anim.quick_zoom));
                editTextComment.append(textViewEmojiG.getText().toString());
                break;
        }
    }

    /**
     * Loads one page of comments. Page 1 replaces the whole list and resets pageNumber; any other
     * page is appended. isShowLoader chooses the dialog loader over the swipe spinner.
     */
    public void getComments(int page, boolean isShowLoader) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Retry and empty views are hidden before each request, and the callbacks show
                // them again only if the list is still empty afterwards.
                textViewRetry.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.GONE);

                if (isShowLoader)
                    dialogLoader.show();
                else
                    swipeRefreshLayout.setRefreshing(true);
            }
        });

        // Set before enqueue so that scroll and refresh events during the request do not start a
        // duplicate fetch.
        isApiCallOngoing = true;

        Map<String, String> map = new HashMap<>();
        map.put("reference_id", videoId);
        map.put("page", String.valueOf(page));

        // Headers come from the stored user token, access token and user id, plus fixed
        // content-type and accept values; the map is sent as form fields.
        ApiClient.getRetrofit("https://icvideo.newsapp.example/api/").create(ApiInterface.NewsApis.class)
                .getNewsComments(sharedPrefsHelper.getUserToken(), "application/x-www-form-urlencoded", "application/json", sharedPrefsHelper.getAccessToken(), sharedPrefsHelper.getUserID(), map)
                .enqueue(new Callback<Comments>() {
                    @Override
                    public void onResponse(Call<Comments> call, Response<Comments> response) {
                        try {
                            // Only a 200 response with a non-empty data list changes the list. An
                            // empty page leaves both the list and pageNumber unchanged, so
                            // scrolling to the end again asks for the same page. Any exception
                            // here, such as from a missing body, is dropped so that the cleanup
                            // below still runs.
                            if (response.code() == 200 && response.body().getResponse().getData().size() != 0) {
                                // A page-1 load clears the old items and sets pageNumber back to
                                // 1, so the increment below makes it 2.
                                if (page == 1) {
                                    commentList.clear();
                                    newsCommentsAdapter.notifyDataSetChanged();
                                    pageNumber = 1;
                                }

                                pageNumber++;
                                // Only the new rows are announced. Example: 20 items plus a page
                                // of 10 gives notifyItemRangeInserted(20, 10).
                                int insertStart = commentList.size();
                                commentList.addAll(response.body().getResponse().getData());
                                newsCommentsAdapter.notifyItemRangeInserted(insertStart, commentList.size() - insertStart);
                            }
                        } catch (Exception ex) {
                        }
                        // Runs after every response, successful or not, so the loader always
                        // closes and paging is unblocked.
                        resetViews();
                        swipeRefreshLayout.setRefreshing(false);

                        // The empty view shows only when no comment is loaded at all, for example
                        // when page 1 comes back with no data.
                        if (commentList.size() == 0)
                            layoutEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<Comments> call, Throwable t) {
                        // On a network failure, comments already loaded stay on screen; the retry
                        // label appears only when the list is empty.
                        resetViews();
                        swipeRefreshLayout.setRefreshing(false);

                        if (commentList.size() == 0)
                            textViewRetry.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Shared cleanup for both getComments callbacks: closes the dialog loader and clears the busy
     * flag.
     */
    public void resetViews() {
        dialogLoader.dismiss();
        isApiCallOngoing = false;
    }

    /**
     * Posts the current input text for videoId under the stored user id, behind the dialog loader.
     */
    public void postComment() {
        dialogLoader.show();

        // The empty placeholder is hidden while posting; the failure paths show it again if the
        // list is still empty.
        if (layoutEmpty.getVisibility() == View.VISIBLE)
            layoutEmpty.setVisibility(View.GONE);

        Map<String, String> map = new HashMap<>();
        map.put("reference_id", videoId);
        map.put("user_id", sharedPrefsHelper.getUserID());
        map.put("comment", editTextComment.getText().toString());

        ApiClient.getRetrofit("https://icvideo.newsapp.example/api/").create(ApiInterface.NewsApis.class)
                .commentNews(sharedPrefsHelper.getUserToken(), "application/x-www-form-urlencoded", "application/json", sharedPrefsHelper.getAccessToken(), sharedPrefsHelper.getUserID(), map)
                .enqueue(new Callback<CallResponse>() {
                    @Override
                    public void onResponse(Call<CallResponse> call, Response<CallResponse> response) {
                        // On success the list reloads from page 1 with the swipe spinner, unless a
                        // fetch is already running, and the input is cleared and the keyboard
                        // hidden.
                        if (response.code() == 200) {
                            if (!isApiCallOngoing)
                                getComments(1, false);

                            editTextComment.setText("");
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
                            dialogLoader.dismiss();
                        } else {
                            // A rejected post restores the empty view when nothing is loaded, then
                            // reports the failure.
                            if (commentList.size() == 0)
                                layoutEmpty.setVisibility(View.VISIBLE);

                            dialogLoader.dismiss();
                            showToast("Failed to post comment!");
                        }
                    }

                    @Override
                    public void onFailure(Call<CallResponse> call, Throwable t) {
                        // Same handling as a rejected post: restore the empty view when nothing is
                        // loaded, close the loader and show a toast.
                        if (commentList.size() == 0)
                            layoutEmpty.setVisibility(View.VISIBLE);

                        dialogLoader.dismiss();
                        showToast("Failed to post comment!");
                    }
                });
    }

    private void initLoader() {
        // Builds the loader once per activity with a transparent window and no title; being
        // non-cancelable, it closes only through dismiss calls in the request callbacks.
        // requestWindowFeature is called before setContentView.
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    private void showToast(String text) {
        // Short toast used for the offline and failed-post messages.
        Toast.makeText(NewsCommentsActivity.this, text, Toast.LENGTH_SHORT).show();
    }
}
