/*
 * Shows a plain list of player names, one string per row, in the team players row layout. The row
 * count is the list size, and each bind copies the string at that position into the row's single
 * text view.
 */
package com.seldadex.app.ui.info.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;

import java.util.List;

public class TeamPlayersAdapter extends RecyclerView.Adapter<TeamPlayersAdapter.CustomViewHolder> {

    /**
     * Each entry is shown exactly as stored; no formatting is applied.
     */
    private List<String> matchList;

    public TeamPlayersAdapter(List<String> matchList) {
        this.matchList = matchList;
    }

    @NonNull
    @Override
    public TeamPlayersAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_team_players, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeamPlayersAdapter.CustomViewHolder holder, final int position) {

        try {
            // A null entry still reaches setText, and the catch only guards this one call.
            holder.textViewBatsman.setText(matchList.get(position));
        } catch (Exception e) {
        }

    }


    @Override
    public int getItemCount() {
        return matchList.size();
    }

    /**
     * Caches the single name view once per inflated row.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewBatsman;

        CustomViewHolder(@NonNull View view) {
            super(view);
            textViewBatsman = view.findViewById(R.id.tv_batsman);
        }
    }


}
