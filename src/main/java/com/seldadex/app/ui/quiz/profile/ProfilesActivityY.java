/*
 * Collects a one-time code for the phone number passed in the launching Intent's "phone" extra,
 * and checks it with the quiz server before the name step. The user can ask for a code through
 * sendOtp and submit it through validateUser, which calls verifyOtp. Both requests build a JSON
 * body, show the shared loader dialog, enqueue a Retrofit call and dismiss the loader in the
 * callback. initLoaderDialog runs in onCreate before any click can start a request. On a verified
 * code the phone extra goes on to ProfilesActivityZ and this screen finishes.
 */
package com.seldadex.app.ui.quiz.profile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilesActivityY extends AppCompatActivity {
    private ImageView imageViewBack;
    private EditText editTextName, editTextPhone, editTextOtp;
    private Button buttonContinue;
    private String name, phone;
    /**
     * Shared by both requests: it is created once in initLoaderDialog, shown before each call and
     * dismissed in each callback that runs while the activity is alive.
     */
    private Dialog dialogLoader;
    private TextView textViewSendOtp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profile_b);

        // A translucent status bar lets the layout draw behind it, and the light-status-bar flag
        // turns its icons dark so they stay readable on the light background.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.gnt_white));

        editTextName = findViewById(R.id.edt_name);
        editTextPhone = findViewById(R.id.edt_phone);
        editTextOtp = findViewById(R.id.edt_otp);
        buttonContinue = findViewById(R.id.btn_continue);
        textViewSendOtp = findViewById(R.id.tv_send_otp);

        buttonContinue.setOnClickListener(view -> validateUser());
        textViewSendOtp.setOnClickListener(view -> sendOtp());

        // Each setOnClickListener call on the same view replaces the earlier one, so only the last
        // listener stays attached; every listener here calls sendOtp, so one tap sends one
        // request.
        findViewById(R.id.tv_send_otp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendOtp();
            }
        });

        findViewById(R.id.tv_send_otp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendOtp();

            }
        });

        editTextOtp.requestFocus();
        // Must run before any click handler can reach sendOtp or verifyOtp, because both call
        // show() on this dialog.
        initLoaderDialog();
    }

    /**
     * Checks for empty input first and then for length only, not digits. For example "123" gives
     * "Invalid OTP", while "1234" or anything longer goes on to verifyOtp.
     */
    public void validateUser() {
        if (editTextOtp.getText().toString().isEmpty()) {
            showToast("Enter OTP!");
        } else if(editTextOtp.getText().toString().length()<4){
            showToast("Invalid OTP");
        } else {
            verifyOtp();
        }
    }

    private void sendOtp() {
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", "0");
        // Needs the launching Intent to carry extras with a "phone" entry; that same value is read
        // again in verifyOtp and forwarded on success.
        jsonObject.addProperty("mobile", getIntent().getExtras().getString("phone"));

        ApiInterface.QuizApis apiInterface = ApiClient.getRetrofit("https://quiz-api.example/api/").create(ApiInterface.QuizApis.class);
        apiInterface.sendOtp("application/json; charset=utf-8", jsonObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Callbacks can arrive after the activity is destroyed; skipping them then keeps
                // the code from dismissing a dialog or showing toasts for a dead window.
                if (!isDestroyed()) {
                    dialogLoader.dismiss();
                    try {
                        // Success needs both HTTP 200 and a "code" field in the JSON body equal to
                        // "200", ignoring case. HTTP 200 with another code shows #1, and any other
                        // HTTP status shows #2. A body that cannot be read or parsed, or that has
                        // no "code" key, lands in the catch and shows #3.
                        if (response.code() == 200) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getString("code").equalsIgnoreCase("200")) {
                                showToast("Otp has been sent successfully!");
                            } else {
                                showToast("Something went wrong! Try again #1");
                            }
                        } else {
                            showToast("Something went wrong! Try again #2");
                        }
                    } catch (Exception e) {
                        showToast("Something went wrong! Try again #3");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Runs for transport-level failures such as no connection, where no HTTP response
                // exists.
                if (!isDestroyed()) {
                    dialogLoader.dismiss();
                    showToast("Failed to send Otp! Try again");
                }
            }
        });
    }

    private void verifyOtp() {
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", "0");
        jsonObject.addProperty("mobile", getIntent().getExtras().getString("phone"));
        // The code goes to the server exactly as typed, untrimmed; only validateUser's length
        // check comes before it.
        jsonObject.addProperty("otp", editTextOtp.getText().toString());

        ApiInterface.QuizApis apiInterface = ApiClient.getRetrofit("https://quiz-api.example/api/").create(ApiInterface.QuizApis.class);
        apiInterface.verifyOtp("application/json; charset=utf-8", jsonObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isDestroyed()) {
                    dialogLoader.dismiss();
                    try {
                        // Uses the same two-level check as sendOtp: HTTP 200 plus a body "code" of
                        // "200". An HTTP 200 with any other code counts as a wrong OTP.
                        if (response.code() == 200) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getString("code").equalsIgnoreCase("200")) {
                                startActivity(new Intent(ProfilesActivityY.this, ProfilesActivityZ.class).putExtra("phone", getIntent().getExtras().getString("phone")));
                                // Finishing removes this screen from the back stack, so Back from
                                // the name step does not return to code entry.
                                finish();
                            } else {
                                showToast("Otp doesn't match! Try again");
                            }
                        } else {
                            showToast("Something went wrong! Try again #4");
                        }
                    } catch (Exception e) {
                        showToast("Something went wrong! Try again #5");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isDestroyed()) {
                    dialogLoader.dismiss();
                    showToast("Failed to verify Otp! Try again");
                }
            }
        });
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void initLoaderDialog() {
        dialogLoader = new Dialog(this);
        // The transparent background and missing title leave only the loader layout visible.
        // requestWindowFeature has to come before setContentView, or Android throws.
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back or an outside tap cannot hide the loader while a request is
        // still running.
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }
}
