/*
 * Lists finished matches, one row per ResultData.Datum, with a date header, match time and label,
 * series, result, match type, both team names, their initials and Glide-loaded team images.
 * Binding is split into independent try blocks, so a missing field affects only its own view. Rows
 * are grouped under date headers by comparing each row's date with the row above, so the list
 * order decides the grouping. Tapping a row opens IplMatchActivity for that match and passes along
 * the from value given to the constructor.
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
import com.seldadex.app.model.ResultData;
import com.seldadex.app.ui.ipl.IplMatchActivity;
import com.seldadex.app.utils.CircleTransform;

import java.util.List;

public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.CustomViewHolder> {

    private Activity activity;
    private List<ResultData.Datum> matchList;
    private int from;

    /**
     * The from value is not used for display. It is only forwarded, as a string, to
     * IplMatchActivity when a row is tapped.
     */
    public ResultsAdapter(Activity activity, List<ResultData.Datum> matchesList, int from) {
        this.activity = activity;
        this.matchList = matchesList;
        this.from = from;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_results_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try {
            holder.textViewDate.setText(matchList.get(position).getDateWise());
        } catch (Exception e) {
        }
        try {
            // For example, a match time of "7:30 PM" and a match label of "3rd Match" give "7:30
            // PM, 3rd Match".
            holder.textViewMatchDate.setText(matchList.get(position).getMatchTime() + ", " + matchList.get(position).getMatchs());
        } catch (Exception e) {
        }
        try {
            holder.textViewTitle.setText(matchList.get(position).getSeries());
        } catch (Exception e) {
        }
        try {
            holder.textViewDescription.setText(matchList.get(position).getResult());
        } catch (Exception e) {
        }
        try {
            holder.textViewType.setText(matchList.get(position).getMatchType());
        } catch (Exception e) {
        }
        try {
            holder.textViewTeamA.setText((matchList.get(position).getTeamA()));
        } catch (Exception e) {
        }
        try {
            holder.textViewTeamB.setText((matchList.get(position).getTeamB()));
        } catch (Exception e) {
        }
        try {
            // The first letter of the team name is the flag text, e.g. "Chennai" gives "C". An
            // empty or null name throws, which is caught, and the text is cleared.
            holder.textViewA.setText((matchList.get(position).getTeamA().substring(0, 1)));
        } catch (Exception e) {
            holder.textViewA.setText("");
        }
        // Team B's initial follows the same rule. The catch clears the text so that a recycled row
        // does not keep the previous team's letter.
        try {
            holder.textViewB.setText((matchList.get(position).getTeamB().substring(0, 1)));
        } catch (Exception e) {
            holder.textViewB.setText("");
        }
        try {
            // Both team images pass through CircleTransform. A failure while building the request
            // is caught, so the remaining fields still bind.
            Glide.with(activity).load(matchList.get(position).getTeamAImg())
                    .transform(new CircleTransform(activity))
                    .into(holder.imageViewA);
        } catch (Exception e) {
        }
        try {
            Glide.with(activity).load(matchList.get(position).getTeamBImg())
                    .transform(new CircleTransform(activity))
                    .into(holder.imageViewB);
        } catch (Exception e) {
        }
        // The header test compares dates case-insensitively, so it relies on the list being
        // ordered with equal dates next to each other. A null date on the current row shows the
        // header.
        try {
            // Show the date header only on the first match of each date
            if (position > 0 && matchList.get(position).getDateWise().equalsIgnoreCase(matchList.get(position - 1).getDateWise())) {
                // For example, dates "Mon", "mon", "Tue" get headers on rows 0 and 2 only, because
                // the second date matches the first when case is ignored.
                holder.layoutDate.setVisibility(View.GONE);
            } else {
                holder.layoutDate.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            holder.layoutDate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return matchList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutItem, layoutDate;
        private TextView textViewDate, textViewTitle, textViewDescription, textViewMatchDate, textViewTeamA, textViewTeamB, textViewA, textViewB, textViewType;
        private ImageView imageViewA, imageViewB;

        CustomViewHolder(View itemView) {
            super(itemView);

            layoutItem = itemView.findViewById(R.id.layout_item);
            layoutDate = itemView.findViewById(R.id.layout_date);
            textViewDate = itemView.findViewById(R.id.tv_date);
            textViewTitle = itemView.findViewById(R.id.tv_title);
            textViewDescription = itemView.findViewById(R.id.tv_description);
            textViewMatchDate = itemView.findViewById(R.id.tv_match_date);
            textViewTeamA = itemView.findViewById(R.id.tv_team_a);
            textViewTeamB = itemView.findViewById(R.id.tv_team_b);
            imageViewA = itemView.findViewById(R.id.iv_flag_a);
            imageViewB = itemView.findViewById(R.id.iv_flag_b);
            textViewA = itemView.findViewById(R.id.tv_flag_a);
            textViewB = itemView.findViewById(R.id.tv_flag_b);
            textViewType = itemView.findViewById(R.id.tv_type);

            // The position is read with getAdapterPosition at tap time rather than captured at
            // bind time, so the intent uses the row's current position. The match id is converted
            // with toString(), so it must be non-null, and from is sent as text, so 2 becomes "2".
            layoutItem.setOnClickListener(view -> activity.startActivity(new Intent(activity, IplMatchActivity.class).putExtra("matchId", matchList.get(getAdapterPosition()).getMatchId().toString()).putExtra("from", from + "")));
        }
    }
}
