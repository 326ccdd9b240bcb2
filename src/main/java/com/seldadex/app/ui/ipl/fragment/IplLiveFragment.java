/*
 * Shows a live cricket scoreboard for the match whose "matchId" is passed in the fragment
 * arguments, and refreshes it every five seconds while the fragment is resumed. onViewCreated
 * binds the views, fetches once, and builds two timers: a poll timer that onResume starts and
 * onPause cancels, and a title-zoom timer that setData starts or stops depending on the title
 * text. getIplLive fetches the raw response, parses it with Gson into IplLive and hands it to
 * setData. setData rewrites every view section by section, each inside its own try, so a missing
 * field only leaves that section showing what the previous poll set.
 */
package com.seldadex.app.ui.ipl.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.Gson;
import com.seldadex.app.R;
import com.seldadex.app.model.IplLive;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.ipl.adapter.IplLiveBatsmanAdapter;
import com.seldadex.app.ui.ipl.adapter.IplLiveBowlerAdapter;
import com.seldadex.app.utils.CircleTransform;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one view reference per scoreboard field. Rarely used views are looked up with findViewById
 * on each poll inside setData instead of being cached.
 */
public class IplLiveFragment extends Fragment {

    /**
     * Root view from onViewCreated. initViews and setData look up children through it, so it must
     * be set before either runs.
     */
    private View view;
    private TextView textViewTitle;
    private TextView textViewDescription;
    private TextView textViewTeamAScore;
    private TextView textViewTeamBScore;
    private TextView textViewScore;
    private TextView textViewA;
    private TextView textViewB;
    private TextView textViewRun;
    private TextView textViewBall;
    private TextView textViewRRR;
    private TextView textViewCRR;
    private TextView textViewTarget;
    private TextView textViewFav;
    private TextView textViewFavs;
    private TextView textViewFav1;
    private TextView textViewFav2;
    private TextView textViewBattingTeam;
    private TextView textViewLast36Ball1;
    private TextView textViewLast36Ball2;
    private TextView textViewLast36Ball3;
    private TextView textViewLast36Ball4;
    private TextView textViewLast36Ball5;
    private TextView textViewPartnership;
    private TextView textViewNextBatsman;
    private TextView textViewLastWkt;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerViewBatsman;
    private RecyclerView recyclerViewBowler;

    private ImageView imageViewLogo;

    /**
     * Poll timer. Each tick calls getIplLive. It is only started in onResume and cancelled in
     * onPause and onDestroy.
     */
    private CountDownTimer countDownTimerHint;
    /**
     * Zoom timer for the title. It only runs while the title reads "Over"; setData cancels it for
     * a result, a run count or any other text.
     */
    private CountDownTimer countDownTimerTitle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation only; view binding and the first fetch are done in onViewCreated, which runs
        // after this returns.
        return inflater.inflate(R.layout.fragment_ipl_live, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stored before initViews because initViews and every later setData call resolve their
        // views through this field.
        this.view = view;

        // initViews also fires the first getIplLive, so data is requested before any timer exists.
        initViews();

        // The very long total of 1,000,000,000 ms is about 11.5 days, so the timer effectively
        // never finishes and ticks every 5000 ms. That makes it a repeating poll. onResume starts
        // it, since onViewCreated runs before the first onResume.
        countDownTimerHint = new CountDownTimer(1000000000L,5000) {
            public void onTick(long millisUntilFinished) {

                // Ticks can still arrive while the fragment is detached. This check skips the
                // fetch then, because getActivity() would return null.
                if (getActivity() != null) {

                    getActivity().runOnUiThread(() -> {

                        // Each tick enqueues a new request without waiting for the previous one,
                        // so responses can overlap. Each response redraws the whole screen.
                        getIplLive();
                    });
                }
            }

            public void onFinish() {
            }
        };

        // onViewCreated can run again on the same fragment instance when its view is recreated.
        // Cancelling first stops the earlier title timer before the field is replaced, so it does
        // not keep animating unseen.
        if (countDownTimerTitle != null) {
            countDownTimerTitle.cancel();
        }
        // Built with the same effectively endless duration. A 1500 ms interval replays the
        // slow_zoom animation on the title. It is not started here; only setData starts it, and
        // only when the title is "Over".
        countDownTimerTitle = new CountDownTimer(1000000000L,1500) {
            public void onTick(long millisUntilFinished) {

                if (getActivity() != null) {

                    getActivity().runOnUiThread(() -> {

                        // The animation is reloaded on each tick. startAnimation replaces any
                        // animation still running on the title.
                        textViewTitle.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slow_zoom));
                    });
                }
            }

