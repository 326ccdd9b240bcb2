/*
 * Binds a list of Matches.Msg records to RecyclerView rows showing date, match type, team names,
 * runs/wickets, overs, an admin marker, a colored status badge and a one-line description.
 * onBindViewHolder fills each row, writes team names back into the model with a capitalized first
 * letter, and derives the description from status, toss and scores. A row tap stores its record in
 * the static matchDetails, then either opens MatchInfoActivity or, when the fragment's "position"
 * argument is "0", shows an options dialog. The dialog's delete and resume actions call
 * MatchesFragment.matchAction with an action code; delete also removes the record from the shared
 * list and redraws every row.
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

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.Matches;
import com.seldadex.app.ui.info.MatchInfoActivity;
import com.seldadex.app.ui.main.match.MatchesFragment;

import java.util.List;

public class MatchesAdapter extends RecyclerView.Adapter<MatchesAdapter.CustomViewHolder> {

    /**
     * Record of the last tapped row, set on each tap before the dialog or MatchInfoActivity opens;
     * the Intents started here carry no extras. Being static it outlives this adapter, and it
     * holds the model object itself, including its capitalized team names.
     */
    public static Matches.Msg matchDetails;
    /**
     * The list passed in by the caller, held by reference: deleting from the dialog removes items
     * from it, and binding rewrites team names inside its records.
     */
    private List<Matches.Msg> matchList;
    private Activity activity;
    private MatchesFragment matchesFragment;

    /**
     * The fragment must be the one hosting this list, since its arguments choose what a tap does
     * and its matchAction receives delete and resume requests.
     */
    public MatchesAdapter(Activity activity, List<Matches.Msg> matchList, MatchesFragment matchesFragment) {
        this.activity = activity;
        this.matchList = matchList;
        this.matchesFragment = matchesFragment;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_matches, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        // Each field is set only when its value is present, so a missing value leaves whatever the
        // recycled row showed before.
        if (matchList.get(position).getDate() != null) {
            holder.textViewDate.setText(matchList.get(position).getDate());
        }

        if (matchList.get(position).getMatchType() != null) {
            // Any type containing an upper-case Q, such as "Q" or "QP", shows Quick Play; any
            // other non-null type blanks the label.
            holder.textMatchType.setText(matchList.get(position).getMatchType().contains("Q") ? "Quick Play" : "");
        }

        if (matchList.get(position).getTeamA() != null) {
            // Placeholder badge text for any record with a team A; the status block below replaces
            // it unless that block throws before setting its own text.
            holder.textViewStatus.setText("  Result  ");
        }

        // Admin equal to 1 shows the marker and any other value hides it; a null admin keeps the
        // recycled visibility.
        if (matchList.get(position).getAdmin() != null) {
            if (matchList.get(position).getAdmin() == 1) {
                holder.textViewAdmin.setVisibility(View.VISIBLE);
            } else {
                holder.textViewAdmin.setVisibility(View.GONE);
            }
        }

        // Upper-cases the first character and stores the result back, so the model, the dialog and
        // matchDetails all see the same name, and a later bind of the same record changes nothing.
        // An empty name is skipped because substring(0, 1) would throw. Example: "lions" becomes
        // "Lions".
        if (matchList.get(position).getTeamA() != null && matchList.get(position).getTeamA().getName() != null && !matchList.get(position).getTeamA().getName().isEmpty()) {
            holder.textViewTeamA.setText(matchList.get(position).getTeamA().getName().substring(0, 1).toUpperCase()
                    + matchList.get(position).getTeamA().getName().substring(1));
            matchList.get(position).getTeamA().setName(matchList.get(position).getTeamA().getName().substring(0, 1).toUpperCase()
                    + matchList.get(position).getTeamA().getName().substring(1));
        }

        if (matchList.get(position).getTeamB() != null && matchList.get(position).getTeamB().getName() != null && !matchList.get(position).getTeamB().getName().isEmpty()) {
            holder.textViewTeamB.setText(matchList.get(position).getTeamB().getName().substring(0, 1).toUpperCase()
                    + matchList.get(position).getTeamB().getName().substring(1));
            matchList.get(position).getTeamB().setName(matchList.get(position).getTeamB().getName().substring(0, 1).toUpperCase()
                    + matchList.get(position).getTeamB().getName().substring(1));
        }

        if (matchList.get(position).getTeamA() != null && matchList.get(position).getTeamA().getRun() != null && matchList.get(position).getTeamA().getWicket() != null) {
            // Score shown as runs/wickets, for example run 145 and wicket 6 give "145/6"; both
            // values must be non-null or the recycled text stays.
            holder.textViewRunA.setText(matchList.get(position).getTeamA().getRun() + "/" + matchList.get(position).getTeamA().getWicket());
        }

        if (matchList.get(position).getTeamB() != null && matchList.get(position).getTeamB().getRun() != null && matchList.get(position).getTeamB().getWicket() != null) {
            holder.textViewRunB.setText(matchList.get(position).getTeamB().getRun() + "/" + matchList.get(position).getTeamB().getWicket());
        }

        if (matchList.get(position).getTeamA() != null && matchList.get(position).getTeamA().getOver() != null) {
            // Overs are wrapped in brackets, so an over value of 18.2 shows as " (18.2 Ov)".
            holder.textViewOverA.setText(" (" + matchList.get(position).getTeamA().getOver() + " Ov)");
        }

        if (matchList.get(position).getTeamB() != null && matchList.get(position).getTeamB().getOver() != null) {
            holder.textViewOverB.setText(" (" + matchList.get(position).getTeamB().getOver() + " Ov)");
        }

        // Any failure below is only logged, whether from a null team, toss or status, or from runs
        // that cannot be read as numbers. The description is then cleared, and so is the status
        // badge when the status itself is missing.
        try {
            // Status 2 means scheduled, 1 means live, and any other number is taken as a finished
            // match; the comparison unboxes the status, so a null one goes straight to the catch.
            if (2 == matchList.get(position).getStatus()) {
                holder.textViewStatus.setBackground(activity.getResources().getDrawable(R.drawable.solid_round_b));
                holder.textViewStatus.setText("   Scheduled   ");
                holder.textViewDescription.setText("Scheduled on " + matchList.get(position).getDate());
            } else if (1 == matchList.get(position).getStatus()) {
                holder.textViewStatus.setBackground(activity.getResources().getDrawable(R.drawable.solid_round_r));
                holder.textViewStatus.setText("   Live   ");
                // The live description names the toss winner: "A" in any letter case picks team
                // A's name, any other value picks team B's. Without both toss fields the
                // description keeps its recycled text.
                if (matchList.get(position).getTossWonBy() != null && matchList.get(position).getTossOpted() != null) {
                    holder.textViewDescription.setText((matchList.get(position).getTossWonBy().equalsIgnoreCase("A") ?
                            matchList.get(position).getTeamA().getName() : matchList.get(position).getTeamB().getName())
                            + " won the toss and opted to " + matchList.get(position).getTossOpted());
                }
            } else {
                holder.textViewStatus.setBackground(activity.getResources().getDrawable(R.drawable.solid_round_g));
                holder.textViewStatus.setText("   Result   ");
                // Team is the smaller of the two totalPlayers values and serves as the wicket
                // total for the chasing side; for example 11 and 10 give 10, and equal values give
                // that same number.
                int Team = 0;

                if (matchList.get(position).getTeamA().getTotalPlayers() < matchList.get(position).getTeamB().getTotalPlayers()) {
                    Team = matchList.get(position).getTeamA().getTotalPlayers();
                } else {
                    Team = matchList.get(position).getTeamB().getTotalPlayers();
                }

                // Unequal runs mean a winner, equal runs lead to the tie text. Runs are parsed to
                // int before comparing, so a value that is not a whole number throws and ends in
                // the catch.
                if (Integer.valueOf(matchList.get(position).getTeamA().getRun()).intValue() != Integer.valueOf(matchList.get(position).getTeamB().getRun()).intValue()) {
                    // The toss decides who batted first: team A when A won the toss and chose Bat,
                    // otherwise team B. If the first side scored more it wins by the run
                    // difference, otherwise the chasing side wins by Team minus its own wickets.
                    // Example: A 160 and B 140 give A "won the match by 20 runs"; A 140 and B 141
                    // for 4 with Team 11 give B "won the match by 7 wickets".
                    if (matchList.get(position).getTossWonBy().equalsIgnoreCase("A")) {
                        if (matchList.get(position).getTossOpted().equalsIgnoreCase("Bat")) {
                            if (Integer.valueOf(matchList.get(position).getTeamA().getRun()) > Integer.valueOf(matchList.get(position).getTeamB().getRun())) {
                                holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " won the match by " + (Integer.valueOf(matchList.get(position).getTeamA().getRun()) - Integer.valueOf(matchList.get(position).getTeamB().getRun())) + " runs");
                            } else {
                                // When Team minus wickets is 0 or less, for example Team 10 with
                                // 10 wickets, no margin is given and the chasing side is simply
                                // named as the winner.
                                if ((Team - Integer.valueOf(matchList.get(position).getTeamB().getWicket())) > 0) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " won the match by " + ((Team - Integer.valueOf(matchList.get(position).getTeamB().getWicket()))) + " wickets");
                                } else {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " has won the match");
                                }
                            }
                        } else {
                            if (Integer.valueOf(matchList.get(position).getTeamB().getRun()) > Integer.valueOf(matchList.get(position).getTeamA().getRun())) {
                                holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " won the match by " + (Integer.valueOf(matchList.get(position).getTeamB().getRun()) - Integer.valueOf(matchList.get(position).getTeamA().getRun())) + " runs");
                            } else {
                                if ((Team - Integer.valueOf(matchList.get(position).getTeamA().getWicket())) > 0) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " won the match by " + (Team - Integer.valueOf(matchList.get(position).getTeamA().getWicket())) + " wickets");
                                } else {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " has won the match");
                                }
                            }
                        }
                    } else {
                        // Team B won the toss, so choosing Bat puts B first and any other choice
                        // puts A first; the margins follow the same rules with the teams swapped.
                        if (matchList.get(position).getTossOpted().equalsIgnoreCase("Bat")) {
                            if (Integer.valueOf(matchList.get(position).getTeamB().getRun()) > Integer.valueOf(matchList.get(position).getTeamA().getRun())) {
                                holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " won the match by " + (Integer.valueOf(matchList.get(position).getTeamB().getRun()) - Integer.valueOf(matchList.get(position).getTeamA().getRun())) + " runs");
                            } else {
                                if ((Team - Integer.valueOf(matchList.get(position).getTeamA().getWicket())) > 0) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " won the match by " + (Team - Integer.valueOf(matchList.get(position).getTeamA().getWicket())) + " wickets");
                                } else {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " has won the match");
                                }
                            }
                        } else {
                            if (Integer.valueOf(matchList.get(position).getTeamA().getRun()) > Integer.valueOf(matchList.get(position).getTeamB().getRun())) {
                                holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " won the match by " + (Integer.valueOf(matchList.get(position).getTeamA().getRun()) - Integer.valueOf(matchList.get(position).getTeamB().getRun())) + " runs");
                            } else {
                                if ((Team - Integer.valueOf(matchList.get(position).getTeamB().getWicket())) > 0) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " won the match by " + (Team - Integer.valueOf(matchList.get(position).getTeamB().getWicket())) + " wickets");
                                } else {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " has won the match");
                                }
                            }
                        }
                    }
                } else {
                    // Equal runs, for example 150 and 150, give "Match tie with 150 runs".
                    holder.textViewDescription.setText("Match tie with " + Integer.valueOf(matchList.get(position).getTeamA().getRun()) + " runs");
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            holder.textViewDescription.setText("");
            if (matchList.get(position).getStatus() == null) {
                holder.textViewStatus.setBackground(null);
                holder.textViewStatus.setText("");
            }
        }


        // Selecting the team name views lets them scroll as a marquee when their layout sets that
        // ellipsize mode.
        holder.textViewTeamA.setSelected(true);
        holder.textViewTeamB.setSelected(true);
    }

    @Override
    public int getItemCount() {
        return matchList.size();
    }

    /**
     * Holds one row's views and installs the row tap handler; as an inner class it reaches the
     * adapter's list, fragment and dialog.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutItem;
        private TextView textViewDate, textMatchType, textViewAdmin, textViewStatus, textViewTeamA, textViewTeamB, textViewRunA,
                textViewRunB, textViewOverA, textViewOverB, textViewDescription;

        CustomViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layout_item);

            textViewDate = itemView.findViewById(R.id.tv_date);
            textMatchType = itemView.findViewById(R.id.tv_ground);
            textViewAdmin = itemView.findViewById(R.id.tv_admin);
            textViewStatus = itemView.findViewById(R.id.tv_status);
            textViewTeamA = itemView.findViewById(R.id.tv_team_a);
            textViewTeamB = itemView.findViewById(R.id.tv_team_b);
            textViewRunA = itemView.findViewById(R.id.tv_run_a);
            textViewRunB = itemView.findViewById(R.id.tv_run_b);
            textViewOverA = itemView.findViewById(R.id.tv_over_a);
            textViewOverB = itemView.findViewById(R.id.tv_over_b);
            textViewDescription = itemView.findViewById(R.id.tv_description);

            // The position is read at tap time, not at bind time, so the tap resolves to the item
            // currently in that slot after earlier removals.
            layoutItem.setOnClickListener(v -> {
                MatchesAdapter.matchDetails = matchList.get(getAdapterPosition());
                // The fragment's "position" argument, compared ignoring case, selects the mode:
                // "0" shows the options dialog, anything else opens MatchInfoActivity directly.
                if (matchesFragment.getArguments().getString("position").equalsIgnoreCase("0")) {
                    initOptionsDialog(getAdapterPosition());
                } else{
                    activity.startActivity(new Intent(activity, MatchInfoActivity.class));
                }
            });
        }
    }

    //dialog items
    private Dialog dialogOptions;

    /**
     * Builds a new dialog on each call and stores it in dialogOptions, which the handlers below
     * dismiss through. The position passed in is fixed for the life of this dialog and used by
     * every action.
     */
    private void initOptionsDialog(int position) {
        dialogOptions = new Dialog(activity, R.style.DialogTheme);
        dialogOptions.setCancelable(true);
        dialogOptions.setContentView(R.layout.dialog_match_option);

        TextView textViewDelete = dialogOptions.findViewById(R.id.tv_delete);
        TextView textViewResume = dialogOptions.findViewById(R.id.tv_resume);
        TextView textViewScoreBoard = dialogOptions.findViewById(R.id.tv_score_board);
        TextView textViewClose = dialogOptions.findViewById(R.id.tv_close);

        // Status 0 hides Resume and status 2 hides Scoreboard; other statuses keep both options.
        if (matchList.get(position).getStatus() == 0) {
            textViewResume.setVisibility(View.GONE);
        }
        if (matchList.get(position).getStatus() == 2) {
            textViewScoreBoard.setVisibility(View.GONE);
        }

        textViewClose.setOnClickListener(v -> dialogOptions.dismiss());

        textViewDelete.setOnClickListener(v -> {
            dialogOptions.dismiss();
            // The fragment is told first, with action 0 for delete, while the record is still in
            // the list; it is then removed and the whole list redrawn so every row's adapter
            // position is current again.
            matchesFragment.matchAction(matchList.get(position).getId(), position, 0);
            matchList.remove(position);
            notifyDataSetChanged();
        });

        textViewResume.setOnClickListener(v -> {
            dialogOptions.dismiss();
            // Action 1 asks the fragment to resume this match; the list itself is left unchanged.
            matchesFragment.matchAction(matchList.get(position).getId(), position, 1);
        });

        textViewScoreBoard.setOnClickListener(v -> {
            dialogOptions.dismiss();
            activity.startActivity(new Intent(activity, MatchInfoActivity.class));
        });

        // The dialog is shown before the admin check, so for a non-admin record it is visible only
        // until the simulated tap below dismisses it.
        dialogOptions.show();

        try {
            // For an admin value of 0, Resume and Delete are hidden and Scoreboard is clicked in
            // code, which dismisses the dialog and opens MatchInfoActivity. A null admin throws on
            // unboxing and is swallowed, leaving the full dialog open.
            if (matchList.get(position).getAdmin() == 0) {
                textViewResume.setVisibility(View.GONE);
                textViewDelete.setVisibility(View.GONE);
                textViewScoreBoard.performClick();
            }
        } catch (Exception e) {

        }
    }


}
