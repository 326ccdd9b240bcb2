/*
 * Shows a match summary (team scores and overs, the result, the player of the match, and batting
 * and bowling lists) and lets the user share it as an image. A CountDownTimer started in initViews
 * calls getScoreCard every 5000 ms, and a swipe-to-refresh does the same. Each Retrofit response
 * replaces the shared summary field and fills the visible views, with each field in its own try
 * block. shareMatch leads to shareIntentImage, which calls getBitmap. getBitmap renders a separate
 * share layout from whatever summary holds at that moment, then the image is saved, scanned and
 * offered through a share chooser. onDestroy cancels the timer, which ends the polling.
 */
package com.seldadex.app.ui.info;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.Summary;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.info.adapter.SmryBatsmanAdapter;
import com.seldadex.app.ui.info.adapter.SmryBowlerAdapter;
import com.seldadex.app.ui.main.match.adapter.MatchesAdapter;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;
import com.seldadex.app.utils.ViewToImage;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment hosted by MatchInfoActivity; onResponse casts its activity to that type to call
 * setSize.
 */
public class MatchSummaryFragment extends Fragment {
    /**
     * Latest response body. It starts as an empty Summary and is replaced on every successful
     * callback; getBitmap reads it, not the on-screen views.
     */
    private Summary summary;
    private NestedScrollView scrollView;
    private ImageView imageViewPlayer, imageViewBallType;
    private TextView textViewTeamA, textViewTeamB, textViewRunA, textViewRunB, textViewOverA, textViewOverB, textViewResult, textViewMom, textViewBallType, textViewTeam;
    /**
     * Polling timer. It is created in initViews and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimerHint;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerViewBatsman, recyclerViewBowler;
    /**
     * Both adapters are rebuilt from scratch on every response instead of being updated in place.
     */
    private SmryBatsmanAdapter adapterBatsman;
    private SmryBowlerAdapter adapterBowler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_match_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        imageViewPlayer = view.findViewById(R.id.iv_player);
        imageViewBallType = view.findViewById(R.id.iv_ball_type);
        textViewTeamA = view.findViewById(R.id.tv_team_a);
        textViewTeamB = view.findViewById(R.id.tv_team_b);
        textViewRunA = view.findViewById(R.id.tv_run_a);
        textViewRunB = view.findViewById(R.id.tv_run_b);
        textViewOverA = view.findViewById(R.id.tv_over_a);
        textViewOverB = view.findViewById(R.id.tv_over_b);
        textViewResult = view.findViewById(R.id.tv_result);
        textViewMom = view.findViewById(R.id.tv_players_name);
        textViewBallType = view.findViewById(R.id.tv_type);
        textViewTeam = view.findViewById(R.id.tv_team);
        swipeRefreshLayout = view.findViewById(R.id.layout_swipe);
        recyclerViewBatsman = view.findViewById(R.id.rv_batsman);
        recyclerViewBowler = view.findViewById(R.id.rv_bowler);
        // A RecyclerView lays out no rows until it has a LayoutManager, so both lists get a
        // vertical one here.
        recyclerViewBatsman.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewBowler.setLayoutManager(new LinearLayoutManager(getActivity()));


        // Selecting the team name views is what TextView needs for a marquee ellipsize to scroll,
        // if the layout sets one.
        textViewTeamA.setSelected(true);
        textViewTeamB.setSelected(true);

        // Gives getBitmap a non-null object to read if sharing is used before the first response
        // arrives; its field reads then fail inside their try blocks.
        summary = new Summary();
        // A pull-to-refresh fetches at once; both callbacks stop the spinner again.
        swipeRefreshLayout.setOnRefreshListener(this::getScoreCard);

