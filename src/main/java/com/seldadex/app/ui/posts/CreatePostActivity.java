/*
 * Collects a post form, checks it and sends it to the server as JSON, either as a new post or as
 * an edit of the one passed in. onCreate wires the type icons, drop-downs and date picker, fills
 * the form when editing, and then starts the location and ground requests, whose answers only fill
 * the suggestion lists. The chosen type, the post id and the loaded locations are fields shared by
 * selectType, fill and createPost. createPost validates in a fixed order and stops with a toast at
 * the first problem.
 */
package com.seldadex.app.ui.posts;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldadex.app.databinding.ActivityCreatePostBinding;
import com.seldadex.app.model.ApiResponse;
import com.seldadex.app.model.DataList;
import com.seldadex.app.model.Posts;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a "looking for" post, or edits the one in the "post" extra (Gson JSON of Posts.Msg):
 * type 1..8 (tournament, opponent, team, player, ground, umpire, scorer, commentator), location,
 * ground, date and time, role, contact by WhatsApp or call, ball types and a description. A saved
 * post sets isUpdateAllPosts and isUpdateMyPosts so the ground and my-posts lists reload.
 */
public class CreatePostActivity extends AppCompatActivity {

    /**
     * These flags are only set to true here, after a successful save; nothing in this class sets
     * them back.
     */
    public static boolean isUpdateAllPosts = false;
    public static boolean isUpdateMyPosts = false;

    private static final String[] CONTACTS = {"WhatsApp", "Call"};
    private static final String[] ROLES = {"Batsman", "Bowler", "All Rounder", "Wicket Keeper"};

    private ActivityCreatePostBinding binding;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * Icon i stands for type i + 1, so the first icon is type 1.
     */
    private ImageView[] typeViews;
    private final List<String> locations = new ArrayList<>();
    /**
     * 0 means no type has been chosen yet; createPost refuses to send while it stays 0.
     */
    private int type = 0;
    /**
     * Empty for a new post; fill sets the edited post's id, which is sent as "id" and picks the
     * success message.
     */
    private String postId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreatePostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sharedPrefesHelper = new SharedPrefesHelper(this);

