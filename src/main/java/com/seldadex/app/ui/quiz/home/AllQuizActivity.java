/*
 * Runs the quiz home screen: a side drawer with profile, wallet and navigation entries, a pager of
 * quiz tabs, a language picker and a featured quiz card. onCreate wires views, dialogs and click
 * handlers and starts a one-second ticker. onResume first draws from values stored in QuizPrefs,
 * then starts a server profile sync; when that sync succeeds, its callback writes the reply back
 * into QuizPrefs and draws again. Choices for other screens are handed over through static fields
 * on DataCommuter, StartQuizNewActivity and this class, set just before each startActivity. The
 * featured card becomes visible only through initUpcoming, which also feeds the ticker through
 * megaQuizDatum.
 */
package com.seldadex.app.ui.quiz.home;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ads.BannerAdHelper;
import com.seldadex.app.ads.InterstitialAdHelper;
import com.seldadex.app.model.WithdrawPojo;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.quiz.LoaderActivity;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.ui.quiz.coins.ShareActivity;
import com.seldadex.app.ui.quiz.home.adapter.TabAdapter;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.model.QuizData;
import com.seldadex.app.ui.quiz.model.SignUpSignIn;
import com.seldadex.app.ui.quiz.prizes.PrizeActivityB;
import com.seldadex.app.ui.quiz.profile.ProfilesActivityX;
import com.seldadex.app.ui.quiz.start.StartQuizNewActivity;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;

import java.sql.Timestamp;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives partly in view fields and partly in static fields shared with other screens.
 * The static values outlive this activity instance, so a value left by an earlier visit is still
 * seen on the next one.
 */
public class AllQuizActivity extends AppCompatActivity {
    private DrawerLayout drawerLayout;
    private LinearLayout layoutDrawer;
    private ImageView imageViewMenu;
    private ImageView imageViewLanguage;
    private TextView textViewName;
    private TextView textViewNumber;
    private RelativeLayout layoutVideoAd;
    private RelativeLayout layoutPastScore;
    private RelativeLayout layoutLanguage;
    private LinearLayout layoutLiveRanking;
    private ViewPager viewPagerQuiz;
    private Dialog dialogLanguage;
    /**
     * Featured quiz last passed to initUpcoming. The ticker re-reads it every second and does
     * nothing while it is null.
     */
    public static QuizData.Data.Love megaQuizDatum;
    private Dialog dialogLoader;
    /**
     * Launch mode label, set to "mega" just before the featured quiz screen is started.
     */
    public static String type = "";
    /**
     * When true at onResume, an interstitial ad is shown once and the flag is cleared, so a later
     * resume without it set shows none.
     */
    public static boolean isFromQuiz = false;
    public static String endtype = "";

    /**
     * Views are looked up before the dialogs and listeners are built, because both use the view
     * fields. The ticker then reposts itself until the activity is destroyed. An empty stored
     * wallet balance is seeded with "0.00", so it is not empty right after creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_quiz);
        // The light status bar flag draws status icons dark, so they stay readable against the
        // colours set below.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.white));
        initViews();
        initLoaderDialog();
        initLanguageDialog();
        initOnClickListeners();
        upDateDataHandler();
        BannerAdHelper.initBannerAd(this);
        if (new QuizPrefs(this).getWalletBalance().isEmpty()) {
            new QuizPrefs(this).setWalletBalance("0.00");
        }
    }

    /**
     * Binds the view fields and gives the pager a fresh TabAdapter. The featured quiz card and the
     * live header start hidden until initUpcoming shows the card. The three text views are marked
     * selected.
     */
    private void initViews() {
        imageViewMenu = findViewById(R.id.iv_menu);
        imageViewLanguage = findViewById(R.id.iv_language);
        drawerLayout = findViewById(R.id.drawer_layout);
        layoutDrawer = findViewById(R.id.layout_drawer);
        textViewName = findViewById(com.pelmezo.R.id.tv_name);
        textViewNumber = findViewById(com.pelmezo.R.id.tv_number);
        layoutLiveRanking = findViewById(R.id.layout_winners);
        layoutVideoAd = findViewById(R.id.layout_watch_video);
        layoutPastScore = findViewById(R.id.rl_score);
        layoutLanguage = findViewById(R.id.rl_language);
        viewPagerQuiz = findViewById(R.id.view_pager_quiz);
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        viewPagerQuiz.setAdapter(adapter);
        findViewById(R.id.cv_mega_quiz).setVisibility(View.GONE);
        findViewById(R.id.layout_live_head).setVisibility(View.GONE);
        findViewById(R.id.tv_video).setSelected(true);
        findViewById(R.id.tv_winners).setSelected(true);
        findViewById(R.id.tv_participants).setSelected(true);
    }

