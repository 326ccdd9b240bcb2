/*
 * Shows a tournament's fixtures as four horizontal lists: qualifier, quarter-final, semi-final and
 * final. All four are read once from TournamentQualifier in the shared
 * TournamentsAdapter.tournamentDetails. Each list gets its own TournamentsFixtureAdapter, tagged
 * with a round code from 1 to 4.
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
import com.seldadex.app.model.TournamentDetails;
import com.seldadex.app.ui.tournament.adapter.TournamentsAdapter;
import com.seldadex.app.ui.tournament.adapter.TournamentsFixtureAdapter;

public class TournamentFixtureFragment extends Fragment {

    private View view;
    private TournamentDetails tournamentDetails;
    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;
    private RecyclerView recyclerView3;
    private RecyclerView recyclerView4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tournament_fixture, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initViews();
    }

    private void initViews() {
        // Read only when the view is created; later changes to the static reference are not shown
        // until the view is rebuilt.
        tournamentDetails = TournamentsAdapter.tournamentDetails;
        recyclerView1 = (RecyclerView) view.findViewById(R.id.rv_1);
        recyclerView2 = (RecyclerView) view.findViewById(R.id.rv_2);
        recyclerView3 = (RecyclerView) view.findViewById(R.id.rv_3);
        recyclerView4 = (RecyclerView) view.findViewById(R.id.rv_4);

        // Each RecyclerView needs its own LayoutManager instance, because one instance can be
        // attached to only one RecyclerView at a time.
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView3.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView4.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // The variable is reused, but each assignment creates a new adapter, so the four lists
        // never share one.
        TournamentsFixtureAdapter adapter;
        adapter = new TournamentsFixtureAdapter(getActivity(), tournamentDetails.getMsg().getTournamentQualifier().getQualifierRound(), 1 /* 1 for qualifier round match*/);
        recyclerView1.setAdapter(adapter);

        adapter = new TournamentsFixtureAdapter(getActivity(), tournamentDetails.getMsg().getTournamentQualifier().getQuarterFinal() /* 2 for quarter round match*/, 2);
        recyclerView2.setAdapter(adapter);

        adapter = new TournamentsFixtureAdapter(getActivity(), tournamentDetails.getMsg().getTournamentQualifier().getSemifinals() /* 3 for semifinal round match*/, 3);
        recyclerView3.setAdapter(adapter);

        adapter = new TournamentsFixtureAdapter(getActivity(), tournamentDetails.getMsg().getTournamentQualifier().get_final() /* 4 for final round match*/, 4);
        recyclerView4.setAdapter(adapter);
    }
}
