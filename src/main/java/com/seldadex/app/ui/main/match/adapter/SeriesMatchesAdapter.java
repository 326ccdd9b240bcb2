/*
 * Shows a series' matches as a RecyclerView list, one card per match, and opens an options dialog
 * when a card is tapped. onBindViewHolder fills each card from the shared matchList: date, a
 * 1-based "Match N" label, team names, scores and overs, a status badge, and a description built
 * from status, toss and runs. A tap stores the match in MatchesAdapter.matchDetails and sets
 * SeriesActivity.isToRefresh before initOptionsDialog builds the dialog. Delete and resume go back
 * to the host through SeriesActivity.matchAction, and the score board opens MatchInfoActivity.
 */
package com.seldadex.app.ui.main.match.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.Matches;
import com.seldadex.app.ui.info.MatchInfoActivity;
import com.seldadex.app.ui.main.match.SeriesActivity;

import java.util.List;

public class SeriesMatchesAdapter extends RecyclerView.Adapter<SeriesMatchesAdapter.CustomViewHolder> {

    /**
     * Shared with the caller and changed in place: binding writes capitalized team names back into
     * it, and delete removes entries from it.
     */
    private List<Matches.Msg> matchList;
    /**
     * Rebuilt on every tap, and kept in a field so the button lambdas can dismiss the current
     * dialog.
     */
    private Dialog dialogOptions;
    /**
     * Must be a SeriesActivity, because delete and resume cast it to call matchAction.
     */
    private Activity activity;

