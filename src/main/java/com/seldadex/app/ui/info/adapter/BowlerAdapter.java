/*
 * Fills one row per bowler with name, overs, maidens, runs, wickets, economy to two decimals and
 * team name, using the bowler row layout. The view holder caches the text views, and
 * onBindViewHolder sets each one in its own try block so that one bad field doesn't stop the rest.
 * The team-name cell is made visible only when it receives non-empty text. The row count is the
 * list size.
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

public class BowlerAdapter extends RecyclerView.Adapter<BowlerAdapter.CustomViewHolder> {
    private Activity activity;
    private List<ScoreCard.Bowling> matchList;

    public BowlerAdapter(Activity activity, List<ScoreCard.Bowling> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @NonNull
    @Override
    public BowlerAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bowler_details, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BowlerAdapter.CustomViewHolder holder, final int position) {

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
            // Economy goes through Double.valueOf and is printed with two decimals, so 4.5 shows
            // as 4.50. If the conversion fails, the cell keeps its previous text.
            holder.textViewEco.setText(String.format("%.02f", Double.valueOf(matchList.get(position).getE())));
        } catch (Exception e) {
        }

        try {
            holder.textViewDesc.setText(matchList.get(position).getTeamName());

            // Visibility is only ever raised to VISIBLE here and never lowered. An empty team name
            // therefore leaves the view as the layout or an earlier bind of this reused row left
            // it.
            if (!holder.textViewDesc.getText().toString().isEmpty())
                holder.textViewDesc.setVisibility(View.VISIBLE);

        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        return matchList.size();
    }

    /**
     * Holds the seven text views, looked up once per inflated row.
     */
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
        }
    }
}