    /**
     * Builds the language picker and restores the saved choice. Any stored language other than
     * empty or "english" (ignoring case) counts as Hindi, so "HINDI" and an unknown value both
     * select the Hindi button. Each language sets the header labels to one fixed text pair, the
     * same pair that the matching radio listener below sets.
     */
    private void initLanguageDialog() {
        dialogLanguage = new Dialog(this);
        dialogLanguage.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLanguage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLanguage.setCancelable(true);
        dialogLanguage.setContentView(R.layout.dialog_quiz_language);
        if (!new QuizPrefs(this).getQuizLanguage().isEmpty()
                && !new QuizPrefs(this).getQuizLanguage().equalsIgnoreCase("english")) {
            // performClick runs before the listeners below are attached. Restoring the saved
            // choice therefore only checks the button; it does not save, rebuild the pager or
            // dismiss the dialog.
            dialogLanguage.findViewById(R.id.rb_hindi).performClick();
            ((TextView) findViewById(R.id.tv_lan)).setText("En.");
            ((TextView) findViewById(R.id.tv_home)).setText("Eng. में Quiz");
        } else {
            dialogLanguage.findViewById(R.id.rb_english).performClick();
            ((TextView) findViewById(R.id.tv_lan)).setText("\u0939\u093f.");
            ((TextView) findViewById(R.id.tv_home)).setText("हिंदी में Quiz");
        }

        // Each radio listener dismisses the dialog first. Only when its own button ends up checked
        // does it uncheck the other button, store the choice, hide the featured card and give the
        // pager a new TabAdapter, so the tabs are rebuilt. The header labels are updated whether
        // or not that branch ran.
        dialogLanguage.findViewById(R.id.rb_english).setOnClickListener(view -> {
            dialogLanguage.dismiss();
            RadioButton radioButtonEnglish = dialogLanguage.findViewById(R.id.rb_english);
            if (radioButtonEnglish.isChecked()) {
                RadioButton radioButtonHindi = dialogLanguage.findViewById(R.id.rb_hindi);
                radioButtonHindi.setChecked(false);
                new QuizPrefs(this).setQuizLanguage("english");
                // The featured card stays hidden until initUpcoming runs again with quiz data.
                findViewById(R.id.cv_mega_quiz).setVisibility(View.GONE);
                viewPagerQuiz.setAdapter(new TabAdapter(getSupportFragmentManager()));
            }
            // This listener already runs on the UI thread, where runOnUiThread runs the label
            // update at once instead of posting it.
            runOnUiThread(() -> {
                ((TextView) findViewById(R.id.tv_lan)).setText("\u0939\u093f.");
                ((TextView) findViewById(R.id.tv_home)).setText("हिंदी में Quiz");
            });
        });
        // Mirror of the English listener: it stores "hindi" and sets the other label pair.
        dialogLanguage.findViewById(R.id.rb_hindi).setOnClickListener(view -> {
            dialogLanguage.dismiss();
            RadioButton radioButtonHindi = dialogLanguage.findViewById(R.id.rb_hindi);
            if (radioButtonHindi.isChecked()) {
                RadioButton radioButtonEnglish = dialogLanguage.findViewById(R.id.rb_english);
                radioButtonEnglish.setChecked(false);
                new QuizPrefs(this).setQuizLanguage("hindi");
                findViewById(R.id.cv_mega_quiz).setVisibility(View.GONE);
                viewPagerQuiz.setAdapter(new TabAdapter(getSupportFragmentManager()));
            }
            runOnUiThread(() -> {
                ((TextView) findViewById(R.id.tv_lan)).setText("En.");
                ((TextView) findViewById(R.id.tv_home)).setText("Eng. में Quiz");
            });
        });
    }

