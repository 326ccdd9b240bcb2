/*
 * Shows one row per SeriesList.Msg record with its date, a Quick Play label, the number of
 * matches, both team names with their win counts, and each team's logo loaded through Glide beside
 * the team's initial. Team names are written back into the records with a capitalized first
 * letter. Tapping a row opens the match options dialog relabeled for a series: delete calls
 * SeriesFragment.matchAction with the series id and removes the record, View Matches starts
 * SeriesActivity with a seriesId extra, and the scoreboard option is hidden. Non-admin series skip
 * the choice and open SeriesActivity at once.
 */
package com.seldadex.app.ui.main.match.adapter;

import android.app.Activity;
import android.app.Dialog;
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
import com.seldadex.app.model.SeriesList;
import com.seldadex.app.ui.main.match.SeriesActivity;
import com.seldadex.app.ui.main.match.SeriesFragment;
import com.seldadex.app.utils.CircleTransform;

import java.util.List;

public class SeriesListAdapter extends RecyclerView.Adapter<SeriesListAdapter.CustomViewHolder> {

    /**
     * The caller's list, held by reference; deleting a series removes from it and binding rewrites
     * the team names in its records.
     */
    private List<SeriesList.Msg> matchList;
    private Activity activity;
    private SeriesFragment seriesFragment;

    public SeriesListAdapter(Activity activity, List<SeriesList.Msg> matchList, SeriesFragment seriesFragment) {
        this.activity = activity;
        this.matchList = matchList;
        this.seriesFragment = seriesFragment;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_series_list, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        // Each field is set inside its own try so one missing value does not stop the rest. A
        // field that fails keeps the text left over from the recycled view, except the win
        // counts, which are cleared.
        try {
            holder.textViewDate.setText(matchList.get(position).getDate());
        } catch (Exception e) {
        }

        if (matchList.get(position).getMatchType() != null) {
            // Any type containing an upper-case Q shows Quick Play; any other non-null type blanks
            // the label, and a null type keeps the recycled text.
            holder.textViewType.setText(matchList.get(position).getMatchType().contains("Q") ? "Quick Play" : "");
        }

        try {
            // The count is appended to fixed text, so 3 shows as "3 Match Series".
            holder.textViewCount.setText(matchList.get(position).getNumOfMatches() + " Match Series");
        } catch (Exception e) {

        }

        if (matchList.get(position).getTeamA() != null) {
            if (matchList.get(position).getTeamA().getName() != null && !matchList.get(position).getTeamA().getName().isEmpty()) {
                // First character upper-cased and stored back, so "tigers" becomes "Tigers"; this
                // also makes the initial taken further down a capital.
                holder.textViewTeamA.setText(matchList.get(position).getTeamA().getName().substring(0, 1).toUpperCase()
                        + matchList.get(position).getTeamA().getName().substring(1));
                matchList.get(position).getTeamA().setName(matchList.get(position).getTeamA().getName().substring(0, 1).toUpperCase()
                        + matchList.get(position).getTeamA().getName().substring(1));
            }
        }

        if (matchList.get(position).getTeamB() != null) {
            if (matchList.get(position).getTeamB().getName() != null && !matchList.get(position).getTeamB().getName().isEmpty()) {
                holder.textViewTeamB.setText(matchList.get(position).getTeamB().getName().substring(0, 1).toUpperCase()
                        + matchList.get(position).getTeamB().getName().substring(1));
                matchList.get(position).getTeamB().setName(matchList.get(position).getTeamB().getName().substring(0, 1).toUpperCase()
                        + matchList.get(position).getTeamB().getName().substring(1));
            }
        }

        try {
            // A null team or null win count throws at toString, and the cell is blanked so it does
            // not keep another series' count.
            holder.textViewRunA.setText(matchList.get(position).getTeamA().getWin().toString());
        } catch (Exception e) {
            holder.textViewRunA.setText("");

        }

        try {
            holder.textViewRunB.setText(matchList.get(position).getTeamB().getWin().toString());
        } catch (Exception e) {
            holder.textViewRunB.setText("");

        }

        try {
            // The team's first character acts as a text badge next to the logo; an empty or
            // missing name throws and leaves the recycled text.
            holder.textViewA.setText(matchList.get(position).getTeamA().getName().substring(0, 1));
        } catch (Exception e) {

        }

        try {
            holder.textViewB.setText(matchList.get(position).getTeamB().getName().substring(0, 1));
        } catch (Exception e) {

        }

        try {
            // Glide loads the logo clipped by CircleTransform. A missing team throws before the
            // request is made, and the image is cleared instead.
            Glide.with(activity)
                    .load(matchList.get(position).getTeamA().getLogo())
                    .transform(new CircleTransform(activity))
                    .into(holder.imageViewA);
        } catch (Exception e) {
            holder.imageViewA.setImageDrawable(null);

        }

        try {
            Glide.with(activity)
                    .load(matchList.get(position).getTeamB().getLogo())
                    .transform(new CircleTransform(activity))
                    .into(holder.imageViewB);
        } catch (Exception e) {
            holder.imageViewB.setImageDrawable(null);

        }
    }

