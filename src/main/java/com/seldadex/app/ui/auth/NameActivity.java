/*
 * Collects a display name and phone number, registers the user with the backend, stores the
 * returned profile and opens MainActivity. The sign-in button, the Truecaller profile callback and
 * a successful OTP check all lead to signIn(), which reads the name, mobileNumber and image fields
 * that those paths fill in first. The send-OTP path only asks the server to send a code, and the
 * continue link skips sign-up and enters as a guest. Every request shows the shared loader dialog
 * and dismisses it in its Retrofit callback, so initLoader() must run before any click can start a
 * request.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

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

public class NameActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText edtName, edtMobile, edtOtp;
    private TextView TvTnc,tvSendOtp, tvTcLogin,tvContinue;
    private Button btnSignIn;
    private ImageView  ivPoster;
    /**
     * name, mobileNumber, image and otp are written by the click and validation handlers and read
     * later by the request methods, so each handler must fill them before it starts a request.
     */
    private String name;
    private String mobileNumber;
    private SharedPrefesHelper sharedPrefesHelper;
    private String image;
    private String otp;
    private LinearLayout layoutParent;
    private String signInType;
    /**
     * A single loader, built once in initLoader(), is shown by every request and dismissed in that
     * request's callback.
     */
    private Dialog dialogLoader;
    private TextView tvWmm;

    private Spinner spinnerCountryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews() must run before initOnClickListener(), because the listeners are attached to
        // the views it looks up; in the other order the view fields would still be null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        Utilities.setStatusBarTheme2(this);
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
        btnSignIn = findViewById(R.id.btn_sign_in);
        tvContinue = findViewById(R.id.tv_continue);
        layoutParent = findViewById(R.id.layout_parent);
        ivPoster = findViewById(R.id.iv_poster);
        spinnerCountryCode = findViewById(R.id.spinner_country_code);

        // The array is sized by countryNames but filled from countryCodes and countryAreaCodes at
        // the same index, so the three arrays are expected to be parallel and at least as long as
        // countryNames.
        String[] items = new String[Constants.countryNames.length];

        for (int i = 0; i < items.length; i++) {
            // Each entry is a code, a space, then an area code; the handlers later split on the
            // space and take part [1]. For example, entry "AB 12" with typed digits 5551234
            // becomes "+125551234".
            items[i] = Constants.countryCodes[i]+" "+Constants.countryAreaCodes[i];
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, items);
        spinnerCountryCode.setAdapter(adapter);

        // Preselects index 79, which must be below items.length or setSelection will not select
        // it.
        spinnerCountryCode.setSelection(79);

        sharedPrefesHelper = new SharedPrefesHelper(NameActivity.this);

        // Every time this screen is created, the stored profile and ground filter values are reset
        // to placeholders, so nothing from an earlier session survives until signIn() writes fresh
        // values.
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
    }

    /**
     * Builds the Truecaller scope with iTrueCallback as the receiver; the getInstance() calls in
     * validateTrueCallerLogin() and onActivityResult() depend on the SDK having been initialised
     * this way.
     */
    private void initTrueCaller() {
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

    /**
     * On success the profile is handed to validateTrueCallerLogin() with type 1, so it takes the
     * profile branch. Both failure callbacks only show a toast with the error type.
     */
    private ITrueCallback iTrueCallback = new ITrueCallback() {
        @Override
        public void onSuccessProfileShared(@NonNull final TrueProfile trueProfile) {
            // Posted to the UI thread because the sign-in path shows a dialog and toasts.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    validateTrueCallerLogin(trueProfile,1);
                }
            });
        }

        @Override
        public void onFailureProfileShared(@NonNull final TrueError trueError) {
            showToast("Unable to reach TrueCaller! #1"+trueError.getErrorType());
        }

        @Override
        public void onVerificationRequired(@Nullable final TrueError trueError) {
            showToast("Unable to reach TrueCaller! #2"+trueError.getErrorType());
        }
    };

    @Override
    public void onClick(View v) {
        // Routes by view id; a view only reaches this switch if initOnClickListener() registered
        // it.
        switch (v.getId()){

            case R.id.btn_sign_in:
                name = edtName.getText().toString();
                // Rebuilds the full number as "+", the spinner's area code and the typed digits,
                // following the "code area" format built in initViews().
                mobileNumber = "+"+spinnerCountryCode.getSelectedItem().toString().split(" ")[1]+edtMobile.getText().toString();
                // Only the name is checked on this path; the typed number goes to signIn() without
                // a length check.
                if(name.isEmpty()){
                    showToast("Enter full name!");
                } else{
                    signIn();
                }
                break;

            case R.id.tv_continue:
                validateGuestLogin();
                break;

            case R.id.tv_send_otp:
                validateSendOtp();
                break;

            case R.id.tv_tc_login:
                // TrueCallerLogin
                validateTrueCallerLogin(null,0);
                break;

        }
    }

    private void validateSendOtp() {
        // Because of the "+" prefix, the length rule below counts only the typed digits: "123456"
        // (6 digits) is rejected and "1234567" passes.
        mobileNumber = "+"+spinnerCountryCode.getSelectedItem().toString().split(" ")[1]+edtMobile.getText().toString();
        if(mobileNumber.isEmpty()){
            showToast("Enter mobile number!");
        }
        else if (edtMobile.getText().toString().length() < 7){
            showToast("Invalid mobile number!");
        }
        else{
            sendOtp();
        }
    }

    private void validateVerifyOtp() {
        // Checks run in order and stop at the first failure with a toast. The OTP needs at least 4
        // characters. When every check passes, verifyOtp() runs, and a matching code then
        // continues into signIn().
        signInType = "otp";
        image = "https://storage.example/user.jpg";

        name = edtName.getText().toString();
        otp = edtOtp.getText().toString();
        mobileNumber = "+"+spinnerCountryCode.getSelectedItem().toString().split(" ")[1]+edtMobile.getText().toString();
        if(name.isEmpty()){
            showToast("Enter full name!");
        }
        else if (mobileNumber.isEmpty()){
            showToast("Enter mobile number!");
        }
        else if (edtMobile.getText().toString().length() < 7){
            showToast("Invalid mobile number!");
        }
        else if (otp.isEmpty()){
            showToast("Enter Otp!");
        }
        else if (otp.length() < 4){
            showToast("Invalid Otp!");
        }
        else{
            verifyOtp();
        }
    }

    private void validateTrueCallerLogin(TrueProfile trueProfile, int type) {
        // Type 0 comes from the Truecaller button and asks the SDK for a profile. Any other type
        // carries the profile returned through iTrueCallback.
        if (type == 0) {            // Login Click
            signInType = "truecaller";
            if (TruecallerSDK.getInstance().isUsable()) {
                TruecallerSDK.getInstance().getUserProfile(NameActivity.this);
            }
            else{
                showToast("TrueCaller not Installed!");
            }
        }
        else {                      // result from TrueCaller's Popup
            // Each profile field is read in its own try block, so a failure on one field leaves
            // the others intact. A last name is appended after a space only when it is non-null,
            // so first "Ana" and last "Ray" give "Ana Ray".
            try {
                name = trueProfile.firstName;
            } catch (Exception e) {
                name = "";
            }
            try {
                if (trueProfile.lastName != null) name += " "+trueProfile.lastName;
            } catch (Exception e) {
                name += "";
            }
            try {
                mobileNumber = trueProfile.phoneNumber;
            } catch (Exception e) {
                mobileNumber = "";
            }
            // A missing or empty avatar falls back to the default picture, which is also the image
            // used on the OTP path.
            try {
                image = trueProfile.avatarUrl;
                if(image == null || image.isEmpty()){
                    image = "https://storage.example/user.jpg";
                }
            } catch (Exception e) {
                image = "https://storage.example/user.jpg";
            }

            // Sign-up proceeds only when Truecaller supplied a phone number.
            if(!mobileNumber.isEmpty()) {
                signIn();
            }
            else{
                showToast("Failed to verify TrueCaller Id!");
            }
        }
    }

    private void validateGuestLogin() {
        // Guest entry: finishAffinity() clears this task, so Back from MainActivity does not
        // return to this screen.
        startActivity(new Intent(this, MainActivity.class).putExtra("fragment", "0"));
        finishAffinity();
    }

    private void sendOtp() {

        // The loader is not cancelable, so it blocks input until the callback dismisses it.
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", "0");
        jsonObject.addProperty("mobile", mobileNumber);
        ApiInterface apiService = ApiClient.getRetrofit("https://api.example/reels/aps/").create(ApiInterface.class);
        Call<ResponseBody> call = apiService.sendOtp("application/json; charset=utf-8",jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Nothing is touched once the activity is destroyed, because the dialog and the
                // context are gone by then. The same guard appears in every callback.
                if (!isDestroyed()) {
                    dialogLoader.dismiss();

                    try {
                        // Success needs both HTTP 200 and a body whose "code" string equals "200",
                        // ignoring case. A missing key, a non-JSON body or a null body throws and
                        // lands in the catch with #3.
                        if(response.code() == 200) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if(jsonObject.getString("code").equalsIgnoreCase("200")){
                                showToast("Otp has been sent successfully!");
                            }
                            else{
                                showToast("Something went wrong! Try again #1");
                            }
                        }
                        else{
                            showToast("Something went wrong! Try again #2");
                        }
                    } catch (Exception e) {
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
        // The fb_id comes from preferences, which initViews() set to "0" when this screen opened.
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("mobile", mobileNumber);
        jsonObject.addProperty("otp", otp);
        ApiInterface apiService = ApiClient.getRetrofit("https://api.example/reels/aps/").create(ApiInterface.class);
        Call<ResponseBody> call = apiService.verifyOtp("application/json; charset=utf-8",jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isDestroyed()) {
                    dialogLoader.dismiss();

                    try {
                        if(response.code() == 200) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // A matching code goes straight to signIn() with the same name,
                            // mobileNumber and image fields.
                            if(jsonObject.getString("code").equalsIgnoreCase("200")){
                                signIn();
                            }
                            else{
                                showToast("Otp doesn't match! Try again");
                            }
                        }
                        else{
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

    private void signIn() {
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        // The launching Intent must carry the extras "phone" and "code". These reads sit outside
        // any try block, so missing extras would throw before the request is sent.
        jsonObject.addProperty("fb_id", getIntent().getExtras().getString("phone"));
        jsonObject.addProperty("countryCode", getIntent().getExtras().getString("code"));
        jsonObject.addProperty("first_name", name);
        jsonObject.addProperty("last_name", "");
        jsonObject.addProperty("profile_pic", "https://webpanel.example/img/avatar5.png");
        jsonObject.addProperty("gender", "");
        jsonObject.addProperty("signup_type", "otp");
        // The stored referral id is sent with sign-up and cleared only after a successful
        // response.
        jsonObject.addProperty("referral_code", new QuizPrefs(this).getReferralId());
        ApiInterface apiService = ApiClient.getRetrofit("https://api.example/reels/aps/").create(ApiInterface.class);
        // The full number goes as a separate argument to signUp(), alongside the JSON body.
        Call<SignUp> call = apiService.signUp("application/json; charset=utf-8",mobileNumber,jsonObject);
        call.enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                if (!isDestroyed()) {
                    dialogLoader.dismiss();

                    try {
                        // The profile is copied from msg[0] and data into both preference stores.
                        // If any value in these chains is null, or msg is empty, the code jumps to
                        // the catch (#8): the writes already made stay, and navigation does not
                        // happen.
                        if(response.code() == 200) {
                            if(response.body().getCode().equalsIgnoreCase("200")){
                                sharedPrefesHelper.setFbId(response.body().getMsg().get(0).getFbId());
                                sharedPrefesHelper.setImage(response.body().getMsg().get(0).getProfilePic());
                                sharedPrefesHelper.setName(response.body().getMsg().get(0).getFirstName());
                                sharedPrefesHelper.setCountryCode(getIntent().getExtras().getString("code"));
                                // Per-session QuizPrefs values (referral id, video ad time, Gmail
                                // id) are reset to empty on each successful sign-up.
                                new QuizPrefs(NameActivity.this).setReferralId("");
                                new QuizPrefs(NameActivity.this).setVideoAdTime("");
                                new QuizPrefs(NameActivity.this).setUserName(response.body().getData().getName());
                                new QuizPrefs(NameActivity.this).setGmailId("");
                                new QuizPrefs(NameActivity.this).setPhoneNumber(response.body().getData().getMobile());
                                new QuizPrefs(NameActivity.this).setReferralCode(response.body().getData().getCustomerCode());
                                new QuizPrefs(NameActivity.this).setUserId(response.body().getData().getUserId());
                                new QuizPrefs(NameActivity.this).setDailyScore(response.body().getData().getDailyScore());
                                new QuizPrefs(NameActivity.this).setWeeklyScore(response.body().getData().getWeeklyScore());
                                new QuizPrefs(NameActivity.this).setCoins(response.body().getData().getCoins());
                                new QuizPrefs(NameActivity.this).setLastDayScore(response.body().getData().getLastDayScore().toString());
                                new QuizPrefs(NameActivity.this).setLastWeekScore(response.body().getData().getLastWeekScore().toString());
                                // Stores the locally chosen image (the Truecaller avatar or the
                                // default picture), not the profile_pic returned by the server.
                                new QuizPrefs(NameActivity.this).setImage(image);
                                new QuizPrefs(NameActivity.this).setWalletBalance(response.body().getMsg().get(0).getWalletBalance().toString());

                                // As with guest entry, finishAffinity() removes this screen from
                                // the back stack.
                                startActivity(new Intent(NameActivity.this, MainActivity.class).putExtra("fragment","0"));
                                finishAffinity();
                            }
                            else{
                                showToast("Something went wrong! Try again #6");
                            }
                        }
                        else{
                            showToast("Something went wrong! Try again #7");
                        }

                    } catch (Exception e) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the SDK so it can deliver the outcome through iTrueCallback.
        TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the SDK instance, which was initialised with this activity's callback.
        TruecallerSDK.clear();
    }


    /**
     * Android requires requestWindowFeature() to come before setContentView() on the dialog. The
     * transparent window shows only the loader layout, and setCancelable(false) keeps Back from
     * dismissing it mid-request.
     */
    private void initLoader() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }



    /**
     * Every validation, network and SDK message in this screen goes through this short toast.
     */
    public void showToast(String s){
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

}
