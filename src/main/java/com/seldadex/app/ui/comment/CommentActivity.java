/*
 * onCreate builds the views, takes the video id from the shared DataCommutor lists, then loads
 * comments unless offline. getComments refills the shared commentList that the adapter renders and
 * passes its size to updateCount, which writes it back into DataCommutor. isApiCallOngoing keeps a
 * second load from starting while one is pending: pull to refresh and a successful post start
 * getComments only when it is false. postComment sends the typed text and, on HTTP 200, clears the
 * box and reloads. ApiClient posts Retrofit callbacks to the main looper, so the callbacks touch
 * views directly.
 */
package com.seldadex.app.ui.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.Comments;
import com.seldadex.app.model.PostComment;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.comment.adapter.CommentAdapter;
import com.seldadex.app.utils.DataCommutor;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists and posts the comments of one video. The extra "position" indexes the feed
 * (DataCommutor.commentActivity 0) or one user's videos (1); the count of comments it loads goes
 * back to that list and to the screen that opened it.
 */
public class CommentActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView imageViewBack, imageViewSend;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView textViewRetry;
    private LinearLayout layoutEmpty;
    private FrameLayout frameLayoutProgress;
    private EditText editTextComment;
    private RecyclerView recyclerViewComments;
    /**
     * Each of these views gets this activity as its click listener and lands in the default case
     * of onClick, which casts it to TextView, so every id added here must be a TextView.
     */
    private final int[] emojiIds = {R.id.tv_emoji_1, R.id.tv_emoji_2, R.id.tv_emoji_3, R.id.tv_emoji_a,
            R.id.tv_emoji_b, R.id.tv_emoji_c, R.id.tv_emoji_d, R.id.tv_emoji_e, R.id.tv_emoji_f, R.id.tv_emoji_g};

    /**
     * The adapter is given this same list instance, so loads clear and refill it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<Comments.Msg> commentList;
    private CommentAdapter commentAdapter;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * Set true when a load starts and cleared in resetViews on both success and failure.
     */
    private boolean isApiCallOngoing = false;
    private int position;
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        Utilities.setStatusBarTheme1(this);
        initViews();
        setOnClickListeners();
    }

    private void initViews() {
        commentList = new ArrayList<>();
        sharedPrefesHelper = new SharedPrefesHelper(this);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        layoutEmpty = findViewById(R.id.layout_empty);
        frameLayoutProgress = findViewById(R.id.fl_progress);
        editTextComment = findViewById(R.id.edt_comment);
        imageViewBack = findViewById(R.id.iv_back);
        imageViewSend = findViewById(R.id.iv_send);
        textViewRetry = findViewById(R.id.tv_retry);
        recyclerViewComments = findViewById(R.id.view_pager);
        recyclerViewComments.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(this, commentList);
        recyclerViewComments.setAdapter(commentAdapter);

        // The caller must pass "position" as a decimal string; a missing or non-numeric extra
        // makes parseInt throw and the screen does not open.
        position = Integer.parseInt(getIntent().getStringExtra("position"));
        // Any value other than 0 is treated as the user's own videos, and position must be a valid
        // index in the chosen list.
        if (DataCommutor.commentActivity == 0)
            videoId = DataCommutor.videosList.get(position).getId();
        else
            videoId = DataCommutor.myVideosResponse.getUserVideos().get(position).getId();

        // Offline at start shows only the retry text; tapping it calls getComments without
        // checking the network again.
        if (!Utilities.isNetworkAvailable(this))
            textViewRetry.setVisibility(View.VISIBLE);
        else
            getComments();
    }

    private void setOnClickListeners() {
        imageViewBack.setOnClickListener(this);
        imageViewSend.setOnClickListener(this);
        textViewRetry.setOnClickListener(this);
        for (int id : emojiIds)
            findViewById(id).setOnClickListener(this);
        // A pull while a load is pending starts nothing, and that load's resetViews stops the
        // refresh spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (!isApiCallOngoing)
                getComments();
        });
    }

    @Override
    public void onClick(View view) {
        // Views without an id of their own here fall to default, which is where the emoji rows are
        // handled.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_retry:
                getComments();
                break;
            case R.id.iv_send:
                if (Utilities.isNetworkAvailable(this))
                    postComment();
                else
                    showToast("No internet connection!");
                break;
            default:
                // an emoji row: its text goes into the comment
                editTextComment.append(((TextView) view).getText());
                break;
        }
    }

    private void getComments() {
        // The flag is raised before the request goes out, and the retry and empty views are hidden
        // so that only the progress overlay shows while waiting.
        isApiCallOngoing = true;
        textViewRetry.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        frameLayoutProgress.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("video_id", videoId);
        // ApiClient keeps one Retrofit per base URL and replaces the scheme, host and port with
        // the server_url setting, so this base only fixes the path prefix.
        ApiClient.getRetrofit("https://backend.example/reels/aps/").create(ApiInterface.class)
                .commentList("application/json; charset=utf-8", jsonObject).enqueue(new Callback<Comments>() {
            @Override
            public void onResponse(Call<Comments> call, Response<Comments> response) {
                try {
                    // Only HTTP 200 replaces the list; a null body or msg throws inside the try
                    // and is swallowed, so the previous comments stay on screen.
                    if (response.code() == 200) {
                        List<Comments.Msg> msg = new ArrayList<>(response.body().getMsg());
                        commentList.clear();
                        commentList.addAll(msg);
                        commentAdapter.notifyDataSetChanged();
                        // The count is written back only after a successful load, for example 3
                        // comments stores 3 and the text "3" for that video.
                        updateCount(commentList.size());
                    }
                } catch (Exception e) {
                }
                // Runs on every response; a non-200 reply with no earlier comments shows the empty
                // state rather than retry.
                resetViews();
                if (commentList.size() == 0)
                    layoutEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<Comments> call, Throwable t) {
                // A failure shows retry only when nothing is listed; comments already shown stay
                // visible.
                resetViews();
                if (commentList.size() == 0)
                    textViewRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    private void postComment() {
        // postComment does not set isApiCallOngoing, so it can overlap a load, and both share the
        // one progress overlay.
        frameLayoutProgress.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("video_id", videoId);
        jsonObject.addProperty("comment", editTextComment.getText().toString());
        ApiClient.getRetrofit("https://backend.example/reels/aps/").create(ApiInterface.class)
                .postComment("application/json; charset=utf-8", jsonObject).enqueue(new Callback<PostComment>() {
            @Override
            public void onResponse(Call<PostComment> call, Response<PostComment> response) {
                frameLayoutProgress.setVisibility(View.GONE);
                // On 200 the input is cleared and the list reloaded so the new comment and the
                // count appear; a load already pending is not restarted.
                if (response.code() == 200) {
                    editTextComment.setText("");
                    if (!isApiCallOngoing)
                        getComments();
                } else
                    showToast("Failed to post comment!");
            }

            @Override
            public void onFailure(Call<PostComment> call, Throwable t) {
                frameLayoutProgress.setVisibility(View.GONE);
                showToast("Failed to post comment!");
            }
        });
    }

    /** The video's comment count, in its list and for the screen that opened this one. */
    private void updateCount(long count) {
        // The flag tells the opening screen that a count came from here; the count field and the
        // video item's count text are both updated.
        DataCommutor.isFromComments = true;
        // The same 0 or other choice as onCreate, so position must still point at the same video
        // in that list.
        if (DataCommutor.commentActivity == 0) {
            DataCommutor.commentCountAllVideos = count;
            DataCommutor.videosList.get(position).getCount().setVideoCommentCount(String.valueOf(count));
        } else {
            DataCommutor.commentCountMyVideos = count;
            DataCommutor.myVideosResponse.getUserVideos().get(position).getCount().setVideoCommentCount(String.valueOf(count));
        }
    }

    private void resetViews() {
        // Clears the load flag, stops the pull spinner and hides the overlay, in any outcome.
        isApiCallOngoing = false;
        swipeRefreshLayout.setRefreshing(false);
        frameLayoutProgress.setVisibility(View.GONE);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
