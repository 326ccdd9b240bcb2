/*
 * Sign-in screen offering three routes: a phone OTP, a Truecaller profile, or continuing as a
 * guest. Opening it resets the stored identity to signed-out defaults and links a country spinner
 * to a code spinner, both indexing the same Constants arrays, to keep countryCode current. The OTP
 * route sends a code and hands off to OtpActivity, while the Truecaller route receives a profile
 * through iTrueCallback and calls signIn directly. signIn stores the identity the server returns
 * in SharedPrefesHelper and QuizPrefs, then opens MainActivity and clears the task. The fields
 * mobileNumber, countryCode, name, image and signInType carry state from the validate methods to
 * the network calls.
 */
package com.seldadex.app.ui.auth;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.SignUp;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.home.adapter.HomeAdapter;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.utils.ClickSpan;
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

public class AuthActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText edtName, edtMobile, edtOtp;
    private TextView tvSendOtp, tvTcLogin, TvTnc;
    private Button btnSignIn;
    private Spinner spinnerCountryCode, spinnerCountry;
    private TextView tvContinue;
    private LinearLayout layoutParent;
    private ImageView ivPoster;
    /**
     * Shared sign-in state: the validate methods, the spinners and the Truecaller path fill these,
     * and sendOtp, verifyOtp and signIn read them when building requests, so they must be set
     * before those calls.
     */
    private String mobileNumber, countryCode, name, otp, signInType, image;
    private SharedPrefesHelper sharedPrefesHelper;
    private Dialog dialogLoader;
    private TextView tvWmm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        Utilities.setStatusBarTheme2(this);
        // Truecaller setup comes before initViews because initViews may ask the SDK for a profile
        // straight away.
        initTrueCaller();
        initLoader();
        initViews();
        initOnClickListener();
    }

    private void initViews() {
        edtName = findViewById(R.id.edt_full_name);
        edtMobile = findViewById(R.id.edt_phone);
        edtOtp = findViewById(R.id.edt_otp);
        tvSendOtp = findViewById(R.id.tv_send_otp);
        tvTcLogin = findViewById(R.id.tv_tc_login);
        TvTnc = findViewById(R.id.tv_tnc);
        ClickSpan.clickify(TvTnc, getString(R.string.clickable_part_4), new ClickSpan.OnClickListener() {
            @Override
            public void onClick() {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(AuthActivity.this, R.color.purple_200));
                HomeAdapter.openCustomTab(AuthActivity.this, builder.build(), Uri.parse("https://app.example/terms-and-condition"));
            }
        });
        ClickSpan.clickify(TvTnc, getString(R.string.clickable_part_5), new ClickSpan.OnClickListener() {
            @Override
            public void onClick() {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(AuthActivity.this, R.color.purple_200));
                HomeAdapter.openCustomTab(AuthActivity.this, builder.build(), Uri.parse("https://app.example/privacy-policy"));
            }
        });
        btnSignIn = findViewById(R.id.btn_sign_in);
        tvContinue = findViewById(R.id.tv_continue);
        layoutParent = findViewById(R.id.layout_parent);
        ivPoster = findViewById(R.id.iv_poster);
        spinnerCountryCode = findViewById(R.id.spinner_country_code);
        spinnerCountry = findViewById(R.id.spinner_country);

        /* Country code spinner */
        String[] countryCodeListArray = new String[Constants.countryNames.length];
        for (int i = 0; i < countryCodeListArray.length; i++) {
            // Each entry is three spaces, a plus sign and the area code, at the same index as its
            // country name.
            countryCodeListArray[i] = "   " + "+" + Constants.countryAreaCodes[i];
        }
        ArrayAdapter <String> countryCodeAdapter = new ArrayAdapter <String>(
                this, android.R.layout.simple_spinner_item, countryCodeListArray);
        spinnerCountryCode.setAdapter(countryCodeAdapter);
        // Both spinners start at index 79 and share indexes into the Constants arrays, which keeps
        // them aligned; the code spinner is not clickable, so the country spinner drives
        // selection.
        spinnerCountryCode.setSelection(79);
        spinnerCountryCode.setClickable(false);
        /* Country code spinner */

        /* Country spinner */
        String[] countryListArray = new String[Constants.countryNames.length];
        for (int i = 0; i < countryListArray.length; i++) {
            countryListArray[i] = Constants.countryNames[i];
        }
        ArrayAdapter <String> countryAdapter = new ArrayAdapter <String>(
                this, android.R.layout.simple_spinner_item, countryListArray);
        spinnerCountry.setAdapter(countryAdapter);
        spinnerCountry.setSelection(79);
        /* Country spinner */

        /* Country Code */
        String[] countryListArray2 = new String[Constants.countryNames.length];
        for (int i = 0; i < countryListArray2.length; i++) {
            // Short country codes in the same order as the names; this adapter is never attached
            // to a view and only maps a position to the value stored in countryCode.
            countryListArray2[i] = Constants.countryCodes[i];
        }
        ArrayAdapter countryShort = new ArrayAdapter(this, android.R.layout.simple_spinner_item, countryListArray2);

        // Picking a country moves the code spinner to the same position and records that country's
        // short code; the code spinner's listener mirrors this, so whichever one fires,
        // countryCode matches both.
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView <?> adapter, View sView, int position, long id) {
                spinnerCountryCode.setSelection(position);
                countryCode = (String) countryShort.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView <?> adapterView) {
            }
        });

        spinnerCountryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView <?> adapter, View sView, int position, long id) {
                spinnerCountry.setSelection(position);
                countryCode = (String) countryShort.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView <?> adapterView) {
            }
        });

        // Each time this screen opens, the stored identity returns to signed-out defaults: fb id
        // "0", empty profile fields and empty "[]" filter lists, and a guest who continues keeps
        // exactly these values.
        sharedPrefesHelper = new SharedPrefesHelper(this);
        sharedPrefesHelper.setFbId("0");
        sharedPrefesHelper.setName("");
        sharedPrefesHelper.setLocation("");
        sharedPrefesHelper.setImage("");
        sharedPrefesHelper.setGroundFilterPlaces("[]");
        sharedPrefesHelper.setGroundFilterType("");
        sharedPrefesHelper.setGroundFilterBalls("[]");
        sharedPrefesHelper.setTeamFilterPlaces("[]");

        // The flag is a stored string: only "false", in any case, hides the Truecaller option, and
        // any other value starts the profile request immediately.
        if (sharedPrefesHelper.getTrueCallerEnabled().equalsIgnoreCase("false"))
            tvTcLogin.setVisibility(View.GONE);
        else
            validateTrueCallerLogin(null, 0);
    }

    private void initOnClickListener() {
        tvSendOtp.setOnClickListener(this);
        tvTcLogin.setOnClickListener(this);
        btnSignIn.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
        TvTnc.setOnClickListener(this);
    }

    private void initTrueCaller() {
        // The scope binds iTrueCallback, a field set when the activity is constructed and so
        // before onCreate, and profile results reach validateTrueCallerLogin through it.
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
                .footerType(1)
                .consentTitleOption(0)
                .sdkOptions(16)
                .build();
        // init has to run before any getInstance call in this activity.
        TruecallerSDK.init(trueScope);
        TruecallerSDK.getInstance();
    }

    @Override
    public void onClick(View view) {
        // The sign-in button and the send-OTP text both start the OTP flow; the terms text's link
        // spans handle their own taps, so its case does nothing.
        switch (view.getId()) {
            case R.id.tv_tc_login:
                validateTrueCallerLogin(null, 0);
                break;
            case R.id.btn_sign_in:
            case R.id.tv_send_otp:
                validateSendOtp();
                break;
            case R.id.tv_continue:
                validateGuestLogin();
                break;
            case R.id.tv_tnc:
                break;
        }
    }

    private void validateSendOtp() {
        mobileNumber = spinnerCountryCode.getSelectedItem().toString().split(" ")[1] + edtMobile.getText().toString();
        // Only the count of typed digits is checked: fewer than 10 is rejected, and 10 or more
        // sends the OTP.
        if (mobileNumber.isEmpty())
            showToast("Enter mobile number!");
        else if (edtMobile.getText().toString().length() < 10)
            showToast("Invalid mobile number!");
        else
            sendOtp();
    }

    private void validateVerifyOtp() {
        // The sign-up type and the default profile picture are set before the checks because
        // signIn sends both once the OTP passes.
        signInType = "otp";
        image = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/user.jpg?alt=media&token=YOUR_TOKEN";
        name = edtName.getText().toString();
        otp = edtOtp.getText().toString();
        mobileNumber = spinnerCountryCode.getSelectedItem().toString().split(" ")[1] + edtMobile.getText().toString();
        // The checks run in order and stop at the first failure: name, mobile, at least 7 typed
        // digits, OTP, then at least 4 OTP characters; for example, a 3-character OTP shows
        // "Invalid Otp!".
        if (name.isEmpty())
            showToast("Enter full name!");
        else if (mobileNumber.isEmpty())
            showToast("Enter mobile number!");
        else if (edtMobile.getText().toString().length() < 7)
            showToast("Invalid mobile number!");
        else if (otp.isEmpty())
            showToast("Enter Otp!");
        else if (otp.length() < 4)
            showToast("Invalid Otp!");
        else
            verifyOtp();
    }

    /**
     * check 0 starts a Truecaller request and ignores profile; any other value reads the returned
     * profile and signs in with it.
     */
    private void validateTrueCallerLogin(TrueProfile profile, int check) {
        if (check == 0) {
            signInType = "truecaller";
            // When the SDK reports it is not usable on this device, the user gets a toast instead
            // of the consent flow.
            if (TruecallerSDK.getInstance().isUsable())
                TruecallerSDK.getInstance().getUserProfile(AuthActivity.this);
            else
                showToast("TrueCaller not Installed!");
        } else {
            // Each field is read in its own try, so a failure blanks only that field and the
            // remaining reads still run.
            try {
                name = profile.firstName;
            } catch (Exception e) {
                name = "";
            }
            try {
                countryCode = profile.countryCode;
            } catch (Exception e) {
                countryCode = "";
            }
            try {
                // The last name is added after a space only when present: first "A" with last "B"
                // gives "A B", and with no last name the result stays "A".
                name += profile.lastName != null ? " " + profile.lastName : "";
            } catch (Exception e) {
                name = "" + name;
            }
            try {
                mobileNumber = profile.phoneNumber;
            } catch (Exception e) {
                mobileNumber = "";
            }
            try {
                image = profile.avatarUrl;
                // A null or empty avatar falls back to the same default picture that OTP sign-in
                // uses.
                if (image == null || image.isEmpty())
                    image = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/user.jpg?alt=media&token=YOUR_TOKEN";
            } catch (Exception e) {
                image = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/user.jpg?alt=media&token=YOUR_TOKEN";
            }

            // The phone number is the account key that signIn sends, so without it the sign-in is
            // refused.
            if (!mobileNumber.isEmpty())
                signIn();
            else
                showToast("Failed to verify TrueCaller Id!");
        }
    }

    private void validateGuestLogin() {
        // Guest access opens the main screen without any sign-in, and finishAffinity removes this
        // screen from the task so back does not return to it.
        startActivity(new Intent(this, MainActivity.class)
                .putExtra("fragment", "0"));
        finishAffinity();
    }

    private void sendOtp() {
        dialogLoader.show();
        JsonObject paramObject = new JsonObject();
        // No account exists yet at this step, so fb_id is sent as "0".
        paramObject.addProperty("fb_id", "0");
        paramObject.addProperty("mobile", mobileNumber);
        paramObject.addProperty("countryCode", countryCode);
        ApiInterface apiInterface = ApiClient.getRetrofit("https://api.example/reels/aps/").create(ApiInterface.class);
        // The call is enqueued, so its callbacks arrive later on the main thread; the isDestroyed
        // checks skip all UI work if the activity is gone by then.
        apiInterface.sendOtp("application/json; charset=utf-8", paramObject).enqueue(new Callback <ResponseBody>() {
            @Override
            public void onResponse(Call <ResponseBody> call, Response <ResponseBody> response) {
                if (!isDestroyed()) {
                    // The loader is not cancelable, so each branch dismisses it before reporting
                    // the outcome.
                    dialogLoader.dismiss();
                    try {
                        // Success needs both HTTP 200 and a body "code" of "200"; the numbered
                        // toasts show which step failed: #1 the body code, #2 the HTTP status, #3
                        // an exception while reading or parsing.
                        if (response.code() == 200) {
                            JSONObject object = new JSONObject(response.body().string());
                            if (object.getString("code").equalsIgnoreCase("200")) {
                                showToast("Otp has been sent successfully!");
                                // OtpActivity receives the number, the short country code and the
                                // displayed code text; this screen stays open beneath it.
                                startActivity(new Intent(AuthActivity.this, OtpActivity.class)
                                        .putExtra("phone", mobileNumber)
                                        .putExtra("code", countryCode)
                                        .putExtra("c_code", spinnerCountryCode.getSelectedItem().toString()));
                            } else
                                showToast("Something went wrong! Try again #1");
                        } else
                            showToast("Something went wrong! Try again #2");
                    } catch (Exception e) {
                        showToast("Something went wrong! Try again #3");
                    }
                }
            }

            @Override
            public void onFailure(Call <ResponseBody> call, Throwable t) {
                if (!isDestroyed()) {
                    dialogLoader.dismiss();
                    showToast("Failed to send Otp! Try again");
                }
            }
        });
    }

    private void verifyOtp() {
        dialogLoader.show();
        JsonObject paramObject = new JsonObject();
        // fb_id comes from prefs, which initViews reset to "0".
        paramObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        paramObject.addProperty("mobile", mobileNumber);
        paramObject.addProperty("otp", otp);
        ApiInterface apiInterface = ApiClient.getRetrofit("https://api.example/reels/aps/").create(ApiInterface.class);
        apiInterface.verifyOtp("application/json; charset=utf-8", paramObject).enqueue(new Callback <ResponseBody>() {
            @Override
            public void onResponse(Call <ResponseBody> call, Response <ResponseBody> response) {
                if (!isDestroyed()) {
                    dialogLoader.dismiss();
                    try {
                        if (response.code() == 200) {
                            JSONObject object = new JSONObject(response.body().string());
                            // A matching OTP goes straight to signIn, which shows the loader again
                            // for its own request.
                            if (object.getString("code").equalsIgnoreCase("200")) {
                                signIn();
                            } else
                                showToast("Otp doesn't match! Try again");
                        } else
                            showToast("Something went wrong! Try again #4");
                    } catch (Exception e) {
                        showToast("Something went wrong! Try again #5");
                    }
                }
            }

            @Override
            public void onFailure(Call <ResponseBody> call, Throwable t) {
                if (!isDestroyed()) {
                    dialogLoader.dismiss();
                    showToast("Failed to verify Otp! Try again");
                }
            }
        });
    }

    private void signIn() {
        dialogLoader.show();
        JsonObject paramObject = new JsonObject();
        // The phone number serves as fb_id in the body and is also passed on its own to signUp.
        paramObject.addProperty("fb_id", mobileNumber);
        paramObject.addProperty("countryCode", countryCode);
        paramObject.addProperty("first_name", name);
        // name already holds the full name, so last_name stays empty; gender is a fixed value, and
        // signup_type tells the server which route was used ("otp" or "truecaller").
        paramObject.addProperty("last_name", "");
        paramObject.addProperty("profile_pic", image);
        paramObject.addProperty("gender", "Male");
        paramObject.addProperty("signup_type", signInType);
        // Any stored referral id goes with this request and is cleared after a successful sign-up,
        // so a later sign-in does not send it again.
        paramObject.addProperty("referral_code", new QuizPrefs(this).getReferralId());
        ApiInterface apiInterface = ApiClient.getRetrofit("https://api.example/reels/aps/").create(ApiInterface.class);
        apiInterface.signUp("application/json; charset=utf-8", mobileNumber, paramObject).enqueue(new Callback <SignUp>() {
            @Override
            public void onResponse(Call <SignUp> call, Response <SignUp> response) {
                if (!isDestroyed()) {
                    dialogLoader.dismiss();
                    try {
                        if (response.code() == 200) {
                            SignUp signUpResponse = response.body();
                            if (signUpResponse.getCode().equalsIgnoreCase("200")) {
                                // The first entry of the response's msg list supplies the identity
                                // that replaces the "0" and empty defaults set in initViews.
                                sharedPrefesHelper.setFbId(signUpResponse.getMsg().get(0).getFbId());
                                sharedPrefesHelper.setImage(signUpResponse.getMsg().get(0).getProfilePic());
                                sharedPrefesHelper.setName(signUpResponse.getMsg().get(0).getFirstName());
                                sharedPrefesHelper.setCountryCode(countryCode);
                                new QuizPrefs(AuthActivity.this).setReferralId("");
                                new QuizPrefs(AuthActivity.this).setVideoAdTime("");

                                //value for quiz prefs
                                new QuizPrefs(AuthActivity.this).setUserName(response.body().getData().getName());
                                // The quiz prefs take their name, phone, codes, id, scores and
                                // coins from the response's data object, with the mail id blanked,
                                // and the wallet balance comes from the first msg entry.
                                new QuizPrefs(AuthActivity.this).setGmailId("");
                                new QuizPrefs(AuthActivity.this).setPhoneNumber(response.body().getData().getMobile());
                                new QuizPrefs(AuthActivity.this).setReferralCode(response.body().getData().getCustomerCode());
                                new QuizPrefs(AuthActivity.this).setUserId(response.body().getData().getUserId());
                                new QuizPrefs(AuthActivity.this).setDailyScore(response.body().getData().getDailyScore());
                                new QuizPrefs(AuthActivity.this).setWeeklyScore(response.body().getData().getWeeklyScore());
                                new QuizPrefs(AuthActivity.this).setCoins(response.body().getData().getCoins());
                                new QuizPrefs(AuthActivity.this).setLastDayScore(response.body().getData().getLastDayScore().toString());
                                new QuizPrefs(AuthActivity.this).setLastWeekScore(response.body().getData().getLastWeekScore().toString());
                                new QuizPrefs(AuthActivity.this).setWalletBalance(response.body().getMsg().get(0).getWalletBalance().toString());

                                // finishAffinity finishes this activity and those below it in the
                                // task, so pressing back from the main screen does not lead back
                                // to sign-in.
                                startActivity(new Intent(AuthActivity.this, MainActivity.class)
                                        .putExtra("fragment", "0"));
                                finishAffinity();
                            } else
                                showToast("Something went wrong! Try again #6");
                        } else
                            showToast("Something went wrong! Try again #7");
                    } catch (Exception e) {
                        // A null body or any missing field in the response throws inside the try
                        // and shows the #8 toast.
                        showToast("Something went wrong! Try again #8");
                    }
                }
            }

            @Override
            public void onFailure(Call <SignUp> call, Throwable t) {
                if (!isDestroyed()) {
                    dialogLoader.dismiss();
                    showToast("Failed to Sign In! Try again");
                }
            }
        });
    }

    private ITrueCallback iTrueCallback = new ITrueCallback() {
        @Override
        public void onSuccessProfileShared(TrueProfile trueProfile) {
            // The profile arrives from the SDK and is moved to the UI thread because
            // validateTrueCallerLogin shows toasts and starts network calls that show the loader.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    validateTrueCallerLogin(trueProfile, 1);
                }
            });
        }

        // Failures and verification requests are ignored, so the user stays on this screen and can
        // pick another route.
        @Override
        public void onFailureProfileShared(TrueError trueError) {
        }

        @Override
        public void onVerificationRequired(TrueError trueError) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK needs this result to finish its profile request and call iTrueCallback.
        TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK state that initTrueCaller set up for this activity.
        TruecallerSDK.clear();
    }

    private void initLoader() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The no-title feature has to be requested before setContentView, which Android enforces.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }
}
