/*
 * Edits the signed-in user's profile: name, date of birth, location, a photo and four spinner
 * choices (gender, playing role, batting style, bowling style). The form is pre-filled from the
 * static ViewProfileActivity.profile and checked by validateEntries. It is then posted as a
 * multipart form by the UpdateProfile AsyncTask through OkHttp. On success, the response replaces
 * that shared profile object and updates SharedPrefesHelper and QuizPrefs. Location suggestions
 * come from a separate Retrofit call that fills the AutoCompleteTextView's adapter.
 */
package com.seldadex.app.ui.profile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.DataList;
import com.seldadex.app.model.Profile;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.FileUtils;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText mEdtDob;
    private ImageView ivBack, ivSelectImage, ivUser;
    private EditText edtFullName;

    private Button btnSaveProfile;
    private Spinner spinnerGender, spinnerPlayingRole, spinnerBattingStyle, spinnerBowlingStyle;
    private AutoCompleteTextView acTvLocation;

    /**
     * Holds the same object as ViewProfileActivity.profile; after a successful save both are
     * pointed at the profile returned by the server.
     */
    private Profile.Msg profile;

    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * Both stay null until a picture is picked in onActivityResult; while imageFile is null the
     * upload carries no profile_pic part.
     */
    private File imageFile = null;
    private Uri imageUri = null;

    /**
     * Suggestion list for the location field; it is empty until getLocations succeeds, and the
     * text watcher keeps re-requesting while it is empty.
     */
    private List<String> location;

    /**
     * Non-cancelable progress dialog shown for the duration of a profile upload.
     */
    private Dialog dialogLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        // Order matters: initData creates sharedPrefesHelper and the location list before
        // getLocations and the text watcher use them, and initLoader must run before any save can
        // show the dialog.
        initViews();
        initData();
        initOnClickListeners();
        initLoader();
        getLocations();

    }

    private void initViews() {
        edtFullName = findViewById(R.id.edt_full_name);

        acTvLocation = findViewById(R.id.edt_location);
        spinnerGender = findViewById(R.id.spinner_gender);
        spinnerPlayingRole = findViewById(R.id.spinner_playing_role);
        spinnerBattingStyle = findViewById(R.id.spinner_batting_style);
        spinnerBowlingStyle = findViewById(R.id.spinner_bowling_style);

        ivBack = findViewById(R.id.iv_back);
        ivSelectImage = findViewById(R.id.iv_camera);
        ivUser = findViewById(com.pelmezo.R.id.iv_user);

        mEdtDob = findViewById(R.id.edt_dob);

        btnSaveProfile = findViewById(R.id.btn_save_profile);
    }

    private void initOnClickListeners() {
        ivBack.setOnClickListener(this);
        ivSelectImage.setOnClickListener(this);
        btnSaveProfile.setOnClickListener(this);
        mEdtDob.setOnClickListener(this);
        acTvLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke made while no suggestions have arrived starts another request;
                // once a response fills the list, typing no longer triggers one.
                if (location.size() == 0) {
                    getLocations();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        sharedPrefesHelper = new SharedPrefesHelper(this);
        // Reads the profile that ViewProfileActivity left in its static field; if that is null,
        // the exception is swallowed and the text fields stay blank.
        profile = ViewProfileActivity.profile;
        location = new ArrayList<>();
        try {
            Glide.with(this).load(profile.getProfilePic())
                    .placeholder(R.drawable.ic_user)
                    .transform(new CircleTransform(this)).into(ivUser);
            edtFullName.setText(profile.getFirstName());
            mEdtDob.setText(profile.getDob());
            acTvLocation.setText(profile.getLocation());
        } catch (Exception r) {

        }
        // Spinner choices are stored as position numbers in string form, the same values
        // UpdateProfile sends. A null or non-numeric value throws here and leaves the gender
        // spinner at its default.
        try {
            spinnerGender.setSelection(Integer.valueOf(profile.getGender()));
        } catch (Exception ex) {

        }
        try {
            spinnerPlayingRole.setSelection(Integer.valueOf(profile.getPlayingRole()));
        } catch (Exception ex) {
            // A missing or unparsable playing role falls back to position 8; bowling style below
            // does the same.
            spinnerPlayingRole.setSelection(8);
        }
        try {
            spinnerBattingStyle.setSelection(Integer.valueOf(profile.getBattingStyle()));
        } catch (Exception ex) {

        }
        try {
            spinnerBowlingStyle.setSelection(Integer.valueOf(profile.getBowlingStyle()));
        } catch (Exception ex) {
            spinnerBowlingStyle.setSelection(8);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.edt_dob:
                // The picker opens on today's date rather than the stored date of birth.
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);

                DatePickerDialog dpd = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
                    // Pads to two digits and converts the zero-based month. For example, day 5,
                    // monthOfYear 0 and year 1990 give "05-01-1990", while monthOfYear 9 gives
                    // month "10" with no padding.
                    String day = dayOfMonth < 10 ? "0" : "";
                    String month = monthOfYear >= 9 ? "" : "0";

                    mEdtDob.setText(day + dayOfMonth + "-" + month + (monthOfYear + 1) + "-" + year);
                }, mYear, mMonth, mDay);
                dpd.show();

                break;

            case R.id.iv_camera:
                // The picker only opens when the file permission is already granted; otherwise the
                // tap does nothing here.
                if (Utilities.isFilePermissionGranted(this)) {
                    Utilities.pickImage(this);
                }
                break;

            case R.id.btn_save_profile:
                validateEntries();
                break;
            default:
                break;
        }
    }

    private void validateEntries() {
        // Checks run in order and only the first failure is reported as a toast; the upload starts
        // only when every check passes.
        Utilities.DateValidator validator = new Utilities.DateValidatorUsingDateFormat("dd-MM-yyyy");

        if (edtFullName.getText().toString().isEmpty()) {
            showToast("Enter full name!");
        } else if (edtFullName.getText().toString().length() < 2) {
            showToast("Name should contain at least 2 characters!");
        } else if (mEdtDob.getText().toString().equalsIgnoreCase("DD-MM-YYYY") || !validator.isValid(mEdtDob.getText().toString())) {
            showToast("Invalid Date Of Birth!");
        } else if (acTvLocation.getText().toString().isEmpty()) {
            showToast("Enter location!");
        } else {
            new UpdateProfile().execute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 201 is handled; the file feeds the upload and
        // the URI feeds the circular preview.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            try {
                // If conversion throws, the stack trace is printed and the previously chosen
                // image, if any, is kept.
                imageFile = FileUtils.from(this, data.getData());
                imageUri = data.getData();

                Glide.with(this).load(imageUri)
                        .placeholder(R.drawable.ic_user)
                        .transform(new CircleTransform(this)).into(ivUser);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds and sends the edit request off the UI thread. onPostExecute then interprets the
     * server's code field: 200 means saved, 202 means a rejected location, and anything else is
     * treated as a failure.
     */
    public class UpdateProfile extends AsyncTask<String, Void, String> {

        public UpdateProfile() {
            super();
        }

        @Override
        protected String doInBackground(String... uploadRequests) {
            // Stays null on every failure path, which onPostExecute then reports as an error.
            String response = null;
            MultipartBuilder multipartBuilder = new MultipartBuilder();
            multipartBuilder.type(MultipartBuilder.FORM);

            OkHttpClient client = new OkHttpClient();
            // Connecting may take 30 seconds, while writing and reading may each take up to five
            // minutes, enough for a large photo upload.
            client.setConnectTimeout(30, TimeUnit.SECONDS); // connect timeout
            client.setWriteTimeout(5, TimeUnit.MINUTES); // write timeout
            client.setReadTimeout(5, TimeUnit.MINUTES);

            try {
                // The dialog is a view, so it is shown by posting to the UI thread from this
                // background method.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogLoader.show();
                    }
                });

                if (imageFile != null) {
                    multipartBuilder.addFormDataPart("profile_pic", imageFile.getName(),
                            RequestBody.create(MediaType.parse("image/*"), imageFile));
                }
                multipartBuilder.addFormDataPart("fb_id", sharedPrefesHelper.getFbId());
                multipartBuilder.addFormDataPart("first_name", edtFullName.getText().toString());
                multipartBuilder.addFormDataPart("last_name", "");
                multipartBuilder.addFormDataPart("dob", mEdtDob.getText().toString());
                multipartBuilder.addFormDataPart("email", "");
                // The spinner positions are sent as decimal strings, matching how initData parses
                // them back with Integer.valueOf.
                multipartBuilder.addFormDataPart("gender", String.valueOf(spinnerGender.getSelectedItemPosition()));
                multipartBuilder.addFormDataPart("bio", "");
                multipartBuilder.addFormDataPart("mobile", sharedPrefesHelper.getFbId());
                multipartBuilder.addFormDataPart("playingRole", String.valueOf(spinnerPlayingRole.getSelectedItemPosition()));
                multipartBuilder.addFormDataPart("battingStyle", String.valueOf(spinnerBattingStyle.getSelectedItemPosition()));
                multipartBuilder.addFormDataPart("bowlingStyle", String.valueOf(spinnerBowlingStyle.getSelectedItemPosition()));
                multipartBuilder.addFormDataPart("location", acTvLocation.getText().toString());


                // This header list is attached to the request in place of any defaults; the body
                // itself is the multipart form built above.
                Headers.Builder headerBuilder = new Headers.Builder();
                headerBuilder.add("Content-Type", "application/json; charset=utf-8");


                RequestBody requestBody = multipartBuilder.build();

                com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                        .url(ApiClient.localUrl("https://reels.example/reels/aps/indexV1.php?p=edit_profile"))
                        .post(requestBody)
                        .headers(headerBuilder.build())
                        .build();

                com.squareup.okhttp.Response responseSend = client.newCall(request).execute();
                // A non-2xx reply has its body closed and is turned into an IOException, so it
                // follows the same catch path as a network error.
                if (!responseSend.isSuccessful()) {
                    responseSend.body().close();
                    throw new IOException();
                }
                if (responseSend.isSuccessful()) {
                    response = responseSend.body().string();
                }

            } catch (Exception e) {
                // On failure only the loader is dismissed here; the null response reaches
                // onPostExecute, which shows the error toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogLoader.dismiss();
                    }
                });
            } finally {
                System.gc();
            }
            return response;
        }

        @Override
        protected void onPostExecute(final String resp) {
            super.onPostExecute(resp);
            // Skips all work once the activity is destroyed, so no views or dialogs are touched
            // after it is gone.
            runOnUiThread(() -> {
                try {
                    if (!isDestroyed()) {
                        dialogLoader.dismiss();
                        // A null response makes Gson return null, so the code check throws and the
                        // outer catch shows the "#2" toast.
                        Profile profile = new Gson().fromJson(resp, Profile.class);
                        if (profile.getCode().equalsIgnoreCase("200")) {
                            // The server returns the updated profile as the first element of msg;
                            // storing it in the static field lets ViewProfileActivity show the new
                            // values.
                            ViewProfileActivity.profile = profile.getMsg().get(0);
                            EditProfileActivity.this.profile = ViewProfileActivity.profile;

                            // Picture, name and location are cached in SharedPrefesHelper.
                            sharedPrefesHelper.setImage(EditProfileActivity.this.profile.getProfilePic());
                            sharedPrefesHelper.setName(EditProfileActivity.this.profile.getFirstName());
                            sharedPrefesHelper.setLocation(EditProfileActivity.this.profile.getLocation());

                            // The team filter is seeded with the new location only when no
                            // location reset is recorded and no filter places are saved yet.
                            if (sharedPrefesHelper.getIsLocationReset().isEmpty() && new SharedPrefesHelper(EditProfileActivity.this).getTeamFilterPlaces().size() == 0) {
                                List<String> list = new ArrayList<>();
                                list.add(EditProfileActivity.this.profile.getLocation());
                                sharedPrefesHelper.setTeamFilterPlaces(new Gson().toJson(list));
                            }

                            // QuizPrefs clears the referral id, video ad time and Gmail id, and
                            // takes the new name and picture.
                            new QuizPrefs(EditProfileActivity.this).setReferralId("");
                            new QuizPrefs(EditProfileActivity.this).setVideoAdTime("");
                            new QuizPrefs(EditProfileActivity.this).setUserName(EditProfileActivity.this.profile.getFirstName());
                            new QuizPrefs(EditProfileActivity.this).setGmailId("");
                            new QuizPrefs(EditProfileActivity.this).setImage(EditProfileActivity.this.profile.getProfilePic());

                            showToast("Profile successfully updated!");
                            finish();
                        } else if (profile.getCode().equalsIgnoreCase("202")) {
                            showToast("Please select a valid Location!");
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
     * Posts the user's fb_id and country code as JSON. The list and adapter are replaced only when
     * both the HTTP status and the body code are 200. Failures and exceptions are ignored, leaving
     * the list empty so the text watcher retries.
     */
    private void getLocations() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("code", sharedPrefesHelper.getCountryCode());

        ApiInterface api = ApiClient.getRetrofit("https://reels.example/reels/aps/").create(ApiInterface.class);
        Call<DataList> call = api.getLocations("application/json; charset=utf-8", jsonObject);
        call.enqueue(new Callback<DataList>() {
            @Override
            public void onResponse(Call<DataList> call, Response<DataList> response) {
                try {
                    if (!isDestroyed()) {
                        if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                            // A fresh list is built and wrapped in a new adapter rather than
                            // mutating the one the field already holds.
                            location = new ArrayList<>();
                            location.addAll(response.body().getMsg());
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                                    (EditProfileActivity.this, android.R.layout.simple_list_item_1, location);
                            acTvLocation.setAdapter(adapter);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DataList> call, Throwable t) { }
        });
    }

    private void initLoader() {
        dialogLoader = new Dialog(this);
        // The transparent window background and absent title leave only the loader layout visible.
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
