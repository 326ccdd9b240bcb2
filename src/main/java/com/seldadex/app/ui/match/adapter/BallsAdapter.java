/*
 * Binds a list of Ball records to item_ball rows, with one text view for the delivery's runs and
 * one for its extra type. onBindViewHolder runs three separate try blocks in order: the run text,
 * then the type label, then wicket styling. The third block reads the text the first two wrote, so
 * their order matters. An exception inside a block is swallowed, and that view keeps whatever the
 * earlier block, or the recycled holder, left in it.
 */
package com.seldadex.app.ui.match.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.Ball;
import com.seldadex.app.model.ScorePad;

import java.util.List;

public class BallsAdapter extends RecyclerView.Adapter<BallsAdapter.CustomViewHolder> {

    private Activity activity;
    private ScorePad scorePad;
    private List<Ball> matchList;

    /**
     * The list is kept by reference, so the caller must notify this adapter after changing it.
     */
    public BallsAdapter(Activity activity, ScorePad scorePad, List<Ball> matchList) {
        this.activity = activity;
        this.scorePad = scorePad;
        this.matchList = matchList;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewBall, textViewType;

        CustomViewHolder(View view) {
            super(view);

            this.textViewBall = (TextView) view.findViewById(R.id.tv_ball);
            this.textViewType = (TextView) view.findViewById(R.id.tv_type);

        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ball, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        try {
            // the penalty run of a wide or no ball is not shown in the ball's run count
            holder.textViewBall.setText((matchList.get(position).getRunNormal() + matchList.get(position).getRunExtra()) + "");
            // WB must equal the whole type, ignoring case, while NB is found anywhere in the type,
            // case-sensitively; for example runNormal 0 and runExtra 1 on a flagged wide shows 0,
            // and a sum of 0 would give -1, which is shown as "0".
            if (matchList.get(position).getBalltype().equalsIgnoreCase("WB") && matchList.get(position).getWideBallRun().equalsIgnoreCase("Y")) {
                if ((matchList.get(position).getRunNormal() + matchList.get(position).getRunExtra() - 1) >= 0) {
                    holder.textViewBall.setText((matchList.get(position).getRunNormal() + matchList.get(position).getRunExtra() - 1) + "");
                } else {
                    holder.textViewBall.setText("0");
                }
            }
            if (matchList.get(position).getBalltype().contains("NB") && matchList.get(position).getNoBallRun().equalsIgnoreCase("Y")) {
                if ((matchList.get(position).getRunNormal() + matchList.get(position).getRunExtra() - 1) >= 0) {
                    holder.textViewBall.setText((matchList.get(position).getRunNormal() + matchList.get(position).getRunExtra() - 1) + "");
                } else {
                    holder.textViewBall.setText("0");
                }
            }
        } catch (Exception e) {

        }

        try {
            // Only these four extra types get a label; any other type shows blank, and so does a
            // null type, because the call on it throws into the catch.
            if (matchList.get(position).getBalltype().contains("NB") || matchList.get(position).getBalltype().equalsIgnoreCase("WB") ||
                    matchList.get(position).getBalltype().equalsIgnoreCase("LB") || matchList.get(position).getBalltype().equalsIgnoreCase("BYE")) {
                holder.textViewType.setText(matchList.get(position).getBalltype() + "");
            } else {
                holder.textViewType.setText("");
            }
        } catch (Exception e) {
            holder.textViewType.setText("");
        }


        try {
            // Holders are recycled, so colour and background are set on every bind; otherwise a
            // row that last showed a wicket would keep white text on red.
            holder.textViewBall.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            // A non-zero out player id marks a wicket; for example runs "2" with type "NB" become
            // type "(2) NB" and ball "W", while runs "0" add no prefix.
            if (matchList.get(position).getOutPlayerId() != 0) {
                if (!holder.textViewBall.getText().toString().equalsIgnoreCase("0")) {
                    holder.textViewType.setText("(" + holder.textViewBall.getText().toString() + ") " + holder.textViewType.getText().toString());
                }
                holder.textViewBall.setText("W");
                holder.textViewBall.setTextColor(activity.getResources().getColor(R.color.white));
                holder.textViewBall.setBackground(activity.getResources().getDrawable(R.drawable.hollow_round_red));
            } else {
                holder.textViewBall.setBackground(activity.getResources().getDrawable(R.drawable.hollow_round_white));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // Count comes straight from the shared list, so it follows any change the caller makes to
        // it.
        return matchList.size();
    }
}
