/*
 * Lets the user enter a tournament's name, location, start and end dates and an optional logo,
 * then posts them as a multipart form to the createTournament endpoint. The public static fields
 * carry values in from the launching screen: a non-empty tournamentId makes onCreate prefill the
 * form, and tournamentId is also sent with the upload. isToUpdate picks the success message.
 * getLocations loads the allowed locations into both the autocomplete adapter and the list that
 * validateEntries checks against. Save runs validateEntries, which starts AddTournament only when
 * every check passes; the task shows the loader, and onPostExecute dismisses it and reads the
 * reply code.
 */
package com.seldadex.app.ui.tournament;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.DataList;
import com.seldadex.app.model.Tournamnet;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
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
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateTournament extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by every instance and set by the caller before launch. onCreate copies them into the
     * views only when tournamentId is non-empty, and tournamentId always goes out as the form's
     * tournamentId part, so a new tournament sends an empty id.
     */
    public static String tournamentName = "", tournamentLocation = "", tournamentId = "", imageUrl = "", date1 = "", date2 = "";


    private ImageView ivUser, btnSaveDone;
    /**
     * Set only by a successful image pick in onActivityResult; while it is null, AddTournament
     * sends no image part.
     */
    private File imageFile = null;
    private Uri imageUri = null;
    /**
     * Allowed location names from the server. It starts empty in initData, and each successful
     * getLocations reply replaces it wholesale. validateEntries accepts only a location text equal
     * to one of its entries.
     */
    private List<String> location;
    private RelativeLayout layoutImage;
    private Button buttonDate1, buttonDate2;
    private AutoCompleteTextView acTvLocation;
    private EditText editTextTeamName;
    private Dialog dialogLoader;
    private SharedPrefesHelper sharedPrefesHelper;
    private ImageView ivBack;

    /**
     * Read only when the server accepts the form, to choose between the update and create success
     * toasts.
     */
    public static boolean isToUpdate = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_tournament);
        initViews();
        // initData must come first: getLocations reads sharedPrefesHelper, and the location
        // watcher attached next reads location.size().
        initData();
        initOnClickListeners();
        initLoader();
        getLocations();
        // Edit mode: fills the form from the static values. Any exception while filling is
        // swallowed, so the form still opens.
        if (!tournamentId.isEmpty()) {
            try {
                acTvLocation.setText(tournamentLocation);
                editTextTeamName.setText(tournamentName);
                buttonDate1.setText(date1);
                buttonDate2.setText(date2);
                Glide.with(this)
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_user)
                        .transform(new CircleTransform(this))
                        .into(ivUser);
            } catch (Exception e) {

            }
        }
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        layoutImage = findViewById(R.id.layout_image);
        ivUser = findViewById(R.id.iv_logo);
        editTextTeamName = findViewById(R.id.edt_tournament);
        acTvLocation = findViewById(R.id.edt_location);
        buttonDate1 = findViewById(R.id.btn_date1);
        buttonDate2 = findViewById(R.id.btn_date2);
        btnSaveDone = findViewById(R.id.btn_create);
    }
    private void initOnClickListeners() {
        ivBack.setOnClickListener(this);
        ivUser.setOnClickListener(this);
        buttonDate1.setOnClickListener(this);
        buttonDate2.setOnClickListener(this);
        layoutImage.setOnClickListener(this);
        btnSaveDone.setOnClickListener(this);
        acTvLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any text at all switches the underline tint to highGray; clearing the field
                // returns it to colorPrimaryDark.
                if (charSequence.toString().length() > 0) {
                    acTvLocation.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.highGray)));
                } else {
                    acTvLocation.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
                }
                // Typing retries the location fetch while the list is still empty, for example
                // after a failed first request, so each keystroke can start another request until
                // one brings entries.
                if (location.size() == 0) {
                    getLocations();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        editTextTeamName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The name needs two characters before its tint turns highGray, the same minimum
                // that validateEntries enforces.
                if (charSequence.toString().length() > 1) {
                    editTextTeamName.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.highGray)));
                } else {
                    editTextTeamName.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void initData() {
        sharedPrefesHelper = new SharedPrefesHelper(this);
        location = new ArrayList<>();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_date1:
                // The picker opens on today's date, and setMinDate below blocks earlier days.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog datePickerDialog = new DatePickerDialog(CreateTournament.this, (datePicker, i, i1, i2) -> {
                    // The listener receives the year in i, a zero-based month in i1 and the day in
                    // i2. Padding yields dd/MM/yyyy: September arrives as i1 = 8, so i1 < 9 adds a
                    // zero and shows 09, while October (i1 = 9) shows 10 unpadded.
                    String prepadDay = "";
                    String prepadMonth = "";
                    if (i2 < 10) {
                        prepadDay = "0";
                    }
                    if (i1 < 9) {
                        prepadMonth = "0";
                    }
                    // The pick is written first so that the comparison below can read it back from
                    // buttonDate1's text.
                    buttonDate1.setText(prepadDay + i2 + "/" + prepadMonth + (i1 + 1) + "/" + i);
                    // Reject a start date (dd/MM/yyyy) that falls after the chosen end date
                    if (buttonDate2.getText().toString().equalsIgnoreCase("End Date")) {
                        buttonDate1.setText(prepadDay + i2 + "/" + prepadMonth + (i1 + 1) + "/" + i);
                    } else {
                        // Compares year, then month, then day, as integers taken from the split
                        // text. With an end date of 10/03/2025, a start of 15/03/2025 has the same
                        // year and month and a larger day, so it is rejected and the placeholder
                        // returns. A start of 20/02/2025 (same year, smaller month) and a start of
                        // 05/04/2024 (smaller year) are both accepted. A start equal to the end
                        // date is accepted, because the day test uses >.
                        if (Integer.valueOf(buttonDate1.getText().toString().trim().split("/")[2]) >= Integer.valueOf(buttonDate2.getText().toString().trim().split("/")[2])) {
                            if (buttonDate1.getText().toString().trim().split("/")[2].equalsIgnoreCase(buttonDate2.getText().toString().trim().split("/")[2])) {
                                if (Integer.valueOf(buttonDate1.getText().toString().trim().split("/")[1]) >= Integer.valueOf(buttonDate2.getText().toString().trim().split("/")[1])) {
                                    if (buttonDate1.getText().toString().trim().split("/")[1].equalsIgnoreCase(buttonDate2.getText().toString().trim().split("/")[1])) {
                                        if (Integer.valueOf(buttonDate1.getText().toString().trim().split("/")[0]) > Integer.valueOf(buttonDate2.getText().toString().trim().split("/")[0])) {
                                            showToast("Invalid start date!");
                                            buttonDate1.setText("Start Date");
                                        } else {
                                            buttonDate1.setText(prepadDay + i2 + "/" + prepadMonth + (i1 + 1) + "/" + i);
                                        }
                                    } else {
                                        showToast("Invalid start date!");
                                        buttonDate1.setText("Start Date");
                                    }
                                } else {
                                    buttonDate1.setText(prepadDay + i2 + "/" + prepadMonth + (i1 + 1) + "/" + i);
                                }
                            } else {
                                showToast("Invalid start date!");
                                buttonDate1.setText("Start Date");
                            }
                        } else {
                            buttonDate1.setText(prepadDay + i2 + "/" + prepadMonth + (i1 + 1) + "/" + i);
                        }
                    }
                }, year, month, day);
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                datePickerDialog.show();
                break;
            case R.id.btn_date2:
                // An end date can be picked only after a start date, because the listener below
                // splits buttonDate1's text as dd/MM/yyyy.
                if (buttonDate1.getText().toString().equalsIgnoreCase("Start Date")) {
                    showToast("Please select Start date!");
                    return;
                }
                Calendar calendar1 = Calendar.getInstance();
                int mYear1 = calendar1.get(Calendar.YEAR);
                int mMonth1 = calendar1.get(Calendar.MONTH);
                int mDay1 = calendar1.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog datePickerDialog1 = new DatePickerDialog(CreateTournament.this, (datePicker, i, i1, i2) -> {
                    String prepadDay = "";
                    String prepadMonth = "";
                    if (i2 < 10) {
                        prepadDay = "0";
                    }
                    if (i1 < 9) {
                        prepadMonth = "0";
                    }
                    buttonDate2.setText(prepadDay + i2 + "/" + prepadMonth + (i1 + 1) + "/" + i);
                    // Reject an end date (dd/MM/yyyy) that falls before the chosen start date
                    if (Integer.valueOf(buttonDate1.getText().toString().split("/")[2]) >= Integer.valueOf(buttonDate2.getText().toString().split("/")[2])) {
                        if (buttonDate1.getText().toString().trim().split("/")[2].equalsIgnoreCase(buttonDate2.getText().toString().trim().split("/")[2])) {
                            if (Integer.valueOf(buttonDate1.getText().toString().trim().split("/")[1]) >= Integer.valueOf(buttonDate2.getText().toString().trim().split("/")[1])) {
                                if (buttonDate1.getText().toString().trim().split("/")[1].equalsIgnoreCase(buttonDate2.getText().toString().trim().split("/")[1])) {
                                    if (Integer.valueOf(buttonDate1.getText().toString().trim().split("/")[0]) > Integer.valueOf(buttonDate2.getText().toString().trim().split("/")[0])) {
                                        showToast("Invalid end date!");
                                        buttonDate2.setText("End Date");

                                    } else {
                                        buttonDate2.setText(prepadDay + i2 + "/" + prepadMonth + (i1 + 1) + "/" + i);
                                    }
                                } else {
                                    showToast("Invalid end date!");
                                    buttonDate2.setText("End Date");
                                }
                            } else {
                                buttonDate2.setText(prepadDay + i2 + "/" + prepadMonth + (i1 + 1) + "/" + i);
                            }
                        } else {
                            showToast("Invalid end date!");
                            buttonDate2.setText("End Date");
                        }
                    } else {
                        buttonDate2.setText(prepadDay + i2 + "/" + prepadMonth + (i1 + 1) + "/" + i);
                    }
                }, mYear1, mMonth1, mDay1);
                // Today is the earliest selectable end date; only the listener above enforces the
                // order against the start date.
                datePickerDialog1.getDatePicker().setMinDate(calendar1.getTimeInMillis());
                datePickerDialog1.show();
                break;

            case R.id.iv_logo:
            case R.id.layout_image:
                // With permission already granted the picker opens at once. Otherwise
                // onRequestPermissionsResult opens it if a request with code 102 comes back with
                // permission granted.
                if (Utilities.isFilePermissionGranted(this)) {
                    Utilities.pickImage(this);
                }
                break;

            case R.id.btn_create:
                validateEntries();
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing one toast and
     * focusing its field where there is one. The upload starts only when all of them pass.
     */
    private void validateEntries() {
        if (editTextTeamName.getText().toString().trim().isEmpty()) {
            showToast("Enter Tournament Name!");
            editTextTeamName.requestFocus();
            editTextTeamName.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
        } else if (editTextTeamName.getText().toString().length() == 1) {
            showToast("Tournament Name should contain at least two characters!");
            editTextTeamName.requestFocus();
        } else if (acTvLocation.getText().toString().isEmpty()) {
            showToast("Enter location!");
            acTvLocation.requestFocus();
            acTvLocation.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
        } else if (!location.contains(acTvLocation.getText().toString())) {
            showToast("Choose a valid location!");
            acTvLocation.requestFocus();
            acTvLocation.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
        } else if (buttonDate1.getText().toString().equalsIgnoreCase("Start Date")) {
            showToast("Select start date!");
        } else if (buttonDate2.getText().toString().equalsIgnoreCase("End Date")) {
            showToast("Select end date!");
        } else {
            new AddTournament().execute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 201 with RESULT_OK is handled as an image pick. The Uri is turned into a
        // File for the upload and kept as imageUri for display. If the conversion throws, the
        // error is printed and the previous image stays.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            try {
                imageFile = FileUtils.from(this, data.getData());
                imageUri = data.getData();
                Glide.with(this)
                        .load(imageUri)
                        .placeholder(R.drawable.ic_user)
                        .transform(new CircleTransform(this))
                        .into(ivUser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // When the request with code 102 returns, the permission is checked again, and the
            // picker opens if it is now granted.
            case 102:
                if (Utilities.isFilePermissionGranted(this))
                    Utilities.pickImage(this);
                break;
        }
    }

    /**
     * Asks the server for the location names that match the stored fb_id and country code. The
     * list is replaced only when the HTTP status is 200 and the body's own code is "200". Any
     * other reply, a network failure or an exception leaves the previous list and adapter in
     * place, and a reply that arrives after the activity is destroyed is ignored.
     */
    private void getLocations() {
        JsonObject payloadObject = new JsonObject();
        payloadObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        payloadObject.addProperty("code", sharedPrefesHelper.getCountryCode());
        ApiInterface apiInterface = ApiClient.getRetrofit("https://scores.example/api/").create(ApiInterface.class);
        Call<DataList> call = apiInterface.getLocations("application/json; charset=utf-8", payloadObject);
        call.enqueue(new Callback<DataList>() {
            @Override
            public void onResponse(Call<DataList> call, Response<DataList> response) {
                try {
                    if (!isDestroyed()) {
                        if (response.code() == 200) {
                            if (response.body().getCode().equalsIgnoreCase("200")) {
                                // A fresh list is bound to a new adapter, so the suggestions and
                                // validateEntries see the same entries.
                                location = new ArrayList<>();
                                location.addAll(response.body().getMsg());
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateTournament.this,
                                        android.R.layout.simple_list_item_1, location);
                                acTvLocation.setAdapter(adapter);
                            }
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
     * Uploads the form on a background thread and returns the raw response body, or null when the
     * request fails or the server answers with a non-success status.
     */
    public class AddTournament extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            final MultipartBuilder mpb = new MultipartBuilder();
            mpb.type(MultipartBuilder.FORM);
            final OkHttpClient okHttpClient = new OkHttpClient();
            // The connection attempt gives up after 30 seconds, while writing the body and reading
            // the reply may each take up to five minutes.
            okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
            okHttpClient.setWriteTimeout(5, TimeUnit.MINUTES);
            okHttpClient.setReadTimeout(5, TimeUnit.MINUTES);
            String res = null;
            try {
                // The loader is a UI dialog, so it is shown by posting to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogLoader.show();
                    }
                });
                // The image part is added only after a successful pick, so an edit without a new
                // pick sends no image.
                if (imageFile != null) {
                    mpb.addFormDataPart("image", imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), imageFile));
                }

                mpb.addFormDataPart("fb_id", sharedPrefesHelper.getFbId());
                mpb.addFormDataPart("name", editTextTeamName.getText().toString());
                mpb.addFormDataPart("startDate", buttonDate1.getText().toString());
                mpb.addFormDataPart("endDate", buttonDate2.getText().toString());
                mpb.addFormDataPart("location", acTvLocation.getText().toString());
                // Empty for a new tournament, or the id set by the caller for an edit.
                mpb.addFormDataPart("tournamentId", tournamentId);
                Headers.Builder headerBuilder = new Headers.Builder();
                headerBuilder.add("Content-Type", "application/json; charset=utf-8");
                RequestBody requestBody = mpb.build();
                String url = "https://scores.example/api/indexV1.php?p=createTournament";

                final Request.Builder request = new Request.Builder().url(ApiClient.localUrl(url)).post(requestBody).headers(headerBuilder.build());
                final com.squareup.okhttp.Response response;
                response = okHttpClient.newCall(request.build()).execute();
                // A non-success status closes the body and throws, so the catch runs and res stays
                // null.
                if (!response.isSuccessful()) {
                    response.body().close();
                    throw new IOException();
                }
                if (response.isSuccessful()) {
                    res = response.body().string();
                }
            } catch (Exception ex) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogLoader.show();
                    }
                });
            } finally {
                System.gc();
            }
            return res;
        }

        @Override
        protected void onPostExecute(String resp) {
            super.onPostExecute(resp);
            runOnUiThread(() -> {
                try {
                    if (!isDestroyed()) {
                        dialogLoader.dismiss();
                        Log.d("onPostExecute: ", resp.toString());
                        Gson gson = new Gson();
                        Tournamnet tournamnet = gson.fromJson(resp, Tournamnet.class);
                        if (tournamnet.getCode().equalsIgnoreCase("200")) {
                            if(isToUpdate){
                                showToast("Tournament Updation successful!");
                            }else {
                                showToast("Tournament Creation successful!");
                            }
                            finish();
                        } else if (tournamnet.getCode().equalsIgnoreCase("201")) {
                            showToast("Tournament name already exist!");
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
     * Builds the loading dialog once in onCreate: no title, a transparent window background, and
     * not cancelable, so back presses and outside taps cannot close it. onPostExecute dismisses
     * it.
     */
    private void initLoader() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String text) {
        Toast.makeText(CreateTournament.this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the update flag on every destroy, so a later launch that does not set the flag
        // shows the create message.
        isToUpdate = false;
    }
}
