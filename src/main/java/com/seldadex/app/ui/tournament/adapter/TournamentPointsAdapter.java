/*
 * Shows a points table as a list, one row per team, drawn from a list of
 * TournamentDetails.Msg.PointsTable entries. Each row fills seven text views from the entry's team
 * name and its getM, getW, getL, getT, getPt and getNrr values. The list is read only by index
 * while binding and counting, and nothing here changes it.
 */
package com.seldadex.app.ui.tournament.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.TournamentDetails;

import java.util.List;

public class TournamentPointsAdapter extends RecyclerView.Adapter<TournamentPointsAdapter.CustomViewHolder> {

    private Activity activity;
    /**
     * Holds the caller's list reference, so edits the caller makes to it show up once the adapter
     * is told to refresh.
     */
    private List<TournamentDetails.Msg.PointsTable> matchList;

    public TournamentPointsAdapter(Activity activity, List<TournamentDetails.Msg.PointsTable> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        /**
         * The view names come from a batting layout but hold table columns: tv_batsman gets the
         * team, tv_run getM, tv_ball getW, tv_4s getL, tv_6s getT, tv_sr getPt and tv_nrr getNrr.
         */
        private TextView textViewBatsman, textViewRun, textViewBall,
                textView4s, textView6s, textViewSr, textViewNrr;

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

    @Override
    public TournamentPointsAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies layout params.
        return new TournamentPointsAdapter.CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tournament_points_table, parent, false));
    }

    @Override
    public void onBindViewHolder(TournamentPointsAdapter.CustomViewHolder holder, int position) {
        // Each field has its own try, so a throw on one getter still leaves the other six bound. A
        // field that throws keeps whatever text the recycled view already held.
        try { holder.textViewBatsman.setText(matchList.get(position).getTeam()); } catch (Exception ignored) { }
        try { holder.textViewRun.setText(matchList.get(position).getM()); } catch (Exception ignored) { }
        try { holder.textViewBall.setText(matchList.get(position).getW()); } catch (Exception ignored) { }
        try { holder.textView4s.setText(matchList.get(position).getL()); } catch (Exception ignored) { }
        try { holder.textView6s.setText(matchList.get(position).getT()); } catch (Exception ignored) { }
        try { holder.textViewSr.setText(matchList.get(position).getPt()); } catch (Exception ignored) { }
        try { holder.textViewNrr.setText(matchList.get(position).getNrr()); } catch (Exception ignored) { }
    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the shared list, so any removal must be followed by a
        // notify call.
        return matchList.size();
    }
}
