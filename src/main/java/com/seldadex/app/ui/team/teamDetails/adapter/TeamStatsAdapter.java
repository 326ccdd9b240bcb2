/*
 * Lists team statistics as key/value rows in item_stats. The constructor takes the stats list from
 * the static TeamsAdapter.teamProfile once, so the profile must be loaded before construction.
 * Reassigning that field later does not change this adapter. Each bind shows the value's text, or
 * blank for null, next to its key, and a failure keeps the row's previous contents.
 */
package com.seldadex.app.ui.team.teamDetails.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.TeamProfile;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;

import java.util.List;

public class TeamStatsAdapter extends RecyclerView.Adapter<TeamStatsAdapter.CustomViewHolder> {

    private List<TeamProfile.Msg.TeamStats> teamStats;

    public TeamStatsAdapter() {
        this.teamStats = TeamsAdapter.teamProfile.getTeamStats();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stats, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try{

            Object value = teamStats.get(position).getValue();
            // Any value type is shown through toString, e.g. 3 becomes "3" and 12.5 becomes
            // "12.5".
            holder.textViewScore.setText(value != null ? value.toString() : "");
            holder.textViewType.setText(teamStats.get(position).getKey());

        }
        catch (Exception ignore){}
    }

    @Override
    public int getItemCount() {
        return this.teamStats.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewScore, textViewType;

        CustomViewHolder(View v) {
            super(v);
            textViewScore = v.findViewById(R.id.tv_score);
            textViewType = v.findViewById(R.id.tv_type);
        }
    }
}
