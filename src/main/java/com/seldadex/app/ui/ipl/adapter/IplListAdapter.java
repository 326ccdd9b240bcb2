/*
 * Lists matches in item_ipl_list rows and opens a match screen when a row is tapped.
 * onBindViewHolder fills the time and date, series, status, both team names, two rate fields,
 * one-letter team initials and both team images, each inside its own try block. The images are
 * loaded through Glide with a CircleTransform. CustomViewHolder caches the views and registers the
 * tap listener once per holder. That listener reads the current adapter position when tapped,
 * calls InterstitialAdHelper.showInterstitialAd, then starts IplMatchActivity with the match id
 * and a from extra of "1".
 */
package com.seldadex.app.ui.ipl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldadex.app.R;
import com.seldadex.app.ads.InterstitialAdHelper;
import com.seldadex.app.model.IplList;
import com.seldadex.app.ui.ipl.IplMatchActivity;
import com.seldadex.app.utils.CircleTransform;

import java.util.List;

public class IplListAdapter extends RecyclerView.Adapter<IplListAdapter.CustomViewHolder> {
    /**
     * Shared by binding and by the click listener, which indexes it with the position current at
     * tap time.
     */
    private List<IplList.Datum> matchList;
    private Activity activity;

    public IplListAdapter(Activity activity, List<IplList.Datum> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ipl_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try {
            // Shows the time first, then one space, then the date; a null part appears as the text
            // null.
            holder.textViewDate.setText(matchList.get(position).getMatchTime() + " " + matchList.get(position).getMatchDate());
        } catch (Exception e) {
        }
        try {
            holder.textViewTitle.setText(matchList.get(position).getSeries());
        } catch (Exception e) {
        }
        try {
            holder.textViewStatus.setText(matchList.get(position).getMatchStatus());
        } catch (Exception e) {
        }
        try {
            holder.textViewTeamA.setText(matchList.get(position).getTeamA());
        } catch (Exception e) {
        }
        try {
            holder.textViewTeamB.setText(matchList.get(position).getTeamB());
        } catch (Exception e) {
        }
        // Only the part after the first dot of the rate is shown, so "1.45" shows as "45". An
        // empty rate shows "--". A rate with no dot throws on index 1, and a null rate throws on
        // isEmpty; either way "--" is shown.
        try {
            if (matchList.get(position).getMinRate().isEmpty()) {
                holder.textViewRunA.setText("--");
            } else {
                holder.textViewRunA.setText(matchList.get(position).getMinRate().split("[.]")[1]);
            }
        } catch (Exception e) {
            holder.textViewRunA.setText("--");
        }
        try {
            // Follows the same rule as the min rate above, applied to the max rate for the second
            // team's view.
            if (matchList.get(position).getMaxRate().isEmpty()) {
                holder.textViewRunB.setText("--");
            } else {
                holder.textViewRunB.setText(matchList.get(position).getMaxRate().split("[.]")[1]);
            }
        } catch (Exception e) {
            holder.textViewRunB.setText("--");
        }
        try {
            // Takes the first character of the team name as an initial, so "Alpha" gives "A". An
            // empty name throws on substring and leaves the view's earlier initial.
            holder.textViewA.setText(matchList.get(position).getTeamA().substring(0, 1));
        } catch (Exception e) {
        }
        try {
            holder.textViewB.setText(matchList.get(position).getTeamB().substring(0, 1));
        } catch (Exception e) {
        }

        try {
            // Glide loads the image asynchronously and ties the request to the activity's
            // lifecycle. Loading into the same ImageView again replaces any earlier request, which
            // keeps a recycled row from receiving the previous match's image.
            Glide.with(activity)
                    .load(matchList.get(position).getTeamAImg())
                    .transform(new CircleTransform(activity))
                    .into(holder.imageViewA);
        } catch (Exception e) {
        }
        try {
            Glide.with(activity)
                    .load(matchList.get(position).getTeamBImg())
                    .transform(new CircleTransform(activity))
                    .into(holder.imageViewB);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return matchList.size();
    }


    class CustomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutItem;
        private TextView textViewTitle, textViewStatus, textViewDate, textViewTeamA, textViewTeamB, textViewRunA, textViewRunB, textViewA, textViewB;
        private ImageView imageViewA, imageViewB;

        CustomViewHolder(View itemView) {
            super(itemView);
            // The whole item layout is the tap target for opening the match.
            layoutItem = itemView.findViewById(R.id.layout_item);
            textViewTitle = itemView.findViewById(R.id.tv_title);
            textViewStatus = itemView.findViewById(R.id.tv_status);
            textViewDate = itemView.findViewById(R.id.tv_date);
            textViewTeamA = itemView.findViewById(R.id.tv_team_a);
            textViewTeamB = itemView.findViewById(R.id.tv_team_b);
            textViewRunA = itemView.findViewById(R.id.tv_win_a);
            textViewRunB = itemView.findViewById(R.id.tv_win_b);
            imageViewA = itemView.findViewById(R.id.iv_flag_a);
            imageViewB = itemView.findViewById(R.id.iv_flag_b);
            textViewA = itemView.findViewById(R.id.tv_flag_a);
            textViewB = itemView.findViewById(R.id.tv_flag_b);

            // The listener is set once, when the holder is created, rather than on each bind, so
            // it must look up the position at tap time instead of capturing one.
            layoutItem.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // NO_POSITION occurs when the row has been removed or the data changed before
                // layout caught up. The tap is ignored rather than indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The ad helper is called before the match screen starts, on every tap that has a
                // valid position.
                InterstitialAdHelper.showInterstitialAd(activity);
                // The match id is turned into text with toString and passed as the "matchId"
                // extra, and "from" is passed as "1"; IplMatchActivity reads both.
                activity.startActivity(new Intent(activity, IplMatchActivity.class).putExtra("matchId", matchList.get(position).getMatchId().toString()).putExtra("from", "1"));
            });
        }
    }
}