            public void onFinish() {
            }
        };
    }

    /**
     * Binds every cached view and gives both lists a vertical LinearLayoutManager. It must run
     * before setData, which writes to these fields without null checks.
     */
    private void initViews() {

        imageViewLogo = view.findViewById(R.id.iv_logo);

        textViewA = view.findViewById(R.id.tv_a);
        textViewTeamAScore = view.findViewById(R.id.tv_team_a_score);
        textViewTeamBScore = view.findViewById(R.id.tv_team_b_score);
        textViewB = view.findViewById(R.id.tv_b);
        textViewBattingTeam = view.findViewById(R.id.tv_team_b);
        textViewScore = view.findViewById(R.id.tv_score);
        textViewTitle = view.findViewById(R.id.tv_title);
        textViewDescription = view.findViewById(R.id.tv_description);
        textViewRun = view.findViewById(R.id.tv_run);
        textViewBall = view.findViewById(R.id.tv_ball);
        textViewRRR = view.findViewById(R.id.tv_rrr);
        textViewCRR = view.findViewById(R.id.tv_crr);
        textViewTarget = view.findViewById(R.id.tv_target);
        textViewFav = view.findViewById(R.id.tv_fav);
        textViewFavs = view.findViewById(R.id.tv_favs);
        textViewFav1 = view.findViewById(R.id.tv_val1);
        textViewFav2 = view.findViewById(R.id.tv_val2);
        textViewLast36Ball1 = view.findViewById(R.id.tv_balls1);
        textViewLast36Ball2 = view.findViewById(R.id.tv_balls2);
        textViewLast36Ball3 = view.findViewById(R.id.tv_balls3);
        textViewLast36Ball4 = view.findViewById(R.id.tv_balls4);
        textViewLast36Ball5 = view.findViewById(R.id.tv_balls5);
        textViewPartnership = view.findViewById(R.id.tv_partnership);
        textViewNextBatsman = view.findViewById(R.id.tv_batsman);
        textViewLastWkt = view.findViewById(R.id.tv_last_wkt);
        swipeRefreshLayout = view.findViewById(R.id.layout_swipe);
        recyclerViewBatsman = view.findViewById(R.id.rv_batsman);
        recyclerViewBowler = view.findViewById(R.id.rv_bowler);

        recyclerViewBatsman.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewBowler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Pulling down only clears the spinner at once. The fetch comes from the timer, not from
        // this gesture.
        swipeRefreshLayout.setOnRefreshListener(() -> {

            swipeRefreshLayout.setRefreshing(false);
        });

        // The first fetch happens here, so the screen fills as soon as the view exists instead of
        // waiting up to five seconds for the first timer tick.
        getIplLive();
    }

    /**
     * Fetches the live data for the match once and passes the parsed result to setData. Retrofit
     * calls the callbacks on the main thread, so setData can update views directly.
     */
    public void getIplLive(){

        // Needs fragment arguments holding a "matchId" string. The base URL is fixed, and a new
        // Retrofit client is requested on every poll.
        ApiClient.getRetrofit("http://203.0.113.10/webservices/").create(ApiInterface.class).iplLive(getArguments().getString("matchId")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    // The body is first parsed as a JSONObject, so a body that is not a JSON
                    // object throws and is logged instead of reaching Gson. A null body from an
                    // error response also throws here and is caught below. Fields missing from the
                    // JSON come out of Gson as null, which is why setData guards each section.
                    IplLive iplLive = new Gson().fromJson(new JSONObject(response.body().string()).toString(), IplLive.class);

                    setData(iplLive);

                } catch (Exception e) {

                    // On any parse or display failure the screen keeps the last good data. The
                    // next poll simply tries again.
                    Log.d("onResponse:live",e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Network failures are only logged. The next timer tick retries.
                Log.d("onResponse:lives",t.getMessage());
            }
        });
    }

    /**
     * Updates every section from one snapshot, and the order of the sections matters. Later blocks
     * overwrite team labels, the title and layout visibility set by earlier ones. Each try limits
     * a null or malformed field to its own section, so that section keeps its previous text.
     */
    public void setData(IplLive iplLive){

        try {

            // The batting team's id decides which side's logo, short name, score and overs fill
            // the header. If it matches neither team id, the header is left unchanged.
            if(iplLive.getData().getBattingTeam() == iplLive.getData().getTeamAId()){

                try {

                    // Loads the team logo cropped to a circle by CircleTransform. The placeholder
                    // shows until the image arrives or when loading fails.
                    Glide.with(getActivity())
                            .load(iplLive.getData().getTeamAImg())
                            .placeholder(getActivity().getDrawable(R.drawable.ic_matches_d))
                            .transform(new BitmapTransformation[]{new CircleTransform(getActivity())}).into(imageViewLogo);

                } catch (Exception e) {

                }

                try {

                    textViewBattingTeam.setText(iplLive.getData().getTeamAShort());

                } catch (Exception e) {

                }

                try {

                    // Scores come as runs-dash-wickets. For example "145-3" is shown as "145/3".
                    textViewScore.setText(iplLive.getData().getTeamAScores().replace("-","/"));

                } catch (Exception e) {

                }

                ((TextView)view.findViewById(R.id.tv_overs)).setText(" ("+iplLive.getData().getTeamAOver()+")");

            }else if(iplLive.getData().getBattingTeam() == iplLive.getData().getTeamBId()){

                // Mirrors the team A branch with team B's fields.
                try {

                    Glide.with(getActivity())
                            .load(iplLive.getData().getTeamBImg())
                            .placeholder(getActivity().getDrawable(R.drawable.ic_matches_d))
                            .transform(new BitmapTransformation[]{new CircleTransform(getActivity())}).into(imageViewLogo);

                } catch (Exception e) {

                }

                try {

                    textViewBattingTeam.setText(iplLive.getData().getTeamBShort());

                } catch (Exception e) {

                }

                try {

                    textViewScore.setText(iplLive.getData().getTeamBScores().replace("-","/"));

                } catch (Exception e) {

                }

                ((TextView)view.findViewById(R.id.tv_overs)).setText(" ("+iplLive.getData().getTeamBOver()+")");
            }

        } catch (Exception e) {

        }

        // The short team names are written on every poll, whoever is batting.
        try {

            textViewA.setText(iplLive.getData().getTeamAShort());
            textViewB.setText(iplLive.getData().getTeamBShort());

        } catch (Exception e) {

        }

        try {

            // Both labels are cleared first, so a team that is neither batting nor bowling in this
            // snapshot shows nothing instead of a stale role.
            textViewTeamAScore.setText("");
            textViewTeamBScore.setText("");

            if(iplLive.getData().getBattingTeam() == iplLive.getData().getTeamAId()){

                textViewTeamAScore.setText("Batting");
            }else if(iplLive.getData().getBallingTeam() == iplLive.getData().getTeamAId()){

                textViewTeamAScore.setText("Bowling");
            }

            if(iplLive.getData().getBattingTeam() == iplLive.getData().getTeamBId()){

                textViewTeamBScore.setText("Batting");
            }else if(iplLive.getData().getBallingTeam() == iplLive.getData().getTeamBId()){

                textViewTeamBScore.setText("Bowling");
            }

        } catch (Exception e) {

        }

        // In the second innings the bowling side has already batted. Its "Batting"/"Bowling" label
        // is replaced with its finished score, for example "162/7 (20.0)".
        try {

            if(iplLive.getData().getCurrentInning() == 2) {

                if (iplLive.getData().getBallingTeam() == iplLive.getData().getTeamAId()) {

                    try {

                        textViewTeamAScore.setText(iplLive.getData().getTeamAScores().replace("-", "/") + " (" + iplLive.getData().getTeamAOver() + ")");

                    } catch (Exception e) {

                    }
                }

                // Unlike the team A branch, this line has no inner try. A null score here skips to
                // the outer catch, and the team A label above is already set by then.
                if (iplLive.getData().getBallingTeam() == iplLive.getData().getTeamBId()) {

                    textViewTeamBScore.setText(iplLive.getData().getTeamBScores().replace("-", "/") + " (" + iplLive.getData().getTeamBOver() + ")");
                }
            }

        } catch (Exception e) {

        }

        // Once a result exists, both labels show final score and overs, overwriting the role and
        // innings labels set above.
        try {

            if (!iplLive.getData().getResult().isEmpty()) {

                textViewTeamAScore.setText(iplLive.getData().getTeamAScores().replace("-", "/") + " (" + iplLive.getData().getTeamAOver() + ")");
                textViewTeamBScore.setText(iplLive.getData().getTeamBScores().replace("-", "/") + " (" + iplLive.getData().getTeamBOver() + ")");
            }

        } catch (Exception e) {

        }

        try {

            // A non-empty result replaces the title and stops the zoom animation for good on this
            // poll.
            if (!iplLive.getData().getResult().isEmpty()) {

                textViewTitle.setText(iplLive.getData().getResult());
                countDownTimerTitle.cancel();

            } else {

                // A single digit "1" to "9" is treated as a run count. Any other value, such as
                // "Over", is shown as it is.
                switch (iplLive.getData().getFirstCircle()) {

                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                    case "6":
                    case "7":
                    case "8":
                    case "9":

                        // This plain text is replaced a few lines below by the styled version.
                        // Only the line at 383 stays on screen.
                        textViewTitle.setText(iplLive.getData().getFirstCircle() + " run");

                        String finalText = iplLive.getData().getFirstCircle()+" run";
                        Spannable spannable = new SpannableString(finalText);
                        // The count and word use text_size_1 for the full length of "4 run" (five
                        // characters in that example).
                        spannable.setSpan(new AbsoluteSizeSpan(getResources()
                                        .getDimensionPixelSize(R.dimen.text_size_1)),
                                0, finalText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        // The "(s)" suffix gets its own, separately sized span.
                        String finalText1 = "(s)";
                        Spannable spannable1 = new SpannableString(finalText1);
                        spannable1.setSpan(new AbsoluteSizeSpan(getResources()
                                        .getDimensionPixelSize(R.dimen.text_size_2)),
                                0, finalText1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // Joins the two spans with a plain space, so "4" becomes "4 run (s)" with
                        // the two parts in different sizes.
                        CharSequence finalText2 = TextUtils.concat(spannable," ",spannable1);


                        textViewTitle.setText(finalText2);
                        // A run count stops the zoom started by an earlier "Over".
                        countDownTimerTitle.cancel();
                        break;

                    default:

                        // Shows whatever firstCircle holds.
                        textViewTitle.setText(iplLive.getData().getFirstCircle());

                        // Cancelling before starting restarts the zoom cycle on every poll that
                        // reports "Over". The run cases above and a result also cancel
                        // countDownTimerTitle, so the zoom cycle stops when any value other than
                        // "Over" arrives or in onDestroy.
                        if(iplLive.getData().getFirstCircle().equalsIgnoreCase("Over")){

                            countDownTimerTitle.cancel();
                            countDownTimerTitle.start();
                        }else{

                            countDownTimerTitle.cancel();
                        }

                        break;
                }
            }

        } catch (Exception e) {

        }

        try {

            // The description is hidden when a result exists or when the text ends up empty. It is
            // made visible again when a later poll has no result.
            if (iplLive.getData().getResult().isEmpty()) {

                // secondCircle fills the description only while the match has no result.
                textViewDescription.setText(iplLive.getData().getSecondCircle());
                textViewDescription.setVisibility(View.VISIBLE);

            }else{

                textViewDescription.setVisibility(View.GONE);
            }

            // This check runs after the branch above. An empty secondCircle therefore also hides
            // the view, even without a result.
            if(textViewDescription.getText().toString().isEmpty()){

                textViewDescription.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }

        try {

            // A null value throws on toString, and the field then keeps its previous text. The
            // next four fields use the same pattern.
            textViewRun.setText(iplLive.getData().getRunNeed().toString());

        } catch (Exception e) {

        }

        try {

            textViewBall.setText(iplLive.getData().getBallRem().toString());

        } catch (Exception e) {

        }

        try {

            textViewRRR.setText(iplLive.getData().getRrRate().toString());

        } catch (Exception e) {

        }

        try {

            textViewCRR.setText(iplLive.getData().getCurrRate().toString());

        } catch (Exception e) {

        }

        try {

            textViewTarget.setText(iplLive.getData().getTarget().toString());

        } catch (Exception e) {

        }

        try {

            textViewFav.setText(iplLive.getData().getFavTeam().toString());

        } catch (Exception e) {

        }

        try {

            // Same team text as above with ": " appended, for use as a label before the two rate
            // values.
            textViewFavs.setText(iplLive.getData().getFavTeam().toString()+": ");

        } catch (Exception e) {

        }

        try {

            // Shows only the part after the first dot. For example "0.45" gives "45", and "1.2.3"
            // gives "2". A value with no dot throws on index 1 and leaves the old text.
            textViewFav1.setText(iplLive.getData().getMinRate().split("[.]")[1].toString());

        } catch (Exception e) {

        }

        try {

            // Same dot split as the minimum rate, applied to the maximum.
            textViewFav2.setText(iplLive.getData().getMaxRate().split("[.]")[1].toString());

        } catch (Exception e) {

        }

        // Each session and lambi value is looked up by id on every poll and written as text. A
        // null leaves that text as it was.
        try {

            ((TextView)view.findViewById(R.id.tv_s1)).setText(iplLive.getData().getsMin().toString());

        } catch (Exception e) {

        }

        try {

            ((TextView)view.findViewById(R.id.tv_session)).setText(iplLive.getData().getsOvr().toString());

        } catch (Exception e) {

        }

        try {

            ((TextView)view.findViewById(R.id.tv_lambi)).setText(iplLive.getData().getLambi_ovr().toString());

        } catch (Exception e) {

        }

        try {

            ((TextView)view.findViewById(R.id.tv_s2)).setText(iplLive.getData().getsMax().toString());

        } catch (Exception e) {

        }

        try {

            ((TextView)view.findViewById(R.id.tv_l1)).setText(iplLive.getData().getLambi_min().toString());

        } catch (Exception e) {

        }

        try {

            ((TextView)view.findViewById(R.id.tv_l2)).setText(iplLive.getData().getLambi_max().toString());

        } catch (Exception e) {

        }

        // Both sections are made visible on every poll before the checks below. A section hidden
        // on an earlier poll can then reappear once the data allows it.
        view.findViewById(R.id.layout_session).setVisibility(View.VISIBLE);
        view.findViewById(R.id.layout_lambi).setVisibility(View.VISIBLE);

        try {

            // First innings: no required-run block, and the status line shows the toss. Second
            // innings without a result shows the chase block. Once a result exists, only the
            // status line remains, and session and lambi are hidden too.
            if(iplLive.getData().getCurrentInning() == 1){

                view.findViewById(R.id.layout_required).setVisibility(View.GONE);
                view.findViewById(R.id.tv_status).setVisibility(View.VISIBLE);

            }else if(iplLive.getData().getResult().isEmpty()){

                view.findViewById(R.id.layout_required).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_status).setVisibility(View.GONE);

            }else{

                view.findViewById(R.id.layout_required).setVisibility(View.GONE);
                view.findViewById(R.id.tv_status).setVisibility(View.VISIBLE);
                view.findViewById(R.id.layout_session).setVisibility(View.GONE);
                view.findViewById(R.id.layout_lambi).setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }

        try {

            // An empty sOvr hides the session block even in the cases above that left it visible.
            // A null sOvr throws and leaves the earlier visibility in place.
            if(iplLive.getData().getsOvr().isEmpty()){

                view.findViewById(R.id.layout_session).setVisibility(View.GONE);

            }

        } catch (Exception e) {

        }

        try {

            // The status text follows the same split as the visibility above. Second innings
            // without a result leaves the old text, but tv_status is hidden in that case.
            if(iplLive.getData().getCurrentInning() == 1){

                ((TextView)view.findViewById(R.id.tv_status)).setText(iplLive.getData().getToss().toString());

            }else if(!iplLive.getData().getResult().isEmpty()){

                ((TextView)view.findViewById(R.id.tv_status)).setText(iplLive.getData().getResult().toString());
            }

        } catch (Exception e) {

        }

        try {

            // All five slots are hidden first. An empty or null list then leaves every slot
            // hidden, and a shorter list than before leaves no stale slots showing.
            textViewLast36Ball1.setVisibility(View.GONE);
            textViewLast36Ball2.setVisibility(View.GONE);
            textViewLast36Ball3.setVisibility(View.GONE);
            textViewLast36Ball4.setVisibility(View.GONE);
            textViewLast36Ball5.setVisibility(View.GONE);

            // Lists of one to four entries fill slots from the first entry in order.
            if(iplLive.getData().getLast36ball().size() == 1){

                textViewLast36Ball1.setVisibility(View.VISIBLE);
                textViewLast36Ball1.setText(iplLive.getData().getLast36ball().get(0));

            }else if(iplLive.getData().getLast36ball().size() == 2){

                textViewLast36Ball1.setVisibility(View.VISIBLE);
                textViewLast36Ball2.setVisibility(View.VISIBLE);
                textViewLast36Ball1.setText(iplLive.getData().getLast36ball().get(0));
                textViewLast36Ball2.setText(iplLive.getData().getLast36ball().get(1));

            }else if(iplLive.getData().getLast36ball().size() == 3){

                textViewLast36Ball1.setVisibility(View.VISIBLE);
                textViewLast36Ball2.setVisibility(View.VISIBLE);
                textViewLast36Ball3.setVisibility(View.VISIBLE);
                textViewLast36Ball1.setText(iplLive.getData().getLast36ball().get(0));
                textViewLast36Ball2.setText(iplLive.getData().getLast36ball().get(1));
                textViewLast36Ball3.setText(iplLive.getData().getLast36ball().get(2));

            }else if(iplLive.getData().getLast36ball().size() == 4){

                textViewLast36Ball1.setVisibility(View.VISIBLE);
                textViewLast36Ball2.setVisibility(View.VISIBLE);
                textViewLast36Ball3.setVisibility(View.VISIBLE);
                textViewLast36Ball4.setVisibility(View.VISIBLE);
                textViewLast36Ball1.setText(iplLive.getData().getLast36ball().get(0));
                textViewLast36Ball2.setText(iplLive.getData().getLast36ball().get(1));
                textViewLast36Ball3.setText(iplLive.getData().getLast36ball().get(2));
                textViewLast36Ball4.setText(iplLive.getData().getLast36ball().get(3));

            }else if(iplLive.getData().getLast36ball().size() >= 5){

                textViewLast36Ball1.setVisibility(View.VISIBLE);
                textViewLast36Ball2.setVisibility(View.VISIBLE);
                textViewLast36Ball3.setVisibility(View.VISIBLE);
                textViewLast36Ball4.setVisibility(View.VISIBLE);
                textViewLast36Ball5.setVisibility(View.VISIBLE);
                // For five or more entries only the last five are shown, oldest first. For example
                // a size of 8 shows indices 3 through 7.
                int size = iplLive.getData().getLast36ball().size();
                textViewLast36Ball1.setText(iplLive.getData().getLast36ball().get(size-5));
                textViewLast36Ball2.setText(iplLive.getData().getLast36ball().get(size-4));
                textViewLast36Ball3.setText(iplLive.getData().getLast36ball().get(size-3));
                textViewLast36Ball4.setText(iplLive.getData().getLast36ball().get(size-2));
                textViewLast36Ball5.setText(iplLive.getData().getLast36ball().get(size-1));
            }

        } catch (Exception e) {

        }

        try {

            // Shown as runs with balls in parentheses, for example "34(21)".
            textViewPartnership.setText(iplLive.getData().getPartnership().getRun()+"("+iplLive.getData().getPartnership().getBall()+")");

        } catch (Exception e) {

        }

        try {

            textViewNextBatsman.setText(iplLive.getData().getNextBatsman());

        } catch (Exception e) {

        }

        try {

            // Shown as player, then runs and balls in parentheses, for example a name followed by
            // "27(19)".
            textViewLastWkt.setText(iplLive.getData().getLastwicket().getPlayer()+" "+iplLive.getData().getLastwicket().getRun()+"("+iplLive.getData().getLastwicket().getBall()+")");

        } catch (Exception e) {

        }

        try {

            if(iplLive.getData().getBatsman() != null) {

                // A new adapter is built on every poll, replacing the whole batsman list.
                recyclerViewBatsman.setAdapter(new IplLiveBatsmanAdapter(getActivity(), iplLive.getData().getBatsman()));
            }

        } catch (Exception e) {

        }

        try {

            if(iplLive.getData().getBolwer() != null) {

                // The data holds a single bowler object. It is wrapped in a one-element list so
                // the list adapter can show it.
                List<IplLive.Data.Bolwer> list = new ArrayList<>();
                list.add(iplLive.getData().getBolwer());
                recyclerViewBowler.setAdapter(new IplLiveBowlerAdapter(getActivity(), list));
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops polling while the fragment is not in the foreground. onResume restarts it.
        countDownTimerHint.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts polling each time the fragment comes back to the foreground.
        countDownTimerHint.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The title timer is stopped only here, in setData and when the view is recreated, so it
        // may keep ticking while paused. Its ticks still check for an attached activity before
        // animating.
        countDownTimerHint.cancel();
        // Cancelling the title timer here keeps it from ticking after the fragment is gone.
        countDownTimerTitle.cancel();
    }
}
