/*
 * Fills a scorecard innings' bowler entries into item_ipl_bowler_details rows. CustomViewHolder
 * caches the six text views, and onBindViewHolder writes name, overs, maidens, runs, wickets and
 * economy from the entry at the given position. For overs, maidens, runs, wickets and economy, a
 * failure sets the view to empty text, so a recycled row does not show a figure from the bowler it
 * held before.
 */
package com.seldadex.app.ui.ipl.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.IplScoreCard;

import java.util.List;

public class IplBowlerAdapter extends RecyclerView.Adapter<IplBowlerAdapter.CustomViewHolder> {
    /**
     * Read by position on each bind and never modified here.
     */
    private List<IplScoreCard.Data.Scorecard.One.Bolwer> matchList;
    private Activity activity;

    public IplBowlerAdapter(Activity activity, List<IplScoreCard.Data.Scorecard.One.Bolwer> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ipl_bowler_details, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Separate try blocks mean a failure in one field does not stop the rest. For example, a
        // null overs value failing on toString leaves only tv_O empty.
        try {
            // Unlike the fields below, a failure here does not clear the view, so the earlier text
            // stays.
            holder.textViewBowler.setText(matchList.get(position).getName());
        } catch (Exception e) {
        }
        try {
            holder.textViewO.setText(matchList.get(position).getOver().toString());
        } catch (Exception e) {
            // Setting empty text on failure keeps a reused row from showing the previous bowler's
            // overs.
            holder.textViewO.setText("");
        }
        try {
            holder.textViewM.setText(matchList.get(position).getMaiden().toString());
        } catch (Exception e) {
            holder.textViewM.setText("");
        }
        try {
            holder.textViewR.setText(matchList.get(position).getRun().toString());
        } catch (Exception e) {
            holder.textViewR.setText("");
        }
        try {
            holder.textViewW.setText(matchList.get(position).getWicket().toString());
        } catch (Exception e) {
            holder.textViewW.setText("");
        }
        try {
            // Economy is parsed to a double and shown to two decimals, so 7.6666 shows as 7.67.
            // Text that does not parse leaves the view empty.
            holder.textViewEco.setText(String.format("%.02f", Double.valueOf(matchList.get(position).getEconomy())));
        } catch (Exception e) {
            holder.textViewEco.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list's size at the moment of the call.
        return matchList.size();
    }


    /**
     * Caches the six views once per created row so that binding only sets text on them.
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
