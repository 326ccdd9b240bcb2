/*
 * Final profile step: asks for a display name, then registers or signs in the user on the quiz
 * server. The request sends the phone from the launching Intent, the name, a fixed avatar URL and
 * any stored referral id. validateUser gates signUpOrSignIn. On success the returned profile is
 * written to QuizPrefs and openNextActivity runs; it opens the quiz home only when
 * DataCommuter.entryType is 1, and it always finishes this screen.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.ui.quiz.home.AllQuizNewActivity;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.model.SignUpSignIn;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilesActivityZ extends AppCompatActivity {
    private EditText editTextName;
    private  Button buttonContinue;
    private Dialog dialogLoader;
    /**
     * Set by validateUser from the raw field text and sent to the server untrimmed, so surrounding
     * spaces are kept.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profile_c);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.gnt_white));

        editTextName = findViewById(R.id.edt_name);
        buttonContinue = findViewById(R.id.btn_continue);
        buttonContinue.setOnClickListener(view -> validateUser());
        initLoaderDialog();
        editTextName.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a loader that is still showing when the activity goes away, so the dialog does
        // not outlive its window.
        if (dialogLoader != null && dialogLoader.isShowing()) {
            dialogLoader.dismiss();
        }
        super.onDestroy();
    }

    public void validateUser(){
        name = editTextName.getText().toString();
        if(name.isEmpty()){
            showToast("Enter Name!");
        } else if(name.trim().length()<2){
            showToast("Name should be of at least 2 characters!");
        } else {
           // The avatar URL is fixed here; the same value is stored as the profile image on
           // success.
           signUpOrSignIn("https://avatars.example/img/avatar5.png");
        }
    }

    public void signUpOrSignIn(String url){
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", getIntent().getExtras().getString("phone"));
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("email", "");
        jsonObject.addProperty("image", url);
        // The referral id is read from prefs and cleared after a successful call, so it is sent
        // with only one successful sign-up.
        jsonObject.addProperty("referral_code", new QuizPrefs(this).getReferralId());

        ApiInterface.QuizApis apiInterface = ApiClient.getRetrofit("https://quiz-api.example/api/").create(ApiInterface.QuizApis.class);
        apiInterface.signUpOrSignIn("application/json", jsonObject).enqueue(new Callback<SignUpSignIn>() {
            @Override
            public void onResponse(Call<SignUpSignIn> call, Response<SignUpSignIn> response) {
                dialogLoader.dismiss();
                // Success needs HTTP 200 and a non-zero status in the parsed body; every other
                // outcome shows the same generic toast.
                if(response.code()==200&&response.body().getStatus() != 0){
                    // Each line builds a fresh QuizPrefs and writes one value. The referral id,
                    // video ad time and gmail id are reset to empty, and the rest is copied from
                    // the response data.
                    new QuizPrefs(ProfilesActivityZ.this).setReferralId("");
                    new QuizPrefs(ProfilesActivityZ.this).setVideoAdTime("");
                    new QuizPrefs(ProfilesActivityZ.this).setUserName(response.body().getData().getName());
                    new QuizPrefs(ProfilesActivityZ.this).setGmailId("");
                    new QuizPrefs(ProfilesActivityZ.this).setPhoneNumber(getIntent().getExtras().getString("phone"));
                    new QuizPrefs(ProfilesActivityZ.this).setReferralCode(response.body().getData().getCustomerCode());
                    new QuizPrefs(ProfilesActivityZ.this).setUserId(response.body().getData().getUserId());
                    new QuizPrefs(ProfilesActivityZ.this).setDailyScore(response.body().getData().getDailyScore());
                    new QuizPrefs(ProfilesActivityZ.this).setWeeklyScore(response.body().getData().getWeeklyScore());
                    new QuizPrefs(ProfilesActivityZ.this).setCoins(response.body().getData().getCoins());
                    // The last-day and last-week scores are stored as strings through toString,
                    // while the other scores are passed through as returned.
                    new QuizPrefs(ProfilesActivityZ.this).setLastDayScore(response.body().getData().getLastDayScore().toString());
                    new QuizPrefs(ProfilesActivityZ.this).setLastWeekScore(response.body().getData().getLastWeekScore().toString());
                    // The stored image is the URL this method was called with, not a value from
                    // the server.
                    new QuizPrefs(ProfilesActivityZ.this).setImage(url);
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

    public void openNextActivity(){

            // The quiz home opens only when entryType is 1, and the flag is reset to 0 so a later
            // pass does not open it again. In every case this screen finishes and the user returns
            // to whatever lies beneath it in the back stack.
            if (DataCommuter.entryType == 1) {
                DataCommuter.entryType = 0;
                startActivity(new Intent(this, AllQuizNewActivity.class));
            }
            finish();

    }

    public void showToast(String msg)
    {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    public void initLoaderDialog()
    {
        // This is the same loader setup as in ProfilesActivityY: transparent, without a title and
        // not cancelable, with the feature request coming before setContentView.
        dialogLoader=new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

}