    /**
     * Most entries first check a stored profile field. An empty phone number, or an empty user
     * name for rl_get_coins and the sign-in toggle, opens ProfilesActivityX instead. Otherwise the
     * DataCommuter fields are set right before LoaderActivity starts. Live ranking and past score
     * both use activity 4 with ScoreType 2, participants uses ScoreType 1, and both coin entries
     * use activity 3.
     */
    private void initOnClickListeners() {
        layoutLiveRanking.setOnClickListener(v -> {
            if (new QuizPrefs(this).getPhoneNumber().isEmpty()) {
                startActivity(new Intent(this, ProfilesActivityX.class));
            } else {
                DataCommuter.ScoreType = 2;
                DataCommuter.activity = 4;
                startActivity(new Intent(this, LoaderActivity.class));
            }
        });
        layoutPastScore.setOnClickListener(v -> {
            if (new QuizPrefs(this).getPhoneNumber().isEmpty()) {
                startActivity(new Intent(this, ProfilesActivityX.class));
            } else {
                DataCommuter.ScoreType = 2;
                DataCommuter.activity = 4;
                startActivity(new Intent(this, LoaderActivity.class));
            }
        });
        // Opens the stored rules-video URL with an ACTION_VIEW intent. Any exception, including no
        // app able to handle the URL, is swallowed, so the tap then does nothing.
        layoutVideoAd.setOnClickListener(v -> {
            try {
                String url = new SharedPrefesHelper(this).getGameRulesVideo();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception e) {
            }
        });
        findViewById(R.id.rl_get_coins).setOnClickListener(v -> {
            if (new QuizPrefs(this).getUserName().isEmpty()) {
                startActivity(new Intent(this, ProfilesActivityX.class));
            } else {
                DataCommuter.activity = 3;
                startActivity(new Intent(this, LoaderActivity.class));
            }
        });
        findViewById(R.id.rl_participants).setOnClickListener(v -> {
            if (new QuizPrefs(this).getPhoneNumber().isEmpty()) {
                startActivity(new Intent(this, ProfilesActivityX.class));
            } else {
                DataCommuter.ScoreType = 1;
                DataCommuter.activity = 4;
                startActivity(new Intent(this, LoaderActivity.class));
            }
        });
        // Home only finishes this screen and returns to whatever started it.
        findViewById(R.id.rl_home).setOnClickListener(v -> finish());
        // Starts AuthActivity, then finishAffinity closes this activity and those below it in the
        // task that share its affinity, so back cannot return here. Stored QuizPrefs values are
        // left as they are on this path.
        findViewById(R.id.layout_logout).setOnClickListener(v -> {
            startActivity(new Intent(this, AuthActivity.class));
            finishAffinity();
        });
        imageViewMenu.setOnClickListener(view -> drawerLayout.openDrawer(layoutDrawer));
        imageViewLanguage.setOnClickListener(view -> dialogLanguage.show());
        layoutLanguage.setOnClickListener(view -> dialogLanguage.show());
        // Works as a toggle keyed on the stored user name. An empty name opens the profile screen.
        // Otherwise every profile, score, coin and wallet value listed is blanked and setData
        // redraws; because the name is now empty, setData takes its guest branch.
        findViewById(com.pelmezo.R.id.tv_authenticate).setOnClickListener(v -> {
            if (new QuizPrefs(this).getUserName().isEmpty()) {
                startActivity(new Intent(this, ProfilesActivityX.class));
            } else {
                new QuizPrefs(AllQuizActivity.this).setUserName("");
                new QuizPrefs(AllQuizActivity.this).setPhoneNumber("");
                new QuizPrefs(AllQuizActivity.this).setUserId("");
                new QuizPrefs(AllQuizActivity.this).setReferralCode("");
                new QuizPrefs(AllQuizActivity.this).setDailyScore("");
                new QuizPrefs(AllQuizActivity.this).setWeeklyScore("");
                new QuizPrefs(AllQuizActivity.this).setCoins("");
                // The balance becomes empty, not "0.00". setData's guest branch covers the
                // display, and onCreate re-seeds the value only on the next creation.
                new QuizPrefs(AllQuizActivity.this).setWalletBalance("");
                setData();
            }
        });

        findViewById(R.id.layout_more_coins).setOnClickListener(v -> {
            if (new QuizPrefs(this).getPhoneNumber().isEmpty()) {
                startActivity(new Intent(this, ProfilesActivityX.class));
            } else {
                DataCommuter.activity = 3;
                startActivity(new Intent(this, LoaderActivity.class));
            }
        });
        // The rules entry opens PrizeActivityB with no profile check.
        findViewById(R.id.layout_rules).setOnClickListener(v -> {
            startActivity(new Intent(this, PrizeActivityB.class));
        });
        findViewById(R.id.layout_rate_us).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.pelmezo"))));
        // The drawer share entry and rl_share both open ShareActivity. getAppLink and startShare
        // in this class share through a separate path.
        findViewById(R.id.layout_share_app).setOnClickListener(v -> startActivity(new Intent(this, ShareActivity.class)));
        findViewById(R.id.rl_share).setOnClickListener(v -> {
            startActivity(new Intent(this, ShareActivity.class));
        });
        ((TextView) findViewById(R.id.tv_version)).setText("PlayQuiz(v-48)");
    }

