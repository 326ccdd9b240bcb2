/*
 * Inflates the points layout and, once its view exists, fills the layout's list with a
 * TournamentPointsAdapter over the points list read from the shared static tournament details.
 */
package com.seldadex.app.ui.tournament.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ui.tournament.adapter.TournamentPointsAdapter;
import com.seldadex.app.ui.tournament.adapter.TournamentsAdapter;

/**
 * The points table of the tournament in TournamentsAdapter.tournamentDetails.
 */
public class TournamentPointsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tournament_points, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.rv_batsman_a);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The details are read when the view is created, not when the fragment is made, so
        // TournamentsAdapter.tournamentDetails must already hold the loaded tournament by then.
        recyclerView.setAdapter(new TournamentPointsAdapter(getActivity(), TournamentsAdapter.tournamentDetails.getMsg().getPointsTable()));
    }
}
