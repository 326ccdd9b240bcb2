/*
 * Shows one match's details: team names, title, date and time, toss, wide-ball and no-ball
 * settings, ball type image and both teams' player lists, all read from the static
 * MatchesAdapter.matchDetails. onViewCreated stores the root view, binds the widgets and fills
 * them through initViews, and then makes the two team headers act as toggles. setupView keeps at
 * most one team's player list open, highlighting its header and turning its arrow. setData is
 * public and can refresh the text later, but only after the views are bound.
 */
package com.seldadex.app.ui.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.seldadex.app.R;
import com.seldadex.app.ui.info.adapter.TeamPlayersAdapter;
import com.seldadex.app.ui.main.match.adapter.MatchesAdapter;
import com.seldadex.app.utils.CircleTransform;

import java.util.ArrayList;
import java.util.List;

public class MatchInfoFragment extends Fragment implements View.OnClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView scrollView;

    private View view;

    private RecyclerView recyclerViewBatsmanA, recyclerViewBatsmanB;
    private LinearLayout layoutTeamA, layoutTeamB, layoutExpTeamA, layoutExpTeamB;
    private TextView textViewTitle, textViewDate, textViewToss, textViewWideBall, textViewNoBall, textViewTeamA, textViewTeamB;

    private ImageView imageViewBall, imageViewArrowA, imageViewArrowB;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept because initViews and setData find every widget through this root.
        this.view = view;

        initViews();
        initOnClickListeners();
    }

    private void initViews() {
        textViewTitle = view.findViewById(R.id.tv_match_title);
        textViewDate = view.findViewById(R.id.tv_match_date);
        textViewWideBall = view.findViewById(R.id.tv_wide_ball);
        textViewNoBall = view.findViewById(R.id.tv_no_ball);
        textViewToss = view.findViewById(R.id.tv_toss);

        imageViewBall = view.findViewById(R.id.iv_ball_type);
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

        recyclerViewBatsmanA.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewBatsmanB.setLayoutManager(new LinearLayoutManager(getActivity()));

        textViewTeamA.setSelected(true);
        textViewTeamB.setSelected(true);

        setData();

        // The refresh gesture reloads nothing; it only stops the spinner at once.
        swipeRefreshLayout.setOnRefreshListener(() -> swipeRefreshLayout.setRefreshing(false));
    }

    private void initOnClickListeners() {
        layoutExpTeamA.setOnClickListener(this);
        layoutExpTeamB.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_exp_team_a:
                // Tapping a hidden team's header opens it; tapping it while open collapses both
                // lists.
                if (layoutTeamA.getVisibility() != View.VISIBLE) setupView(1);
                else setupView(0);
                break;
            case R.id.layout_exp_team_b:
                if (layoutTeamB.getVisibility() != View.VISIBLE) setupView(2);
                else setupView(0);
                break;
        }
    }

    /**
     * 1 opens team A, 2 opens team B, and any other value collapses both; each call first resets
     * the scroll to the top.
     */
    private void setupView(int id) {
        scrollView.scrollTo(0, 0);

        if (id == 1) {
            layoutTeamA.setVisibility(View.VISIBLE);
            layoutTeamB.setVisibility(View.GONE);

            layoutExpTeamA.setBackgroundColor(getResources().getColor(R.color.highGray));
            layoutExpTeamB.setBackgroundColor(getResources().getColor(R.color.white));

            textViewTeamA.setTextColor(getResources().getColor(R.color.white));
            textViewTeamB.setTextColor(getResources().getColor(R.color.deepGray));

            imageViewArrowA.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
            imageViewArrowB.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));
            // An open header uses a white arrow on highGray turned to 90 degrees, while a closed
            // one uses a black arrow on white turned to -90.
            imageViewArrowA.setRotation(90f);
            imageViewArrowB.setRotation(-90f);
        } else if (id == 2) {
            layoutTeamB.setVisibility(View.VISIBLE);
            layoutTeamA.setVisibility(View.GONE);

            layoutExpTeamB.setBackgroundColor(getResources().getColor(R.color.highGray));
            layoutExpTeamA.setBackgroundColor(getResources().getColor(R.color.white));

            textViewTeamB.setTextColor(getResources().getColor(R.color.white));
            textViewTeamA.setTextColor(getResources().getColor(R.color.deepGray));

            imageViewArrowB.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
            imageViewArrowA.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));
            imageViewArrowB.setRotation(90f);
            imageViewArrowA.setRotation(-90f);
        } else {
            layoutTeamA.setVisibility(View.GONE);
            layoutExpTeamA.setBackgroundColor(getResources().getColor(R.color.white));
            textViewTeamA.setTextColor(getResources().getColor(R.color.deepGray));
            imageViewArrowA.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));
            imageViewArrowA.setRotation(-90f);

            layoutTeamB.setVisibility(View.GONE);
            layoutExpTeamB.setBackgroundColor(getResources().getColor(R.color.white));
            textViewTeamB.setTextColor(getResources().getColor(R.color.deepGray));
            imageViewArrowB.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));
            imageViewArrowB.setRotation(-90f);
        }
    }

    /**
     * Each field sits in its own try, so a missing part of matchDetails, such as a null team or an
     * empty name, leaves only that view unchanged and the rest still fill.
     */
    public void setData() {
        try {
            // Uppercases only the first letter and keeps the rest, so "india" shows as "India"; an
            // empty name throws and the text stays as it was.
            textViewTeamA.setText(MatchesAdapter.matchDetails.getTeamA().getName().substring(0, 1).toUpperCase() + MatchesAdapter.matchDetails.getTeamA().getName().substring(1));
        } catch (Exception e) {
        }

        try {
            textViewTeamB.setText(MatchesAdapter.matchDetails.getTeamB().getName().substring(0, 1).toUpperCase() + MatchesAdapter.matchDetails.getTeamB().getName().substring(1));
        } catch (Exception e) {
        }

        try {
            // Joins both capitalized names with "  V/S  "; if either name fails, the whole title
            // is left unchanged.
            textViewTitle.setText(MatchesAdapter.matchDetails.getTeamA().getName().substring(0, 1).toUpperCase() +
                    MatchesAdapter.matchDetails.getTeamA().getName().substring(1)
                    + "  V/S  " + MatchesAdapter.matchDetails.getTeamB().getName().substring(0, 1).toUpperCase()
                    + MatchesAdapter.matchDetails.getTeamB().getName().substring(1));
        } catch (Exception e) {
        }

        try {
            textViewDate.setText(MatchesAdapter.matchDetails.getDate() + "  " + MatchesAdapter.matchDetails.getTime());
        } catch (Exception e) {
        }

        try {
            // A tossWonBy of "A" in any case names team A, and any other value names team B; with
            // opted "bat" this reads "<Team> won the toss and opted to bat".
            textViewToss.setText((MatchesAdapter.matchDetails.getTossWonBy().equalsIgnoreCase("A") ?
                    (MatchesAdapter.matchDetails.getTeamA().getName().substring(0, 1).toUpperCase() + MatchesAdapter.matchDetails.getTeamA().getName().substring(1)) :
                    (MatchesAdapter.matchDetails.getTeamB().getName().substring(0, 1).toUpperCase() + MatchesAdapter.matchDetails.getTeamB().getName().substring(1)))
                    + " won the toss and opted to " + MatchesAdapter.matchDetails.getTossOpted());
        } catch (Exception e) {
        }

        try {
            // "Y" in any case shows YES and any other value shows NO; a null value throws and
            // leaves the text unchanged.
            textViewWideBall.setText(MatchesAdapter.matchDetails.getWideBallRun().equalsIgnoreCase("Y") ? "YES" : "NO");
        } catch (Exception e) {
        }

        try {
            textViewNoBall.setText(MatchesAdapter.matchDetails.getNoBallRun().equalsIgnoreCase("Y") ? "YES" : "NO");
        } catch (Exception e) {
        }

        try {
            // Ball type "T" picks the boll_g placeholder and any other type picks boll_r; Glide
            // loads the given string into imageViewBall with a CircleTransform, and the
            // placeholder shows until the load finishes.
            if (MatchesAdapter.matchDetails.getBallType().equalsIgnoreCase("T")) {
                Glide.with(getActivity()).load("****").placeholder(getActivity().getDrawable(R.drawable.boll_g)).transform(new BitmapTransformation[]{new CircleTransform(getActivity())}).into(imageViewBall);
            } else {
                Glide.with(getActivity()).load("****").placeholder(getActivity().getDrawable(R.drawable.boll_r)).transform(new BitmapTransformation[]{new CircleTransform(getActivity())}).into(imageViewBall);
            }
        } catch (Exception e) {
        }

        try {
            // Players are copied into a fresh list, so a null player list gives an empty adapter,
            // while a null team throws and leaves the RecyclerView without an adapter.
            List<String> lstTeamAPlayers = new ArrayList<>();

            if (MatchesAdapter.matchDetails.getTeamA().getPlayers() != null)
                lstTeamAPlayers.addAll(MatchesAdapter.matchDetails.getTeamA().getPlayers());

            recyclerViewBatsmanA.setAdapter(new TeamPlayersAdapter(lstTeamAPlayers));
        } catch (Exception e) {
        }

        try {
            List<String> lstTeamBPlayers = new ArrayList<>();

            if (MatchesAdapter.matchDetails.getTeamB().getPlayers() != null)
                lstTeamBPlayers.addAll(MatchesAdapter.matchDetails.getTeamB().getPlayers());

            recyclerViewBatsmanB.setAdapter(new TeamPlayersAdapter(lstTeamBPlayers));
        } catch (Exception e) {
        }
    }
}
