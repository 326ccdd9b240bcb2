/*
 * Shows a scorecard innings' partnerships, reusing the fall-of-wickets row layout and its two text
 * views. The first view pairs both batsmen's names with a dash. The second, built as HTML, shows
 * the partnership runs in bold followed by the balls in brackets. Each view is set in its own try
 * block.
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

public class IplPartnershipAdapter extends RecyclerView.Adapter<IplPartnershipAdapter.CustomViewHolder> {
    private List<IplScoreCard.Data.Scorecard.One.Partnership> matchList;
    private Activity activity;

    public IplPartnershipAdapter(Activity activity, List<IplScoreCard.Data.Scorecard.One.Partnership> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses item_ipl_falloff_details because this row also needs only tv_player and tv_over.
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ipl_falloff_details, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try {
            // Players "A" and "B" give "A - B"; a null name is joined as the text null.
            holder.textViewPlayer.setText(matchList.get(position).getPlayerA() + " - " + matchList.get(position).getPlayerB());
        } catch (Exception e) {
        }
        try {
            // Runs 45 and balls 30 build "<b>45</b>  (30 )", shown as a bold 45 and then the ball
            // count in brackets.
            holder.textViewOver.setText(Html.fromHtml("<b>" + matchList.get(position).getRun() + "</b>  " + "(" + matchList.get(position).getBall() + " )"));
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // One row for each partnership entry in the list.
        return matchList.size();
    }


    class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewPlayer, textViewOver;

        CustomViewHolder(View itemView) {
            super(itemView);
            textViewPlayer = itemView.findViewById(R.id.tv_player);
            textViewOver = itemView.findViewById(R.id.tv_over);
        }
    }
}