        // Refreshes the score card every 5 seconds
        if (countDownTimerHint != null) countDownTimerHint.cancel();
        // The total length is 1,000,000,000 ms (about 11.6 days), so the timer in practice only
        // ticks and onFinish has nothing to do. The first tick comes right after start(), so the
        // card loads immediately and then every 5000 ms.
        countDownTimerHint = new CountDownTimer(1000000000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // getScoreCard only enqueues a request, so each tick returns at once; the work
                // happens later in the Retrofit callbacks.
                getActivity().runOnUiThread(MatchSummaryFragment.this::getScoreCard);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Sends a JSON body with fb_id from SharedPrefesHelper and matchId from the static
     * MatchesAdapter.matchDetails, so that field must already hold the chosen match when polling
     * starts.
     */
    private void getScoreCard() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", new SharedPrefesHelper(getActivity()).getFbId());
        jsonObject.addProperty("matchId", MatchesAdapter.matchDetails.getId());
        // The request runs asynchronously with an explicit JSON content type, and the result comes
        // back through the Callback below.
        ApiClient.getRetrofit("https://cricket-api.example/aps/").create(ApiInterface.class).summary("application/json; charset=utf-8", jsonObject)
                .enqueue(new Callback<Summary>() {
                    @Override
                    public void onResponse(Call<Summary> call, Response<Summary> response) {
                        try {
                            // Logs the raw body as JSON before any check, so failed or empty
                            // responses are logged too.
                            Log.d("onResponsees: ", new Gson().toJson(response.body()));
                            // Once the host activity is destroyed, the response is dropped without
                            // touching any view.
                            if (getActivity().isDestroyed()) return;
                            // Stored before the status checks, so a later share renders this body
                            // even when the rest of the method returns early.
                            summary = response.body();
                            // Stopped first, so the spinner also ends for non-200 responses that
                            // return on the next line.
                            swipeRefreshLayout.setRefreshing(false);
                            try {
                                // Any status other than "0" asks the host to setSize(2) and
                                // filling continues; with "0" the host is left alone. A null msg
                                // or status, or a host of another type, throws here, and the catch
                                // returns before any view is filled.
                                if (response.code() != 200) return;
                                if (!response.body().getMsg().getStatus().equalsIgnoreCase("0")) {
                                    ((MatchInfoActivity) getActivity()).setSize(2);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            try {
                                // The st drawable shows while the image loads; a failure only
                                // skips this image.
                                Glide.with(getActivity()).load(response.body().getMsg().getMofmatch().getPlayerImage()).placeholder(getActivity().getResources().getDrawable(R.drawable.st)).into(imageViewPlayer);
                            } catch (Exception e) {
                                //ignored
                            }
                            try {
                                // Upper-cases the first letter, e.g. "tigers" gives "Tigers". An
                                // empty name throws at substring(0, 1), and that view keeps its
                                // old text.
                                textViewTeamA.setText(summary.getMsg().getTeamA().getName().substring(0, 1).toUpperCase() + summary.getMsg().getTeamA().getName().substring(1));
                                // Writes the capitalized name back into summary; repeating the
                                // step on "Tigers" leaves it unchanged, so polling is harmless.
                                summary.getMsg().getTeamA().setName(summary.getMsg().getTeamA().getName().substring(0, 1).toUpperCase() + summary.getMsg().getTeamA().getName().substring(1));
                            } catch (Exception e) {
                                //ingnored
                            }
                            try {
                                textViewTeamB.setText(summary.getMsg().getTeamB().getName().substring(0, 1).toUpperCase() + summary.getMsg().getTeamB().getName().substring(1));
                                summary.getMsg().getTeamB().setName(summary.getMsg().getTeamB().getName().substring(0, 1).toUpperCase() + summary.getMsg().getTeamB().getName().substring(1));
                            } catch (Exception e) {
                                //// ignored
                            }
                            try {
                                // Runs and wickets joined with a slash, e.g. 145 and 6 give
                                // "145/6".
                                textViewRunA.setText(response.body().getMsg().getTeamA().getRun() + "/" + response.body().getMsg().getTeamA().getWkts());
                            } catch (Exception e) {
                                // ignored
                            }
                            try {
                                textViewRunB.setText(response.body().getMsg().getTeamB().getRun() + "/" + response.body().getMsg().getTeamB().getWkts());
                            } catch (Exception e) {
                                // ignored
                            }
                            try {
                                // The leading space keeps the overs apart from the runs, e.g. 18.2
                                // gives " (18.2 Ov)".
                                textViewOverA.setText(" (" + response.body().getMsg().getTeamA().getOver() + " Ov)");
                            } catch (Exception e) {
                                // ignored
                            }
                            try {
                                textViewOverB.setText(" (" + response.body().getMsg().getTeamB().getOver() + " Ov)");
                            } catch (Exception e) {
                                // ignored
                            }
                            try {
                                textViewResult.setText(response.body().getMsg().getResult());
                            } catch (Exception e) {
                                // ignored
                            }
                            try {
                                textViewMom.setText(response.body().getMsg().getMofmatch().getPlayerName());
                            } catch (Exception e) {
                                // ignored
                            }
                            try {
                                textViewTeam.setText(response.body().getMsg().getMofmatch().getPlayerOfTeam());
                            } catch (Exception e) {
                                // ignored
                            }
                            try {
                                // Batting rows come from getInining; if this fails, the previous
                                // batting adapter stays in place.
                                adapterBatsman = new SmryBatsmanAdapter(getActivity(), response.body().getMsg().getInining());
                                recyclerViewBatsman.setAdapter(adapterBatsman);
                            } catch (Exception e) {
                                // Ignored
                            }
                            // Unlike the other steps this has no own try block; a failure reaches
                            // the outer catch, but as the last step it skips nothing else.
                            adapterBowler = new SmryBowlerAdapter(getActivity(), response.body().getMsg().getBowling());
                            recyclerViewBowler.setAdapter(adapterBowler);

                        } catch (Exception e) {
                            // ignored
                        }
                    }

                    @Override
                    public void onFailure(Call<Summary> call, Throwable t) {
                        // Unlike onResponse, this guards a null activity as well as a destroyed
                        // one before stopping the spinner.
                        if (getActivity() == null || getActivity().isDestroyed()) return;
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }


    /**
     * Short toast with the host activity as context.
     */
    public void showToast(String toast) {
        Toast.makeText(getActivity(), toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so ticks no longer call getScoreCard after the fragment is gone.
        countDownTimerHint.cancel();
    }

    public void shareMatch() {
        // Sharing only starts when Utilities.isFilePermissionGranted reports true; otherwise this
        // call does nothing.
        if (Utilities.isFilePermissionGranted(getActivity())) {
            shareIntentImage();
        }
    }

    public void shareIntentImage() {
        Bitmap bitmap = getBitmap();
        // getBitmap returns null when rendering threw, and the share is then dropped silently.
        if (bitmap == null) return;
        // The rendered image goes to ViewToImage.saveBitmap, and the File it returns is what gets
        // scanned.
        File file = ViewToImage.saveBitmap(getActivity(), bitmap);
        try {
            // Scanning adds the file to the media store and hands its uri to the callback, which
            // builds the share intent.
            MediaScannerConnection.scanFile(getActivity(),
                    new String[]{new File(file.getPath()).getAbsolutePath()}, null,
                    (path, uri) -> {
                        try {
                            // The shared stream is the content uri the scanner passes back.
                            Uri uriFinal = uri;
                            // The action is overwritten with ACTION_SEND below, so ACTION_MAIN has
                            // no effect on the final intent.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.putExtra(Intent.EXTRA_STREAM, uriFinal);
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("image/png");
                            // Lets the chosen app read the uri passed as EXTRA_STREAM.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(intent, "Choose App"));
                        } catch (Exception e) {
                            // Any failure while building or starting the chooser shows "Retry!"
                            // instead of crashing.
                            Utilities.showToast(getActivity(), "Retry!");
                        }
                    });
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * Renders off screen: inflates the share layout, fills it from summary with the same
     * formatting as onResponse, measures, lays out and draws it into a new bitmap.
     */
    public Bitmap getBitmap() {
        try {
            // Inflated with no parent, so it is measured as a standalone view and never shown on
            // screen.
            View convertView = getLayoutInflater().inflate(R.layout.fragment_match_summary_share, null);
            // Local views shadow the fields of the same names, so nothing on screen changes here.
            ImageView imageViewPlayer = convertView.findViewById(R.id.iv_player);
            ImageView imageViewBallType = convertView.findViewById(R.id.iv_ball_type);
            TextView textViewTeamA = convertView.findViewById(R.id.tv_team_a);
            TextView textViewTeamB = convertView.findViewById(R.id.tv_team_b);
            TextView textViewRunA = convertView.findViewById(R.id.tv_run_a);
            TextView textViewRunB = convertView.findViewById(R.id.tv_run_b);
            TextView textViewOverA = convertView.findViewById(R.id.tv_over_a);
            TextView textViewOverB = convertView.findViewById(R.id.tv_over_b);
            TextView textViewResult = convertView.findViewById(R.id.tv_result);
            TextView textViewMom = convertView.findViewById(R.id.tv_players_name);
            TextView textViewBallType = convertView.findViewById(R.id.tv_type);
            TextView textViewTeam = convertView.findViewById(R.id.tv_team);
            RecyclerView recyclerViewBatsman = convertView.findViewById(R.id.rv_batsman);
            RecyclerView recyclerViewBowler = convertView.findViewById(R.id.rv_bowler);
            recyclerViewBatsman.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerViewBowler.setLayoutManager(new LinearLayoutManager(getActivity()));

            try {
                // Same first-letter capitalization as onResponse, applied again here for the share
                // layout.
                textViewTeamA.setText(summary.getMsg().getTeamA().getName().substring(0, 1).toUpperCase() + summary.getMsg().getTeamA().getName().substring(1));
            } catch (Exception e) {
                //ingnored
            }
            try {
                textViewTeamB.setText(summary.getMsg().getTeamB().getName().substring(0, 1).toUpperCase() + summary.getMsg().getTeamB().getName().substring(1));
            } catch (Exception e) {
                //// ignored
            }
            try {
                textViewRunA.setText(summary.getMsg().getTeamA().getRun() + "/" + summary.getMsg().getTeamA().getWkts());
            } catch (Exception e) {
                // ignored
            }
            try {
                textViewRunB.setText(summary.getMsg().getTeamB().getRun() + "/" + summary.getMsg().getTeamB().getWkts());
            } catch (Exception e) {
                // ignored
            }
            try {
                textViewOverA.setText(" (" + summary.getMsg().getTeamA().getOver() + " Ov)");
            } catch (Exception e) {
                // ignored
            }
            try {
                textViewOverB.setText(" (" + summary.getMsg().getTeamB().getOver() + " Ov)");
            } catch (Exception e) {
                // ignored
            }
            try {
                textViewResult.setText(summary.getMsg().getResult());
            } catch (Exception e) {
                // ignored
            }
            try {
                textViewMom.setText(summary.getMsg().getMofmatch().getPlayerName());
            } catch (Exception e) {
                // ignored
            }
            try {
                textViewTeam.setText(summary.getMsg().getMofmatch().getPlayerOfTeam());
            } catch (Exception e) {
                // ignored
            }
            try {
                // Each list gets a new adapter over the same data lists the live views use.
                recyclerViewBatsman.setAdapter(new SmryBatsmanAdapter(getActivity(), summary.getMsg().getInining()));
            } catch (Exception e) {
                // Ignored
            }
            try {
                recyclerViewBowler.setAdapter(new SmryBowlerAdapter(getActivity(), summary.getMsg().getBowling()));
            } catch (Exception e) {
                // Ignored
            }
            // UNSPECIFIED on both axes lets the view take whatever width and height its content
            // wants, not the screen's.
            convertView.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED));
            // draw uses the positions set by layout, so this must run after measure and before
            // drawing.
            convertView.layout(0, 0, convertView.getMeasuredWidth(),
                    convertView.getMeasuredHeight());
            // ARGB_8888 uses 4 bytes per pixel, e.g. 1080 by 3000 comes to about 13 MB. A zero
            // measured size makes createBitmap throw, and the catch then returns null.
            Bitmap b = Bitmap.createBitmap(convertView.getMeasuredWidth(),
                    convertView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas cs = new Canvas(b);
            convertView.draw(cs);
            return b;
        } catch (Exception e) {
            // Any failure while rendering is logged and turned into a null result, which
            // shareIntentImage checks.
            Log.d("getBitmap: ", e.getMessage());
            return null;
        }
    }
}
