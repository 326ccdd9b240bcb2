/*
 * Binds a scorecard innings' batsman entries into rows inflated from item_ipl_batsman_details.
 * RecyclerView calls onCreateViewHolder to inflate a row and cache its seven text views in
 * CustomViewHolder, then calls onBindViewHolder to fill those views from the list entry at that
 * position. Each field is set inside its own try block, so a failing value leaves only that view
 * with its earlier text while the rest still fill. The constructor stores the list reference it is
 * given, so the list's size at each getItemCount call decides how many rows show.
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

public class IplBatsmanAdapter extends RecyclerView.Adapter<IplBatsmanAdapter.CustomViewHolder> {
    /**
     * Entries are read by position on every bind, and the adapter never changes this list.
     */
    private List<IplScoreCard.Data.Scorecard.One.Batsman> matchList;
    private Activity activity;

    public IplBatsmanAdapter(Activity activity, List<IplScoreCard.Data.Scorecard.One.Batsman> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself, but parent is
        // still passed so the layout params in the row XML are resolved.
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ipl_batsman_details, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try {
            holder.textViewBatsman.setText(matchList.get(position).getName());
        } catch (Exception e) {
        }
        try {
            holder.textViewRun.setText(matchList.get(position).getRun().toString());
        } catch (Exception e) {
        }
        try {
            holder.textViewBall.setText(matchList.get(position).getBall().toString());
        } catch (Exception e) {
        }
        try {
            holder.textView4s.setText(matchList.get(position).getFours().toString());
        } catch (Exception e) {
        }
        try {
            holder.textView6s.setText(matchList.get(position).getSixes().toString());
        } catch (Exception e) {
        }
        try {
            // The strike rate is converted to a double and formatted to two decimals, so 133.3333
            // shows as 133.33. A value that cannot be converted throws, and the view keeps its
            // earlier text.
            holder.textViewSr.setText(String.format("%.02f", Double.valueOf(matchList.get(position).getStrikeRate())));
        } catch (Exception e) {
        }
        try {
            holder.textViewDescription.setText(matchList.get(position).getOutBy());
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so later edits to the list show only
        // after RecyclerView is notified of them.
        return matchList.size();
    }


    /**
     * Looks up the row's views once, when the row is created, so binding does not repeat
     * findViewById each time a row scrolls back into view.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewBatsman, textViewRun, textViewBall, textView4s, textView6s, textViewSr, textViewDescription;

        CustomViewHolder(View itemView) {
            super(itemView);
            textViewBatsman = itemView.findViewById(R.id.tv_batsman);
            textViewRun = itemView.findViewById(R.id.tv_run);
            textViewBall = itemView.findViewById(R.id.tv_ball);
            textView4s = itemView.findViewById(R.id.tv_4s);
            textView6s = itemView.findViewById(R.id.tv_6s);
            textViewSr = itemView.findViewById(R.id.tv_sr);
            textViewDescription = itemView.findViewById(R.id.tv_description);
        }
    }
}
