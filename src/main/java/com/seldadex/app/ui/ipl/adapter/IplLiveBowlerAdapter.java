/*
 * Shows a live match's bowlers in item_ipl_bowler_details rows, reading from the live data model.
 * CustomViewHolder caches the six text views. onBindViewHolder fills name, overs, maidens, runs,
 * wickets and economy, each in its own try block that leaves the view's earlier text on failure,
 * then sets the bowler name colour to deepGray.
 */
package com.seldadex.app.ui.ipl.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.IplLive;

import java.util.List;

public class IplLiveBowlerAdapter extends RecyclerView.Adapter<IplLiveBowlerAdapter.CustomViewHolder> {
    /**
     * Read by position on each bind and never modified here.
     */
    private List<IplLive.Data.Bolwer> matchList;
    private Activity activity;

    public IplLiveBowlerAdapter(Activity activity, List<IplLive.Data.Bolwer> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ipl_bowler_details, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try {
            holder.textViewBowler.setText(matchList.get(position).getName());
        } catch (Exception e) {
        }
        try {
            holder.textViewO.setText(matchList.get(position).getOver());
        } catch (Exception e) {
        }
        try {
            // Maidens, runs and wickets are turned into text with toString, so a null count throws
            // and that view keeps its earlier text.
            holder.textViewM.setText(matchList.get(position).getMaiden().toString());
        } catch (Exception e) {
        }
        try {
            holder.textViewR.setText(matchList.get(position).getRun().toString());
        } catch (Exception e) {
        }
        try {
            holder.textViewW.setText(matchList.get(position).getWicket().toString());
        } catch (Exception e) {
        }
        try {
            // Economy is converted to a double and shown with two decimals, so 8.5 shows as 8.50;
            // a failure leaves the earlier text.
            holder.textViewEco.setText(String.format("%.02f", Double.valueOf(matchList.get(position).getEconomy())));
        } catch (Exception e) {
        }
        // Runs on every bind outside the try blocks, so the colour is applied even when the fields
        // above fail.
        holder.textViewBowler.setTextColor(activity.getResources().getColor(R.color.deepGray));
    }

    @Override
    public int getItemCount() {
        return matchList.size();
    }


    /**
     * Uses the same view ids as the scorecard bowler holder because both adapters inflate the same
     * row layout.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewBowler, textViewO, textViewM, textViewR, textViewW, textViewEco;

        CustomViewHolder(View itemView) {
            super(itemView);
            textViewBowler = itemView.findViewById(R.id.tv_bowler);
            textViewO = itemView.findViewById(R.id.tv_O);
            textViewM = itemView.findViewById(R.id.tv_M);
            textViewR = itemView.findViewById(R.id.tv_R);
            textViewW = itemView.findViewById(R.id.tv_W);
            textViewEco = itemView.findViewById(R.id.tv_eco);
        }
    }
}
