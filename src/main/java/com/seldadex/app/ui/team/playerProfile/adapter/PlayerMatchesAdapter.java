/*
 * Binds a list of matches into item_matches rows. Each row shows the date, a match-type label,
 * team names with the first letter upper-cased, scores as runs/wickets, overs, a coloured status
 * badge and a one-line description. For finished matches the description is worked out from the
 * toss winner, the toss choice, both teams' runs and the wickets left in hand. Tapping a row
 * stores the match in the static MatchesAdapter.matchDetails and opens MatchInfoActivity, and
 * touching a row hides the soft keyboard. The adapter keeps the list it was given and writes the
 * capitalised team names back into it.
 */
package com.seldadex.app.ui.team.playerProfile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.Matches;
import com.seldadex.app.ui.info.MatchInfoActivity;
import com.seldadex.app.ui.main.match.adapter.MatchesAdapter;

import java.util.List;

public class PlayerMatchesAdapter extends RecyclerView.Adapter<PlayerMatchesAdapter.CustomViewHolder> {

    /**
     * The activity is used for the status drawables, for starting the match info screen and for
     * the input method service.
     */
    private Activity activity;
    /**
     * This list is the adapter's only data. onBindViewHolder changes team names inside it, and
     * getItemCount reads its size on every call.
     */
    private List<Matches.Msg> matchList;