    /**
     * Builds a long link whose query carries several parts: the stored deep-link target with the
     * stored referral code appended, this package name, and the stored title, description and
     * image. Each part is URL-encoded, so its own ? and & characters do not split the outer query.
     * The non-cancelable loader stays up until shortening completes. startShare then gets the
     * short link on success or the long link on failure.
     */
    public void getAppLink() {
        dialogLoader.show();
        String APP_LINK;
        APP_LINK = "https://quiz-links.example/?link=" + Uri.encode(new SharedPrefesHelper(
                this).getDeeplinkUrl() + "?referralId=" + new QuizPrefs(this).getReferralCode()) + "&apn=" + getApplicationContext().getPackageName() + "&st=" + Uri.encode(new SharedPrefesHelper(this).getDeeplinkTitle()) + "&sd=" + Uri.encode(new SharedPrefesHelper(this).getDeeplinkDescription()) + "&si=" + Uri.encode(new SharedPrefesHelper(this).getDeeplinkImage());
        // Passing the activity ties the listener to it: if the activity stops before the task
        // completes, the listener is removed, and neither the dismiss nor the share runs.
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(Uri.parse(APP_LINK)).buildShortDynamicLink().addOnCompleteListener(AllQuizActivity.this, task -> {
            dialogLoader.dismiss();
            if (task.isSuccessful()) {
                String link = task.getResult().getShortLink().toString();
                startShare(link);
            } else {
                startShare(APP_LINK);
            }
        });
    }

    /**
     * Sends the fixed message, a newline and the link as plain text to one fixed target package.
     * If that package is missing, startActivity throws ActivityNotFoundException, which is caught,
     * so nothing happens and no chooser appears.
     */
    public void startShare(String link) {
        String message = "*\u0917\u095b\u092c \u0915\u093e App \u0939\u0948 \u092f\u093e\u0930, \u0930\u094b\u095b \u091c\u0940\u0924\u094b 1000 \u0930\u0941\u092a\u090f \u0924\u0915 \u0905\u092d\u0940 \u0907\u0928\u094d\u0938\u094d\u091f\u093e\u0932 \u0915\u0930\u094b*" + "\n" + link;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.setPackage("com.whatsapp");
        share.putExtra(Intent.EXTRA_TEXT, message);
        try {
            startActivity(share);
        } catch (ActivityNotFoundException exception) {

        }

    }

    /**
     * Runs on every return to the screen. The participants label is refreshed from the stored
     * player count. signUpOrSignIn starts an async sync whose success redraws later, and setData
     * draws the cached values now, so the screen is filled before the network answers.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.tv_participants)).setText("Total Live participants " + new QuizPrefs(this).getPlayers());
        signUpOrSignIn();
        setData();
        // The flag is cleared after this check whether or not the ad was shown.
        if (isFromQuiz) {
            InterstitialAdHelper.showInterstitialAd(this);
        }
        isFromQuiz = false;
    }

    /**
     * Public counterpart of the participants label update in onResume, read from the same stored
     * player count.
     */
    public void setUsers() {
        ((TextView) findViewById(R.id.tv_participants)).setText("Total Live participants " + new QuizPrefs(this).getPlayers());
    }

