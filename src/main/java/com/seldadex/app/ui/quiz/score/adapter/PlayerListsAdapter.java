/*
 * Binds the rows below the top two of a quiz leaderboard into a RecyclerView, one row per
 * LiveScore.UsersDatum, showing name, masked mobile number, score, rank, avatar and won value. The
 * list is held by reference: the owning fragment appends pages to it and then notifies the
 * adapter, and the adapter never changes it. The fragNum given at construction picks the score
 * column, 0 for daily and any other value for weekly.
 */
package com.seldadex.app.ui.quiz.score.adapter;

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
import com.seldadex.app.ui.quiz.model.LiveScore;
import com.seldadex.app.utils.CircleTransform;

import java.util.List;

public class PlayerListsAdapter extends RecyclerView.Adapter<PlayerListsAdapter.ViewHolder> {

    /**
     * This is the same list instance the caller fills, and getItemCount reads its size on each
     * call, so rows the caller adds appear once it notifies the adapter.
     */
    private List<LiveScore.UsersDatum> usersDatumList;
    private Activity activity;
    private int fragNum;

    public PlayerListsAdapter(Activity activity, List<LiveScore.UsersDatum> usersDatumList, int fragNum) {
        this.activity = activity;
        this.usersDatumList = usersDatumList;
        this.fragNum = fragNum;
    }

    @Override
    public PlayerListsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The row is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.item_players, viewGroup, false);

        return new PlayerListsAdapter.ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(PlayerListsAdapter.ViewHolder viewHolder, final int i) {

        viewHolder.textViewPlayerName.setText(usersDatumList.get(i).getName());

        try {
            // For a 10-character number such as 9876543210 this shows 987XXXX3210: characters 3 to
            // 5 become four X's. A null or shorter number throws, and the phone text is
            // cleared.
            viewHolder.textViewPhone.setText(usersDatumList.get(i).getMobile().substring(0, 3) + "XXXX" + usersDatumList.get(i).getMobile().substring(6, 10));
        } catch (Exception ignored) {
            viewHolder.textViewPhone.setText("");
        }

        // fragNum is fixed for the adapter's life, so every row of one list shows the same kind of
        // score.
        if (fragNum == 0) {
            viewHolder.textViewCoins.setText(usersDatumList.get(i).getDailyScore());
        } else {
            viewHolder.textViewCoins.setText(usersDatumList.get(i).getWeeklyScore());
        }

        // the top two players are shown separately, so the list starts at rank 3
        viewHolder.textViewPosition.setText("" + (i + 3));

        // Image failures are swallowed, so a row can keep the picture its recycled view showed
        // before.
        try {
            // With a null or empty image string the placeholder is shown instead. Disk caching is
            // off, so each bind fetches the image again.
            String image = usersDatumList.get(i).getImage();
            if (image != null && !image.isEmpty())
                Glide.with(activity).load(usersDatumList.get(i).getImage()).transform(new CircleTransform(activity)).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(activity.getDrawable(R.drawable.ic_user)).into(viewHolder.imageViewPlayer);
            else
                Glide.with(activity).load((String) null).placeholder(activity.getDrawable(R.drawable.ic_user)).into(viewHolder.imageViewPlayer);
        } catch (Exception ignored) {

        }

        // If setting the won value throws, the error is ignored and the recycled view keeps its
        // earlier text.
        try {
            viewHolder.textViewWon.setText(usersDatumList.get(i).getWon());
        } catch (Exception ignored) {

        }
    }

    @Override
    public int getItemCount() {
        return usersDatumList.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding a recycled row needs no
     * further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewPlayer;
        private TextView textViewPosition, textViewWon, textViewPlayerName, textViewPhone, textViewCoins;

        ViewHolder(View itemView) {
            super(itemView);
            this.imageViewPlayer = itemView.findViewById(R.id.iv_player);
            this.textViewPosition = itemView.findViewById(R.id.tv_position);
            this.textViewWon = itemView.findViewById(R.id.tv_won);
            this.textViewPlayerName = itemView.findViewById(R.id.tv_player_name);
            this.textViewPhone = itemView.findViewById(R.id.tv_player_phone);
            this.textViewCoins = itemView.findViewById(R.id.tv_player_coins);
        }
    }
}
