/*
 * Shows one quiz's details from the static DataCommuter fields and drives a single action button
 * whose label decides what a tap does. For live quizzes onCreate sets the label once. For other
 * quizzes upDateDataHandler checks the start and end times every second and rewrites the status
 * and button labels. register posts the user and quiz ids and, on success, sets the class-wide
 * isRegistered flag that the loop reads on its next tick. The wallet icon asks the server for a
 * wallet link and opens it.
 */
package com.seldadex.app.ui.quiz.start;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.WithdrawPojo;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.ui.quiz.coins.ShareActivity;
import com.seldadex.app.ui.quiz.home.AllQuizActivity;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.start.adapter.AmountPagerAdapter;
import com.seldadex.app.ui.quiz.wallet.WithdrawActivity;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartQuizNewActivity extends AppCompatActivity {

    private AmountPagerAdapter amountPagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView imageViewBack;

    /**
     * Blocking loader shown while the registration request is in flight; initLoaderDialog creates
     * it and must run before register.
     */
    private Dialog dialogLoader;

    /**
     * Static, so every instance and the polling loop share one value; only register sets it, and
     * nothing here sets it back to false.
     */
    public static boolean isRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_quiz_new);

        initLoaderDialog();

        ((TextView)findViewById(R.id.tv_winning_coins)).setText(DataCommuter.quizPrizePool);
        ((TextView)findViewById(R.id.tv_entry_coins)).setText(DataCommuter.quizEntryCoins);
        ((TextView)findViewById(R.id.tv_spots)).setText(DataCommuter.spots+" spots");
        ((TextView)findViewById(R.id.tv_spots_left)).setText(DataCommuter.spotsLeft+" spots left");
        ((TextView)findViewById(R.id.tv_prize)).setText(DataCommuter.prize1);
        ((TextView)findViewById(R.id.tv_prcnt)).setText(DataCommuter.percent+"%");
        ((TextView)findViewById(R.id.tv_upto)).setText(DataCommuter.upTo);

        // The bar shows spotsLeft as a percentage of spots, computed in long arithmetic before the
        // cast: 25 left of 200 gives 25*100/200 = 12. An empty spotsLeft shows a full bar.
        if (!DataCommuter.spotsLeft.isEmpty()) {
            ((ProgressBar) findViewById(R.id.progress_spots)).setProgress((int) (Long.valueOf(DataCommuter.spotsLeft) * 100 / Long.valueOf(DataCommuter.spots)));
        } else {
            ((ProgressBar) findViewById(R.id.progress_spots)).setProgress(100);
        }

        // Live quizzes get a fixed label here; other quizzes start the once-a-second loop that
        // keeps the labels current.
        if (AllQuizActivity.type.equalsIgnoreCase("live")) {
            ((TextView)findViewById(R.id.tv_start)).setText("Let's Play");
            ((TextView) findViewById(R.id.tv_status)).setTextColor(getResources().getColor(R.color.gnt_red));
        } else {
            upDateDataHandler();
        }

        if (AllQuizActivity.type.equalsIgnoreCase("live")) {
            // "Play More" when the stored last-played value equals this quiz's date, otherwise
            // "Let's Play".
            if(new QuizPrefs(StartQuizNewActivity.this).getLastPlayed().equalsIgnoreCase(DataCommuter.date)) {
                ((TextView)findViewById(R.id.tv_start)).setText("Play More");
            } else {
                ((TextView)findViewById(R.id.tv_start)).setText("Let's Play");
            }
        }

        // Runs after the checks above, so an ended quiz replaces the labels they set.
        if (AllQuizActivity.endtype.equalsIgnoreCase("end")) {
            ((TextView) findViewById(R.id.tv_start)).setText("Quiz Ended");
            ((TextView) findViewById(R.id.tv_status)).setText("Result Declared");
            ((TextView) findViewById(R.id.tv_status)).setTextColor(getResources().getColor(R.color.gnt_red));
        }

        // The tap action depends on the button's current text, set by onCreate or the polling
        // loop. contains is case-sensitive, so "Let's Play" and "Play More" take the first branch,
        // while "Only registered user can play. (Close)" falls through to the Close branch. "Quiz
        // Ended" matches no branch, so a tap does nothing.
        findViewById(R.id.tv_start).setOnClickListener(view -> {

            if (((TextView)findViewById(R.id.tv_start)).getText().toString().contains("Play")) {
                finish();
                // With no saved quiz language the user picks one first; otherwise the tap goes
                // straight to category selection.
                if(new QuizPrefs(StartQuizNewActivity.this).getQuizLanguage().isEmpty()) {
                    startActivity(new Intent(StartQuizNewActivity.this, ChooseLanguageActivity.class));
                } else {
                    startActivity(new Intent(StartQuizNewActivity.this, SelectQuizCategory.class));
                }

            } else if (((TextView)findViewById(R.id.tv_start)).getText().toString().equalsIgnoreCase("Register")) {
                // Spots left is compared as text, so only the exact string "0" blocks
                // registration.
                if (DataCommuter.spotsLeft.equalsIgnoreCase("0")) {
                    Toast.makeText(this, "No spots left!", Toast.LENGTH_SHORT).show();
                } else {
                    register();
                }

            } else if (((TextView)findViewById(R.id.tv_start)).getText().toString().contains("Start")) {
                Toast.makeText(StartQuizNewActivity.this, "Quiz not yet started!", Toast.LENGTH_SHORT).show();

            } else if (((TextView)findViewById(R.id.tv_start)).getText().toString().contains("Close")) {
                finish();
            }

        });

        findViewById(R.id.layout_share).setOnClickListener(view -> {
            startActivity(new Intent(this, ShareActivity.class));
        });

        initViews();
    }

    public void register() {

        dialogLoader.show();

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("user_id", new QuizPrefs(StartQuizNewActivity.this).getUserId());
        jsonObject.addProperty("quiz_id", DataCommuter.quizId);

        //Creating an object of our api interface
        ApiInterface.QuizApis api = ApiClient.getRetrofit("https://api.quiz.example/api/").create(ApiInterface.QuizApis.class);

        api.register("application/json", jsonObject).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                dialogLoader.dismiss();

                // Only HTTP 200 counts as success; any other code just closes the loader, with no
                // message and the flag unchanged.
                if (response.code() == 200) {

                    try {
                        // The body stream can be read only once; here it is logged and not used
                        // further.
                        Log.d("onResponse: ", new Gson().toJson(response.body().string()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The polling loop picks this up within a second and swaps "Register" for the
                    // countdown or "Let's Play".
                    isRegistered = true;

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialogLoader.dismiss();
                Toast.makeText(StartQuizNewActivity.this, "Failed to register! Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Schedules one check a second later, and each check schedules the next, so the loop runs
     * until the activity is destroyed. Each Handler is created on the main thread, first from
     * onCreate and then from inside the runnable, so the view updates happen there.
     */
    private void upDateDataHandler() {

        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Ends the loop once the activity is gone, so it does not touch the views of a
            // destroyed screen.
            if (isDestroyed()) {
                return;
            }

            try {

                // Timestamp.valueOf expects "yyyy-[m]m-[d]d hh:mm:ss[.f]". Any other format
                // throws, and the catch below swallows it, leaving the labels as they were.
                long setTime = Long.valueOf(String.valueOf(Timestamp.valueOf(DataCommuter.startDate).getTime()));

                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(setTime);

                String endTime = Timestamp.valueOf(DataCommuter.endDate).getTime() + "";
                // Keeping the first 10 digits of a 13-digit millisecond value gives whole seconds:
                // 1234567890123 becomes 1234567890. Start, end and current time are all cut the
                // same way, so the comparisons work in seconds.
                endTime = endTime.substring(0, 10);
                final long endtimestamp = Long.valueOf(endTime);

                String startTime = Timestamp.valueOf(DataCommuter.startDate).getTime() + "";
                startTime = startTime.substring(0, 10);
                final long timestamp = Long.valueOf(startTime);

                String currentTimeStamp = System.currentTimeMillis() + "";
                currentTimeStamp = currentTimeStamp.substring(0, 10);
                final long currMilli = Long.valueOf(currentTimeStamp);

                // The quiz is live when its start is strictly before now and now is strictly
                // before its end. It has ended when now is at or past the end. When now is at or
                // before the start, a countdown shows.
                if (timestamp < currMilli) {

                    if (currMilli < endtimestamp) {
                        ((TextView) findViewById(R.id.tv_status)).setText("Live");
                        ((TextView) findViewById(R.id.tv_status)).setTextColor(getResources().getColor(R.color.gnt_red));

                        // Unregistered users get a label containing "Close", which the tap handler
                        // treats as a close action.
                        if (isRegistered) {
                            ((TextView) findViewById(R.id.tv_start)).setText("Let's Play");
                        } else {
                            ((TextView) findViewById(R.id.tv_start)).setText("Only registered user can play. (Close)");
                        }

                    } else {
                        ((TextView) findViewById(R.id.tv_start)).setText("Close");
                        ((TextView) findViewById(R.id.tv_status)).setText("Ended");
                        ((TextView) findViewById(R.id.tv_status)).setTextColor(getResources().getColor(R.color.gnt_blue));
                    }
                } else {
                    ((TextView) findViewById(R.id.tv_status)).setText("Start in " + DataCommuter.getTimeDifference(timestamp, currMilli));
                    ((TextView) findViewById(R.id.tv_status)).setTextColor(getResources().getColor(R.color.gnt_ad_green));
                    // Registered users see the countdown on the button; a tap shows "Quiz not yet
                    // started!" because the label contains "Start".
                    if (isRegistered) {
                        ((TextView) findViewById(R.id.tv_start)).setText("Start in " + DataCommuter.getTimeDifference(timestamp, currMilli));
                    } else {
                        ((TextView) findViewById(R.id.tv_start)).setText("Register");
                    }
                }

            } catch (Exception e) {
            }

            // Reschedules even after an exception, so a bad date keeps the loop running without
            // changing the labels.
            upDateDataHandler();

        }, 1000);
    }

    /**
     * Runs last in onCreate and wires the amount pager, tabs, back button and wallet icon.
     */
    private void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        imageViewBack = findViewById(R.id.iv_back);

        amountPagerAdapter = new AmountPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(amountPagerAdapter);
        // Keeps two pages on each side of the current one alive instead of recreating them on each
        // swipe.
        viewPager.setOffscreenPageLimit(2);

        // The tabs take their titles and selection from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);

        imageViewBack.setOnClickListener(view -> StartQuizNewActivity.this.finish());

        findViewById(R.id.iv_wallet).setOnClickListener(view -> {
            withdrawAmount();
        });

    }

    ///////////////////////WALLET STUFF//////////////////////////////
    public void withdrawAmount() {

        ProgressBar progressBar = new ProgressBar(StartQuizNewActivity.this);

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("mobile", new QuizPrefs(StartQuizNewActivity.this).getPhoneNumber());

        //Creating an object of our api interface
        ApiInterface api = ApiClient.getRetrofit("https://api.quiz.example/api/").create(ApiInterface.class);

        // Sends the saved phone number. On HTTP 200, the returned wallet URL is opened with
        // ACTION_VIEW in whichever app handles it.
        api.withdrawAmount(new QuizPrefs(StartQuizNewActivity.this).getPhoneNumber()).enqueue(new Callback<WithdrawPojo>() {

            @Override
            public void onResponse(Call<WithdrawPojo> call, Response<WithdrawPojo> response) {
                if (response.code() == 200) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(response.body().getWalletUrl()));
                    startActivity(intent);

                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<WithdrawPojo> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void initWalletDialog() {

        // Both balance fields show the saved wallet balance, or "0.00" when none is saved.
        Dialog dialog = new Dialog(StartQuizNewActivity.this, R.style.DialogTheme);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_wallet);
        dialog.show();

        ((TextView)dialog.findViewById(R.id.tv_cash)).setText(new QuizPrefs(StartQuizNewActivity.this).getWalletBalance().isEmpty() ? "0.00" : new QuizPrefs(StartQuizNewActivity.this).getWalletBalance());
        ((TextView)dialog.findViewById(R.id.tv_win_cash)).setText(!new QuizPrefs(StartQuizNewActivity.this).getWalletBalance().isEmpty() ? new QuizPrefs(StartQuizNewActivity.this).getWalletBalance() : "0.00");

        dialog.findViewById(R.id.ll_withdraw).setOnClickListener(view -> {
            // Only an empty balance or the exact text "0.00" counts as zero, so a balance stored
            // as "0" still opens the withdraw screen.
            if (new QuizPrefs(StartQuizNewActivity.this).getWalletBalance().isEmpty() || new QuizPrefs(StartQuizNewActivity.this).getWalletBalance().equalsIgnoreCase("0.00")) {
                dialog.dismiss();
                initAlertDialog();
            } else {
                dialog.dismiss();
                startActivity(new Intent(StartQuizNewActivity.this, WithdrawActivity.class));
            }
        });

        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());

    }

    private void initAlertDialog() {

        Dialog dialog = new Dialog(StartQuizNewActivity.this);
        // A transparent window lets only the layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_alert);

        dialog.findViewById(R.id.btn_close).setOnClickListener(view -> dialog.dismiss());

        dialog.show();

    }

    public void initLoaderDialog() {
        dialogLoader = new Dialog(StartQuizNewActivity.this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the register callbacks close it.
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

}
