/*
 * Inflates the teams layout, binds a TournamentTeamsAdapter over the teams list from the shared
 * static tournament details, and redraws that list each time the fragment resumes. The adapter is
 * built once per view and only refreshed afterwards.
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
import com.seldadex.app.ui.tournament.adapter.TournamentTeamsAdapter;
import com.seldadex.app.ui.tournament.adapter.TournamentsAdapter;

/**
 * The teams of the tournament in TournamentsAdapter.tournamentDetails; a tap opens team details.
 */
public class TournamentTeamsFragment extends Fragment {

    /**
     * Kept as a field, unlike in the points fragment, because onResume needs it to reach the
     * adapter.
     */
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tournament_teams, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Like the points table, this needs TournamentsAdapter.tournamentDetails loaded before the
        // view is created.
        recyclerView.setAdapter(new TournamentTeamsAdapter(getActivity(), TournamentsAdapter.tournamentDetails.getMsg().getTeamsList()));
    }

    /**
     * onResume follows onViewCreated in the fragment lifecycle, so recyclerView and its adapter
     * are set whenever this runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        // a team added on the About page shows here too
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