    /**
     * Redraws the profile, score, wallet and avatar from QuizPrefs, then overwrites them with
     * guest text when the stored user name is empty. The isDestroyed guard matters because the
     * network callbacks can call this after the activity is gone, when Glide.with on a destroyed
     * activity throws.
     */
    public void setData() {
        if (isDestroyed()) {
            return;
        }
        textViewName.setText(new QuizPrefs(this).getUserName());
        // Shows the phone number and referral code with a blank line between them. With code
        // ABC12, the number is on the first line and ABC12 on the third.
        textViewNumber.setText(new QuizPrefs(this).getPhoneNumber() + "\n\n" + new QuizPrefs(this).getReferralCode());
        ((TextView) findViewById(com.pelmezo.R.id.tv_points)).setText(new QuizPrefs(this).getDailyScore() + " Pts");

        ((TextView) findViewById(com.pelmezo.R.id.tv_coins)).setText(new QuizPrefs(this).getWalletBalance().isEmpty() ? "0.00 pts" : new QuizPrefs(this).getWalletBalance() + " pts");
        ((TextView) findViewById(R.id.tv_user_name)).setText(new QuizPrefs(this).getUserName());
        ((TextView) findViewById(com.pelmezo.R.id.tv_authenticate)).setText("SignOut");
        // The avatar is cropped to a circle by CircleTransform, with the user icon as placeholder.
        Glide.with(this).load(new QuizPrefs(this).getImage())
                .transform(new BitmapTransformation[]{new CircleTransform(this)}).placeholder(getDrawable(R.drawable.ic_user)).
                into((ImageView) findViewById(com.pelmezo.R.id.iv_user));
        // The guest branch checks the user name alone. A stored phone number without a name still
        // shows the guest layout, with the stored referral id appended after the masked number.
        if (new QuizPrefs(this).getUserName().isEmpty()) {
            textViewName.setText("Welcome!");
            textViewNumber.setText("+91 XXXXXXXXXX" + new QuizPrefs(this).getReferralId());
            ((TextView) findViewById(com.pelmezo.R.id.tv_points)).setText("0 Pts");
            ((TextView) findViewById(com.pelmezo.R.id.tv_coins)).setText("0.00");
            ((TextView) findViewById(R.id.tv_user_name)).setText("Welcome");
            ((TextView) findViewById(com.pelmezo.R.id.tv_authenticate)).setText("SignUp / SignIn");
            Glide.with(this).load(Uri.parse("url"))
                    .transform(new BitmapTransformation[]{new CircleTransform(this)}).placeholder(getDrawable(R.drawable.ic_user)).
                    into((ImageView) findViewById(com.pelmezo.R.id.iv_user));
        }
        // Both wallet entries are bound again on every redraw. setOnClickListener replaces the
        // previous listener, so repeated calls do not stack handlers.
        findViewById(R.id.layout_coins).setOnClickListener(v -> {
            withdrawAmount();
        });
        findViewById(R.id.layout_withdraw).setOnClickListener(v -> {
            withdrawAmount();
        });
    }

