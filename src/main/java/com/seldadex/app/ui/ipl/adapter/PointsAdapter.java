/*
 * Fills one row of the points table per PointsTable.Datum, copying seven values straight into
 * seven TextViews with no formatting. Each value is set in its own try block, so one failing
 * getter leaves only its own view unchanged.
 */
package com.seldadex.app.ui.ipl.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.PointsTable;

import java.util.List;

public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.CustomViewHolder> {

    private Activity activity;
    private List<PointsTable.Datum> matchList;

    public PointsAdapter(Activity activity, List<PointsTable.Datum> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ipl_points_table, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try {
            // The holder fields carry batting-table names. The mapping is getTeams to
            // textViewBatsman, getP to textViewRun, getW to textViewBall, getL to textView4s,
            // getNr to textView6s, getPts to textViewSr and getNrr to textViewNrr.
            holder.textViewBatsman.setText(matchList.get(position).getTeams());
        } catch (Exception e) {
        }
        try {
            holder.textViewRun.setText(matchList.get(position).getP());
        } catch (Exception e) {
        }
        try {
            holder.textViewBall.setText(matchList.get(position).getW());
        } catch (Exception e) {
        }
        try {
            holder.textView4s.setText(matchList.get(position).getL());
        } catch (Exception e) {
        }
        try {
            holder.textView6s.setText(matchList.get(position).getNr());
        } catch (Exception e) {
        }
        try {
            holder.textViewSr.setText(matchList.get(position).getPts());
        } catch (Exception e) {
        }
        try {
            holder.textViewNrr.setText(matchList.get(position).getNrr());
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, because its size is read here
        // whenever RecyclerView asks for the item count.
        return matchList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewBatsman, textViewRun, textViewBall, textView4s, textView6s, textViewSr, textViewNrr;

        /**
         * The holder only looks up views; points rows have no click handling.
         */
        CustomViewHolder(View itemView) {
            super(itemView);

            textViewBatsman = itemView.findViewById(R.id.tv_batsman);
            textViewRun = itemView.findViewById(R.id.tv_run);
            textViewBall = itemView.findViewById(R.id.tv_ball);
            textView4s = itemView.findViewById(R.id.tv_4s);
            textView6s = itemView.findViewById(R.id.tv_6s);
            textViewSr = itemView.findViewById(R.id.tv_sr);
            textViewNrr = itemView.findViewById(R.id.tv_nrr);

        }
    }
}
