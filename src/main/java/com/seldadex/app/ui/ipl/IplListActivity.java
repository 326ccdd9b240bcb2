/*
 * Polls two web services while the screen is in front: the match list fills a paged ViewPager2
 * with one unlabeled tab per match, and the series list decides whether a card linking to
 * IplActivity is shown. A shared flag makes only the first fetch show a blocking loader dialog.
 * Two bottom items switch between the home scroll view and a second pager of results pages, and
 * native and interstitial ads are requested through helper classes.
 */
package com.seldadex.app.ui.ipl;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.seldadex.app.R;
import com.seldadex.app.ads.InterstitialAdHelper;
import com.seldadex.app.ads.NativeAdHelper;
import com.seldadex.app.model.IplList;
import com.seldadex.app.model.IplSeries;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.ipl.adapter.IplListAdapter;
import com.seldadex.app.ui.ipl.adapter.PagerAdapterResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IplListActivity extends AppCompatActivity {

    private ImageView imageViewBack;
    private ViewPager viewPager;
    private TabLayout tabLayout,tabLayout2;
    private Dialog dialogLoader;
    private PagerAdapterResults pagerAdapterIpl;
    private IplListAdapter iplListAdapter;
    /**
     * Shared with IplListAdapter and refilled in place on each fetch, so the adapter always works
     * on the same list object.
     */
    private List<IplList.Datum> iplLists = new ArrayList<>();

    /**
     * Lets only the first fetch show the loader; getIplList runs first from onCreate and clears
     * it, so later polls and every getSeries call refresh without the dialog.
     */
    private boolean isFirstTime = true;

    private CountDownTimer countDownTimerHint,countDownTimerScroll;

    private ViewPager2 viewPager2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipl_list);


        initLoader();

        iplListAdapter=new IplListAdapter(IplListActivity.this,iplLists);
        viewPager2=findViewById(R.id.vp_matches);
        viewPager2.setAdapter(iplListAdapter);
        tabLayout =findViewById(R.id.tab_pager);
        // Tabs get no text; the mediator builds one tab per adapter page, and getIplList later
        // restyles those tabs.
        new TabLayoutMediator(tabLayout,viewPager2,(tab, position) -> {}).attach();

        getIplList();


        /**
         * create the timer that refreshes the match list and the series every 10 secs
         *
         * */
        countDownTimerHint = new CountDownTimer(1000000000, 10000) {

            // Fires every 10000 ms for a total far longer than a normal visit; onResume starts it
            // and onPause cancels it, so polling runs only while the activity is resumed. Both
            // requests are asynchronous, so each tick only starts them.
            public void onTick(long millisUntilFinished) {
                runOnUiThread(() -> {
                    getIplList();
                    getSeries();
                });
            }

            public void onFinish() {
            }
        };


        countDownTimerScroll = new CountDownTimer(1000000000, 3000) {

            public void onTick(long millisUntilFinished) {
                runOnUiThread(() -> {
                });
            }

            public void onFinish() {
            }
        };


        initViews();
        // The home item shows the scroll view with the match pager and series card, while the
        // other item shows the results pager and requests an interstitial ad on every tap.
        findViewById(R.id.rl_home).setOnClickListener(v -> {
            findViewById(R.id.sv_home).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_match).setVisibility(View.GONE);
            ((TextView)findViewById(R.id.tv_title)).setText("Matches");
        });
        findViewById(R.id.rl_matches).setOnClickListener(v -> {
            findViewById(R.id.layout_match).setVisibility(View.VISIBLE);
            findViewById(R.id.sv_home).setVisibility(View.GONE);
            ((TextView)findViewById(R.id.tv_title)).setText("Results");

            InterstitialAdHelper.showInterstitialAd(IplListActivity.this);
        });

        // Simulates a tap so the screen opens in the home state with its title already set.
        findViewById(R.id.rl_home).performClick();

        NativeAdHelper.initNativeAd(IplListActivity.this);
    }

    private void initViews() {

        tabLayout2 = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(com.pelmezo.R.id.view_pager);
        imageViewBack = (ImageView) findViewById(R.id.iv_back);


        // Results pages use the second tab strip and the fragment manager, independent of the
        // match pager above.
        pagerAdapterIpl = new PagerAdapterResults(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapterIpl);
        tabLayout2.setupWithViewPager(viewPager);


        imageViewBack.setOnClickListener(v -> finish());


        // Keeps five pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(5);
    }
    /**
     * Requests the match list and replaces iplLists with the body's data; any exception while
     * handling the reply, a missing body included, ends in the failure toast, and an empty list
     * gets its own toast instead.
     */
    public void getIplList () {

        if (isFirstTime)
            dialogLoader.show();

        isFirstTime = false;

        ApiInterface apiInterface = ApiClient.getRetrofit("https://api.example/stagingaps/").create(ApiInterface.class);
        Call<IplList> call = apiInterface.iplMatchList();
        call.enqueue(new Callback<IplList>() {
            @Override
            public void onResponse(Call<IplList> call, Response<IplList> response) {
                try {

                    // Dismisses the loader before parsing, so it comes down on every reply even
                    // when parsing throws.
                    dialogLoader.dismiss();
                    iplLists.clear();
                    iplLists.addAll(response.body().getData());
                    iplListAdapter.notifyDataSetChanged();
                    // Walks the tab strip's children, one per match, giving each 4 dp left and
                    // right margins and none at top and bottom; at a display density of 2.0, 4 dp
                    // becomes 8 px.
                    for (int i = 0; i < iplLists.size(); i++) {
                        View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
                        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                        p.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, IplListActivity.this.getResources().getDisplayMetrics()),(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, IplListActivity.this.getResources().getDisplayMetrics()),(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, IplListActivity.this.getResources().getDisplayMetrics()),(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, IplListActivity.this.getResources().getDisplayMetrics()));
                        tab.requestLayout();
                    }

                    if(response.body().getData().size() == 0)
                        showToast("No matches found! Try again");


                } catch (Exception e) {
                    showToast("Failed to fetch matches! Try again");
                }
            }

            // Network failures also dismiss the loader and show the same toast as a bad reply.
            @Override
            public void onFailure(Call<IplList> call, Throwable t) {
                try {
                    dialogLoader.dismiss();
                    showToast("Failed to fetch matches! Try again");

                } catch (Exception e) {
                }
            }

        });
    }


    /**
     * Holds the id of the matched series; the card's listener reads this field at tap time, so a
     * later refresh that changes it also changes what the card opens.
     */
    String id = "";
    /**
     * Requests the series list and shows the card for the first entry whose name contains "Indian
     * Premier League", with its name and date.
     */
    public void getSeries () {

        if (isFirstTime)
            dialogLoader.show();

        isFirstTime = false;

        ApiInterface apiInterface = ApiClient.getRetrofit("http://203.0.113.10/webservices/").create(ApiInterface.class);
        Call<IplSeries> call = apiInterface.seriesList();
        call.enqueue(new Callback<IplSeries>() {
            @Override
            public void onResponse(Call<IplSeries> call, Response<IplSeries> response) {
                try {

                    id = "";
                    // Each non-matching entry before the match hides the card; with no match the
                    // last entry leaves it hidden, and an empty list leaves it as it was. For
                    // entries A, then an IPL entry, then B: A hides the card, the IPL entry shows
                    // it and ends the loop.
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        if (response.body().getData().get(i).getSeries().contains("Indian Premier League")) {
                            id = response.body().getData().get(i).getSeriesId().toString();

                            (findViewById(R.id.cv_IPL)).setVisibility(View.VISIBLE);

                            ((TextView) findViewById(R.id.tv_Title)).setText(response.body().getData().get(i).getSeries());
                            ((TextView) findViewById(R.id.tv_Date)).setText(response.body().getData().get(i).getSeriesDate());

                            (findViewById(R.id.cv_IPL)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(IplListActivity.this, IplActivity.class)
                                            .putExtra("series_id", id));
                                }
                            });

                            // Stops at the first match so later entries cannot hide the card
                            // again.
                            break;

                        } else {
                            (findViewById(R.id.cv_IPL)).setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }

            // Failures are ignored; the card keeps its previous state until the next tick.
            @Override
            public void onFailure(Call<IplSeries> call, Throwable t) {
            }

        });

    }



    /**initalizing  dialogLoader*/
    private void initLoader(){
        // Builds a transparent, untitled, non-cancelable dialog, so only a fetch result dismisses
        // it; it must exist before getIplList shows it.
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }


    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * stop the timers
         * */
        countDownTimerHint.cancel();
        countDownTimerScroll.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * start the timers when user is on that activity
         * */
        countDownTimerHint.start();
        countDownTimerScroll.start();
    }
    @Override
    protected void onDestroy() {
        // Cancels both timers here too, so no tick starts a request after the activity is
        // destroyed.
        super.onDestroy();

        // Cancel the timers
        countDownTimerHint.cancel();
        countDownTimerScroll.cancel();
    }

}
