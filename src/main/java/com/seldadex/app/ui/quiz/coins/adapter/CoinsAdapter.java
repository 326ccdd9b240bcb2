/*
 * Shows a list of timed coin rewards, one row per reward, and lets the user claim a reward only
 * while it is active. Each row's colors and label come from the reward's flags, checked in the
 * order earned, expired, active, otherwise upcoming, so a reward marked earned shows as collected
 * whatever its other flags say. Tapping a claimable row passes the slot id and coin amount to the
 * hosting RewardsActivity.
 */
package com.seldadex.app.ui.quiz.coins.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ui.quiz.coins.RewardsActivity;
import com.seldadex.app.ui.quiz.model.Coins;

import java.util.List;

public class CoinsAdapter extends RecyclerView.Adapter<CoinsAdapter.ViewHolder> {
    /**
     * Used to inflate rows and, in the click listener, cast to RewardsActivity, so the adapter
     * must be built with that activity or the first tap throws a ClassCastException.
     */
    private Activity activity;
    List<Coins.Reward> userCoinList;

    public CoinsAdapter(Activity activity, List<Coins.Reward> userCoinList) {
        this.activity = activity;
        this.userCoinList = userCoinList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_coins, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            // An exception here is swallowed, so a recycled row would keep the coin text from its
            // previous binding.
            holder.textViewCoin.setText(userCoinList.get(position).getCoins() + " Coins");
        } catch (Exception e) {

        }
        // Every branch sets clickability because rows are recycled and would otherwise carry an
        // earlier reward's state. Setting the click listener in the holder's constructor makes the
        // row clickable, so this bind step is what turns non-active rows off again.
        if (userCoinList.get(position).getEarned()) {
            holder.linearLayout.setClickable(false);
            holder.textViewCoin.setTextColor(activity.getResources().getColor(R.color.gnt_ad_green));
            holder.textViewTime.setTextColor(activity.getResources().getColor(R.color.gnt_ad_green));
            holder.textViewTime.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_green));
            try {
                holder.textViewTime.setText(userCoinList.get(position).getSlot() + "\nCollected");
            } catch (Exception e) {
            }
        } else if (userCoinList.get(position).getExpired()) {
            holder.linearLayout.setClickable(false);
            holder.textViewCoin.setTextColor(activity.getResources().getColor(R.color.gnt_red));
            holder.textViewTime.setTextColor(activity.getResources().getColor(R.color.gnt_red));
            holder.textViewTime.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_red));
            try {
                holder.textViewTime.setText(userCoinList.get(position).getSlot() + "\nTimeout");
            } catch (Exception e) {
            }
        } else if (userCoinList.get(position).getActive()) {
            // Only this branch makes the row tappable, with a claim prompt as its label.
            holder.linearLayout.setClickable(true);
            holder.textViewCoin.setTextColor(activity.getResources().getColor(R.color.gnt_blue));
            holder.textViewTime.setTextColor(activity.getResources().getColor(R.color.gnt_blue));
            holder.textViewTime.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_blu));
            try {
                holder.textViewTime.setText(userCoinList.get(position).getSlot() + "\nGet Coins");
            } catch (Exception e) {
            }
        } else {
            // Not earned, expired or active: the slot is still ahead, shown in black and not
            // tappable.
            holder.linearLayout.setClickable(false);
            holder.textViewCoin.setTextColor(activity.getResources().getColor(R.color.fuseBlack));
            holder.textViewTime.setTextColor(activity.getResources().getColor(R.color.fuseBlack));
            holder.textViewTime.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_bleck));
            try {
                holder.textViewTime.setText(userCoinList.get(position).getSlot() + "\nComing up");
            } catch (Exception e) {
            }
        }

    }

    @Override
    public int getItemCount() {
        return userCoinList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewCoin, textViewTime;
        private LinearLayout linearLayout;

        ViewHolder(View itemView) {
            super(itemView);
            textViewCoin = itemView.findViewById(com.pelmezo.R.id.tv_coins);
            textViewTime = itemView.findViewById(R.id.tv_time);

            linearLayout = itemView.findViewById(R.id.layout_coin);
            // The position is read when the tap happens, not when the row was bound, so the claim
            // follows the row's current place in the list; the coin value is parsed to an int, for
            // example "25" becomes 25.
            linearLayout.setOnClickListener(view -> {
                ((RewardsActivity) activity).addCoins(userCoinList.get(getAdapterPosition()).getSlotId(), Integer.valueOf(userCoinList.get(getAdapterPosition()).getCoins()));
            });
        }
    }
}
