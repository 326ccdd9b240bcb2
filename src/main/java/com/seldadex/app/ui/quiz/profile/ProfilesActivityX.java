/*
 * Signs a user in by phone number along two paths. On the manual path, validateUser checks the
 * typed number and the terms checkbox, and sendOtp posts the number and on success opens
 * ProfilesActivityY with it as the "phone" extra. On the Truecaller path, onCreate initialises the
 * SDK and requests the profile; the result comes through onActivityResult to iTrueCallback, which
 * runs validateTrueCallerLogin with value 1 on the UI thread, and that method calls
 * signUpOrSignIn. A successful sign-up stores the returned user data in QuizPrefs, and
 * openNextActivity picks the next screen. The name and phone fields carry values from these checks
 * into the request.
 */
package com.seldadex.app.ui.quiz.profile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.pelmezo.ui.terms.ViewTnCActivity;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.ui.quiz.home.AllQuizNewActivity;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.model.SignUpSignIn;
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

public class ProfilesActivityX extends AppCompatActivity {

    private EditText editTextName, editTextPhone, editTextOtp;
    private TextView textViewSendOtp, textViewTrueCaller, textViewTnc;
    private Button buttonContinue;
    private CheckBox cbTnc;
    /**
     * Shown during the sendOtp and signUpOrSignIn requests and dismissed in their callbacks; built
     * by initLoaderDialog.
     */
    private Dialog dialogLoader;
    /**
     * Filled only on the Truecaller path; the manual path does not set it before sendOtp.
     */
    private String name;
    /**
     * Set by validateUser from the text field or by validateTrueCallerLogin from the profile, then
     * sent and stored by signUpOrSignIn.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profile_a);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.gnt_white));

        editTextName = findViewById(R.id.edt_name);
        editTextPhone = findViewById(R.id.edt_phone);
        editTextOtp = findViewById(R.id.edt_otp);
        buttonContinue = findViewById(R.id.btn_continue);
        textViewTrueCaller = findViewById(R.id.tv_true_caller);
        textViewTnc = findViewById(R.id.tv_tnc);
        cbTnc = findViewById(R.id.cb_tnc);

        buttonContinue.setOnClickListener(v -> validateUser());

        textViewTrueCaller.setOnClickListener(v -> validateTrueCallerLogin(null, 0));

        textViewTnc.setOnClickListener(v -> startActivity(new Intent(ProfilesActivityX.this, ViewTnCActivity.class)));

        // The SDK is initialised before validateTrueCallerLogin(null, 0) runs, because that call
        // needs TruecallerSDK.getInstance().
        initTrueCaller();
        textViewTrueCaller.setVisibility(View.VISIBLE);
        // Requests the Truecaller profile as soon as the screen opens, without a tap; the
        // textViewTrueCaller click repeats the same request.
        validateTrueCallerLogin(null, 0);

        editTextPhone.requestFocus();

        // Built last; sendOtp and signUpOrSignIn both show this loader, so it must exist before
        // either of them runs.
        initLoaderDialog();
    }

    private void initTrueCaller() {
        // iTrueCallback is a field set when the activity object is constructed, so it is already
        // non-null here even though it is declared further down; the SDK reports the profile
        // outcome through it.
        TruecallerSdkScope trueScope = new TruecallerSdkScope.Builder(this, iTrueCallback)
                .consentMode(4)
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
        TruecallerSDK.init(trueScope);
        TruecallerSDK.getInstance();
    }

    /**
     * Checks run in order: empty number, fewer than 10 characters, then the terms checkbox. Only a
     * number of at least 10 characters with the box checked reaches sendOtp. For example, "98765"
     * stops at the length check, and a valid number with the box unchecked gets the terms toast.
     */
    public void validateUser() {
        phone = editTextPhone.getText().toString();
        if (phone.isEmpty()) {
            showToast("Enter Phone Number!");
        } else if (phone.length() < 10) {
            showToast("Invalid Phone Number");
        } else if (cbTnc.isChecked()) {
            sendOtp();
        } else {
            showToast("Please check Terms & Conditions!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK relies on this forwarded result to finish its flow and report back to
        // iTrueCallback.
        TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
    }

    /**
     * value selects the mode. With 0 it only requests the profile, and only when the SDK is usable
     * on this device, ignoring trueProfile. Any other value reads trueProfile and signs up with
     * it.
     */
    private void validateTrueCallerLogin(TrueProfile trueProfile, int value) {

        // Default avatar address, used when the profile carries no picture.
        String image = "https://webpanel.avatarhost.example/img/avatar5.png";

        if (value == 0) {
            if (TruecallerSDK.getInstance().isUsable()) {
                TruecallerSDK.getInstance().getUserProfile(this);
            }
        } else {

            try {
                // The name is the first name with the last name appended after a space and then
                // trimmed. First "Ana" and last "Ray" give "Ana Ray"; no first name and last "Ray"
                // give " Ray", which trims to "Ray".
                name = trueProfile.firstName != null ? trueProfile.firstName : "";
            } catch (Exception e) {
                name = "";
            }

            try {
                if (trueProfile.lastName != null)
                    name = (name + " " + trueProfile.lastName).trim();
            } catch (Exception e) {
                name = "" + name;
            }

            try {
                phone = trueProfile.phoneNumber;
            } catch (Exception e) {
                phone = "";
            }

            try {
                String imageUrl = trueProfile.avatarUrl;
                if (imageUrl != null && !imageUrl.isEmpty())
                    image = imageUrl;
            } catch (Exception e) {
            }

            // Sign-up goes ahead only with a phone number; the avatar is the profile's own when
            // present, otherwise the default above.
            if (!phone.isEmpty()) {
                signUpOrSignIn(image);
            } else {
                showToast("Failed to verify TrueCaller Id!");
            }
        }
    }

    private void sendOtp() {

        // Repeats the length check from validateUser.
        if (editTextPhone.getText().toString().length() < 10) {
            showToast("Invalid Phone Number!");
            return;
        }

        // The loader blocks input until a callback dismisses it.
        dialogLoader.show();

        JsonObject jsonObject = new JsonObject();
        // The request body carries "fb_id" set to "0" and the typed number under "mobile".
        jsonObject.addProperty("fb_id", "0");
        jsonObject.addProperty("mobile", editTextPhone.getText().toString());

        // A Retrofit service is created from ApiClient on every call, using the quiz API base
        // address.
        ApiInterface.QuizApis quizApis = ApiClient.getRetrofit("https://quizapp.example/api/").create(ApiInterface.QuizApis.class);
        quizApis.sendOtp("application/json; charset=utf-8", jsonObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Callbacks can arrive after the user has left; returning here avoids touching the
                // dialog or starting activities from a destroyed activity.
                if (isDestroyed())
                    return;

                dialogLoader.dismiss();

                try {
                    // Success needs both HTTP 200 and a "code" of "200" in the JSON body. The
                    // suffixes tell the failures apart: #1 is a server code other than 200, #2 is
                    // a non-200 HTTP status, and #3 is a body that could not be read or parsed.
                    if (response.code() == 200) {
                        String code = new JSONObject(response.body().string()).getString("code");
                        if (code.equalsIgnoreCase("200")) {
                            showToast("Otp has been sent successfully!");
                            // Passes the typed number to ProfilesActivityY as the "phone" extra,
                            // and finishes this screen so that back does not return to it.
                            startActivity(new Intent(ProfilesActivityX.this, ProfilesActivityY.class).putExtra("phone", editTextPhone.getText().toString()));
                            finish();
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

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isDestroyed())
                    return;

                dialogLoader.dismiss();
                showToast("Failed to send Otp! Try again");
            }
        });
    }

    /**
     * Receives the SDK's outcome. A shared profile is handed to validateTrueCallerLogin with value
     * 1, posted to the UI thread because that path shows the loader dialog and starts a request.
     * The failure callbacks only show a toast with the error type and never start sign-up.
     */
    private ITrueCallback iTrueCallback = new ITrueCallback() {
        @Override
        public void onSuccessProfileShared(@NonNull com.truecaller.android.sdk.TrueProfile trueProfile) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    validateTrueCallerLogin(trueProfile, 1);
                }
            });
        }

        @Override
        public void onFailureProfileShared(@NonNull com.truecaller.android.sdk.TrueError trueError) {
            showToast("Unable to reach TrueCaller! #1" + trueError.getErrorType());
        }

        @Override
        public void onVerificationRequired(@Nullable com.truecaller.android.sdk.TrueError trueError) {
            showToast("Unable to reach TrueCaller! #2" + trueError.getErrorType());
        }
    };

    /**
     * Posts the phone, name, an empty email, the image address and any stored referral id. Success
     * needs HTTP 200 together with a non-zero status field in the body.
     */
    public void signUpOrSignIn(String image) {

        dialogLoader.show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", phone);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("email", "");
        jsonObject.addProperty("image", image);
        // The stored referral id is cleared below on success, so any later sign-up sends an empty
        // referral_code.
        jsonObject.addProperty("referral_code", new QuizPrefs(this).getReferralId());

        ApiInterface.QuizApis quizApis = ApiClient.getRetrofit("https://quizapp.example/api/").create(ApiInterface.QuizApis.class);
        quizApis.signUpOrSignIn("application/json", jsonObject).enqueue(new Callback<SignUpSignIn>() {
            @Override
            public void onResponse(Call<SignUpSignIn> call, Response<SignUpSignIn> response) {
                dialogLoader.dismiss();
                // response.body() is read only after the HTTP 200 check.
                if (response.code() == 200 && response.body().getStatus() != 0) {
                    // Each setter uses a fresh QuizPrefs instance. Together they replace the
                    // stored name, phone, codes, user id, scores, coins and image with the
                    // server's values and this request's values, and reset the referral id, video
                    // ad time and Gmail id to empty.
                    new QuizPrefs(ProfilesActivityX.this).setReferralId("");
                    new QuizPrefs(ProfilesActivityX.this).setVideoAdTime("");
                    new QuizPrefs(ProfilesActivityX.this).setUserName(response.body().getData().getName());
                    new QuizPrefs(ProfilesActivityX.this).setGmailId("");
                    new QuizPrefs(ProfilesActivityX.this).setPhoneNumber(phone);
                    new QuizPrefs(ProfilesActivityX.this).setReferralCode(response.body().getData().getCustomerCode());
                    new QuizPrefs(ProfilesActivityX.this).setUserId(response.body().getData().getUserId());
                    new QuizPrefs(ProfilesActivityX.this).setDailyScore(response.body().getData().getDailyScore());
                    new QuizPrefs(ProfilesActivityX.this).setWeeklyScore(response.body().getData().getWeeklyScore());
                    new QuizPrefs(ProfilesActivityX.this).setCoins(response.body().getData().getCoins());
                    new QuizPrefs(ProfilesActivityX.this).setLastDayScore(response.body().getData().getLastDayScore().toString());
                    new QuizPrefs(ProfilesActivityX.this).setLastWeekScore(response.body().getData().getLastWeekScore().toString());
                    new QuizPrefs(ProfilesActivityX.this).setImage(image);
                    openNextActivity();
                } else {
                    showToast("Something went wrong, Try again!");
                }
            }

            @Override
            public void onFailure(Call<SignUpSignIn> call, Throwable t) {
                dialogLoader.dismiss();
                showToast("Something went wrong, Try again!");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK state set up by initTrueCaller when the screen is destroyed.
        TruecallerSDK.clear();
    }

    /**
     * When DataCommuter.entryType is 1, it is reset to 0 and the quiz list is opened. For any
     * other value the screen only finishes, returning to whatever lies below it in the back stack.
     */
    public void openNextActivity() {
        if (DataCommuter.entryType != 1) {
            finish();
        } else {
            DataCommuter.entryType = 0;
            startActivity(new Intent(this, AllQuizNewActivity.class));
            finish();
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Transparent window, no title and not cancelable, so back presses and outside taps cannot
     * dismiss the loader mid-request. It is built once and reused by both requests.
     */
    public void initLoaderDialog() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }
}
