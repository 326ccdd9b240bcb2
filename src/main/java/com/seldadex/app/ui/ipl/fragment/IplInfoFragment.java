/*
 * Shows one match's details and both teams' playing XI for the id in the "matchId" argument. Two
 * independent Retrofit requests feed the screen: getIplInfo fills the header texts, flags and
 * activity title through setData, and getIplPlayers fills the two player RecyclerViews. Neither
 * runs from onViewCreated. They run on each tick of a timer started in onResume and cancelled in
 * onPause, and on swipe-to-refresh. The two team headers act as an accordion through onClick and
 * setupView, so after any header tap at most one team list is expanded.
 */
package com.seldadex.app.ui.ipl.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.seldadex.app.R;
import com.seldadex.app.model.IplInfo;
import com.seldadex.app.model.IplPlayers;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.ipl.IplMatchActivity;
import com.seldadex.app.ui.ipl.adapter.IplPlayersAdapter;
import com.seldadex.app.utils.CircleTransform;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IplInfoFragment extends Fragment implements View.OnClickListener {

    private View view;
    private TextView textViewSeries, textViewMatch, textViewDate, textViewVenue, textViewToss, textViewTeamAs, textViewTeamBs,
            textViewA, textViewB, textViewTeamA, textViewTeamB;
    private ImageView imageViewA, imageViewB, imageViewArrowA, imageViewArrowB;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView scrollView;
    /**
     * layoutTeamA and layoutTeamB are the player sections that expand and collapse; layoutExpTeamA
     * and layoutExpTeamB are the tappable headers that toggle them.
     */
    private LinearLayout layoutTeamA, layoutTeamB, layoutExpTeamA, layoutExpTeamB;
    private RecyclerView recyclerViewBatsmanA, recyclerViewBatsmanB;
    /**
     * Created in initViews, started in onResume and cancelled in onPause and onDestroy; it is the
     * only source of the first load.
     */
    private CountDownTimer countDownTimerHint;

    public IplInfoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ipl_match_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initViews();
        initOnClickListeners();
    }


    private void initViews() {
        textViewSeries = view.findViewById(R.id.tv_series);
        textViewMatch = view.findViewById(R.id.tv_match);
        textViewDate = view.findViewById(R.id.tv_date);
        textViewVenue = view.findViewById(R.id.tv_venue);
        textViewToss = view.findViewById(R.id.tv_toss);
        textViewTeamAs = view.findViewById(R.id.tv_team_a_name);
        textViewTeamBs = view.findViewById(R.id.tv_team_b_name);
        imageViewA = view.findViewById(R.id.iv_flag_a);
        imageViewB = view.findViewById(R.id.iv_flag_b);
        textViewA = view.findViewById(R.id.tv_flag_a);
        textViewB = view.findViewById(R.id.tv_flag_b);
        imageViewArrowA = view.findViewById(R.id.iv_arrow_a);
        imageViewArrowB = view.findViewById(R.id.iv_arrow_b);
        swipeRefreshLayout = view.findViewById(R.id.layout_swipe);
        scrollView = view.findViewById(R.id.layout_parent);
        layoutTeamA = view.findViewById(R.id.layout_team_a);
        layoutTeamB = view.findViewById(R.id.layout_team_b);
        layoutExpTeamA = view.findViewById(R.id.layout_exp_team_a);
        layoutExpTeamB = view.findViewById(R.id.layout_exp_team_b);
        textViewTeamA = view.findViewById(R.id.tv_team_a);
        textViewTeamB = view.findViewById(R.id.tv_team_b);
        recyclerViewBatsmanA = view.findViewById(R.id.rv_batsman_a);
        recyclerViewBatsmanB = view.findViewById(R.id.rv_batsman_b);
        // Each team's list gets its own vertical LinearLayoutManager; adapters are attached later,
        // once player data arrives.
        recyclerViewBatsmanA.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewBatsmanB.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Puts the team labels in the selected state; a TextView with marquee ellipsizing scrolls
        // only while it is selected.
        textViewTeamA.setSelected(true);
        textViewTeamB.setSelected(true);


        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Hides the swipe indicator at once and fires both requests on every swipe,
            // independently of each other.
            swipeRefreshLayout.setRefreshing(false);
            getIplInfo();
            getIplPlayers();
        });

        // Reloads match info and players every 5 seconds while the fragment is resumed
        countDownTimerHint = new CountDownTimer(1000000000, 5000) {
            public void onTick(long millisUntilFinished) {
                // CountDownTimer delivers its first tick right after start(), so onResume triggers
                // the first load of both sections. The total of 1,000,000,000 ms keeps the 5,000
                // ms ticks coming until the timer is cancelled.
                getActivity().runOnUiThread(() -> {
                    getIplInfo();
                    getIplPlayers();
                });
            }

            public void onFinish() {
            }
        };
    }


    private void initOnClickListeners() {
        layoutExpTeamA.setOnClickListener(this);
        layoutExpTeamB.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_exp_team_a:
                // Toggle rule: tapping a collapsed header expands that team (type 1 for A, 2 for
                // B) and collapses the other. Tapping the expanded one collapses both (type 0).
                if (layoutTeamA.getVisibility() != View.VISIBLE) {
                    setupView(1);
                } else {
                    setupView(0);
                }
                break;
            case R.id.layout_exp_team_b:
                if (layoutTeamB.getVisibility() != View.VISIBLE) {
                    setupView(2);
                } else {
                    setupView(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies one of three accordion states: 1 expands team A, 2 expands team B, any other value
     * collapses both. An expanded header gets the highGray background, white text and a white
     * arrow rotated 90 degrees. A collapsed header gets a white background, deepGray text and a
     * black arrow rotated -90 degrees.
     */
    private void setupView(int type) {
        // Resets the scroll position before the section heights change.
        scrollView.scrollTo(0, 0);
        if (type == 1) {
            layoutTeamA.setVisibility(View.VISIBLE);
            layoutTeamB.setVisibility(View.GONE);

            layoutExpTeamA.setBackgroundColor(getResources().getColor(R.color.highGray));
            layoutExpTeamB.setBackgroundColor(getResources().getColor(R.color.white));

            textViewTeamA.setTextColor(getResources().getColor(R.color.white));
            textViewTeamB.setTextColor(getResources().getColor(R.color.deepGray));

            imageViewArrowA.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
            imageViewArrowB.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));

            imageViewArrowA.setRotation(90);
            imageViewArrowB.setRotation(-90);

        } else if (type == 2) {
            layoutTeamB.setVisibility(View.VISIBLE);
            layoutTeamA.setVisibility(View.GONE);

            layoutExpTeamB.setBackgroundColor(getResources().getColor(R.color.highGray));
            layoutExpTeamA.setBackgroundColor(getResources().getColor(R.color.white));

            textViewTeamB.setTextColor(getResources().getColor(R.color.white));
            textViewTeamA.setTextColor(getResources().getColor(R.color.deepGray));

            imageViewArrowB.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
            imageViewArrowA.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));

            imageViewArrowB.setRotation(90);
            imageViewArrowA.setRotation(-90);

        } else {
            // Any type other than 1 or 2 lands here, including the 0 passed when the open section
            // is tapped again.
            layoutTeamA.setVisibility(View.GONE);
            layoutExpTeamA.setBackgroundColor(getResources().getColor(R.color.white));
            textViewTeamA.setTextColor(getResources().getColor(R.color.deepGray));
            imageViewArrowA.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));
            imageViewArrowA.setRotation(-90);

            layoutTeamB.setVisibility(View.GONE);
            layoutExpTeamB.setBackgroundColor(getResources().getColor(R.color.white));
            textViewTeamB.setTextColor(getResources().getColor(R.color.deepGray));
            imageViewArrowB.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));
            imageViewArrowB.setRotation(-90);
        }
    }


    /**
     * Fills the header from one IplInfo response. Each field sits in its own try, so a null data
     * object, a missing value or an empty team name skips only that view, and the rest still
     * update. The closing title line is outside any try: it requires the host to be
     * IplMatchActivity and throws if data is null, and that exception reaches the caller.
     */
    public void setData(IplInfo iplInfo) {

        try {
            Glide.with(getActivity()).load(iplInfo.getData().getTeamAImg()).placeholder(getActivity().getDrawable(R.drawable.ic_matches_d)).
                    transform(new CircleTransform(getActivity())).into(imageViewA);
        } catch (Exception ignored) {
        }
        try {
            Glide.with(getActivity()).load(iplInfo.getData().getTeamBImg()).placeholder(getActivity().getDrawable(R.drawable.ic_matches_d)).
                    transform(new CircleTransform(getActivity())).into(imageViewB);
        } catch (Exception ignored) {
        }
        try {
            // Shows only the first character of the team name; an empty or null name throws, and
            // the previous text is kept.
            textViewA.setText(iplInfo.getData().getTeamA().substring(0, 1));
        } catch (Exception ignored) {
        }
        try {
            textViewB.setText(iplInfo.getData().getTeamB().substring(0, 1));
        } catch (Exception ignored) {
        }
        try {
            // Example: a short name "ABC" gives "Playing XI (ABC)".
            textViewTeamA.setText("Playing XI (" + iplInfo.getData().getTeamAShort() + ")");
        } catch (Exception ignored) {
        }
        try {
            textViewTeamB.setText("Playing XI (" + iplInfo.getData().getTeamBShort() + ")");
        } catch (Exception ignored) {
        }
        try {
            textViewTeamAs.setText(iplInfo.getData().getTeamAShort());
        } catch (Exception ignored) {
        }
        try {
            textViewTeamBs.setText(iplInfo.getData().getTeamBShort());
        } catch (Exception ignored) {
        }
        try {
            textViewSeries.setText(iplInfo.getData().getSeries());
        } catch (Exception ignored) {
        }
        try {
            textViewMatch.setText(iplInfo.getData().getMatchs());
        } catch (Exception ignored) {
        }
        try {
            // Time comes first, then a space, then the date.
            textViewDate.setText(iplInfo.getData().getMatchTime() + " " + iplInfo.getData().getMatchDate());
        } catch (Exception ignored) {
        }
        try {
            textViewVenue.setText(iplInfo.getData().getVenue());
        } catch (Exception ignored) {
        }
        try {
            textViewToss.setText(iplInfo.getData().getToss());
        } catch (Exception ignored) {
        }

        ((IplMatchActivity) getActivity()).setTitle(iplInfo.getData().getTeamAShort() + " Vs " + iplInfo.getData().getTeamBShort());
    }


    /**
     * Fetches match info for "matchId" and hands the body to setData; Retrofit on Android delivers
     * these callbacks on the main thread, so views can be touched directly.
     */
    public void getIplInfo() {
        ApiClient.getRetrofit("http://203.0.113.10/webservices/").create(ApiInterface.class).
                iplMatchInfo(getArguments().getString("matchId")).enqueue(new Callback<IplInfo>() {
            @Override
            public void onResponse(Call<IplInfo> call, Response<IplInfo> response) {
                try {
                    // A null body, or any exception escaping setData, lands in the empty catch,
                    // which also skips the debug log after it.
                    setData(response.body());
                    Log.d("onResponse: ", new Gson().toJson(response.body()));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<IplInfo> call, Throwable t) {
                Log.d("onFailure: ", t.getMessage());
            }
        });
    }


    /**
     * Fetches the playing XI for "matchId" as a raw ResponseBody and builds one adapter per team.
     */
    public void getIplPlayers() {
        ApiClient.getRetrofit("http://203.0.113.10/webservices/").create(ApiInterface.class).
                iplPlayers(getArguments().getString("matchId")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                IplPlayers players = null;
                try {
                    // The body is read once as a string, parsed into a JSONObject, then turned
                    // back into text for Gson. A null body or invalid JSON logs the message and
                    // returns, keeping the current adapters.
                    players = new Gson().fromJson(new JSONObject(response.body().string()).toString(), IplPlayers.class);
                } catch (Exception e) {
                    Log.d("onResponse:pl", e.getMessage());
                    return;
                }
                try {
                    // Each refresh attaches a new adapter; the separate try lets team B fill even
                    // when team A's data is missing.
                    recyclerViewBatsmanA.setAdapter(new IplPlayersAdapter(players.getData().getTeamA().getPlayer()));
                } catch (Exception ignored) {
                }
                try {
                    recyclerViewBatsmanB.setAdapter(new IplPlayersAdapter(players.getData().getTeamB().getPlayer()));
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("onFailure: ", t.getMessage());
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while paused; onResume restarts the timer and, with it, an immediate load.
        countDownTimerHint.cancel();
    }


    @Override
    public void onResume() {
        super.onResume();
        countDownTimerHint.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimerHint.cancel();
    }
}
