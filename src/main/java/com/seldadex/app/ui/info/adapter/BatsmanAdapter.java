/*
 * Binds one batsman's innings line per row: the name coloured by batting status, then runs, balls,
 * fours, sixes, strike rate to two decimals and a description. onCreateViewHolder inflates the
 * batsman row layout, and CustomViewHolder finds the seven text views once. onBindViewHolder then
 * fills them from the list entry at the same position. Each field is set in its own try block, so
 * a missing or unreadable value leaves only that cell unchanged while the rest of the row is still
 * filled.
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

public class BatsmanAdapter extends RecyclerView.Adapter<BatsmanAdapter.CustomViewHolder> {
    private Activity activity;
    /**
     * Rows are read straight from this list by index, and its size is the row count.
     */
    private List<ScoreCard.Inining> matchList;

    public BatsmanAdapter(Activity activity, List<ScoreCard.Inining> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @NonNull
    @Override
    public BatsmanAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching it to the RecyclerView.
        return new CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_batsman_details, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BatsmanAdapter.CustomViewHolder holder, final int position) {

        try {

            // Status match ignores case. "S" puts " *" after the name in brown, "NS" shows the
            // plain name in brown, and anything else is green. A null status counts as anything
            // else.
            if ("S".equalsIgnoreCase(matchList.get(position).getStatus())) {
                holder.textViewBatsman.setText(matchList.get(position).getPlayer() + " *");
                // Each branch sets both the text and the colour, so a reused row keeps neither
                // from the batsman it showed before.
                holder.textViewBatsman.setTextColor(activity.getResources().getColor(R.color.colorBrown));
            } else if ("NS".equalsIgnoreCase(matchList.get(position).getStatus())) {
                holder.textViewBatsman.setText(matchList.get(position).getPlayer());
                holder.textViewBatsman.setTextColor(activity.getResources().getColor(R.color.colorBrown));
            } else {
                holder.textViewBatsman.setText(matchList.get(position).getPlayer());
                holder.textViewBatsman.setTextColor(activity.getResources().getColor(R.color.colorGreen));
            }


        } catch (Exception e) {
        }

        try {
            // A null run count throws on toString, and the empty catch then leaves this cell
            // showing whatever the reused row last held; balls, fours and sixes below behave the
            // same way.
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
            // The strike rate is turned into text, parsed as a double and printed with two
            // decimals in the default locale, so 133.3333 becomes 133.33. Text that isn't a number
            // throws NumberFormatException and the cell is left as it was.
            holder.textViewSr.setText(String.format("%.02f", Double.valueOf(matchList.get(position).getSr().toString())));
        } catch (Exception e) {
        }

        try {
            holder.textViewDescription.setText(matchList.get(position).getDescription());
        } catch (Exception e) {
        }

    }


    @Override
    public int getItemCount() {
        return matchList.size();
    }

    /**
     * Caches the row's seven text views when the row is inflated, so binding never searches the
     * view tree again.
     */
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
