/*
 * Form for creating a team, or for editing one when matchId is set. It collects a name, a location
 * chosen from a server list, an optional logo image and an add-me flag, then posts them as
 * multipart form data. The public static fields are read to prefill the form and to pick update
 * handling, and onDestroy clears isToUpdate. Locations load asynchronously through Retrofit into
 * the autocomplete adapter and also serve as the allowed values checked by validateEntries.
 * AddTeam uploads off the main thread, and on success it sets TeamsFragment.isFromAddTeam, may
 * update TeamsAdapter's static team data, then finishes.
 */
package com.seldadex.app.ui.team.createTeam;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.CreateTeam;
import com.seldadex.app.model.DataList;
import com.seldadex.app.model.TeamProfile;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.team.teamsList.TeamsFragment;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.FileUtils;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateTeamActivity extends AppCompatActivity implements View.OnClickListener {
    private AutoCompleteTextView acTvLocation;
    private EditText editTextTeamName;
    private ImageView ivBack, ivUser;
    private RelativeLayout layoutImage;
    private TextView btnSaveDone;
    /**
     * Set only by a successful image pick. While it is null, the upload leaves out the team_logo
     * part.
     */
    private File imageFile = null;
    private Uri imageUri = null;
    private CheckBox checkBox;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * Starts empty in initData and is replaced as a whole when the location call succeeds. Both
     * the dropdown adapter and validateEntries read it.
     */
    private List<String> location;
    /**
     * A non-empty value means an existing team is being edited, which triggers prefilling. The
     * value is always sent as the teamId form field, empty or not.
     */
    public static String matchId = "";
    private Dialog dialogLoader;
    public static String teamName = "";
    public static String teamLocation = "";
    public static String imageUrl = "";
    public static boolean isToUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        // Order matters. initData must create location and the preferences helper before the text
        // watchers or getLocations use them. initLoader must build the dialog before AddTeam can
        // show it.
        initViews();
        initData();
        initOnClickListeners();
        initLoader();
        getLocations();
        if (!matchId.isEmpty()) {
            // Prefills the form for editing. Glide shows the user placeholder while imageUrl
            // loads, and any exception leaves the fields as they are.
            try {
                acTvLocation.setText(teamLocation);
                editTextTeamName.setText(teamName);
                Glide.with(this).load(imageUrl).placeholder(R.drawable.ic_user).transform(new CircleTransform(this)).into(ivUser);
            } catch (Exception e) {
            }
        }
    }

    private void initViews() {
        editTextTeamName = findViewById(R.id.edt_team);
        acTvLocation = findViewById(R.id.edt_location);
        ivBack = findViewById(R.id.iv_back);
        ivUser = findViewById(R.id.iv_logo);
        checkBox = findViewById(R.id.checkbox);
        layoutImage = findViewById(R.id.layout_image);
        btnSaveDone = findViewById(R.id.tv_done);
    }

    private void initOnClickListeners() {
        ivBack.setOnClickListener(this);
        ivUser.setOnClickListener(this);
        layoutImage.setOnClickListener(this);
        btnSaveDone.setOnClickListener(this);
        acTvLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text turns the underline grey. Empty text restores the primary-dark tint
                // that validateEntries also uses to mark errors.
                if (s.toString().length() > 0) {
                    acTvLocation.setBackgroundTintList((ColorStateList.valueOf(getResources().getColor(R.color.highGray))));
                } else {
                    acTvLocation.setBackgroundTintList((ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark))));
                }
                // While no locations have loaded, every keystroke retries the fetch. This covers
                // an earlier call that failed silently.
                if (location.size() == 0) {
                    getLocations();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editTextTeamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The grey tint needs two characters, the same minimum that validateEntries
                // enforces for the name.
                if (s.toString().length() > 1) {
                    editTextTeamName.setBackgroundTintList((ColorStateList.valueOf(getResources().getColor(R.color.highGray))));
                } else {
                    editTextTeamName.setBackgroundTintList((ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark))));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initData() {
        sharedPrefesHelper = new SharedPrefesHelper(this);
        location = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                this.finish();
                break;
            }
            case R.id.tv_done: {
                validateEntries();
                break;
            }
            case R.id.iv_logo:
            case R.id.layout_image: {
                // Without permission nothing happens here. onRequestPermissionsResult opens the
                // picker for request code 102 once permission is granted.
                if (Utilities.isFilePermissionGranted(this)) {
                    Utilities.pickImage(this);
                }
                break;
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty trimmed name, one-character name,
     * empty location, location not in the server list. Example: the name "A" fails the second
     * check. The name " A" passes it, because that length check uses the untrimmed text. The
     * location must equal a list entry exactly, including case.
     */
    private void validateEntries() {
        if (editTextTeamName.getText().toString().trim().isEmpty()) {
            showToast("Enter Team Name!");
            editTextTeamName.requestFocus();
            editTextTeamName.setBackgroundTintList((ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark))));
        } else if (editTextTeamName.getText().toString().length() == 1) {
            showToast("Team Name should contain at least two characters!");
            editTextTeamName.requestFocus();
        } else if (acTvLocation.getText().toString().isEmpty()) {
            showToast("Enter location!");
            acTvLocation.requestFocus();
            acTvLocation.setBackgroundTintList((ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark))));
        } else if (!location.contains(acTvLocation.getText().toString())) {
            showToast("Choose a valid location!");
            acTvLocation.requestFocus();
            acTvLocation.setBackgroundTintList((ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark))));
        } else {
            new AddTeam().execute();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201: result of the image picker
        if (requestCode == 201 && resultCode == RESULT_OK) {
            try {
                // FileUtils.from turns the content Uri into a File for the multipart body, and the
                // Uri itself is kept for the Glide preview. If anything throws, the previously
                // selected image stays in place.
                imageFile = FileUtils.from(this, data.getData());
                imageUri = data.getData();
                Glide.with(this).load(imageUri).placeholder(R.drawable.ic_user).transform(new CircleTransform(this)).into(ivUser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the create or update request on a background thread and passes the raw response text,
     * or null, to onPostExecute.
     */
    public class AddTeam extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... uploadRequests) {
            MultipartBuilder builder = new MultipartBuilder();
            builder.type(MultipartBuilder.FORM);

            OkHttpClient client = new OkHttpClient();
            // The connect timeout is short, but writes and reads may take up to five minutes,
            // which leaves room for a large logo upload.
            client.setConnectTimeout(30, TimeUnit.SECONDS);
            client.setWriteTimeout(5, TimeUnit.MINUTES);
            client.setReadTimeout(5, TimeUnit.MINUTES);

            String responseString = null;
            com.squareup.okhttp.Response response;

            try {
                // The loader is a view, so showing it is posted from this worker thread to the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogLoader.show();
                    }
                });
                if (imageFile != null) {
                    builder.addFormDataPart("team_logo", imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), imageFile));
                }
                builder.addFormDataPart("fb_id", sharedPrefesHelper.getFbId());
                builder.addFormDataPart("team_name", editTextTeamName.getText().toString());
                builder.addFormDataPart("team_location", acTvLocation.getText().toString());
                // add_me is "1" when the box is checked. teamId carries matchId, which is empty
                // for a new team.
                builder.addFormDataPart("add_me", checkBox.isChecked() ? "1" : "0");
                builder.addFormDataPart("teamId", matchId);


                Headers.Builder headersBuilder = new Headers.Builder();
                headersBuilder.add("Content-Type", "application/json; charset=utf-8");

                RequestBody body = builder.build();
                response = client.newCall(new Request.Builder()
                        .url(ApiClient.localUrl("https://api.example/aps/indexV1.php?p=createTeam"))
                        .post(body)
                        .headers(headersBuilder.build())
                        .build())
                        .execute();

                // A non-2xx status closes the body and throws into the catch, so responseString
                // stays null.
                if (!response.isSuccessful()) {
                    response.body().close();
                    throw new IOException();
                }
                if (response.isSuccessful())
                    responseString = response.body().string();
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogLoader.show();
                    }
                });
            } finally {
                System.gc();
            }
            // Null on any failure. Gson turns a null string into a null object, so getCode then
            // throws and the "#2" toast is shown.
            return responseString;
        }

        @Override
        protected void onPostExecute(String resp) {
            super.onPostExecute(resp);
            runOnUiThread(() -> {
                try {
                    // Skips all UI work if the activity was destroyed while the request ran.
                    if (!CreateTeamActivity.this.isDestroyed()) {
                        dialogLoader.dismiss();
                        CreateTeam createTeam = new Gson().fromJson(resp, CreateTeam.class);
                        // Body code "200" means success, "201" means the name is already taken,
                        // and anything else gets the generic "#1" toast.
                        if (createTeam.getCode().equalsIgnoreCase("200")) {
                            TeamsFragment.isFromAddTeam = true;
                            // The update path changes the team objects held statically by
                            // TeamsAdapter, using the returned values. Later reads of those
                            // objects see the edit without fetching again.
                            if (isToUpdate) {
                                showToast("Team Updation successful!");
                                // When add-me is checked, a player built from the stored profile
                                // with the role Admin is appended. It is skipped if a player whose
                                // phone equals the user's id, ignoring case, is already listed.
                                // That id is stored as both id and phone.
                                if (checkBox.isChecked()) {
                                    TeamProfile.Msg.Player player = new TeamProfile.Msg.Player();
                                    player.setId(sharedPrefesHelper.getFbId());
                                    player.setPhone(sharedPrefesHelper.getFbId());
                                    player.setFirstName(sharedPrefesHelper.getName());
                                    player.setLocation(sharedPrefesHelper.getLocation());
                                    player.setProfilePic(sharedPrefesHelper.getImage());
                                    player.setVerified("1");
                                    List<String> role = new ArrayList<>();
                                    role.add("Admin");
                                    player.setPlayingRole(role);
                                    boolean isAlreadyExist = false;
                                    for (int i = 0; i < TeamsAdapter.teamProfile.getPlayerList().size(); i++) {
                                        if (TeamsAdapter.teamProfile.getPlayerList().get(i).getPhone().equalsIgnoreCase(sharedPrefesHelper.getFbId())) {
                                            isAlreadyExist = true;
                                            break;
                                        }
                                    }
                                    if (!isAlreadyExist)
                                        TeamsAdapter.teamProfile.getPlayerList().add(player);
                                }

                                // Only the first element of msg is read for the updated name,
                                // location and logo.
                                TeamsAdapter.selectedTeam.setTeamLocation(createTeam.getMsg().get(0).getTeamLocation());
                                TeamsAdapter.selectedTeam.setTeamName(createTeam.getMsg().get(0).getTeamName());
                                TeamsAdapter.selectedTeam.setTeamLogo(createTeam.getMsg().get(0).getTeamLogo());

                            } else {
                                showToast("Team Creation successful!");
                            }
                            CreateTeamActivity.this.finish();
                        } else if (createTeam.getCode().equalsIgnoreCase("201")) {
                            showToast("Team name already exist!");
                        } else {
                            showToast("Something went wrong! Try again #1");
                        }
                    }
                } catch (Exception e) {
                    showToast("Something went wrong! Try again #2");
                }
            });
        }
    }

    /**
     * Posts the user id and country code. On HTTP 200 with a body code of "200", it replaces
     * location and attaches a new dropdown adapter. Failures and exceptions are ignored, which
     * leaves the list empty so the location text watcher tries again.
     */
    private void getLocations() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("code", sharedPrefesHelper.getCountryCode());

        Call<DataList> call = ApiClient.getRetrofit("https://media.example/aps/").create(ApiInterface.class).getLocations("application/json; charset=utf-8", jsonObject);

        call.enqueue(new Callback<DataList>() {
            @Override
            public void onResponse(Call<DataList> call, Response<DataList> response) {
                try {
                    if (!isDestroyed()) {
                        if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                            location = new ArrayList<>();
                            location.addAll(response.body().getMsg());
                            ArrayAdapter adapter = new ArrayAdapter<String>(CreateTeamActivity.this, android.R.layout.simple_list_item_1, location);
                            acTvLocation.setAdapter(adapter);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<DataList> call, Throwable t) {
            }
        });
    }

    /**
     * Built once for the activity. It cannot be cancelled, so it stays up during the upload until
     * onPostExecute dismisses it.
     */
    private void initLoader() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 102: storage permission request made before picking an image
        if (requestCode == 102 && Utilities.isFilePermissionGranted(this)) {
            Utilities.pickImage(this);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static update flag, so a later launch of this form takes the creation path
        // unless the flag is set again.
        isToUpdate = false;
    }
}
