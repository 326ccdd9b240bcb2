/*
 * Binds each innings of a scorecard to one collapsible row. The header shows the team name, score,
 * overs and extras, and four nested vertical lists show batting, bowling, fall of wickets and
 * partnerships through their own adapters. The holder constructor looks up the views, sets the
 * nested layout managers and attaches the tap handler once per inflated row, while
 * onBindViewHolder only fills in data. The Previous fields are shared by every holder of this
 * adapter, so tapping one innings restyles the innings tapped before it back to its collapsed
 * look.
 */
package com.seldadex.app.ui.ipl.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.IplScoreCard;

import java.util.List;

/**
 * Each item is one IplScoreCard.Data.Scorecard.One read straight from the list passed in, so
 * getItemCount follows that list's current size.
 */
public class IplScoreCardAdapter extends RecyclerView.Adapter<IplScoreCardAdapter.CustomViewHolder> {

    private Activity activity;
    private List<IplScoreCard.Data.Scorecard.One> matchList;
    // Views of the last toggled innings, collapsed again when another innings is expanded
    private LinearLayout layoutTeamAPrevious, layoutExpTeamAPrevious;
    private TextView textViewTeamAPrevious, textViewRunAPrevious, textViewOverAPrevious;
    private ImageView imageViewArrowAPrevious;

