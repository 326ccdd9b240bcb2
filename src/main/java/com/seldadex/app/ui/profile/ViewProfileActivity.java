/*
 * Shows a user's profile: name, picture, like, video, follower and following counts, and a
 * three-column grid of that user's videos. The "type" intent extra picks between another user
 * ("0") and the signed-in user ("1"). onCreate binds views, wires clicks and reads the extras,
 * then starts the profile request. Only a successful profile response starts the videos request,
 * and any profile failure closes the screen. The static profile field and the isFollow flag are
 * shared by the request callbacks, the click handler and onResume.
 */
package com.seldadex.app.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.MyVideos;
import com.seldadex.app.model.Profile;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.profile.adapter.VideosAdapter;
import com.seldadex.app.utils.BottomSheetFragment;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.DataCommutor;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for its own buttons; onClick dispatches on the clicked view's id.
 */
public class ViewProfileActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView rvVideos;
    private TextView tvUserName;
    private TextView tvLikes;
    private TextView tvVideos;
    private TextView tvFollowing;
    private TextView tvFollowers;
    private TextView followUser, unfollowUser;
    private ImageView ivBack;
    private ImageView ivEdit;
    private ImageView ivUserImage;
    private ImageView ivLogout, ivReport;
    private ProgressBar progressBar;
    private VideosAdapter videosAdapter;
    /**
     * Backing list handed to the adapter; the videos callback appends to this same instance and
     * then notifies the adapter.
     */
    private List<MyVideos.Msg.UserVideo> myVideoList;
    private TextView tvRefresh;
    /**
     * First entry of the profile response. It is public static and reset to null in initData, so a
     * value left by an earlier instance is not shown.
     */
    public static Profile.Msg profile;
    /**
     * Id of the profile being shown: the "fb_id" extra for type "0", otherwise the signed-in
     * user's stored id.
     */
    private String fbId;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * Whether the signed-in user follows the shown user; it picks the visible button and the
     * status the next click sends.
     */
    private Boolean isFollow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the init methods need the views bound first, and getProfile needs
        // fbId set by initData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);
        initViews();
        initOnClickListeners();
        initData();
        getProfile();
    }

    private void initViews() {
        tvRefresh = findViewById(R.id.tv_no_data);
        followUser = findViewById(R.id.follow_user);
        unfollowUser = findViewById(R.id.unfollow_user);
        ivReport = findViewById(R.id.iv_report_profile);
        tvUserName = findViewById(R.id.tv_user_name);
        tvLikes = findViewById(R.id.tv_likes);
        tvVideos = findViewById(R.id.tv_videos);
        tvFollowers = findViewById(R.id.tv_followers);
        tvFollowing = findViewById(R.id.tv_following);
        ivBack = findViewById(R.id.iv_back);
        ivEdit = findViewById(R.id.iv_edit);
        progressBar = findViewById(R.id.progress_bar);
        ivUserImage = findViewById(R.id.iv_user_image);
        rvVideos = findViewById(R.id.rv_videos);
        ivLogout = findViewById(R.id.iv_logout);
        ivReport.setVisibility(View.VISIBLE);
    }

    private void initOnClickListeners() {
        ivBack.setOnClickListener(this);
        unfollowUser.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivLogout.setOnClickListener(this);
        ivReport.setOnClickListener(this);
        followUser.setOnClickListener(this);
    }

    private void initData() {
        sharedPrefesHelper = new SharedPrefesHelper(this);
        myVideoList = new ArrayList<>();
        videosAdapter = new VideosAdapter(this, (ArrayList<MyVideos.Msg.UserVideo>) myVideoList);
        // Three columns. A cache size of 250 keeps many scrolled-off item views bound instead of
        // rebinding them.
        rvVideos.setLayoutManager(new GridLayoutManager(this, 3));
        rvVideos.setAdapter(videosAdapter);
        rvVideos.setItemAnimator(null);
        rvVideos.setItemViewCacheSize(250);
        // The intent must carry a "type" extra; without one, equalsIgnoreCase below throws.
        profile = null;
        // type "0": another user's profile; otherwise the signed-in user's own profile
        if (getIntent().getStringExtra("type").equalsIgnoreCase("0")) {
            ivEdit.setVisibility(View.GONE);
            ivLogout.setVisibility(View.GONE);
            fbId = getIntent().getExtras().getString("fb_id");
        } else {
            fbId = sharedPrefesHelper.getFbId();
            unfollowUser.setVisibility(View.GONE);
            followUser.setVisibility(View.GONE);
        }
        // When the extra is absent, isFollow stays false, so the follow button is shown.
        if (getIntent().getStringExtra("ISFOLLOWED") != null) {
            if (getIntent().getStringExtra("ISFOLLOWED").equalsIgnoreCase("1")) {
                isFollow = true;
            } else {
                isFollow = false;
            }
        }

        if (isFollow) {
            unfollowUser.setVisibility(View.VISIBLE);
            followUser.setVisibility(View.GONE);
        } else {
            unfollowUser.setVisibility(View.GONE);
            followUser.setVisibility(View.VISIBLE);
        }

        // For the own profile this hides both buttons again, overriding what the isFollow block
        // just showed.
        if (getIntent().getStringExtra("type").equalsIgnoreCase("1")) {
            unfollowUser.setVisibility(View.GONE);
            followUser.setVisibility(View.GONE);
        }
    }

    private void getProfile() {
        // Stays visible until a videos callback hides it; a failed profile request closes the
        // screen instead.
        progressBar.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", fbId);
        ApiClient.getRetrofit("https://api.shortclips.example/clips/aps/").create(ApiInterface.class)
                .getProfile("application/json; charset=utf-8", jsonObject).enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                try {
                    if (!isDestroyed()) {
                        // The code() check short-circuits before body() is read. A body code other
                        // than "200" finishes the screen. An empty msg list makes get(0) throw,
                        // the catch below finishes the screen.
                        if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                            profile = response.body().getMsg().get(0);
                            // Shows the name and image before the videos request starts.
                            updateViews();
                            getMyVideos();
                        } else {
                            finish();
                        }
                    }
                } catch (Exception e) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                finish();
            }
        });
    }

    private void getMyVideos() {
        tvRefresh.setVisibility(View.GONE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", fbId);
        // Sends both the shown user's id and the signed-in user's id.
        jsonObject.addProperty("my_fb_id", sharedPrefesHelper.getFbId());
        ApiClient.getRetrofit("https://api.shortclips.example/clips/aps/").create(ApiInterface.class)
                .getMyVideos("application/json; charset=utf-8", jsonObject).enqueue(new Callback<MyVideos>() {
            @Override
            public void onResponse(Call<MyVideos> call, Response<MyVideos> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        if (!isDestroyed()) {
                            // Kept in a shared static field so other classes can read this
                            // response.
                            DataCommutor.myVideosResponse = response.body().getMsg().get(0);
                            // Each count string goes through Long.valueOf, then
                            // Utilities.getCountInStandard. For example, "1200" becomes 1200
                            // before formatting. Text that is not a number throws, and the empty
                            // catch leaves the later counts and the grid unfilled.
                            tvLikes.setText(Utilities.getCountInStandard(Long.valueOf(response.body().getMsg().get(0).getTotalLikes())));
                            // The video count comes from the list size, converted to String and
                            // back to Long.
                            tvVideos.setText(Utilities.getCountInStandard(Long.valueOf(String.valueOf(response.body().getMsg().get(0).getUserVideos().size()))));
                            tvFollowers.setText(Utilities.getCountInStandard(Long.valueOf(response.body().getMsg().get(0).getTotalFans())));
                            tvFollowing.setText(Utilities.getCountInStandard(Long.valueOf(response.body().getMsg().get(0).getTotalFollowing())));
                            // Appends rather than replaces; getProfile is the only caller, once
                            // per instance.
                            myVideoList.addAll(response.body().getMsg().get(0).getUserVideos());
                            videosAdapter.notifyDataSetChanged();
                            // tv_no_data doubles as the empty-state message when the user has no
                            // videos.
                            if (myVideoList.size() == 0) {
                                tvRefresh.setVisibility(View.VISIBLE);
                            } else {
                                tvRefresh.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<MyVideos> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // On a network failure the empty-state text shows only if nothing was loaded.
                if (myVideoList.size() == 0) {
                    tvRefresh.setVisibility(View.VISIBLE);
                } else {
                    tvRefresh.setVisibility(View.GONE);
                }
            }
        });
    }

    private void updateViews() {
        // For the own profile, the picture, name and location are first saved to preferences, and
        // the try block then reads them back. For another user, the try block replaces the
        // profile's name and image with the "name" and "image" intent extras. When profile is
        // still null, only the try block runs.
        if (profile != null) {
            if (getIntent().getStringExtra("type").equalsIgnoreCase("1")) {
                sharedPrefesHelper.setImage(profile.getProfilePic());
                sharedPrefesHelper.setName(profile.getFirstName());
                sharedPrefesHelper.setLocation(profile.getLocation());
            }
            tvUserName.setText(profile.getFirstName());
            Glide.with(this).load(profile.getProfilePic()).placeholder(getDrawable(R.drawable.ic_user)).transform(new CircleTransform(this)).into(ivUserImage);
        }
        // Exceptions here, such as a missing "type" extra, are swallowed so onResume cannot crash
        // the screen.
        try {
            if (getIntent().getStringExtra("type").equalsIgnoreCase("1")) {
                tvUserName.setText(sharedPrefesHelper.getName());
                Glide.with(this).load(sharedPrefesHelper.getImage()).placeholder(getDrawable(R.drawable.ic_user)).transform(new CircleTransform(this)).into(ivUserImage);
            } else {
                tvUserName.setText(getIntent().getStringExtra("name"));
                Glide.with(this).load(getIntent().getStringExtra("image")).placeholder(getDrawable(R.drawable.ic_user)).transform(new CircleTransform(this)).into(ivUserImage);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit:
                // Editing waits until the profile response has arrived.
                if (profile != null) {
                    startActivity(new Intent(this, EditProfileActivity.class));
                } else {
                    showToast("Please try after some time!");
                }
                break;
            case R.id.iv_report_profile:
                BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
                Bundle bundle = new Bundle();
                // The shown user's id reaches the report sheet under the "USERID" key.
                bundle.putString("USERID", fbId);
                bottomSheetFragment.setArguments(bundle);
                bottomSheetFragment.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                break;
            case R.id.iv_logout:
                startActivity(new Intent(this, AuthActivity.class));
                // finishAffinity also closes the activities below this one in the task, so Back
                // does not return to them.
                finishAffinity();
                break;

            case R.id.follow_user:
            case R.id.unfollow_user:
                // The buttons and isFollow flip immediately, without waiting for the request. A
                // failed request flips them back.
                if (isFollow) {
                    followUnFollow(fbId, "0");
                    unfollowUser.setVisibility(View.GONE);
                    followUser.setVisibility(View.VISIBLE);
                    isFollow = false;
                } else {
                    followUnFollow(fbId, "1");
                    unfollowUser.setVisibility(View.VISIBLE);
                    followUser.setVisibility(View.GONE);
                    isFollow = true;
                }
                break;
        }
    }

    /**
     * Sends the signed-in id as fb_id, videoId as followed_fb_id, and a status of "1" to follow or
     * "0" to unfollow. A successful response is only logged.
     */
    public void followUnFollow(String videoId, String action) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("followed_fb_id", videoId);
        jsonObject.addProperty("status", action);
        ApiClient.getRetrofit("https://api.shortclips.example/clips/aps/").create(ApiInterface.class)
                .followUnFollow("application/json; charset=utf-8", jsonObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        // string() consumes the response body, so it can be read only once.
                        Log.d("onResponse: follow", response.body().string());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isDestroyed()) {
                    // Restores the state from before the click. A failed "1" (follow) sets
                    // isFollow to false and shows the follow button again. A failed "0" sets it
                    // back to true.
                    isFollow = !action.equalsIgnoreCase("1");
                    unfollowUser.setVisibility(isFollow ? View.VISIBLE : View.GONE);
                    followUser.setVisibility(isFollow ? View.GONE : View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, before the profile response. On every return to the
        // screen it rereads the name and image without a new request.
        updateViews();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
