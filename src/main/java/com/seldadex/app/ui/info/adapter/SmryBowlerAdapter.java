/*
 * Short bowling summary that reuses the bowler row layout and shows at most the first three list
 * entries. It binds name, overs, maidens, runs, wickets and economy like the full bowler list.
 * Here, though, the team-name cell is made visible once when the holder is built and always shows
 * the name with its first letter uppercased. Each cell is filled in its own try block, so one
 * failing value leaves only that cell unchanged.
 */
package com.seldadex.app.ui.info.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.ScoreCard;

import java.util.List;

public class SmryBowlerAdapter extends RecyclerView.Adapter<SmryBowlerAdapter.CustomViewHolder> {
    private Activity activity;
    private List<ScoreCard.Bowling> matchList;

    public SmryBowlerAdapter(Activity activity, List<ScoreCard.Bowling> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @NonNull
    @Override
    public SmryBowlerAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SmryBowlerAdapter.CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bowler_details, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SmryBowlerAdapter.CustomViewHolder holder, final int position) {

        try {
            holder.textViewBowler.setText(matchList.get(position).getName());
        } catch (Exception e) {
        }

        try {
            holder.textViewO.setText(matchList.get(position).getO().toString());
        } catch (Exception e) {
        }

        try {
            holder.textViewM.setText(matchList.get(position).getM().toString());
        } catch (Exception e) {
        }

        try {
            holder.textViewR.setText(matchList.get(position).getR().toString());
        } catch (Exception e) {
        }

        try {
            holder.textViewW.setText(matchList.get(position).getW().toString());
        } catch (Exception e) {
        }

        try {
            // Economy is printed with two decimals, so 6.333 shows as 6.33. If the value can't be
            // converted, the cell keeps its old text.
            holder.textViewEco.setText(String.format("%.02f", Double.valueOf(matchList.get(position).getE())));
        } catch (Exception e) {
        }

        try {
            // First character uppercased and the rest unchanged, so "england" becomes "England".
            // An empty or null team name throws, and the catch leaves the previous text in place.
            holder.textViewDesc.setText(
                    matchList.get(position).getTeamName().substring(0, 1).toUpperCase()
                            +
                            matchList.get(position).getTeamName().substring(1));
        } catch (Exception e) {
        }

    }


    @Override
    public int getItemCount() {
        // At most three rows: with 4 bowlers only positions 0, 1 and 2 are bound, and with 1
        // bowler just that one.
        if (matchList.size() >= 3) return 3;
        return matchList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewBowler,
                textViewO,
                textViewM,
                textViewR,
                textViewW,
                textViewEco,
                textViewDesc;

        CustomViewHolder(@NonNull View view) {
            super(view);
            textViewBowler = view.findViewById(R.id.tv_bowler);
            textViewO = view.findViewById(R.id.tv_O);
            textViewM = view.findViewById(R.id.tv_M);
            textViewR = view.findViewById(R.id.tv_R);
            textViewW = view.findViewById(R.id.tv_W);
            textViewEco = view.findViewById(R.id.tv_eco);
            textViewDesc = view.findViewById(R.id.tv_description);

            // Making the description view visible when the holder is built means every row in this
            // list shows the team-name cell, even when the bind fails to fill it.
            textViewDesc.setVisibility(View.VISIBLE);
        }
    }
}