    /**
     * Keeps the caller's list and activity. The activity is handed to every nested adapter and is
     * also used for colours, drawables and layout managers.
     */
    public IplScoreCardAdapter(Activity activity, List<IplScoreCard.Data.Scorecard.One> matchesList) {
        this.activity = activity;
        this.matchList = matchesList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ipl_scorecard, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        // Each field is set in its own try block, so a failure on one (for instance getTeam()
        // returning null) is caught and skips only that view while the rest still bind.
        try {
            holder.textViewTeamA.setText(matchList.get(position).getTeam().getName());
        } catch (Exception e) {
        }
        try {
            // Score and wickets are joined with a slash, so a score of 168 and a wicket of 5 show
            // as "168/5". The overs go to a separate view, for example " (20 Ov)".
            holder.textViewRunA.setText(matchList.get(position).getTeam().getScore() + "/" + matchList.get(position).getTeam().getWicket());
        } catch (Exception e) {
        }
        try {
            holder.textViewOverA.setText(" (" + matchList.get(position).getTeam().getOver() + " Ov)");
        } catch (Exception e) {
        }
        try {
            holder.textViewExtra.setText(matchList.get(position).getTeam().getExtras());
        } catch (Exception e) {
        }
        // A nested adapter is built afresh on every bind, and only when its list is non-null. When
        // the list is null, the nested RecyclerView keeps whatever adapter it already had.
        try {
            if (matchList.get(position).getBatsman() != null) {
                IplBatsmanAdapter iplBatsmanAdapter = new IplBatsmanAdapter(activity, matchList.get(position).getBatsman());
                holder.recyclerViewBatsmanA.setAdapter(iplBatsmanAdapter);
            }
        } catch (Exception e) {
        }
        try {
            // The bowler list comes from getBolwer() and follows the same null rule as the
            // batsmen.
            if (matchList.get(position).getBolwer() != null) {
                IplBowlerAdapter iplBowlerAdapter = new IplBowlerAdapter(activity, matchList.get(position).getBolwer());
                holder.recyclerViewBowlerA.setAdapter(iplBowlerAdapter);
            }
        } catch (Exception e) {
        }
        try {
            if (matchList.get(position).getFallwicket() != null) {
                IplFallOfWicketsAdapter iplFallOfWicketsAdapter = new IplFallOfWicketsAdapter(activity, matchList.get(position).getFallwicket());
                holder.recyclerViewWicketsA.setAdapter(iplFallOfWicketsAdapter);
            }
        } catch (Exception e) {
        }
        try {
            if (matchList.get(position).getPartnership() != null) {
                IplPartnershipAdapter iplPartnershipAdapter = new IplPartnershipAdapter(activity, matchList.get(position).getPartnership());
                holder.recyclerViewPartnershipA.setAdapter(iplPartnershipAdapter);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return matchList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutTeamA, layoutExpTeamA;
        private TextView textViewOverA, textViewTeamA, textViewRunA, textViewExtra;
        private RecyclerView recyclerViewBatsmanA, recyclerViewBowlerA, recyclerViewWicketsA, recyclerViewPartnershipA;
        private ImageView imageViewArrowA;

        /**
         * Views are looked up once per inflated row. Each nested list gets its own vertical
         * LinearLayoutManager, which the nested RecyclerViews need before they can show any items.
         */
        CustomViewHolder(View itemView) {
            super(itemView);

            imageViewArrowA = itemView.findViewById(R.id.iv_arrow_a);
            layoutTeamA = itemView.findViewById(R.id.layout_team_a);
            layoutExpTeamA = itemView.findViewById(R.id.layout_exp_team_a);
            textViewExtra = itemView.findViewById(R.id.tv_extras_a);
            textViewTeamA = itemView.findViewById(R.id.tv_team_a);
            textViewRunA = itemView.findViewById(R.id.tv_run_a);
            textViewOverA = itemView.findViewById(R.id.tv_over_a);
            recyclerViewBatsmanA = itemView.findViewById(R.id.rv_batsman_a);
            recyclerViewBowlerA = itemView.findViewById(R.id.rv_bowler_a);
            recyclerViewWicketsA = itemView.findViewById(R.id.rv_wicket_a);
            recyclerViewPartnershipA = itemView.findViewById(R.id.rv_partnership);
            recyclerViewBatsmanA.setLayoutManager(new LinearLayoutManager(activity));
            recyclerViewBowlerA.setLayoutManager(new LinearLayoutManager(activity));
            recyclerViewWicketsA.setLayoutManager(new LinearLayoutManager(activity));
            recyclerViewPartnershipA.setLayoutManager(new LinearLayoutManager(activity));

            // On a header tap, the previously tapped innings is collapsed first if it is on
            // another row, then this row is toggled, then this row is recorded as the previous
            // one. For example, tapping innings 1 opens it; tapping innings 2 closes 1 and opens
            // 2; tapping innings 2 again skips the first block and closes it.
            layoutExpTeamA.setOnClickListener(view -> {
                // The identity check stops a second tap on the same row from being collapsed here
                // and then reopened by the toggle below.
                if (layoutTeamAPrevious != null && layoutTeamAPrevious != layoutTeamA) {
                    layoutTeamAPrevious.setVisibility(View.GONE);
                    layoutExpTeamAPrevious.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    textViewTeamAPrevious.setTextColor(activity.getResources().getColor(R.color.deepGray));
                    textViewRunAPrevious.setTextColor(activity.getResources().getColor(R.color.deepGray));
                    textViewOverAPrevious.setTextColor(activity.getResources().getColor(R.color.mediumGray));
                    imageViewArrowAPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_back_black));
                    imageViewArrowAPrevious.setRotation(-90);
                }
                // In the open state the content is visible and the header is highGray with white
                // text and a white arrow turned 90 degrees. In the closed state the content is
                // gone and the header is white with gray text and a black arrow turned -90
                // degrees, which matches the style applied to the previous row above.
                if (layoutTeamA.getVisibility() == View.GONE) {
                    layoutTeamA.setVisibility(View.VISIBLE);
                    layoutExpTeamA.setBackgroundColor(activity.getResources().getColor(R.color.highGray));
                    textViewTeamA.setTextColor(activity.getResources().getColor(R.color.white));
                    textViewRunA.setTextColor(activity.getResources().getColor(R.color.white));
                    textViewOverA.setTextColor(activity.getResources().getColor(R.color.white));
                    imageViewArrowA.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_back_white));
                    imageViewArrowA.setRotation(90);
                } else {
                    layoutTeamA.setVisibility(View.GONE);
                    layoutExpTeamA.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    textViewTeamA.setTextColor(activity.getResources().getColor(R.color.deepGray));
                    textViewRunA.setTextColor(activity.getResources().getColor(R.color.deepGray));
                    textViewOverA.setTextColor(activity.getResources().getColor(R.color.mediumGray));
                    imageViewArrowA.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_back_black));
                    imageViewArrowA.setRotation(-90);
                }
                // These are saved after the toggle even when this tap closed the row, so a later
                // tap elsewhere restyles an already closed row into the same closed look.
                layoutTeamAPrevious = layoutTeamA;
                layoutExpTeamAPrevious = layoutExpTeamA;
                textViewTeamAPrevious = textViewTeamA;
                textViewRunAPrevious = textViewRunA;
                textViewOverAPrevious = textViewOverA;
                imageViewArrowAPrevious = imageViewArrowA;
            });
        }
    }
}
