/*
 * Shows a single match card in a RecyclerView: team logos, series, date, team names, a short text,
 * the stadium and a colored status. The card also carries a banner image taken from
 * SharedPrefesHelper rather than from the match list. onBindViewHolder fills each view in its own
 * try block, so a missing team, logo or text leaves only that view unset while the rest are still
 * filled. Tapping the card opens IplListActivity.
 */
package com.seldadex.app.ui.main.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldadex.app.R;
import com.seldadex.app.model.Ipl;
import com.seldadex.app.ui.ipl.IplListActivity;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.List;

/**
 * Holds the match list and the Activity used for inflating, Glide loading, resources and starting
 * the list screen.
 */
public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.ViewHolder> {
    private List<Ipl.Msg> matchList;
    private Activity activity;

    public MatchAdapter(Activity activity, List<Ipl.Msg> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with parent but attachToRoot false, since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_match, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Uses the app icon as the placeholder while the logo loads; a null team makes
            // getTeamA() throw, and the catch skips only this logo.
            Glide.with(activity).load(matchList.get(position).getTeamA().getLogo()).placeholder(activity.getResources().getDrawable(R.drawable.ic_app_icon)).into(holder.imageViewA);
        } catch (Exception e) {
        }

        try {
            Glide.with(activity).load(matchList.get(position).getTeamB().getLogo()).placeholder(activity.getResources().getDrawable(R.drawable.ic_app_icon)).into(holder.imageViewB);
        } catch (Exception e) {
        }

        try {
            // The banner URL comes from stored preferences, not from the match, so every bound
            // card shows the same banner, with home_tab_banner as the placeholder.
            Glide.with(activity).
                    load(new SharedPrefesHelper(activity).getHomeImage()).
                    placeholder(activity.getResources().getDrawable(R.drawable.home_tab_banner)).
                    into(holder.imageViewBanner);
        } catch (Exception e) {
        }

        try {
            holder.textViewTitle.setText(matchList.get(position).getSeries());
        } catch (Exception e) {
        }

        try {
            holder.textViewMatchTime.setText(matchList.get(position).getMatchDate());
        } catch (Exception e) {
        }

        try {
            holder.textViewTeamA.setText(matchList.get(position).getTeamA().getName());
        } catch (Exception e) {
        }

        try {
            holder.textViewTeamB.setText(matchList.get(position).getTeamB().getName());
        } catch (Exception e) {
        }

        try {
            // Prefixes a bullet so this text reads as a continuation of the match-time line.
            holder.textViewRunA.setText(" • " + matchList.get(position).getShortText());
        } catch (Exception e) {
        }

        try {
            holder.textViewRunB.setText(matchList.get(position).getStadium());
        } catch (Exception e) {
        }

        try {
            // Status may contain HTML markup, so it is parsed before display.
            holder.textViewStatus.setText(Html.fromHtml(matchList.get(position).getStatus()));

            // Any status containing "ive" or "IVE", for example "Live" or "LIVE", turns red;
            // everything else is dark gray, and a null status lands in the catch with neither
            // color set.
            if (matchList.get(position).getStatus().contains("ive") || matchList.get(position).getStatus().contains("IVE"))
                holder.textViewStatus.setTextColor(activity.getResources().getColor(android.R.color.holo_red_dark));
            else
                holder.textViewStatus.setTextColor(activity.getResources().getColor(R.color.darkGray));
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so only position 0 of matchList is ever bound, whatever the list's size.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout layoutMatch;
        ImageView imageViewA, imageViewB, imageViewBanner;
        TextView textViewTitle, textViewMatchTime, textViewTeamA, textViewTeamB, textViewRunA, textViewRunB, textViewStatus, textViewTime;

        ViewHolder(View view) {
            super(view);

            // layout_item is the clickable root that routes taps to onClick below.
            layoutMatch = view.findViewById(R.id.layout_item);
            imageViewA = view.findViewById(R.id.iv_flag_a);
            imageViewB = view.findViewById(R.id.iv_flag_b);
            imageViewBanner = view.findViewById(R.id.iv_banner);
            textViewTitle = view.findViewById(R.id.tv_title);
            textViewMatchTime = view.findViewById(R.id.tv_description);
            textViewTeamA = view.findViewById(R.id.tv_team_a);
            textViewTeamB = view.findViewById(R.id.tv_team_b);
            textViewRunA = view.findViewById(R.id.tv_run_a);
            textViewRunB = view.findViewById(R.id.tv_run_b);
            textViewStatus = view.findViewById(R.id.tv_status);

            layoutMatch.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.layout_item:
                    activity.startActivity(new Intent(activity, IplListActivity.class));
                    break;
            }
        }
    }
}
