/*
 * Shows the quiz title, prize and wallet balance. On Start it runs two requests in sequence: the
 * questions for the chosen category, then the marks. Each result is stored in a static
 * DataCommuter field before GameActivity is opened and this screen finishes. A non-cancelable
 * loader dialog stays up across both requests, and every response and failure branch that ends the
 * sequence dismisses it.
 */
package com.seldadex.app.ui.quiz.start;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ads.BannerAdHelper;
import com.seldadex.app.databinding.ActivityStartQuizBinding;
import com.seldadex.app.model.DynamicQuizmarks;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.ui.quiz.game.GameActivity;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.model.QuizQuestions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The last step before a quiz: shows the contest, the category and the balance. Start loads the
 * questions of the category and the marks (the divisor of the winning coins), then opens
 * GameActivity.
 */
public class StartQuizesActivity extends AppCompatActivity {

    private Dialog dialogLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStartQuizBinding binding = ActivityStartQuizBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before any tap on Start, since loadQuestions shows dialogLoader without a null
        // check.
        initLoaderDialog();

        binding.categorytext.setText(getIntent().getStringExtra("catName"));
        binding.tvTitle.setText(DataCommuter.quizTitle);
        binding.tvWinningCoins.setText(DataCommuter.quizWinningCoins);
        QuizPrefs quizPrefs = new QuizPrefs(this);
        // An empty stored balance is shown as "0.00" instead of a blank field.
        binding.tvCurrentBalance.setText(quizPrefs.getWalletBalance().isEmpty() ? "0.00" : quizPrefs.getWalletBalance());

        binding.ivBack.setOnClickListener(view -> finish());
        binding.tvStart.setOnClickListener(view -> loadQuestions());

        BannerAdHelper.initBannerAd(this);
    }

    private void loadQuestions() {
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("quiz_id", DataCommuter.quizId);
        jsonObject.addProperty("user_id", new QuizPrefs(this).getUserId());
        jsonObject.addProperty("category_id", getIntent().getStringExtra("categoryID"));
        // A stored language equal to "hindi", ignoring case, sends "hn"; every other value sends
        // "en".
        jsonObject.addProperty("language", new QuizPrefs(this).getQuizLanguage().equalsIgnoreCase("hindi") ? "hn" : "en");

        ApiClient.getRetrofit("https://quiz.example/api/").create(ApiInterface.QuizApis.class)
                .questionList("application/json", jsonObject).enqueue(new Callback<QuizQuestions>() {
            @Override
            public void onResponse(Call<QuizQuestions> call, Response<QuizQuestions> response) {
                // Success needs HTTP 200, a body, status 1 and a non-empty question list. A 200
                // with an empty list lands in the else branch and shows the no-questions message.
                if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1
                        && response.body().getQuestionData() != null && !response.body().getQuestionData().isEmpty()) {
                    DataCommuter.quizQuestions = response.body();
                    // The loader is left showing here; loadMarks dismisses it once the marks
                    // response or failure arrives.
                    loadMarks();
                } else {
                    dialogLoader.dismiss();
                    Toast.makeText(StartQuizesActivity.this, "No questions in this category yet!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<QuizQuestions> call, Throwable t) {
                // Transport failures, such as no connection, arrive here rather than in
                // onResponse, so this branch also has to dismiss the loader.
                dialogLoader.dismiss();
                Toast.makeText(StartQuizesActivity.this, "Failed to load the quiz! Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMarks() {
        ApiClient.getRetrofit("https://quiz.example/api/").create(ApiInterface.class)
                .getDynamicQuizMarks("application/json").enqueue(new Callback<DynamicQuizmarks>() {
            @Override
            public void onResponse(Call<DynamicQuizmarks> call, Response<DynamicQuizmarks> response) {
                // Dismissed first, so both outcomes of this response close the loader.
                dialogLoader.dismiss();
                // Marks of zero or below count as a failure and no quiz starts, while
                // DataCommuter.quizQuestions stays set from the first request.
                if (response.code() == 200 && response.body() != null && response.body().getMarks() > 0) {
                    DataCommuter.dynamicWinningCoins = response.body().getMarks();
                    startActivity(new Intent(StartQuizesActivity.this, GameActivity.class));
                    // Finishing means going back from the game does not return to this screen.
                    finish();
                } else {
                    Toast.makeText(StartQuizesActivity.this, "Failed to load the quiz! Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DynamicQuizmarks> call, Throwable t) {
                dialogLoader.dismiss();
                Toast.makeText(StartQuizesActivity.this, "Failed to load the quiz! Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void initLoaderDialog() {
        dialogLoader = new Dialog(StartQuizesActivity.this);
        // The transparent window background lets only the layout_loader content show.
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature has to come before setContentView, which is why it precedes the
        // layout call.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps cannot close it while a request runs.
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }
}