    public PlayerMatchesAdapter(Activity activity, List<Matches.Msg> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matches, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        // Each field is set only when its value is present. Otherwise the recycled holder keeps
        // whatever the previous row showed, except the date, scores, overs and description, which
        // are cleared.
        if (matchList.get(position).getDate() != null)
            holder.textViewDate.setText(matchList.get(position).getDate());
        else
            holder.textViewDate.setText("");

        // contains is case-sensitive: a type holding an uppercase "Q" gives "Quick Play", and any
        // other non-null type blanks the label.
        if (matchList.get(position).getMatchType() != null)
            holder.textViewGround.setText(matchList.get(position).getMatchType().contains("Q") ? "Quick Play" : "");

        if (matchList.get(position).getTeamA() != null)
            holder.textViewStatus.setText("  Result  ");

        if (matchList.get(position).getAdmin() != null) {
            // The admin badge is shown only for the value 1. Any other non-null value hides it.
            if (matchList.get(position).getAdmin() == 1)
                holder.textViewAdmin.setVisibility(View.VISIBLE);
            else
                holder.textViewAdmin.setVisibility(View.GONE);
        }

        if (matchList.get(position).getTeamA() != null && matchList.get(position).getTeamA().getName() != null) {
            // Capitalises the first letter, so "lions" becomes "Lions". The name must be
            // non-empty, because substring(0, 1) on an empty string throws and this code is
            // outside the try below.
            holder.textViewTeamA.setText(matchList.get(position).getTeamA().getName().substring(0, 1).toUpperCase() + matchList.get(position).getTeamA().getName().substring(1));
            // The capitalised name is stored back in the model. The description built below and
            // the match later handed to the info screen both see it.
            matchList.get(position).getTeamA().setName(matchList.get(position).getTeamA().getName().substring(0, 1).toUpperCase() + matchList.get(position).getTeamA().getName().substring(1));
        }

        if (matchList.get(position).getTeamB() != null && matchList.get(position).getTeamB().getName() != null) {
            holder.textViewTeamB.setText(matchList.get(position).getTeamB().getName().substring(0, 1).toUpperCase() + matchList.get(position).getTeamB().getName().substring(1));
            matchList.get(position).getTeamB().setName(matchList.get(position).getTeamB().getName().substring(0, 1).toUpperCase() + matchList.get(position).getTeamB().getName().substring(1));
        }

        if (matchList.get(position).getTeamA() != null && matchList.get(position).getTeamA().getRun() != null &&
                matchList.get(position).getTeamA().getWicket() != null) {
            // Joins runs and wickets, so 120 runs and 4 wickets show as "120/4".
            holder.textViewRunA.setText(matchList.get(position).getTeamA().getRun() + "/" + matchList.get(position).getTeamA().getWicket());
        } else {
            holder.textViewRunA.setText("");
        }

        if (matchList.get(position).getTeamB() != null && matchList.get(position).getTeamB().getRun() != null &&
                matchList.get(position).getTeamB().getWicket() != null) {
            holder.textViewRunB.setText(matchList.get(position).getTeamB().getRun() + "/" + matchList.get(position).getTeamB().getWicket());
        } else {
            holder.textViewRunB.setText("");
        }

        if (matchList.get(position).getTeamA() != null && matchList.get(position).getTeamA().getOver() != null)
            holder.textViewOverA.setText(" (" + matchList.get(position).getTeamA().getOver() + " Ov)");
        else
            holder.textViewOverA.setText("");

        if (matchList.get(position).getTeamB() != null && matchList.get(position).getTeamB().getOver() != null)
            holder.textViewOverB.setText(" (" + matchList.get(position).getTeamB().getOver() + " Ov)");
        else
            holder.textViewOverB.setText("");

        // The description is cleared before the try. A row whose status branch throws, or a live
        // match without toss data, therefore shows no stale text.
        holder.textViewDescription.setText("");
        try {
            // Status 2 means scheduled, 1 means live, and any other value is treated as a finished
            // match. Any exception here (a null status, a null team, toss or run) is swallowed,
            // and whatever text was already set stays.
            if (matchList.get(position).getStatus() == 2) {
                holder.textViewStatus.setBackground(activity.getResources().getDrawable(R.drawable.solid_round_b));
                holder.textViewStatus.setText("   Scheduled   ");
                holder.textViewDescription.setText("Scheduled on " + matchList.get(position).getDate());

            } else if (matchList.get(position).getStatus() == 1) {
                holder.textViewStatus.setBackground(activity.getResources().getDrawable(R.drawable.solid_round_r));
                holder.textViewStatus.setText("   Live   ");

                // A toss winner of "A", in any case, picks team A's name; any other value picks
                // team B.
                if (matchList.get(position).getTossWonBy() != null && matchList.get(position).getTossOpted() != null)
                    holder.textViewDescription.setText((matchList.get(position).getTossWonBy().equalsIgnoreCase("A") ? matchList.get(position).getTeamA().getName() : matchList.get(position).getTeamB().getName()) + " won the toss and opted to " +
                            matchList.get(position).getTossOpted());

            } else {
                holder.textViewStatus.setBackground(activity.getResources().getDrawable(R.drawable.solid_round_g));
                holder.textViewStatus.setText("   Result   ");
                int wkt;

                // wickets available: the smaller of the two teams' player counts
                wkt = matchList.get(position).getTeamA().getTotalPlayers() < matchList.get(position).getTeamB().getTotalPlayers() ? matchList.get(position).getTeamA().getTotalPlayers() : matchList.get(position).getTeamB().getTotalPlayers();

                // Runs are compared as Integer values. Equal totals give the tie text; otherwise
                // the side that batted first is worked out from the toss.
                if (!Integer.valueOf(matchList.get(position).getTeamA().getRun()).equals(Integer.valueOf(matchList.get(position).getTeamB().getRun()))) {

                    // Team A won the toss. If it chose "Bat", A batted first; otherwise B batted
                    // first.
                    if (matchList.get(position).getTossWonBy().equalsIgnoreCase("A")) {

                        if (matchList.get(position).getTossOpted().equalsIgnoreCase("Bat")) {

                            // A batted first. If A has more runs it wins by the difference, so 150
                            // against 132 gives "by 18 runs". Otherwise B scored more while
                            // chasing and wins by the wickets it had left.
                            if (Integer.valueOf(matchList.get(position).getTeamA().getRun()) > Integer.valueOf(matchList.get(position).getTeamB().getRun())) {
                                holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " won the match by " +
                                        (Integer.valueOf(matchList.get(position).getTeamA().getRun()) - Integer.valueOf(matchList.get(position).getTeamB().getRun())) + " runs");
                            } else {
                                // Wickets in hand are wkt minus B's wickets. With 11 players a
                                // side and 6 wickets down, that gives "by 5 wickets". A result of
                                // zero or less falls back to a message with no margin.
                                if (wkt - Integer.valueOf(matchList.get(position).getTeamB().getWicket()) > 0)
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " won the match by " +
                                            (wkt - Integer.valueOf(matchList.get(position).getTeamB().getWicket())) + " wickets");
                                else
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " has won the match");
                            }
                        } else {
                            // A won the toss and did not bat, so B batted first. This is the same
                            // logic as above with the teams swapped.
                            if (Integer.valueOf(matchList.get(position).getTeamB().getRun()) > Integer.valueOf(matchList.get(position).getTeamA().getRun())) {
                                holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " won the match by " +
                                        (Integer.valueOf(matchList.get(position).getTeamB().getRun()) - Integer.valueOf(matchList.get(position).getTeamA().getRun())) + " runs");
                            } else {
                                if (wkt - Integer.valueOf(matchList.get(position).getTeamA().getWicket()) > 0)
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " won the match by " +
                                            (wkt - Integer.valueOf(matchList.get(position).getTeamA().getWicket())) + " wickets");
                                else
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " has won the match");
                            }
                        }

                    } else {
                        // B won the toss and chose "Bat", so B batted first. A wins only by
                        // chasing, with its margin in wickets.
                        if (matchList.get(position).getTossOpted().equalsIgnoreCase("Bat")) {
                            if (Integer.valueOf(matchList.get(position).getTeamB().getRun()) > Integer.valueOf(matchList.get(position).getTeamA().getRun())) {
                                holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " won the match by " +
                                        (Integer.valueOf(matchList.get(position).getTeamB().getRun()) - Integer.valueOf(matchList.get(position).getTeamA().getRun())) + " runs");
                            } else {
                                if (wkt - Integer.valueOf(matchList.get(position).getTeamA().getWicket()) > 0) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " won the match by " +
                                            (wkt - Integer.valueOf(matchList.get(position).getTeamA().getWicket())) + " wickets");
                                } else {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " has won the match");
                                }
                            }
                        } else {
                            // B won the toss and did not bat, so A batted first. This matches the
                            // case where A won the toss and batted.
                            if (Integer.valueOf(matchList.get(position).getTeamA().getRun()) > Integer.valueOf(matchList.get(position).getTeamB().getRun())) {
                                holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " won the match by " +
                                        (Integer.valueOf(matchList.get(position).getTeamA().getRun()) - Integer.valueOf(matchList.get(position).getTeamB().getRun())) + " runs");
                            } else {
                                if (wkt - Integer.valueOf(matchList.get(position).getTeamB().getWicket()) > 0)
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " won the match by " +
                                            (wkt - Integer.valueOf(matchList.get(position).getTeamB().getWicket())) + " wickets");
                                else
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " has won the match");
                            }
                        }
                    }
                } else {
                    // Equal runs give a tie line: both teams on 140 show "Match tie with 140
                    // runs".
                    holder.textViewDescription.setText("Match tie with " + Integer.valueOf(matchList.get(position).getTeamA().getRun()) + " runs");
                }
            }
        } catch (Exception ignored) {
        }

        // A TextView's marquee scrolling runs only while the view is selected, so this lets long
        // team names scroll if the layout asks for marquee ellipsizing.
        holder.textViewTeamA.setSelected(true);
        holder.textViewTeamB.setSelected(true);
    }

    @Override
    public int getItemCount() {
        // The count is the list's size on each call; the list must not be null.
        return matchList.size();
    }

    /**
     * The holder is an inner, non-static class so its listeners can reach the adapter's activity
     * and list.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutItem;
        private TextView textViewDate, textViewGround, textViewAdmin, textViewStatus, textViewTeamA, textViewTeamB, textViewRunA, textViewRunB, textViewOverA, textViewOverB, textViewDescription;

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

            layoutItem.setOnClickListener(view -> {
                // The tapped match is passed to the info screen through a static field rather than
                // the intent. getAdapterPosition gives the holder's current position in the list.
                MatchesAdapter.matchDetails = matchList.get(getAdapterPosition());
                activity.startActivity(new Intent(activity, MatchInfoActivity.class));
            });

            // hide the soft keyboard when an item is touched
            layoutItem.setOnTouchListener((view, motionEvent) -> {
                try {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception ignored) {
                }
                // Returning false leaves the touch unconsumed, so the click listener above still
                // fires.
                return false;
            });
        }
    }
}