    @Override
    public int getItemCount() {
        return matchList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutItem;
        private TextView textViewDate, textViewType, textViewTeamA, textViewTeamB, textViewRunA,
                textViewRunB, textViewA, textViewB, textViewCount;
        private ImageView imageViewA, imageViewB;

        CustomViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layout_item);

            textViewDate = itemView.findViewById(R.id.tv_date);
            textViewType = itemView.findViewById(R.id.tv_type);
            textViewTeamA = itemView.findViewById(R.id.tv_team_a);
            textViewTeamB = itemView.findViewById(R.id.tv_team_b);
            textViewRunA = itemView.findViewById(R.id.tv_win_a);
            textViewRunB = itemView.findViewById(R.id.tv_win_b);
            imageViewA = itemView.findViewById(R.id.iv_flag_a);
            imageViewB = itemView.findViewById(R.id.iv_flag_b);
            textViewA = itemView.findViewById(R.id.tv_flag_a);
            textViewB = itemView.findViewById(R.id.tv_flag_b);
            textViewCount = itemView.findViewById(R.id.tv_count);

            layoutItem.setOnClickListener(v -> {
                int adapterPosition = getAdapterPosition();
                // Taps on a row that is being removed or not yet laid out report NO_POSITION and
                // are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    initOptionsDialog(adapterPosition);
                }
            });
        }
    }

    //dialog items
    private Dialog dialogOptions;

    /**
     * Reuses the match options layout: Delete and Resume are relabeled for a series and Scoreboard
     * is hidden. The position captured here is used by both actions.
     */
    private void initOptionsDialog(int position) {
        dialogOptions = new Dialog(activity, R.style.DialogTheme);
        dialogOptions.setCancelable(true);
        dialogOptions.setContentView(R.layout.dialog_match_option);

        TextView textViewDelete = dialogOptions.findViewById(R.id.tv_delete);
        TextView textViewResume = dialogOptions.findViewById(R.id.tv_resume);
        TextView textViewScoreBoard = dialogOptions.findViewById(R.id.tv_score_board);
        TextView textViewClose = dialogOptions.findViewById(R.id.tv_close);

        textViewClose.setOnClickListener(v -> dialogOptions.dismiss());

        textViewDelete.setText("Delete Series");
        textViewDelete.setOnClickListener(v -> {
            dialogOptions.dismiss();
            // The fragment receives the id before the record is removed; the full redraw then
            // brings every row's position back in line with the list.
            seriesFragment.matchAction(matchList.get(position).getId());
            matchList.remove(position);
            notifyDataSetChanged();
        });

        textViewResume.setText("View Matches");
        textViewResume.setOnClickListener(v -> {
            dialogOptions.dismiss();
            // The chosen series id is passed in the "seriesId" extra for SeriesActivity.
            activity.startActivity(new Intent(activity, SeriesActivity.class).putExtra("seriesId", matchList.get(position).getId()));
        });

        textViewScoreBoard.setVisibility(View.GONE);

        // Shown before the admin check, so for a non-admin series it is visible only until the
        // simulated tap below dismisses it.
        dialogOptions.show();

        try {
            // An isAdmin of 0 clicks View Matches in code, which dismisses the dialog and opens
            // SeriesActivity; a null isAdmin throws on unboxing and is swallowed, leaving the
            // dialog open with both actions.
            if (matchList.get(position).getIsAdmin() == 0) {
                textViewResume.performClick();
            }
        } catch (Exception e) {

        }
    }

}
