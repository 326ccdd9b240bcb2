/*
 * Verifies the phone number handed in by the launching Intent ("phone", "code" and "c_code"
 * extras) with a one-time code, and also offers a Truecaller profile sign-in and a guest path into
 * MainActivity. Clicks go through onClick to a validator, which fills the shared fields (otp,
 * name, mobileNumber, image, signInType) and then starts a Retrofit call. While a call runs, the
 * non-cancelable loader dialog blocks the screen, and each callback dismisses it. On success,
 * verifyOtp sends new users to NameActivity; it writes existing users' profile and quiz data to
 * preferences and opens MainActivity, clearing the task. Truecaller results come back through
 * onActivityResult into iTrueCallback, which re-enters validateTrueCallerLogin with status 1 and
 * ends in signIn.
 */
package com.seldadex.app.ui.auth;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.SignUp;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.utils.Constants;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText edtName, edtMobile, edtOtp;
    private TextView tvSendOtp, tvTcLogin, tvEditNumber, tvNumber, tvContinue;
    private Button btnSignIn;
    private Dialog dialogLoader;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * Scratch state shared between the validators and the request builders: each is assigned just
     * before the network method that reads it, so its value is only meaningful for the current
     * attempt.
     */
    private String signInType, name, mobileNumber, image, otp;
    private Spinner spinnerCountryCode;
    private TextView TvTnc, tvWmm;
    private ImageView ivPoster;
    private LinearLayout layoutParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        Utilities.setStatusBarTheme2(this);
        // The loader is built before the views and listeners are attached, so any click that
        // reaches dialogLoader.show() finds it ready; initViews must also precede
        // initOnClickListener, which uses the views it finds.
        initLoader();
        initViews();
        initOnClickListener();

    }

    private void initViews() {
        edtName = findViewById(R.id.edt_full_name);
        edtMobile = findViewById(R.id.edt_phone);
        edtOtp = findViewById(R.id.edt_otp);
        tvEditNumber = findViewById(R.id.tv_edit_number);
        tvNumber = findViewById(R.id.tv_number);
        tvSendOtp = findViewById(R.id.tv_send_otp);
        tvTcLogin = findViewById(R.id.tv_tc_login);
        btnSignIn = findViewById(R.id.btn_sign_in);
        tvContinue = findViewById(R.id.tv_continue);
        layoutParent = findViewById(R.id.layout_parent);
        ivPoster = findViewById(R.id.iv_poster);
        spinnerCountryCode = findViewById(R.id.spinner_country_code);
        // Appends rather than replaces, so any text the layout already holds stays in front; both
        // extras are joined with one space, and a launch Intent without extras makes getExtras()
        // return null here.
        tvNumber.append(getIntent().getExtras().getString("c_code") + " " + getIntent().getExtras().getString("phone"));
        // Labels come from three parallel arrays indexed up to countryNames.length, so
        // countryCodes and countryAreaCodes must be at least that long. Each label is "<code>
        // <area code>" with a single space, the format that split(" ")[1] relies on.
        int numCountries = Constants.countryNames.length;
        String[] countryCodesSpinnner = new String[numCountries];
        for (int i = 0; i < numCountries; i++) {
            countryCodesSpinnner[i] = Constants.countryCodes[i] + " " + Constants.countryAreaCodes[i];
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, countryCodesSpinnner);

        spinnerCountryCode.setAdapter(adapter);
        // Preselects a fixed position, which requires the arrays to hold at least 80 entries or
        // setSelection has nothing to select.
        spinnerCountryCode.setSelection(79);
        sharedPrefesHelper = new SharedPrefesHelper(this);
        // Each visit to this screen wipes any stored profile: fbId becomes "0", text fields become
        // empty and the two filter lists become the empty JSON array "[]". This is why verifyOtp
        // later sends fb_id "0" unless a sign-in succeeds first.
        sharedPrefesHelper.setFbId("0");
        sharedPrefesHelper.setName("");
        sharedPrefesHelper.setLocation("");
        sharedPrefesHelper.setImage("");
        sharedPrefesHelper.setGroundFilterPlaces("[]");
        sharedPrefesHelper.setGroundFilterType("");
        sharedPrefesHelper.setGroundFilterBalls("[]");

    }

    private void initOnClickListener() {

        tvSendOtp.setOnClickListener(this);
        tvTcLogin.setOnClickListener(this);
        btnSignIn.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
        tvEditNumber.setOnClickListener(this);
    }

    private void initTrueCaller() {

        //noinspection deprecation,deprecation
        TruecallerSdkScope trueScope = new TruecallerSdkScope.Builder(this, iTrueCallback)
                .consentMode(128)
                .buttonColor(getResources().getColor(R.color.colorPrimaryDark))
                .buttonTextColor(getResources().getColor(R.color.colorPrimary))
                .loginTextPrefix(0)
                .loginTextSuffix(0)
                .ctaTextPrefix(0)
                .buttonShapeOptions(1024)
                .privacyPolicyUrl("https://www.truecaller.com/privacy-policy")
                .termsOfServiceUrl("https://www.truecaller.com/terms-of-service")
                .footerType(2)
                .consentTitleOption(0)
                .sdkOptions(16)
                .build();
        TruecallerSDK.init(trueScope);
        TruecallerSDK.getInstance();
    }

    @Override
    public void onClick(View view) {
        // Every listener registered in initOnClickListener lands here, and the view id picks the
        // action.
        switch (view.getId()) {

            case R.id.tv_tc_login:
                // A null profile with status 0 means "start the Truecaller request", not "handle a
                // result".
                validateTrueCallerLogin(null, 0);
                break;
            case R.id.tv_send_otp:
                validateSendOtp();
                break;
            case R.id.btn_sign_in:
                // Only the length is checked: "123" is rejected, while "1234" or any longer text,
                // digits or not, goes on to verifyOtp, which posts this field.
                otp = edtOtp.getText().toString();
                if (otp.isEmpty()) {
                    showToast("Enter Otp!");
                } else if (otp.length() < 4) {
                    showToast("Invalid Otp!");
                } else {
                    verifyOtp();
                }
                break;
            case R.id.tv_edit_number:
                // Closing this screen returns to whatever launched it, where the number can be
                // typed again.
                finish();
                break;
            case R.id.tv_continue:
                validateGuestLogin();
                break;

        }
    }

    private void validateSendOtp() {
        // Validates the number from the launch extras, not from edtMobile; for example, a
        // 9-character value fails with "Invalid mobile number!" and a 10-character one goes on to
        // sendOtp.
        mobileNumber = getIntent().getExtras().getString("phone");
        if (mobileNumber.isEmpty()) {
            showToast("Enter mobile number!");
        } else if (mobileNumber.length() < 10) {
            showToast("Invalid mobile number!");
        } else {
            sendOtp();
        }
    }

    private void validateVerifyOtp() {
        signInType = "otp";
        image = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/user.jpg?alt=media&token=YOUR_TOKEN";
        name = edtName.getText().toString();
        otp = edtOtp.getText().toString();
        mobileNumber = "+" + spinnerCountryCode.getSelectedItem().toString().split(" ")[1] + edtMobile.getText().toString();
        if (name.isEmpty()) {
            showToast("Enter full name!");
        } else if (mobileNumber.isEmpty()) {
            showToast("Enter mobile number!");
        } else if (edtMobile.getText().toString().length() < 7) {
            showToast("Invalid mobile number!");
        } else if (otp.isEmpty()) {
            showToast("Enter Otp!");
        } else if (otp.length() < 4) {
            showToast("Invalid Otp!");
        } else {
            verifyOtp();
        }
    }

    /**
     * Used in two phases: status 0 asks the SDK for a profile, and any other status (1, from
     * iTrueCallback) consumes the returned profile and signs in.
     */
    private void validateTrueCallerLogin(TrueProfile profile, int status) {
        if (status == 0) {
            signInType = "truecaller";

            // getUserProfile hands off to the SDK, whose answer arrives via onActivityResult and
            // then iTrueCallback rather than as a return value.
            if (TruecallerSDK.getInstance().isUsable()) {
                TruecallerSDK.getInstance().getUserProfile(this);
            } else {
                showToast("TrueCaller not Installed!");
            }
        } else {
            // Each field read sits in its own try block, so with a null profile every read throws
            // and falls back to its default; when profile is not null, a null first name stays
            // null here.
            try {
                name = profile.firstName;
            } catch (Exception e) {
                name = "";
            }
            try {
                // A present last name is joined with one space, so first "Ana" and last "Ruiz"
                // give "Ana Ruiz"; an absent one leaves name unchanged.
                if (profile.lastName != null) name = name + " " + profile.lastName;
            } catch (Exception e) {
                name = name + "";
            }
            try {
                mobileNumber = profile.phoneNumber;
            } catch (Exception e) {
                mobileNumber = "";
            }
            try {
                image = profile.avatarUrl;
                // A null or empty avatar falls back to the same default image URL as the catch
                // below, so signIn never sends an empty profile_pic.
                if (image == null || image.isEmpty()) {
                    image = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/user.jpg?alt=media&token=YOUR_TOKEN";
                }
            } catch (Exception e) {
                image = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/user.jpg?alt=media&token=YOUR_TOKEN";
            }
            // signIn strips the first character of mobileNumber, so the non-empty check also keeps
            // substring(1, length) from failing on an empty string.
            if (!mobileNumber.isEmpty())
                signIn();
            else
                showToast("Failed to verify TrueCaller Id!");

        }
    }

    private void validateGuestLogin() {
        // finishAffinity removes this activity and those below it in the task, so Back from
        // MainActivity does not return to the login flow.
        startActivity(new Intent(this, MainActivity.class).putExtra("fragment", "0"));
        finishAffinity();
    }

    private void sendOtp() {
        // The loader cannot be cancelled by the user; only the callbacks below dismiss it.
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        // Requests a code for the launch extras: "phone" as mobile and "code" as countryCode, with
        // a fixed fb_id of "0".
        jsonObject.addProperty("fb_id", "0");
        jsonObject.addProperty("mobile", getIntent().getExtras().getString("phone"));
        jsonObject.addProperty("countryCode", getIntent().getExtras().getString("code"));
        ApiClient.getRetrofit("https://api.example/reels/aps/").create(ApiInterface.class)
                .sendOtp("application/json; charset=utf-8", jsonObject)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit may deliver the callback after the activity is gone; skipping
                        // the block then avoids dismissing a dialog and toasting on a destroyed
                        // activity.
                        if (!isDestroyed()) {
                            dialogLoader.dismiss();
                            try {
                                // Success needs both HTTP 200 and a JSON "code" field equal to
                                // "200" (string compare, case ignored). The #1, #2 and #3 suffixes
                                // tell the failure branches apart, with unreadable JSON or a
                                // missing "code" landing in #3.
                                if (response.code() == 200) {
                                    JSONObject object = new JSONObject(response.body().string());
                                    if (object.getString("code").equalsIgnoreCase("200")) {
                                        showToast("Otp has been sent successfully!");
                                    } else {
                                        showToast("Something went wrong! Try again #1");
                                    }
                                } else {
                                    showToast("Something went wrong! Try again #2");
                                }
                            } catch (Exception ex) {
                                showToast("Something went wrong! Try again #3");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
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
        // After initViews' reset, this is "0" unless something stored another id in between.
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("mobile", getIntent().getExtras().getString("phone"));
        jsonObject.addProperty("otp", otp);
        jsonObject.addProperty("countryCode", getIntent().getExtras().getString("code"));
        ApiClient.getRetrofit("https://api.example/reels/aps/").create(ApiInterface.class)
                .verifyOtp("application/json; charset=utf-8", jsonObject)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!isDestroyed()) {
                            dialogLoader.dismiss();
                            try {
                                if (response.code() == 200) {
                                    // isUser 0 routes to NameActivity with the same phone and code
                                    // extras, and 1 stores the account and enters MainActivity.
                                    // Any other value only dismisses the loader and leaves the
                                    // user on this screen.
                                    SignUp signUp = new Gson().fromJson(response.body().string(), SignUp.class);
                                    if (signUp.getCode().equalsIgnoreCase("200")) {
                                        if (signUp.getIsUser() == 0) {
                                            startActivity(new Intent(OtpActivity.this, NameActivity.class)
                                                    .putExtra("phone", getIntent().getExtras().getString("phone"))
                                                    .putExtra("code", getIntent().getExtras().getString("code"))
                                            );
                                            finish();
                                        } else if (signUp.getIsUser() == 1) {
                                            // Takes the first entry of msg, so an empty list
                                            // throws and ends in the #5 toast.
                                            sharedPrefesHelper.setFbId(signUp.getMsg().get(0).getFbId());
                                            sharedPrefesHelper.setImage(signUp.getMsg().get(0).getProfilePic());
                                            sharedPrefesHelper.setName(signUp.getMsg().get(0).getFirstName());
                                            sharedPrefesHelper.setCountryCode(getIntent().getExtras().getString("code"));
                                            // Each setter uses a fresh QuizPrefs; referral id,
                                            // video ad time and Gmail id are cleared, and the rest
                                            // come from data. If a value such as getLastDayScore()
                                            // is null, toString() throws, the catch shows #5, and
                                            // the preferences already written stay written.
                                            new QuizPrefs(OtpActivity.this).setReferralId("");
                                            new QuizPrefs(OtpActivity.this).setVideoAdTime("");
                                            new QuizPrefs(OtpActivity.this).setUserName(signUp.getData().getName());
                                            new QuizPrefs(OtpActivity.this).setGmailId("");
                                            new QuizPrefs(OtpActivity.this).setPhoneNumber(signUp.getData().getMobile());
                                            new QuizPrefs(OtpActivity.this).setReferralCode(signUp.getData().getCustomerCode());
                                            new QuizPrefs(OtpActivity.this).setUserId(signUp.getData().getUserId());
                                            new QuizPrefs(OtpActivity.this).setDailyScore(signUp.getData().getDailyScore());
                                            new QuizPrefs(OtpActivity.this).setWeeklyScore(signUp.getData().getWeeklyScore());
                                            new QuizPrefs(OtpActivity.this).setCoins(signUp.getData().getCoins());
                                            new QuizPrefs(OtpActivity.this).setLastDayScore(signUp.getData().getLastDayScore().toString());
                                            new QuizPrefs(OtpActivity.this).setLastWeekScore(signUp.getData().getLastWeekScore().toString());
                                            new QuizPrefs(OtpActivity.this).setImage(signUp.getData().getImage());
                                            new QuizPrefs(OtpActivity.this).setWalletBalance(signUp.getMsg().get(0).getWalletBalance().toString());
                                            startActivity(new Intent(OtpActivity.this, MainActivity.class).putExtra("fragment", "0"));
                                            finishAffinity();
                                        }
                                    } else {
                                        showToast("Otp doesn't match! Try again");
                                    }
                                } else {
                                    showToast("Something went wrong! Try again #4");
                                }
                            } catch (Exception ex) {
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

    private void signIn() {
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        // The server id is the number minus its first character, e.g. "+15550100" becomes
        // "15550100".
        jsonObject.addProperty("fb_id", mobileNumber.substring(1, mobileNumber.length()));
        jsonObject.addProperty("first_name", name);
        // The full name already sits in first_name, so last_name is sent empty; gender is fixed,
        // and signup_type carries the value set by the caller ("truecaller" on the shown path).
        jsonObject.addProperty("last_name", "");
        jsonObject.addProperty("profile_pic", image);
        jsonObject.addProperty("gender", "Male");
        jsonObject.addProperty("signup_type", signInType);
        // Unlike the OTP calls, this one is converted straight to SignUp, so a body that is not
        // valid JSON goes to onFailure instead of the catch.
        ApiClient.getRetrofit("https://api.example/reels/aps/")
                .create(ApiInterface.class)
                .signUp("application/json; charset=utf-8", mobileNumber, jsonObject)
                .enqueue(new Callback<SignUp>() {
                    @Override
                    public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                        if (!isDestroyed()) {
                            dialogLoader.dismiss();
                            try {
                                if (response.code() == 200) {
                                    // Same double check as the OTP calls: HTTP 200 plus a body
                                    // code of "200"; a null body or empty msg list falls into the
                                    // catch with #8.
                                    if (response.body().getCode().equalsIgnoreCase("200")) {
                                        sharedPrefesHelper.setFbId(response.body().getMsg().get(0).getFbId());
                                        sharedPrefesHelper.setImage(response.body().getMsg().get(0).getProfilePic());
                                        sharedPrefesHelper.setName(response.body().getMsg().get(0).getFirstName());
                                        startActivity(new Intent(OtpActivity.this, MainActivity.class).putExtra("fragment", "0"));
                                        finishAffinity();
                                    } else {
                                        showToast("Something went wrong! Try again #6");
                                    }
                                } else {
                                    showToast("Something went wrong! Try again #7");
                                }
                            } catch (Exception ex) {
                                showToast("Something went wrong! Try again #8");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SignUp> call, Throwable t) {
                        if (!isDestroyed()) {
                            dialogLoader.dismiss();
                            showToast("Failed to Sign In! Try again");
                        }
                    }
                });
    }

    /**
     * Built when the activity is constructed, so it exists before onCreate and can be handed to
     * the SDK scope builder.
     */
    private ITrueCallback iTrueCallback = new ITrueCallback() {
        @Override
        public void onSuccessProfileShared(TrueProfile trueProfile) {
            // The profile is handed on through runOnUiThread because validateTrueCallerLogin shows
            // the dialog, toasts and starts a request from UI code.
            OtpActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    validateTrueCallerLogin(trueProfile, 1);

                }
            });

        }

        @Override
        public void onFailureProfileShared(TrueError trueError) {

            // The error type is appended directly after the message with no separator, e.g.
            // "...#1" followed by the number.
            showToast("Unable to reach TrueCaller! #1" + trueError.getErrorType());
        }

        @Override
        public void onVerificationRequired(TrueError trueError) {
            showToast("Unable to reach TrueCaller! #2" + trueError.getErrorType());


        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the SDK, which needs it to deliver the shared profile to
        // iTrueCallback.
        TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the SDK state set up with this activity once the activity is gone.
        TruecallerSDK.clear();
    }

    private void initLoader() {
        dialogLoader = new Dialog(this);
        // requestWindowFeature has to be called before setContentView, so the order of these calls
        // matters; the transparent background lets only the loader layout show.
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String message) {
        // Short toast for every status and error message on this screen.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
