/*
 * Lists the fall of wickets in list order. Each row is numbered from 1 and shows the dismissed
 * player, with the score at that wicket in bold beside the over it fell in. The holder caches the
 * two text views, and each is filled in its own try block.
 */
package com.seldadex.app.ui.info.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.ScoreCard;

import java.util.List;

public class FallOfWicketsAdapter extends RecyclerView.Adapter<FallOfWicketsAdapter.CustomViewHolder> {
    private Activity activity;
    private List<ScoreCard.FallOfWicket> matchList;

    public FallOfWicketsAdapter(Activity activity, List<ScoreCard.FallOfWicket> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @NonNull
    @Override
    public FallOfWicketsAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new FallOfWicketsAdapter.CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_falloff_details, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FallOfWicketsAdapter.CustomViewHolder holder, final int position) {

        try {
            // Java evaluates left to right, so position + 1 is added as integers before the
            // strings are joined: position 0 gives "1.   " followed by the player name.
            holder.textViewPlayer.setText(position + 1 + ".   " + matchList.get(position).getPlayer());
        } catch (Exception e) {
        }

        try {
            // Html.fromHtml bolds only the runs: with runs 45 and overs 6.2 the cell reads 45 (6.2
            // Ov) with 45 in bold.
            holder.textViewOver.setText(Html.fromHtml("<b>" + matchList.get(position).getRuns() + " </b>" + "(" + matchList.get(position).getOvs() + " Ov)"));
        } catch (Exception e) {
        }


    }


    @Override
    public int getItemCount() {
        return matchList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewPlayer,
                textViewOver;

        CustomViewHolder(@NonNull View view) {
            super(view);
            textViewPlayer = view.findViewById(R.id.tv_player);
            textViewOver = view.findViewById(R.id.tv_over);
        }
    }
}
