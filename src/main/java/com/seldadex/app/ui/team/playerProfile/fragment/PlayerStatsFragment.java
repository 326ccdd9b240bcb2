/*
 * Shows a list of stats rows whose kind comes from the int argument "position", built from
 * PlayerProfileActivity.playerStats.
 */
package com.seldadex.app.ui.team.playerProfile.fragment;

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
import com.seldadex.app.ui.team.playerProfile.PlayerProfileActivity;
import com.seldadex.app.ui.team.playerProfile.adapter.PlayerStatsAdapter;

/**
 * One stats tab of the player profile; the "position" argument picks it (0 batting, 1 bowling,
 * 2 fielding, 3 captain). The stats are PlayerProfileActivity.playerStats.
 */
public class PlayerStatsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stats, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getArguments is used without a null check, so this fragment must be created with a
        // Bundle holding "position", as PagerAdapterPlayerProfile does; without one this line
        // throws. The static playerStats is read when the view is created, so it must be set
        // before this tab is shown.
        recyclerView.setAdapter(new PlayerStatsAdapter(getArguments().getInt("position"), PlayerProfileActivity.playerStats));
    }
}
