/*
 * Inflates the shared fragment_stats layout and fills its list with a TeamStatsAdapter.
 */
package com.seldadex.app.ui.team.teamDetails.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ui.team.teamDetails.adapter.TeamStatsAdapter;

/**
 * The team's statistics (TeamsAdapter.teamProfile), one key/value row each.
 */
public class TeamStatsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same fragment_stats layout as PlayerStatsFragment, so both rely on its
        // recycler_view id.
        return inflater.inflate(R.layout.fragment_stats, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // TeamStatsAdapter takes no arguments here, so the rows it shows do not come from this
        // fragment's arguments.
        recyclerView.setAdapter(new TeamStatsAdapter());
    }
}
