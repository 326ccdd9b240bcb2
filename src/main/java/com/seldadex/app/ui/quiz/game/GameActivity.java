/*
 * Runs a timed two-option quiz: it takes the question set from DataCommuter, shows one question at
 * a time, records each pick as an Answer and posts the result to the quiz API. The seconds counter
 * is not reset between questions, so its 61 ticks cover the whole quiz; picking an option pauses
 * the countdown for a three-second reveal and showing the next question restarts it. The quiz is
 * submitted with type 1 after the last question or type 0 when the count reaches zero, and that
 * type picks the title of the result dialog.
 */
package com.seldadex.app.ui.quiz.game;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ads.BannerAdHelper;
import com.seldadex.app.ads.NativeAdHelper;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.ui.quiz.coins.ShareActivity;
import com.seldadex.app.ui.quiz.home.AllQuizActivity;
import com.seldadex.app.ui.quiz.model.Answer;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.model.QuizQuestions;
import com.seldadex.app.ui.quiz.model.SignUpSignIn;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameActivity extends AppCompatActivity implements View.OnClickListener {

    private ProgressBar progressBar;
    private TextView textViewTimer, textViewTitle, textViewQuestionNumber, textViewQuestion, textViewScore, textViewOption1,
            textViewOption2;
    private Button btnTimers;
    /**
     * Index of the current question; it equals the question count once every question has been
     * answered.
     */
    private int questionNumber = 0;
    private CountDownTimer countDownTimer;
    /**
     * Seconds left for the whole quiz; each timer tick lowers it and restarting countDownTimer
     * does not touch it.
     */
    private int time = 61;
    private int score = 0;
    /**
     * Subtracted from the coin total both on screen and in the submitted coin value.
     */
    private int negative = 0;
    private QuizQuestions quizQuestions;


    /**
     * One entry per answered question, in answer order; serialized into the submit request.
     */
    private List<Answer> answerList = new ArrayList<>();
    private Dialog dialogLoader, dialogSubmit, dialogExit;
    private TemplateView templateView;

    private MediaPlayer mediaPlayerTrue, mediaPlayerFalse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.navy));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.white));
        mediaPlayerTrue = MediaPlayer.create(this, R.raw.right);
        mediaPlayerFalse = MediaPlayer.create(this, R.raw.wrong);
        templateView = findViewById(R.id.template_view);
        progressBar = findViewById(R.id.progress_bar);
        textViewTimer = findViewById(R.id.tv_timer);
        textViewTitle = findViewById(R.id.tv_title);
        textViewQuestionNumber = findViewById(R.id.tv_question_number);
        textViewQuestion = findViewById(R.id.tv_question);
        textViewScore = findViewById(R.id.tv_score);
        textViewOption1 = findViewById(R.id.tv_opt_1);
        textViewOption2 = findViewById(R.id.tv_opt_2);
        btnTimers = findViewById(R.id.tv_timers);

        textViewOption1.setOnClickListener(this);
        textViewOption2.setOnClickListener(this);
        // The question set must be filled in DataCommuter before this activity starts.
        quizQuestions = DataCommuter.quizQuestions;
        try {
            textViewTitle.setText(quizQuestions.getData().getTitle());
        } catch (Exception e) {
        }
        // The dialogs must exist before the timer runs, since a tick at zero checks dialogSubmit
        // and submission shows dialogLoader. The timer must be created before updateQuestion,
        // which starts it inside a try block that would swallow the failure and leave the first
        // question blank.
        initLoaderDialog();
        initSubmitDialog();
        initExitDialog();
        startTimer();
        updateQuestion(0);
        BannerAdHelper.initBannerAd(this);
        // Only live quizzes record the play date, taken from DataCommuter.date.
        if (AllQuizActivity.type.equalsIgnoreCase("live")) {
            QuizPrefs quizPrefs = new QuizPrefs(this);
            quizPrefs.setLastPlayed(DataCommuter.date);
        }
        AllQuizActivity.isFromQuiz = true;
    }

    private void startTimer() {
        // Created but not started here; updateQuestion starts it. Its 61 seconds only bound one
        // run, because the activity cancels and restarts it on every question while the remaining
        // time lives in the time field.
        countDownTimer = new CountDownTimer(61000, 1000) {
            @Override
            public void onTick(long l) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time = time - 1;
                        // timer set
                        progressBar.setProgress(100 - (time * 10 / 6));
                        textViewTimer.setText(String.valueOf(time));
                        // Submits as a timeout only while the result dialog is not yet showing and
                        // the activity is alive; an open exit dialog is closed first so it does
                        // not sit over the loader and result.
                        if (time == 0 && !dialogSubmit.isShowing() && !isDestroyed()) {
                            if (dialogExit != null) {
                                dialogExit.dismiss();
                            }
                            submitApiCall(0);
                        }
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        };
    }

    @Override
    public void onClick(View view) {
        // Maps the tapped option to "1" or "2", the same form as the question's stored answer.
        switch (view.getId()) {
            case R.id.tv_opt_1:
                checkAnswer("1");
                break;
            case R.id.tv_opt_2:
                checkAnswer("2");
                break;
        }
    }

    private void checkAnswer(String isRight) {
        // Clicks are blocked first so a second tap during the reveal cannot record another answer;
        // enableClick runs only after the next question is shown.
        disableClick();
        // When the index is already past the last question, nothing is recorded and clicks stay
        // disabled.
        if (questionNumber == quizQuestions.getQuestionData().size()) {
            Log.d("QUESTIONS", "SAME question number size");
        } else {

            String ans = "";
            // If reading the answer throws, ans stays empty, so the pick counts as wrong and no
            // option is marked correct.
            try {
                ans = quizQuestions.getQuestionData().get(questionNumber).getAnswer();
            } catch (Exception e) {
            }
            Answer answer = new Answer();
            answer.setQuestionId(quizQuestions.getQuestionData().get(questionNumber).getId());
            answer.setQuestionNo(quizQuestions.getQuestionData().get(questionNumber).getQuestionNo());
            answer.setCorrectAns(quizQuestions.getQuestionData().get(questionNumber).getAnswer());
            answer.setSelectedAns(isRight);
            answerList.add(answer);
            if (ans.equalsIgnoreCase(isRight)) {
                score = score + 1;
                // Coins are score times quizWinningCoins divided by dynamicWinningCoins, minus
                // negative, in integer math with the multiply first: score 3, winning coins "50"
                // and dynamic 20 give 150 / 20 = 7.
                textViewScore.setText("Correct Answers: " + score + "\n\nCoins Collected: " + ((score * Integer.valueOf(DataCommuter.quizWinningCoins) / DataCommuter.dynamicWinningCoins) - negative));
                mediaPlayerTrue.start();
            } else {
                textViewScore.setText("Correct Answers: " + score + "\n\nCoins Collected: " + ((score * Integer.valueOf(DataCommuter.quizWinningCoins) / DataCommuter.dynamicWinningCoins) - negative));
                mediaPlayerFalse.start();
            }

            // A wrong pick turns red (type 0) and the correct option then turns green (type 1), so
            // after a wrong pick both options are highlighted.
            if (isRight.equalsIgnoreCase("1") && !isRight.equalsIgnoreCase(ans)) {
                setViewBackgroundAndPadding(textViewOption1, getResources().getDrawable(R.drawable.quiz_option_f), 0);
            } else if (isRight.equalsIgnoreCase("2") && !isRight.equalsIgnoreCase(ans)) {
                setViewBackgroundAndPadding(textViewOption2, getResources().getDrawable(R.drawable.quiz_option_f), 0);
            }

            if (ans.equalsIgnoreCase("1")) {
                setViewBackgroundAndPadding(textViewOption1, getResources().getDrawable(R.drawable.quiz_option_t), 1);
            } else if (ans.equalsIgnoreCase("2")) {
                setViewBackgroundAndPadding(textViewOption2, getResources().getDrawable(R.drawable.quiz_option_t), 1);
            }

            btnTimers.setVisibility(View.VISIBLE);
            btnTimers.setText("Next Question in 3 sec");
            // Stops the countdown for the reveal; the remaining seconds stay in time until
            // updateQuestion restarts the timer.
            countDownTimer.cancel();

            // Three chained one-second posts count the label down and then advance, about three
            // seconds in all.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnTimers.setText("Next Question in 2 sec");
                    Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnTimers.setText("Next Question in 1 sec");
                            Handler handler3 = new Handler();
                            handler3.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The activity may have closed during the three seconds, for
                                    // example through the exit dialog, so it stops before touching
                                    // views or submitting.
                                    if (isDestroyed()) return;
                                    questionNumber++;
                                    updateQuestion(questionNumber);
                                    enableClick();
                                }
                            }, 1000);
                        }
                    }, 1000);
                }
            }, 1000);
        }
    }

    private void updateQuestion(int queNumber) {
        try {

            btnTimers.setVisibility(View.GONE);
            // Started before the end check; on the end path submitApiCall cancels it again.
            countDownTimer.start();
            // An index equal to the question count means every question was shown, so the quiz is
            // submitted as completed (type 1).
            if (queNumber == quizQuestions.getQuestionData().size()) {
                // submit api call
                submitApiCall(1);
                return;
            }
            textViewQuestionNumber.setText(quizQuestions.getQuestionData().get(queNumber).getQuestionNo() + "/" + quizQuestions.getQuestionData().size());
            textViewQuestion.setText("Q. " + quizQuestions.getQuestionData().get(queNumber).getQuestion());
            textViewOption1.setText(quizQuestions.getQuestionData().get(queNumber).getOption1());
            textViewOption2.setText(quizQuestions.getQuestionData().get(queNumber).getOption2());
            // Both options go back to the neutral look (type 2), clearing the last question's red
            // and green.
            setViewBackgroundAndPadding(textViewOption1, getResources().getDrawable(R.drawable.quiz_option_n), 2);
            setViewBackgroundAndPadding(textViewOption2, getResources().getDrawable(R.drawable.quiz_option_n), 2);
        } catch (Exception e) {

        }
    }

    public void setViewBackgroundAndPadding(final View v, Drawable background, int type) {
        // Padding is read first because setting a background can replace the view's padding with
        // the drawable's; restoring it keeps the options the same size in every state.
        int pL = v.getPaddingLeft();
        int pT = v.getPaddingTop();
        int pR = v.getPaddingRight();
        int pB = v.getPaddingBottom();
        v.setBackground(background);
        // type 0 is red, 1 green, any other value navy; v must be a TextView or the cast throws.
        if (type == 0) {
            ((TextView) v).setTextColor(getResources().getColor(R.color.gnt_red));
        } else if (type == 1) {
            ((TextView) v).setTextColor(getResources().getColor(R.color.gnt_ad_green));
        } else {
            ((TextView) v).setTextColor(getResources().getColor(R.color.navy));
        }
        v.setPadding(pL, pT, pR, pB);
    }

    private void disableClick() {
        textViewOption1.setClickable(false);
        textViewOption2.setClickable(false);
    }

    private void enableClick() {
        textViewOption1.setClickable(true);
        textViewOption2.setClickable(true);
    }

    /**
     * type is 0 for timeout and 1 for completion and is passed unchanged to the result or retry
     * dialog.
     */
    private void submitApiCall(int type) {
        // Does nothing once the activity is destroyed; this runs from timer ticks and retry clicks
        // that can arrive late.
        if (!isDestroyed()) {
            dialogLoader.show();
            // Cancelling here keeps later ticks from reaching zero and submitting a second time.
            countDownTimer.cancel();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("quiz_id", DataCommuter.quizId);
            jsonObject.addProperty("user_id", new QuizPrefs(GameActivity.this).getUserId());
            jsonObject.addProperty("quiz_type", AllQuizActivity.type);
            // The same coin formula as the on-screen score, so the user sees the value that is
            // sent.
            jsonObject.addProperty("coin", (score * Integer.valueOf(DataCommuter.quizWinningCoins) / DataCommuter.dynamicWinningCoins) - negative);
            // The answers go in as one JSON string property, not as a nested array.
            jsonObject.addProperty("answer_list", new Gson().toJson(answerList));
            ApiClient.getRetrofit("https://quiz.example/api/").create(ApiInterface.QuizApis.class).
                    submitQuiz("application/json", jsonObject).
                    enqueue(new Callback<SignUpSignIn>() {
                        @Override
                        public void onResponse(Call<SignUpSignIn> call, Response<SignUpSignIn> response) {
                            if (!isDestroyed()) {
                                // Only HTTP 200 with status 1 in the body counts as success; any
                                // other result opens the retry dialog.
                                if (response.code() == 200 && response.body().getStatus() == 1) {
                                    dialogLoader.dismiss();
                                    setSubmitDialog(type);
                                    dialogSubmit.show();
                                } else {
                                    dialogLoader.dismiss();
                                    submitFailedDialog(type);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SignUpSignIn> call, Throwable t) {
                            // A network failure takes the same retry path.
                            if (!isDestroyed()) {
                                dialogLoader.dismiss();
                                submitFailedDialog(type);
                            }
                        }
                    });
        }
    }

    /**
     * Not cancelable, so the loader cannot be dismissed while a submission is pending.
     */
    public void initLoaderDialog() {
        dialogLoader = new Dialog(GameActivity.this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    private void initSubmitDialog() {
        // Not cancelable; the only ways out are the close and share buttons wired in
        // setSubmitDialog.
        dialogSubmit = new Dialog(GameActivity.this);
        dialogSubmit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSubmit.setCancelable(false);
        dialogSubmit.setContentView(R.layout.dialog_submit_quiz);
        NativeAdHelper.initNativeAd(GameActivity.this, dialogSubmit.findViewById(R.id.template_view));
    }

    private void initExitDialog() {
        // Cancelable, so back or an outside tap resumes the quiz; continue finishes the activity
        // without submitting.
        dialogExit = new Dialog(GameActivity.this);
        dialogExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogExit.setCancelable(true);
        dialogExit.setContentView(R.layout.dialog_quit_quizs);
        ((Button) dialogExit.findViewById(R.id.btn_continue)).setGravity(Gravity.CENTER);
        ((Button) dialogExit.findViewById(R.id.btn_cancel)).setGravity(Gravity.CENTER);
        dialogExit.findViewById(R.id.btn_continue).setOnClickListener(view -> finish());
        dialogExit.findViewById(R.id.btn_cancel).setOnClickListener(view -> dialogExit.dismiss());
        NativeAdHelper.initNativeAd(GameActivity.this, dialogExit.findViewById(R.id.template_view));
    }

    private void submitFailedDialog(int type) {
        // A new dialog is built on each failure; Retry dismisses it and resubmits with the same
        // type, and Exit finishes without a counted score.
        Dialog dialog = new Dialog(GameActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_quit_quiz);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("Submission Failed!");
        ((TextView) dialog.findViewById(R.id.tv_description)).setText("Note: If you will press exit without a successful submission your score will not be counted.");
        ((Button) dialog.findViewById(R.id.btn_continue)).setText("Exit");
        ((Button) dialog.findViewById(R.id.btn_cancel)).setText("Retry");
        dialog.findViewById(R.id.btn_continue).setOnClickListener(view -> finish());
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            dialog.dismiss();
            submitApiCall(type);
        });
        dialog.show();
        NativeAdHelper.initNativeAd(GameActivity.this, dialog.findViewById(R.id.template_view));
    }

    /**
     * Called only after a successful submit, just before the dialog is shown; type 0 sets the
     * timeout image and title, any other value the completion ones.
     */
    private void setSubmitDialog(int type) {
        if (type == 0) { // timeout
            ((ImageView) dialogSubmit.findViewById(R.id.iv_logo)).setImageDrawable(getResources().getDrawable(R.drawable.ic_time_out));
            ((TextView) dialogSubmit.findViewById(R.id.tv_title)).setText("Oops... Timeout!");
        } else {
            ((ImageView) dialogSubmit.findViewById(R.id.iv_logo)).setImageDrawable(getResources().getDrawable(R.drawable.ic_check_quiz));
            ((TextView) dialogSubmit.findViewById(R.id.tv_title)).setText("Quiz Completed!");
        }
        dialogSubmit.findViewById(R.id.btn_close).setOnClickListener(view -> finish());
        // Opens ShareActivity and finishes this screen so going back does not return to the ended
        // quiz.
        dialogSubmit.findViewById(R.id.layout_share).setOnClickListener(view -> {
            dialogSubmit.dismiss();
            startActivity(new Intent(GameActivity.this, ShareActivity.class));
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        try {
            dialogExit.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mediaPlayerTrue != null) {
            mediaPlayerTrue.release();
        }
        if (mediaPlayerFalse != null) {
            mediaPlayerFalse.release();
        }
    }
}
