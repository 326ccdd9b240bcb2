/*
 * Shows the batsmen of a live match in the same item_ipl_batsman_details rows used for the
 * scorecard, reading from the live data model. Binding follows the scorecard batsman adapter field
 * by field, with two differences. The dismissal view is hidden when the out-by text is empty, and
 * the name colour is set to deepGray on every bind.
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

public class IplLiveBatsmanAdapter extends RecyclerView.Adapter<IplLiveBatsmanAdapter.CustomViewHolder> {
    /**
     * Read by position on each bind and never modified here.
     */
    private List<IplLive.Data.Batsman> matchList;
    private Activity activity;

    public IplLiveBatsmanAdapter(Activity activity, List<IplLive.Data.Batsman> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
            // The strike rate is converted to a double and shown with two decimals, so 150 shows
            // as 150.00.
            holder.textViewSr.setText(String.format("%.02f", Double.valueOf(matchList.get(position).getStrikeRate())));
        } catch (Exception e) {
        }
        try {
            // Visibility is reset to VISIBLE first because a recycled row may have been hidden for
            // an earlier batsman with no out-by text, and without this reset the view would stay
            // gone.
            holder.textViewDescription.setVisibility(View.VISIBLE);
            holder.textViewDescription.setText(matchList.get(position).getOutBy());
            // Empty out-by text hides the view. A null value throws on isEmpty after setText has
            // already run, so the view is left visible with no text.
            if (matchList.get(position).getOutBy().isEmpty()) {
                holder.textViewDescription.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // Runs on every bind outside the try blocks, so the name colour is set even when the
        // fields above fail.
        holder.textViewBatsman.setTextColor(activity.getResources().getColor(R.color.deepGray));
    }

    @Override
    public int getItemCount() {
        // The row count is the live list's size at the moment of the call.
        return matchList.size();
    }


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