    public SeriesMatchesAdapter(Activity activity, List<Matches.Msg> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row view itself.
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matches, parent, false));
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, int position) {
        if (matchList.get(position).getDate() != null)
            holder.textViewDate.setText(matchList.get(position).getDate());
        if (matchList.get(position).getLocation() != null)
            holder.textViewGround.setText("Match " + (position + 1));
        if (matchList.get(position).getMatchType() != null && matchList.get(position).getTeamA() != null) {
            // This placeholder text is replaced by the status block below whenever getStatus
            // succeeds.
            holder.textViewStatus.setText("  Result  ");
        }
        if (matchList.get(position).getAdmin() != null) {
            // An admin value of 1 shows the admin badge and any other non-null value hides it; a
            // null value leaves the visibility the recycled view already had.
            if (matchList.get(position).getAdmin() == 1) {
                holder.textViewAdmin.setVisibility(View.VISIBLE);
            } else {
                holder.textViewAdmin.setVisibility(View.GONE);
            }
        }
        if (matchList.get(position).getTeamA() != null && matchList.get(position).getTeamA().getName() != null) {
            // Capitalizes only the first letter, so "lions" is shown as "Lions" and the rest of
            // the name is kept as it is.
            holder.textViewTeamA.setText(matchList.get(position).getTeamA().getName().substring(0, 1).toUpperCase()
                    + matchList.get(position).getTeamA().getName().substring(1));
            // Writes the capitalized name back into the model, so the toss and result texts below
            // and later screens use the same form.
            matchList.get(position).getTeamA().setName(matchList.get(position).getTeamA().getName().substring(0, 1).toUpperCase()
                    + matchList.get(position).getTeamA().getName().substring(1));
        }
        if (matchList.get(position).getTeamB() != null && matchList.get(position).getTeamB().getName() != null) {
            holder.textViewTeamB.setText(matchList.get(position).getTeamB()
                    .getName().substring(0, 1).toUpperCase()
                    + matchList.get(position).getTeamB().getName().substring(1));
            matchList.get(position).getTeamB().setName(matchList.get(position).getTeamB()
                    .getName().substring(0, 1).toUpperCase()
                    + matchList.get(position).getTeamB().getName().substring(1));
        }
        if (matchList.get(position).getTeamA() != null
                && matchList.get(position).getTeamA().getRun() != null
                && matchList.get(position).getTeamA().getWicket() != null) {
            // Formats the score as runs/wickets, for example 145 and 6 give "145/6".
            holder.textViewRunA.setText(matchList.get(position).getTeamA().getRun() + "/"
                    + matchList.get(position).getTeamA().getWicket());
        }
        if (matchList.get(position).getTeamB() != null && matchList.get(position).getTeamB().getRun() != null
                && matchList.get(position).getTeamB().getWicket() != null) {
            holder.textViewRunB.setText(matchList.get(position).getTeamB().getRun() + "/"
                    + matchList.get(position).getTeamB().getWicket());
        }
        if (matchList.get(position).getTeamA() != null
                && matchList.get(position).getTeamA().getOver() != null) {
            // Overs are shown in brackets after the score, for example " (18.3 Ov)".
            holder.textViewOverA.setText(" (" + matchList.get(position).getTeamA().getOver() + " Ov)");
        }

        if (matchList.get(position).getTeamB() != null
                && matchList.get(position).getTeamB().getOver() != null) {
            holder.textViewOverB.setText(" (" + matchList.get(position).getTeamB().getOver() + " Ov)");
        }

        // Cleared first because holders are recycled, so a row whose description is never set does
        // not keep another match's text.
        holder.textViewDescription.setText("");
        // Any exception in the status block is caught and printed, for example a missing team or
        // toss value in the result branch; the description then stays empty.
        try {
            // Status 2 is shown as scheduled and status 1 as live; any other value falls through
            // to the result branch.
            if (matchList.get(position).getStatus() == 2) {
                holder.textViewStatus.setBackground(activity.getResources().getDrawable(R.drawable.solid_round_b));
                holder.textViewStatus.setText("   Scheduled   ");
                holder.textViewDescription.setText("Scheduled on " + matchList.get(position).getDate());

            } else if (matchList.get(position).getStatus() == 1) {
                holder.textViewStatus.setBackground(activity.getResources().getDrawable(R.drawable.solid_round_r));
                holder.textViewStatus.setText("   Live   ");
                if (matchList.get(position).getTossWonBy() != null && matchList.get(position).getTossOpted() != null) {
                    // A toss value of "A" (any case) picks team A's name and any other value picks
                    // team B, for example "Lions won the toss and opted to bat".
                    holder.textViewDescription.setText((matchList.get(position).getTossWonBy()
                            .equalsIgnoreCase("A") ? matchList.get(position).getTeamA().getName() :
                            matchList.get(position).getTeamB().getName()) + " won the toss and opted to " + matchList.get(position).getTossOpted());
                }
            } else {
//                finish
                holder.textViewStatus.setBackground(activity.getResources().getDrawable(R.drawable.solid_round_g));
                holder.textViewStatus.setText("   Result   ");

                // wide is the smaller squad size, for example 11 and 9 give 9; it is the base from
                // which the wickets margin is taken.
                int wide = matchList.get(position).getTeamA().getTotalPlayers() < matchList.get(position).getTeamB().getTotalPlayers() ?
                        matchList.get(position).getTeamA().getTotalPlayers() : matchList.get(position).getTeamB().getTotalPlayers();
                // Run values are compared as ints; equal totals give a tie message and the winner
                // logic is skipped.
                if (Integer.valueOf(matchList.get(position).getTeamA().getRun()).intValue()
                        == Integer.valueOf(matchList.get(position).getTeamB().getRun()).intValue()) {
                    holder.textViewDescription.setText("Match tie with " + Integer.valueOf(matchList.get(position).getTeamA().getRun()) + " runs");
                } else {
                    // The toss winner and their choice decide which team batted first. Team A
                    // batted first when A won the toss and chose to bat, or when B won the toss
                    // and chose not to bat.
                    if (matchList.get(position).getTossWonBy().equalsIgnoreCase("A")) {
                        // A won the toss and batted, so A batted first: A wins by the run
                        // difference if ahead, otherwise B is the chasing winner.
                        if (matchList.get(position).getTossOpted().equalsIgnoreCase("Bat")) {
                            if (Integer.valueOf(matchList.get(position).getTeamA().getRun()) > Integer.valueOf(matchList.get(position).getTeamB().getRun())) {
//                    Team A won the match by (run) runs
                                holder.textViewDescription.setText(matchList.get(position).getTeamA().getName()
                                        + " won the match by " + (Integer.valueOf(matchList.get(position).getTeamA().getRun()) - Integer.valueOf(matchList.get(position).getTeamB().getRun())) + " runs");
                            } else {
//                    Team B won the match by (wickets) wickets
                                if (wide - Integer.valueOf(matchList.get(position).getTeamB().getWicket()) > 0) {
                                    // Wickets margin is wide minus the winner's wickets, for
                                    // example 11 − 4 gives "won the match by 7 wickets".
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName()
                                            + " won the match by " + (wide - Integer.valueOf(matchList.get(position).getTeamB().getWicket())) + " wickets");
                                } else {
                                    // When the margin is zero or negative, no number is shown.
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName()
                                            + " has won the match");
                                }
                            }
                        } else {
                            // A won the toss and did not bat, so B batted first: B wins by runs if
                            // ahead, otherwise A wins by wickets.
                            if (Integer.valueOf(matchList.get(position).getTeamB().getRun()) > Integer.valueOf(matchList.get(position).getTeamA().getRun())) {
//                    Team B won the match by (run) runs
                                holder.textViewDescription.setText(matchList.get(position).getTeamB().getName()
                                        + " won the match by " + (Integer.valueOf(matchList.get(position).getTeamB().getRun()) - Integer.valueOf(matchList.get(position).getTeamA().getRun())) + " runs");
                            } else {
//                    Team A won the match by (wickets) wickets
                                if (wide - Integer.valueOf(matchList.get(position).getTeamA().getWicket()) > 0) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName()
                                            + " won the match by " + (wide - Integer.valueOf(matchList.get(position).getTeamA().getWicket())) + " wickets");
                                } else {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName()
                                            + " has won the match");
                                }
                            }
                        }
                    } else {
                        // B won the toss and batted, so B batted first; the branches mirror those
                        // above with the teams swapped.
                        if (matchList.get(position).getTossOpted().equalsIgnoreCase("Bat")) {
                            if (Integer.valueOf(matchList.get(position).getTeamB().getRun()) > Integer.valueOf(matchList.get(position).getTeamA().getRun())) {
//                    Team B won the match by (run) runs
                                holder.textViewDescription.setText(matchList.get(position).getTeamB().getName()
                                        + " won the match by " + (Integer.valueOf(matchList.get(position).getTeamB().getRun()) - Integer.valueOf(matchList.get(position).getTeamA().getRun())) + " runs");
                            } else {
//                    Team A won the match by (wickets) wickets
                                if (wide - Integer.valueOf(matchList.get(position).getTeamA().getWicket()) > 0) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName()
                                            + " won the match by " + (wide - Integer.valueOf(matchList.get(position).getTeamA().getWicket())) + " wickets");
                                } else {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName()
                                            + " has won the match");
                                }
                            }
                        } else {
                            // B won the toss and did not bat, so A batted first: A wins by runs if
                            // ahead, otherwise B wins by wickets.
                            if (Integer.valueOf(matchList.get(position).getTeamA().getRun()) > Integer.valueOf(matchList.get(position).getTeamB().getRun())) {
//                    Team A won the match by (run) runs
                                holder.textViewDescription.setText(matchList.get(position).getTeamA().getName()
                                        + " won the match by " + (Integer.valueOf(matchList.get(position).getTeamA().getRun()) - Integer.valueOf(matchList.get(position).getTeamB().getRun())) + " runs");
                            } else {
//                    Team B won the match by (wickets) wickets
                                if (wide - Integer.valueOf(matchList.get(position).getTeamB().getWicket()) > 0) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName()
                                            + " won the match by " + (wide - Integer.valueOf(matchList.get(position).getTeamB().getWicket())) + " wickets");
                                } else {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName()
                                            + " has won the match");
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            // The stack trace is printed and binding goes on, so one bad match does not stop the
            // rest of the row from being filled.
            e.printStackTrace();
        }
        // Selected state is set on the team name views so a selection-based effect such as a
        // marquee can scroll long names.
        holder.textViewTeamA.setSelected(true);
        holder.textViewTeamB.setSelected(true);
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so removals made by delete are reflected once the list
        // is notified.
        return matchList.size();
    }

    /**
     * position is the adapter position at the time of the tap, and every button handler uses that
     * same index.
     */
    private void initOptionsDialog(int position) {
        dialogOptions = new Dialog(activity, R.style.DialogTheme);
        dialogOptions.setCancelable(true);
        dialogOptions.setContentView(R.layout.dialog_match_option);
        TextView tvDelete = dialogOptions.findViewById(R.id.tv_delete);
        TextView tvResume = dialogOptions.findViewById(R.id.tv_resume);
        TextView tvScoreBoard = dialogOptions.findViewById(R.id.tv_score_board);
        TextView tvClose = dialogOptions.findViewById(R.id.tv_close);
        // Status 0 hides Resume and status 2 hides Score Board; other statuses show both buttons.
        if (matchList.get(position).getStatus() == 0) {
            tvResume.setVisibility(View.GONE);
        }
        if (matchList.get(position).getStatus() == 2) {
            tvScoreBoard.setVisibility(View.GONE);
        }
        tvClose.setOnClickListener(view -> dialogOptions.dismiss());
        tvDelete.setOnClickListener(view -> {
            // Delete works only while more than two matches remain; otherwise a toast explains
            // that fewer than two are not allowed.
            if (matchList.size() > 2) {
                // The id is read before remove, because the server-side action needs the match
                // that is about to leave the list.
                dialogOptions.dismiss();
                ((SeriesActivity) activity).matchAction(matchList.get(position).getId(), 0);
                matchList.remove(position);
                // The whole list is refreshed, which renumbers the "Match N" labels of the rows
                // after the removed one.
                notifyDataSetChanged();
            } else {
                Toast.makeText(activity, "Matches can't be less than two!", Toast.LENGTH_SHORT).show();
            }
        });
        // Action code 1 asks the host activity to resume this match; delete uses code 0.
        tvResume.setOnClickListener(view -> {
            dialogOptions.dismiss();
            ((SeriesActivity) activity).matchAction(matchList.get(position).getId(), 1);
        });
        tvScoreBoard.setOnClickListener(view -> {
            dialogOptions.dismiss();
            // No extras are passed; the match to show is the one stored in
            // MatchesAdapter.matchDetails by the row click.
            activity.startActivity(new Intent(activity, MatchInfoActivity.class));
        });
        // The dialog is shown before the admin check, so the check below can still change or
        // dismiss it.
        dialogOptions.show();
        try {
            // For non-admin users the edit buttons are hidden and the score board click runs at
            // once, dismissing the dialog and opening MatchInfoActivity; if the admin value is
            // missing, the exception is swallowed and the full dialog stays open.
            if (matchList.get(position).getAdmin() == 0) {
                tvResume.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvScoreBoard.performClick();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inner class, so the click listener can read matchList and call initOptionsDialog on the
     * adapter.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutItem;
        private TextView textViewDate, textViewGround, textViewAdmin, textViewStatus,
                textViewTeamA, textViewTeamB, textViewRunA, textViewRunB,
                textViewOverA, textViewOverB, textViewDescription;

        CustomViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layout_item);
            textViewDate = itemView.findViewById(R.id.tv_date);
            textViewGround = itemView.findViewById(R.id.tv_ground);
            textViewAdmin = itemView.findViewById(R.id.tv_admin);
            textViewStatus = itemView.findViewById(R.id.tv_status);
            textViewTeamA = itemView.findViewById(R.id.tv_team_a);
            textViewTeamB = itemView.findViewById(R.id.tv_team_b);
            textViewRunA = itemView.findViewById(R.id.tv_run_a);
            textViewRunB = itemView.findViewById(R.id.tv_run_b);
            textViewOverA = itemView.findViewById(R.id.tv_over_a);
            textViewOverB = itemView.findViewById(R.id.tv_over_b);
            textViewDescription = itemView.findViewById(R.id.tv_description);
            // The listener is set once per holder and reads getAdapterPosition when clicked, so it
            // follows the row's current position instead of the one it was bound with.
            layoutItem.setOnClickListener(view -> {
                // Marks the series screen to reload when the user comes back after acting on a
                // match.
                SeriesActivity.isToRefresh = true;
                // Stored in a static field so MatchInfoActivity and other screens can read the
                // selected match without intent extras.
                MatchesAdapter.matchDetails = matchList.get(getAdapterPosition());
                initOptionsDialog(getAdapterPosition());
            });
        }
    }

}
