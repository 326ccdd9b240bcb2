/*
 * Shows a list of Winnings entries in a RecyclerView, one row per entry with its rank and its
 * amount. The adapter keeps the caller's list by reference. The owning fragment refills that list
 * and then calls notifyDataSetChanged, and each bind reads the entry at its position.
 */
package com.seldadex.app.ui.quiz.start.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ui.quiz.model.Winnings;

import java.util.List;

public class AmountsAdapter extends RecyclerView.Adapter<AmountsAdapter.ViewHolder> {

    private Activity activity;
    /**
     * This is the same list object the fragment mutates, so its current size is what getItemCount
     * reports.
     */
    private List<Winnings.Datum> usersDatumList;
    private int fragNum;

    public AmountsAdapter(Activity activity, List<Winnings.Datum> usersDatumList) {
        this.activity = activity;
        this.usersDatumList = usersDatumList;
        this.fragNum = fragNum;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_amounts, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // After the fragment's merging, the rank may be a range, so this can read like "# 4 - 6".
        holder.textViewPosition.setText("# "+usersDatumList.get(position).getRank());
        holder.textViewCoins.setText(usersDatumList.get(position).getAmount());
        // Only the last row shows the spacer. Other rows set it back to GONE because a recycled
        // holder may have been the last row before.
        if (position == usersDatumList.size() - 1) {
            holder.bottomWhitespace.setVisibility(View.VISIBLE);
        } else {
            holder.bottomWhitespace.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return usersDatumList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewPosition, textViewCoins;
        View bottomWhitespace;

        ViewHolder(View itemView) {
            super(itemView);

            textViewPosition = itemView.findViewById(R.id.tv_player_name);
            textViewCoins = itemView.findViewById(R.id.tv_player_coins);
            bottomWhitespace = itemView.findViewById(R.id.bottom_whitespace);

        }
    }
}