    /**
     * Asks the server for a wallet link for the stored phone number. On HTTP 200, the returned
     * wallet URL is opened with an ACTION_VIEW intent. Any other status, or a network failure,
     * only hides the local ProgressBar.
     */
    public void withdrawAmount() {
        ProgressBar progressBar = new ProgressBar(this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", new QuizPrefs(this).getPhoneNumber());
        ApiClient.getRetrofit("https://quiz-server.example/api/").create(ApiInterface.class).withdrawAmount(
                new QuizPrefs(this).getPhoneNumber()
        ).enqueue(new Callback<WithdrawPojo>() {
            @Override
            public void onResponse(Call<WithdrawPojo> call, Response<WithdrawPojo> response) {
                if (response.code() == 200) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(response.body().getWalletUrl()));
                    startActivity(i);
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<WithdrawPojo> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    // Refreshes the mega quiz status every second; times are compared in epoch seconds.
    private void upDateDataHandler() {
        // Each run creates a new Handler and schedules one more run a second later, so one run is
        // pending at a time. The isDestroyed check returns before rescheduling, which ends the
        // chain.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) {
                    return;
                }
                if (megaQuizDatum != null) {
                    try {
                        long startD = Long.valueOf(String.valueOf(Timestamp.valueOf(megaQuizDatum.getStartDate()).getTime()));
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(startD);
                        // Timestamp.valueOf parses "yyyy-mm-dd hh:mm:ss[.f]" in the default time
                        // zone and throws on any other format. The millisecond value is then cut
                        // to its first ten digits, which gives seconds for 13-digit values; for
                        // example, 1700000000123 becomes 1700000000.
                        long endDate = Long.valueOf(String.valueOf(Timestamp.valueOf(megaQuizDatum.getEndDate()).
                                getTime()).substring(0, 10));
                        long startDate = Long.valueOf(String.valueOf(Timestamp.valueOf(megaQuizDatum.getStartDate()).
                                getTime()).substring(0, 10));
                        // The current time is cut the same way, so all three values share the
                        // seconds scale.
                        long currentTime = Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(0, 10));
                        Log.d("DATAQUIZ", String.valueOf(startDate) + " currentTime " + String.valueOf(currentTime));
                        // With start 1700000000, end 1700003600 and now 1700000100, start < now <
                        // end, so the labels read Live in red. Once now reaches end, they read
                        // Ended in blue. While now is at or before start, they show the remaining
                        // time in green, so the exact start second still reads as upcoming.
                        if (startDate < currentTime) {
                            if (currentTime < endDate) {
                                ((TextView) findViewById(R.id.tv_quiz_time)).setText("Live now");
                                ((TextView) findViewById(R.id.tv_status)).setText("Live");
                                ((TextView) findViewById(R.id.tv_quiz_time)).setTextColor(getResources().getColor(R.color.gnt_red));
                                ((TextView) findViewById(R.id.tv_status)).setTextColor(getResources().getColor(R.color.gnt_red));

                            } else {
                                ((TextView) findViewById(R.id.tv_quiz_time)).setText("Ended");
                                ((TextView) findViewById(R.id.tv_status)).setText("Ended");
                                ((TextView) findViewById(R.id.tv_quiz_time)).setTextColor(getResources().getColor(R.color.gnt_blue));
                                ((TextView) findViewById(R.id.tv_status)).setTextColor(getResources().getColor(R.color.gnt_blue));
                            }
                        } else {
                            ((TextView) findViewById(R.id.tv_quiz_time)).setText("Start in " + DataCommuter.getTimeDifference(startDate, currentTime));
                            ((TextView) findViewById(R.id.tv_status)).setText("Start in " + DataCommuter.getTimeDifference(startDate, currentTime));
                            ((TextView) findViewById(R.id.tv_quiz_time)).setTextColor(getResources().getColor(R.color.gnt_ad_green));
                            ((TextView) findViewById(R.id.tv_status)).setTextColor(getResources().getColor(R.color.gnt_ad_green));
                        }
                    } catch (Exception e) {

                    }
                }
                // The reschedule sits outside the try, so a quiz with an unparsable date keeps the
                // ticker running but never changes the labels.
                upDateDataHandler();
            }
        }, 1000);
    }

    /**
     * Stores the quiz for the ticker, fills the featured card and binds its tap. The first label
     * uses "Live till:" or "Start @" with a time difference, but the ticker rewrites tv_quiz_time
     * within a second in its own wording. Date parsing here has no try, so a malformed start or
     * end date throws to the caller before the card is shown.
     */
    public void initUpcoming(QuizData.Data.Love commonQuizDatum) {
        megaQuizDatum = commonQuizDatum;
        // Kept in full milliseconds; the tap handler cuts it to seconds when deciding whether the
        // quiz has started.
        long startDateTime = Long.valueOf(String.valueOf(Timestamp.valueOf(commonQuizDatum.getStartDate()).getTime()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startDateTime);
        long endDate = Long.valueOf(String.valueOf(Timestamp.valueOf(commonQuizDatum.getEndDate()).getTime()).substring(0, 10));
        long startDate = Long.valueOf(String.valueOf(Timestamp.valueOf(commonQuizDatum.getStartDate()).getTime()).substring(0, 10));
        long currentTime = Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(0, 10));
        if (startDate < currentTime) {
            if (currentTime < endDate) {
                ((TextView) findViewById(R.id.tv_quiz_time)).setText("Live till: " + DataCommuter.getTimeDifference(endDate, currentTime));

            } else {
                ((TextView) findViewById(R.id.tv_quiz_time)).setText("Ended");
            }
        } else {
            ((TextView) findViewById(R.id.tv_quiz_time)).setText("Start @ " + DataCommuter.getTimeDifference(startDate, currentTime));
        }


        // Card fields are copied as given. The spots bar shows the share of spots left as an
        // integer percent: 30 left of 120 gives 3000 / 120 = 25. A spot count of zero throws
        // ArithmeticException, and a non-numeric count throws NumberFormatException.
        findViewById(R.id.cv_mega_quiz).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_quiz_title)).setText(commonQuizDatum.getTitle());
        ((TextView) findViewById(R.id.tv_winning_coins)).setText(commonQuizDatum.getWinningPrice());
        ((TextView) findViewById(R.id.tv_entry_coins)).setText(commonQuizDatum.getEntryFee());
        ((TextView) findViewById(R.id.tv_quiz_date)).setText(commonQuizDatum.getDate());
        ((TextView) findViewById(R.id.tv_spots)).setText(commonQuizDatum.getSpots() + " spots");
        ((TextView) findViewById(R.id.tv_spots_left)).setText(commonQuizDatum.getSpotsLeft() + " spots left");
        ((TextView) findViewById(R.id.tv_prize)).setText(commonQuizDatum.getPrize1());
        ((TextView) findViewById(R.id.tv_prcnt)).setText(commonQuizDatum.getWiningPercent() + "%");
        ((TextView) findViewById(R.id.tv_upto)).setText(commonQuizDatum.getUpto().toString());
        ((ProgressBar) findViewById(R.id.progress_spots)).setProgress(
                (int) (Long.valueOf(commonQuizDatum.getSpotsLeft()) * 100
                        / Long.valueOf(commonQuizDatum.getSpots())));
        // The logo is loaded from the quiz image URL, with the quiz icon as placeholder.
        Glide.with(this).load(Uri.parse(commonQuizDatum.getImage()))
                .placeholder(R.drawable.quiz_icon).into((ImageView) findViewById(R.id.iv_logo));
        // Reads the clock again at tap time. A quiz whose end second has passed shows a toast and
        // stops there. A tap in the end second itself still goes through, because the test is
        // strictly greater.
        findViewById(R.id.ll_quiz).setOnClickListener(v -> {
            long endDateEnd = Long.valueOf(String.valueOf(Timestamp.valueOf(commonQuizDatum.getEndDate()).getTime()).substring(0, 10));
            if (Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(0, 10))
                    > endDateEnd) {
                Utilities.showToast(this, "This quiz has been Ended!");
                return;
            }
            // All quiz fields are copied into DataCommuter before either launch, including the
            // profile-screen redirect, so afterwards they hold this quiz in every case.
            DataCommuter.quizId = commonQuizDatum.getId().toString();
            DataCommuter.quizImage = commonQuizDatum.getImage();
            DataCommuter.quizTitle = commonQuizDatum.getTitle();
            DataCommuter.quizDescription = commonQuizDatum.getDescription();
            DataCommuter.quizEntryCoins = commonQuizDatum.getEntryFee();
            DataCommuter.quizPrizePool = commonQuizDatum.getWinningPrice();
            DataCommuter.quizWinningCoins = commonQuizDatum.getQuizCoin();
            DataCommuter.spots = commonQuizDatum.getSpots();
            DataCommuter.spotsLeft = commonQuizDatum.getSpotsLeft();
            DataCommuter.percent = commonQuizDatum.getWiningPercent().toString();
            DataCommuter.upTo = commonQuizDatum.getUpto().toString();
            DataCommuter.prize1 = commonQuizDatum.getPrize1();
            DataCommuter.startDate = commonQuizDatum.getStartDate();
            DataCommuter.endDate = commonQuizDatum.getEndDate();
            DataCommuter.date = commonQuizDatum.getDate();

            // A started quiz needs a stored phone number, or the profile screen opens instead. An
            // upcoming quiz goes straight to StartQuizNewActivity without that check. Both launch
            // paths set type to "mega" and copy the registration flag into
            // StartQuizNewActivity.isRegistered first.
            if (Long.valueOf(String.valueOf(startDateTime).substring(0, 10)) <
                    Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(0, 10))) {
                if (new QuizPrefs(this).getPhoneNumber().isEmpty()) {
                    startActivity(new Intent(this, ProfilesActivityX.class));
                } else {
                    type = "mega";
                    if (commonQuizDatum.getIsRegister()) {
                        StartQuizNewActivity.isRegistered = true;
                    } else {
                        StartQuizNewActivity.isRegistered = false;
                    }
                    startActivity(new Intent(this, StartQuizNewActivity.class));
                }
            } else {
                type = "mega";
                if (commonQuizDatum.getIsRegister()) {
                    StartQuizNewActivity.isRegistered = true;
                } else {
                    StartQuizNewActivity.isRegistered = false;
                }
                startActivity(new Intent(this, StartQuizNewActivity.class));
            }

        });
    }

    /**
     * Posts the stored mobile, name and email as JSON, with an empty referral code and image, and
     * treats the reply as the current profile. It runs on every resume; when nothing is stored,
     * empty strings are sent.
     */
    public void signUpOrSignIn() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", new QuizPrefs(this).getPhoneNumber());
        jsonObject.addProperty("name", new QuizPrefs(this).getUserName());
        jsonObject.addProperty("email", new QuizPrefs(this).getGmailId());
        jsonObject.addProperty("referral_code", "");
        jsonObject.addProperty("image", "");
        ApiClient.getRetrofit("https://quiz-server.example/api/").create(ApiInterface.QuizApis.class).signUpOrSignIn(
                "application/json", jsonObject
        ).enqueue(new Callback<SignUpSignIn>() {
            @Override
            public void onResponse(Call<SignUpSignIn> call, Response<SignUpSignIn> response) {
                // On status 200, each response field is written to QuizPrefs in order. An
                // exception part way through, such as calling toString on a null score, is
                // swallowed, and the fields already written stay written. setData still runs
                // afterwards. Non-200 replies and network failures change nothing.
                if (response.code() == 200) {
                    try {
                        new QuizPrefs(AllQuizActivity.this).setUserName(response.body().getData().getName());
                        // Writes the stored phone number back unchanged; this reply does not
                        // supply it.
                        new QuizPrefs(AllQuizActivity.this).setPhoneNumber(new QuizPrefs(AllQuizActivity.this).getPhoneNumber());
                        new QuizPrefs(AllQuizActivity.this).setReferralCode(response.body().getData().getCustomerCode());
                        new QuizPrefs(AllQuizActivity.this).setUserId(response.body().getData().getUserId());
                        new QuizPrefs(AllQuizActivity.this).setDailyScore(response.body().getData().getDailyScore());
                        new QuizPrefs(AllQuizActivity.this).setWeeklyScore(response.body().getData().getWeeklyScore());
                        new QuizPrefs(AllQuizActivity.this).setCoins(response.body().getData().getCoins());
                        new QuizPrefs(AllQuizActivity.this).setLastDayScore(response.body().getData().getLastDayScore().toString());
                        new QuizPrefs(AllQuizActivity.this).setLastWeekScore(response.body().getData().getLastWeekScore().toString());
                        new QuizPrefs(AllQuizActivity.this).setImage(response.body().getData().getImage());
                        new QuizPrefs(AllQuizActivity.this).setWalletBalance(response.body().getData().getWalletBalance());
                    } catch (Exception e) {

                    }
                    setData();
                }
            }

            @Override
            public void onFailure(Call<SignUpSignIn> call, Throwable t) {

            }
        });
    }

    /**
     * Transparent, untitled and not cancelable, so back and outside taps cannot close it; only
     * getAppLink's completion listener dismisses it. requestWindowFeature has to come before
     * setContentView, or the framework throws.
     */
    public void initLoaderDialog() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    /**
     * Builds and shows at once an alert that the close button or a back or outside tap dismisses.
     * Each call makes a new Dialog.
     */
    private void initAlertDialog() {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Closes the drawer when the screen goes to the background, so it is closed when the user
     * comes back, for example from a screen opened from a drawer entry.
     */
    @Override
    protected void onPause() {
        super.onPause();
        drawerLayout.closeDrawer(layoutDrawer);
    }
}
