/*
 * Shows the user's reward slots in a two-column grid and lets them collect coins from a slot. On
 * creation, getCoins fetches the slot list from the quiz API by user id. The public addCoins posts
 * a slot key. When the server accepts it, addCoins replaces the list with the server's updated
 * rewards and adds the coin amount to the locally stored daily score. Both requests share one
 * loader dialog and change slotsList in place, then notify coinsAdapter, which was built from that
 * same list.
 */
package com.seldadex.app.ui.quiz.coins;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ads.InterstitialAdHelper;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.ui.quiz.coins.adapter.CoinsAdapter;
import com.seldadex.app.ui.quiz.model.Coins;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardsActivity extends AppCompatActivity {

    private Dialog dialogLoader;
    private RecyclerView recyclerView;
    /**
     * Created once in onCreate and only changed in place, with addAll and clear. Each change is
     * followed by notifyDataSetChanged on coinsAdapter.
     */
    private List<Coins.Reward> slotsList;
    private CoinsAdapter coinsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.gnt_white));

        // The loader must exist before getCoins runs at the end of onCreate, because getCoins
        // shows it straight away.
        initLoaderDialog();
        InterstitialAdHelper interstitialAdHelper =
                new InterstitialAdHelper();
        interstitialAdHelper.showInterstitialAd(RewardsActivity.this);

        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        slotsList = new ArrayList<>();

        // The cast holds because slotsList was just assigned a new ArrayList.
        coinsAdapter = new CoinsAdapter(this, (ArrayList<Coins.Reward>) slotsList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(coinsAdapter);

        getCoins();
    }

    private void getCoins() {
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", new QuizPrefs(this).getUserId());

        ApiClient.getRetrofit("https://quiz.example/api/").create(ApiInterface.QuizApis.class)
                .getReward("application/json", jsonObject).enqueue(new Callback<Coins>() {
            @Override
            public void onResponse(Call<Coins> call, Response<Coins> response) {
                // The callback can arrive after the activity is gone, and the isDestroyed check
                // then skips all UI work. Any exception thrown while the response is applied is
                // dropped with no message, and the loader has already been closed by then.
                if(!isDestroyed()) {
                    try {
                        dialogLoader.dismiss();
                        // Only a 200 response fills the grid. The list is empty on first load, so
                        // addAll gives exactly the server's slots. Any other code shows a toast
                        // and closes the screen.
                        if (response.code() == 200) {
                            slotsList.addAll(response.body().getRewards());
                            coinsAdapter.notifyDataSetChanged();
                        } else {
                            showToast("Something went wrong, Try again!");
                            finish();
                        }
                    } catch (Exception ignored) {

                    }
                }
            }

            @Override
            public void onFailure(Call<Coins> call, Throwable t) {
                // A network failure on the first load also closes the screen. The early return
                // avoids touching the dialog or finishing an activity that is already destroyed.
                if (isDestroyed()) {
                    return;
                }
                dialogLoader.dismiss();
                showToast("Something went wrong, Try again!");
                finish();
            }
        });
    }

    /**
     * slot is sent to the server as the reward to claim. coins is never sent: it is used only
     * locally, to raise the daily score once the server answers with status 1.
     */
    public void addCoins(String slot, int coins) {
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", new QuizPrefs(this).getUserId());
        jsonObject.addProperty("slot", slot);

        ApiClient.getRetrofit("https://quiz.example/api/").create(ApiInterface.QuizApis.class)
                .addReward("application/json", jsonObject).enqueue(new Callback<Coins>() {
            @Override
            public void onResponse(Call<Coins> call, Response<Coins> response) {
                if(!isDestroyed()) {
                    try {
                        dialogLoader.dismiss();
                        if (response.code() == 200) {
                            // Status 1 means the claim was accepted. The list is cleared before it
                            // is refilled, so the server's updated slots replace the old ones
                            // rather than being appended to them. Any other status is reported as
                            // expired.
                            if (response.body().getStatus() == 1) {
                                slotsList.clear();
                                slotsList.addAll(response.body().getRewards());
                                coinsAdapter.notifyDataSetChanged();

                                // The daily score is stored as a string. With "120" stored and
                                // coins 30, Integer.valueOf gives 120, and "150" is written back.
                                // A stored value that is not a whole number throws
                                // NumberFormatException, which the catch below drops after the
                                // grid has already been refreshed, so no success toast appears.
                                new QuizPrefs(RewardsActivity.this).setDailyScore(String.valueOf(coins + Integer.valueOf(new QuizPrefs(RewardsActivity.this).getDailyScore())));

                                showToast("Reward has been collected!");
                            } else {
                                showToast("This reward has been expired!");
                            }
                        } else {
                            showToast("Something went wrong, Try again!");
                        }
                    } catch (Exception ignored) {

                    }
                }
            }

            // Unlike the first load, a failed claim leaves the screen open with its current slots.
            @Override
            public void onFailure(Call<Coins> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                dialogLoader.dismiss();
                showToast("Something went wrong, Try again!");
            }
        });
    }

    /**
     * requestWindowFeature must precede setContentView, and setCancelable(false) keeps the back
     * button from closing the loader while a request is pending.
     */
    public void initLoaderDialog() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
