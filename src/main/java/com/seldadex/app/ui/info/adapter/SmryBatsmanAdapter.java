/*
 * Short batting summary that reuses the full batsman row layout but shows no more than the first
 * three list entries. The name is plain, with no status marker or colour change. The description
 * cell shows the team name with its first letter uppercased. Each cell is filled in its own try
 * block, so a null or unparsable value leaves only that cell unchanged.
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

public class SmryBatsmanAdapter extends RecyclerView.Adapter<SmryBatsmanAdapter.CustomViewHolder> {
    private Activity activity;
    private List<ScoreCard.Inining> matchList;

    public SmryBatsmanAdapter(Activity activity, List<ScoreCard.Inining> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @NonNull
    @Override
    public SmryBatsmanAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SmryBatsmanAdapter.CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_batsman_details, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SmryBatsmanAdapter.CustomViewHolder holder, final int position) {

        try {
            // Text colour is never set in this adapter, so only the name is written here.
            holder.textViewBatsman.setText(matchList.get(position).getPlayer());
        } catch (Exception e) {
        }

        try {
            holder.textViewRun.setText(matchList.get(position).getR().toString());
        } catch (Exception e) {
        }

        try {
            holder.textViewBall.setText(matchList.get(position).getB().toString());
        } catch (Exception e) {
        }

        try {
            holder.textView4s.setText(matchList.get(position).get_4s().toString());
        } catch (Exception e) {
        }

        try {
            holder.textView6s.setText(matchList.get(position).get_6s().toString());
        } catch (Exception e) {
        }

        try {
            // Same two-decimal strike-rate formatting as the full batsman list: 87.5 shows as
            // 87.50.
            holder.textViewSr.setText(String.format("%.02f", Double.valueOf(matchList.get(position).getSr().toString())));
        } catch (Exception e) {
        }

        try {
            // Uppercases the first character and keeps the rest: "india" becomes "India". An empty
            // name throws on substring(0, 1) and a null one throws on the call; either way the
            // cell is left as it was.
            holder.textViewDescription.setText(
                    matchList.get(position).getTeamName().substring(0, 1).toUpperCase()
                            +
                            matchList.get(position).getTeamName().substring(1));
        } catch (Exception e) {
        }


    }


    @Override
    public int getItemCount() {
        // Caps the rows at three: a list of 5 shows positions 0 to 2, a list of 2 shows both, and
        // an empty list shows none.
        if (matchList.size() >= 3) return 3;
        return matchList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewBatsman,
                textViewRun,
                textViewBall,
                textView4s,
                textView6s,
                textViewSr,
                textViewDescription;

        CustomViewHolder(@NonNull View view) {
            super(view);
            textViewBatsman = view.findViewById(R.id.tv_batsman);
            textViewRun = view.findViewById(R.id.tv_run);
            textViewBall = view.findViewById(R.id.tv_ball);
            textView4s = view.findViewById(R.id.tv_4s);
            textView6s = view.findViewById(R.id.tv_6s);
            textViewSr = view.findViewById(R.id.tv_sr);
            textViewDescription = view.findViewById(R.id.tv_description);
        }
    }
}
