/*
 * Lists one category of a player's stats as key/value rows of item_stats. The tab index picks
 * batting (0), bowling (1), fielding (2), or captain for any other value. The four lists are read
 * once from the stats object in the constructor. getItemCount and onBindViewHolder pick a list by
 * the same index, so the row count and the bound rows always come from the same list.
 */
package com.seldadex.app.ui.team.playerProfile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.PlayerProfile;

import java.util.List;

public class PlayerStatsAdapter extends RecyclerView.Adapter<PlayerStatsAdapter.CustomViewHolder> {

    /**
     * The tab index is fixed at construction. Any value other than 0, 1 or 2, including negatives,
     * selects the captain list.
     */
    int tabPosition;
    PlayerProfile.Msg.PlayerStats playerStats;

    private List<PlayerProfile.Msg.PlayerStats.PlayersStat> batting;
    private List<PlayerProfile.Msg.PlayerStats.PlayersStat> bowling;
    private List<PlayerProfile.Msg.PlayerStats.PlayersStat> fielding;
    private List<PlayerProfile.Msg.PlayerStats.PlayersStat> captain;

    public PlayerStatsAdapter(int tabPosition, PlayerProfile.Msg.PlayerStats playerStats) {
        this.tabPosition = tabPosition;
        this.playerStats = playerStats;

        // The stats object must not be null here. The list chosen by the tab must also be
        // non-null, because getItemCount reads its size.
        batting = playerStats.getBatting();
        bowling = playerStats.getBowling();
        fielding = playerStats.getFielding();
        captain = playerStats.getCaptain();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stats, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // The list is chosen by the adapter's tab, not by the row; position only indexes into that
        // list.
        int positions = tabPosition;

        // A null value in a stat throws and is swallowed; the row's text is cleared first so a
        // recycled row does not keep its previous text.
        holder.textViewScore.setText("");
        holder.textViewType.setText("");
        try {

            if (positions == 0) {
                // The value is shown through toString and the key as its label. A stat with value
                // 420 shows "420" in the score view and its key in the type view.
                holder.textViewScore.setText(batting.get(position).getValue().toString());
                holder.textViewType.setText(batting.get(position).getKey());
            } else if (positions == 1) {
                holder.textViewScore.setText(bowling.get(position).getValue().toString());
                holder.textViewType.setText(bowling.get(position).getKey());
            } else if (positions == 2) {
                holder.textViewScore.setText(fielding.get(position).getValue().toString());
                holder.textViewType.setText(fielding.get(position).getKey());
            } else {
                holder.textViewScore.setText(captain.get(position).getValue().toString());
                holder.textViewType.setText(captain.get(position).getKey());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {

        // This must follow the same branch order as onBindViewHolder, so that every position bound
        // there exists in the selected list.
        if (tabPosition == 0)
            return batting.size();
        else if (tabPosition == 1)
            return bowling.size();
        else if (tabPosition == 2)
            return fielding.size();
        else
            return captain.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewScore, textViewType;

        CustomViewHolder(View itemView) {
            super(itemView);

            textViewScore = itemView.findViewById(R.id.tv_score);
            textViewType = itemView.findViewById(R.id.tv_type);
        }
    }
}
