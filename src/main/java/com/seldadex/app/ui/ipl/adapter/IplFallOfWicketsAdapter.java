/*
 * Shows a scorecard innings' fall-of-wickets entries, one row per wicket, using
 * item_ipl_falloff_details. Each row gets the dismissed player's name in one view and a combined
 * score line in the other, built as HTML so the score part is bold. The two views are set in
 * separate try blocks, and a failure leaves that view's earlier text.
 */
package com.seldadex.app.ui.ipl.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.IplScoreCard;

import java.util.List;

public class IplFallOfWicketsAdapter extends RecyclerView.Adapter<IplFallOfWicketsAdapter.CustomViewHolder> {
    private List<IplScoreCard.Data.Scorecard.One.Fallwicket> matchList;
    private Activity activity;

    public IplFallOfWicketsAdapter(Activity activity, List<IplScoreCard.Data.Scorecard.One.Fallwicket> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ipl_falloff_details, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try {
            holder.textViewPlayer.setText(matchList.get(position).getPlayer());
        } catch (Exception e) {
        }
        try {
            // For example, score 85, wicket 3 and over 10.2 build "<b>85/3 </b>(10.2 Ov)", shown
            // as a bold 85/3 followed by (10.2 Ov). A null part is joined as the text null rather
            // than throwing.
            holder.textViewOver.setText(Html.fromHtml("<b>" + matchList.get(position).getScore() + "/" + matchList.get(position).getWicket() + " </b>(" + matchList.get(position).getOver() + " Ov)"));
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // One row for each wicket entry in the list.
        return matchList.size();
    }


    /**
     * Holds the player view and the score line view of one row.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewPlayer, textViewOver;

        CustomViewHolder(View itemView) {
            super(itemView);
            textViewPlayer = itemView.findViewById(R.id.tv_player);
            textViewOver = itemView.findViewById(R.id.tv_over);
        }
    }
}