        typeViews = new ImageView[]{binding.iv1, binding.iv2, binding.iv3, binding.iv4, binding.iv5, binding.iv6, binding.iv7, binding.iv8};
        for (int i = 0; i < typeViews.length; i++) {
            // The index is copied into a final local so each lambda keeps its own type number.
            final int chosen = i + 1;
            typeViews[i].setOnClickListener(v -> selectType(chosen));
        }
        binding.acTvContact.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CONTACTS));
        binding.acTvRole.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ROLES));
        // A click opens the full list at once, so the field works as a picker without typing
        // first.
        binding.acTvContact.setOnClickListener(v -> binding.acTvContact.showDropDown());
        binding.acTvRole.setOnClickListener(v -> binding.acTvRole.showDropDown());
        binding.mEdtDate.setOnClickListener(v -> pickDate());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnCreatePost.setOnClickListener(v -> createPost());

        String post = getIntent().getStringExtra("post");
        // The extra holds the post as JSON; without it the screen is in create mode and postId
        // stays empty.
        if (post != null) {
            fill(new Gson().fromJson(post, Posts.Msg.class));
        } else {
            binding.tvTitle.setText("Create Post");
            binding.btnCreatePost.setText("Create Post");
        }
        // Both lists load in the background while the user fills the form; until locations arrive,
        // the location check in createPost accepts any text.
        getLocations();
        getGrounds();
    }

    private void fill(Posts.Msg post) {
        postId = post.getId();
        binding.tvTitle.setText("Edit Post");
        binding.btnCreatePost.setText("Update Post");
        try {
            // A type that is not a number throws, is ignored, and leaves type at 0, so the user
            // must pick one.
            selectType(Integer.valueOf(post.getType()));
        } catch (Exception ignored) {
        }
        binding.acTvLocation.setText(post.getLocation());
        binding.acTvGround.setText(post.getGroundName());
        binding.mEdtDate.setText(post.getTime());
        binding.acTvRole.setText(post.getRole());
        binding.edtComment.setText(post.getDescription());
        if (post.getBalltype() != null) {
            // The ball codes T, L and O map onto the three toggles; with no ball types saved the
            // toggles stay as they are.
            binding.tgG.setChecked(post.getBalltype().contains("T"));
            binding.tgR.setChecked(post.getBalltype().contains("L"));
            binding.tgO.setChecked(post.getBalltype().contains("O"));
        }
        if (post.getCreatorInfo() != null && post.getCreatorInfo().getContacttype() != null
                && !post.getCreatorInfo().getContacttype().isEmpty()) {
            // Only the first contact code counts: "W" shows WhatsApp, and any other value shows
            // Call.
            binding.acTvContact.setText(post.getCreatorInfo().getContacttype().get(0).equals("W") ? CONTACTS[0] : CONTACTS[1]);
        }
    }

    private void selectType(int chosen) {
        type = chosen;
        for (int i = 0; i < typeViews.length; i++) {
            // The chosen icon is fully opaque and the rest are dimmed, so a type outside 1..8 dims
            // all eight.
            typeViews[i].setAlpha(i + 1 == chosen ? 1f : 0.4f);
        }
        // Choosing a type shows the form section.
        binding.llForm.setVisibility(View.VISIBLE);
    }

    private void pickDate() {
        Calendar now = Calendar.getInstance();
        // The time dialog opens only after a date is set. The month arrives zero-based, so index 2
        // prints as 03, hour 9 and minute 7 print as 09:07, and the day comes first in the text.
        new DatePickerDialog(this, (view, year, month, day) ->
                new TimePickerDialog(this, (timeView, hour, minute) ->
                        binding.mEdtDate.setText(String.format(Locale.ENGLISH, "%02d/%02d/%d %02d:%02d", day, month + 1, year, hour, minute)),
                        now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show(),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void createPost() {
        String location = binding.acTvLocation.getText().toString().trim();
        String contact = binding.acTvContact.getText().toString().trim();
        JsonArray balls = new JsonArray();
        // Ball codes are gathered before the checks so the ball-type check can count them.
        if (binding.tgG.isChecked()) balls.add("T");
        if (binding.tgR.isChecked()) balls.add("L");
        if (binding.tgO.isChecked()) balls.add("O");
        if (type == 0) {
            showToast("Select what you are looking for!");
            return;
        }
        if (location.isEmpty()) {
            showToast("Enter Location");
            return;
        }
        // Once the location list has loaded, the text must match one entry exactly; an empty list,
        // from a failed or slow request, skips this check.
        if (!locations.isEmpty() && !locations.contains(location)) {
            showToast("Please select a valid Location!");
            return;
        }
        if (binding.mEdtDate.getText().toString().isEmpty()) {
            showToast("Select date and time!");
            return;
        }
        // The contact text must equal one of the two labels, which also rejects free text typed
        // into the field.
        if (!contact.equals(CONTACTS[0]) && !contact.equals(CONTACTS[1])) {
            showToast("Select how to contact you!");
            return;
        }
        if (balls.size() == 0) {
            showToast("Select a ball type!");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        // An empty id asks the server for a new post; a filled one edits that post.
        jsonObject.addProperty("id", postId);
        jsonObject.addProperty("type", String.valueOf(type));
        jsonObject.addProperty("location", location);
        jsonObject.addProperty("groundName", binding.acTvGround.getText().toString().trim());
        jsonObject.addProperty("time", binding.mEdtDate.getText().toString());
        jsonObject.addProperty("role", binding.acTvRole.getText().toString().trim());
        // The label is sent as a one-letter code: W for WhatsApp and C for Call.
        jsonObject.addProperty("contacttype", contact.equals(CONTACTS[0]) ? "W" : "C");
        jsonObject.add("balltype", balls);
        jsonObject.addProperty("description", binding.edtComment.getText().toString().trim());
        // The button stays disabled during the request so a second tap cannot send the post twice.
        binding.btnCreatePost.setEnabled(false);
        ApiClient.getRetrofit("https://feeds-api.example/reels/aps/").create(ApiInterface.class)
                .createPost("application/json; charset=utf-8", jsonObject).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The callback can arrive after the screen has closed, and then the views are not
                // touched.
                if (isDestroyed()) return;
                binding.btnCreatePost.setEnabled(true);
                // Success needs HTTP 200 and a body whose code is the string "200"; any other
                // answer keeps the screen open with the form as filled.
                if (response.code() == 200 && response.body() != null && "200".equals(response.body().getCode())) {
                    isUpdateAllPosts = true;
                    isUpdateMyPosts = true;
                    showToast(postId.isEmpty() ? "Post created successfully!" : "Post updated successfully!");
                    finish();
                } else {
                    showToast("Something went wrong! Try again");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                if (isDestroyed()) return;
                binding.btnCreatePost.setEnabled(true);
                showToast("Failed to create post! Try again");
            }
        });
    }

    private void getLocations() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("code", sharedPrefesHelper.getCountryCode());
        ApiClient.getRetrofit("https://feeds-api.example/reels/aps/").create(ApiInterface.class)
                .getLocations("application/json; charset=utf-8", jsonObject).enqueue(new Callback<DataList>() {
            @Override
            public void onResponse(Call<DataList> call, Response<DataList> response) {
                // Any failed or unexpected answer is dropped without a message, which leaves
                // locations empty and the location check off.
                if (isDestroyed() || response.code() != 200 || response.body() == null || !"200".equals(response.body().getCode())) return;
                locations.clear();
                locations.addAll(response.body().getMsg());
                // The suggestion adapter wraps the same list that createPost checks against.
                binding.acTvLocation.setAdapter(new ArrayAdapter<>(CreatePostActivity.this, android.R.layout.simple_list_item_1, locations));
            }

            @Override
            public void onFailure(Call<DataList> call, Throwable t) {
            }
        });
    }

    private void getGrounds() {
        ApiClient.getRetrofit("https://feeds-api.example/reels/aps/").create(ApiInterface.class)
                .getGrounds("application/json; charset=utf-8").enqueue(new Callback<DataList>() {
            @Override
            public void onResponse(Call<DataList> call, Response<DataList> response) {
                if (isDestroyed() || response.code() != 200 || response.body() == null || !"200".equals(response.body().getCode())) return;
                // Grounds are only suggestions; createPost sends whatever ground text has been
                // typed.
                binding.acTvGround.setAdapter(new ArrayAdapter<>(CreatePostActivity.this, android.R.layout.simple_list_item_1, response.body().getMsg()));
            }

            @Override
            public void onFailure(Call<DataList> call, Throwable t) {
            }
        });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
