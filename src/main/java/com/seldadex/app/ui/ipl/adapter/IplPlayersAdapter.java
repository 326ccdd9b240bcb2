/*
 * Lists a team's players, showing each player's name and playing role in item_ipl_players rows.
 * Unlike the other adapters here, the constructor takes only the list and no Activity. Each of the
 * two fields is set in its own try block, so a failure leaves just that view's earlier text.
 */
package com.seldadex.app.ui.ipl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.IplPlayers;

import java.util.List;

public class IplPlayersAdapter extends RecyclerView.Adapter<IplPlayersAdapter.CustomViewHolder> {
    /**
     * The element type is IplPlayers.Data.TeamA.Player, so the constructor accepts only lists of
     * that type.
     */
    private List<IplPlayers.Data.TeamA.Player> matchList;

    public IplPlayersAdapter(List<IplPlayers.Data.TeamA.Player> matchList) {
        this.matchList = matchList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ipl_players, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try {
            // The name goes into tv_batsman, the same view id the batsman rows use, but here it
            // comes from the item_ipl_players layout.
            holder.textViewBatsman.setText(matchList.get(position).getName());
        } catch (Exception e) {
        }
        try {
            holder.textViewRole.setText(matchList.get(position).getPlayRole());
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // One row for each player in the list.
        return matchList.size();
    }


    /**
     * Caches the name and role views once per created row.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewBatsman, textViewRole;

        CustomViewHolder(View itemView) {
            super(itemView);
            textViewBatsman = itemView.findViewById(R.id.tv_batsman);
            textViewRole = itemView.findViewById(R.id.tv_role);
        }
    }
}
