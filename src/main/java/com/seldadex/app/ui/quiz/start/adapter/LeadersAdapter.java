/*
 * Binds Leaderboard entries to rows that show a name, a won value, a rank, points and a round
 * avatar loaded through Glide. The fragment owns the list, mutates it, then notifies the adapter,
 * and each bind reads the entry at its position. The won text and the image load sit in their own
 * try blocks. A failure in either of them leaves the other fields of the row bound.
 */
package com.seldadex.app.ui.quiz.start.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldadex.app.R;
import com.seldadex.app.ui.quiz.model.Leaderboard;
import com.seldadex.app.utils.CircleTransform;

import java.util.List;

public class LeadersAdapter extends RecyclerView.Adapter<LeadersAdapter.ViewHolder> {

    private Activity activity;
    private List<Leaderboard.Datum> usersDatumList;

    public LeadersAdapter(Activity activity, List<Leaderboard.Datum> usersDatumList) {
        this.activity = activity;
        this.usersDatumList = usersDatumList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_leaders, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textViewPlayerName.setText(usersDatumList.get(position).getName());
        // If reading or setting the won value throws, the error is dropped and the view keeps
        // whatever text the recycled holder last showed.
        try{
            holder.textViewPhone.setText(usersDatumList.get(position).getWon());
        }catch (Exception e){}
        // The rank goes into the view held as textViewCoins (tv_player_coins), and the points go
        // into textViewPosition (tv_position).
        holder.textViewCoins.setText(usersDatumList.get(position).getRank());
        holder.textViewPosition.setText(usersDatumList.get(position).getPoints().toString());

        try{
            // An empty image skips the load and a null one ends in the catch. In both cases the
            // recycled image view keeps the placeholder set here. Disk caching is off, so every bind fetches from
            // memory or the network.
            Glide.clear(holder.imageViewPlayer);
            holder.imageViewPlayer.setImageDrawable(activity.getDrawable(R.drawable.ic_user));
            if (!usersDatumList.get(position).getImage().isEmpty()) {
                Glide.with(activity)
                        .load(usersDatumList.get(position).getImage())
                        .transform(new CircleTransform(activity))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(activity.getDrawable(R.drawable.ic_user))
                        .into(holder.imageViewPlayer);

            }
        }catch (Exception e){}
        // Only the last row shows the spacer. Every other row hides it again because holders are
        // reused between positions.
        if (position == usersDatumList.size() - 1) {
            holder.whiteplaceBottom.setVisibility(View.VISIBLE);
        } else {
            holder.whiteplaceBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return usersDatumList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each field is looked up once in the constructor, so binding does not call findViewById
         * again.
         */
        private TextView textViewPosition, textViewPlayerName, textViewPhone, textViewCoins;
        private ImageView imageViewPlayer;
        private View whiteplaceBottom;

        ViewHolder(View itemView) {
            super(itemView);
            imageViewPlayer = itemView.findViewById(R.id.iv_player);
            textViewPosition = itemView.findViewById(R.id.tv_position);
            textViewPlayerName = itemView.findViewById(R.id.tv_player_name);
            textViewPhone = itemView.findViewById(R.id.tv_player_phone);
            textViewCoins = itemView.findViewById(R.id.tv_player_coins);
            whiteplaceBottom = itemView.findViewById(R.id.whiteplace_bottom);
        }
    }
}
