/*
 * Binds a list of matches to item_matches rows. Each row shows the date, a quick-play label, an
 * admin badge, capitalised team names, runs/wickets and overs, plus a status badge and a
 * description sentence. The status code picks the badge: 2 is scheduled, 1 is live, and anything
 * else is a result whose sentence is worked out from the toss and the two run totals. Tapping a
 * row puts that match in the static MatchesAdapter.matchDetails and opens MatchInfoActivity.
 * Touching a row first hides the soft keyboard.
 */
package com.seldadex.app.ui.team.teamDetails.adapter;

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

public class TeamMatchesAdapter extends RecyclerView.Adapter<TeamMatchesAdapter.CustomViewHolder> {

    private List<Matches.Msg> matchList;
    private Activity activity;

    /**
     * The list is stored by reference, not copied, so getItemCount and every bind read the
     * caller's current list.
     */
    public TeamMatchesAdapter(Activity activity, List<Matches.Msg> matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_matches, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        if (matchList.get(position).getDate() != null) {
            holder.textViewDate.setText(matchList.get(position).getDate());
        }

        if (matchList.get(position).getMatchType() != null)
            holder.textViewGround.setText(matchList.get(position).getMatchType().contains("Q") ? "Quick Play" : "");

        if (matchList.get(position).getTeamA() != null) {

            // A preset label only; the status block further down overwrites it whenever it gets as
            // far as reading the status.
            holder.textViewStatus.setText("  Result  ");

        }

        // A null admin value leaves the badge as the recycled view last had it. 1 shows it, and
        // any other number hides it.
        if (matchList.get(position).getAdmin() != null) {
            if (matchList.get(position).getAdmin() == 1) {
                holder.textViewAdmin.setVisibility(View.VISIBLE);
            } else {
                holder.textViewAdmin.setVisibility(View.GONE);
            }
        }


        if (matchList.get(position).getTeamA() != null && matchList.get(position).getTeamA().getName() != null) {
            // Upper-cases the first letter, e.g. "lions" becomes "Lions", and writes that back
            // into the match object. The description sentences and the match-info screen then read
            // the capitalised name.
            holder.textViewTeamA.setText(matchList.get(position).getTeamA().getName().substring(0, 1).toUpperCase() + matchList.get(position).getTeamA().getName().substring(1));
            matchList.get(position).getTeamA().setName(matchList.get(position).getTeamA().getName().substring(0, 1).toUpperCase() + matchList.get(position).getTeamA().getName().substring(1));
        }

        if (matchList.get(position).getTeamB() != null && matchList.get(position).getTeamB().getName() != null) {
            holder.textViewTeamB.setText(matchList.get(position).getTeamB().getName().substring(0, 1).toUpperCase() + matchList.get(position).getTeamB().getName().substring(1));
            matchList.get(position).getTeamB().setName(matchList.get(position).getTeamB().getName().substring(0, 1).toUpperCase() + matchList.get(position).getTeamB().getName().substring(1));
        }

        // Cleared first so a recycled row does not keep the previous match's score when this match
        // lacks run, wicket or over values.
        holder.textViewRunA.setText("");
        holder.textViewRunB.setText("");
        holder.textViewOverA.setText("");
        holder.textViewOverB.setText("");

        if (matchList.get(position).getTeamA() != null && matchList.get(position).getTeamA().getRun() != null && matchList.get(position).getTeamA().getWicket() != null) {
            // Only shown when both run and wicket are present, e.g. run 120 and wicket 5 give
            // "120/5".
            holder.textViewRunA.setText(matchList.get(position).getTeamA().getRun() + "/" + matchList.get(position).getTeamA().getWicket());
        }


        if (matchList.get(position).getTeamB() != null && matchList.get(position).getTeamB().getRun() != null && matchList.get(position).getTeamB().getWicket() != null) {
            holder.textViewRunB.setText(matchList.get(position).getTeamB().getRun() + "/" + matchList.get(position).getTeamB().getWicket());
        }


        if (matchList.get(position).getTeamA() != null && matchList.get(position).getTeamA().getOver() != null) {
            // Overs appear in brackets after the score, e.g. an over value of 20 gives " (20 Ov)".
            holder.textViewOverA.setText(" (" + matchList.get(position).getTeamA().getOver() + " Ov)");
        }


        if (matchList.get(position).getTeamB() != null && matchList.get(position).getTeamB().getOver() != null) {
            holder.textViewOverB.setText(" (" + matchList.get(position).getTeamB().getOver() + " Ov)");
        }

        // A null field or failed number conversion here stops the rest of the block. The badge
        // keeps whatever was set before that point; the description is cleared first.
        holder.textViewDescription.setText("");
        try{


            // getStatus() is unboxed for the comparisons, so a null status throws and the catch
            // leaves both badge and description as they were set above.
            if (matchList.get(position).getStatus() == 2) {
                holder.textViewStatus.setBackground(activity.getResources().getDrawable(R.drawable.solid_round_b));
                holder.textViewStatus.setText("   Scheduled   ");
                holder.textViewDescription.setText("Scheduled on " + matchList.get(position).getDate());
            } else {

                if (matchList.get(position).getStatus() == 1) {
                    holder.textViewStatus.setBackground(activity.getResources().getDrawable(R.drawable.solid_round_r));
                    holder.textViewStatus.setText("   Live   ");

                    // A tossWonBy of "A" in either case names team A; any other value names team
                    // B. For example, "a" with "bat" gives "<team A name> won the toss and opted
                    // to bat".
                    if (matchList.get(position).getTossWonBy() != null && matchList.get(position).getTossOpted() != null) {
                        holder.textViewDescription.setText((matchList.get(position).getTossWonBy().equalsIgnoreCase("A") ? matchList.get(position).getTeamA().getName() : matchList.get(position).getTeamB().getName()) + " won the toss and opted to " + matchList.get(position).getTossOpted());
                    }
                } else {
                    // Every status other than 1 and 2 is treated as a finished match.
                    holder.textViewStatus.setBackground(activity.getResources().getDrawable(R.drawable.solid_round_g));
                    holder.textViewStatus.setText("   Result   ");

                    // wcktLength is the smaller of the two squads' player counts, e.g. 11 and 10
                    // give 10. The chasing side's winning margin is this number minus the wickets
                    // it lost.
                    int wcktLength = matchList.get(position).getTeamA().getTotalPlayers() < matchList.get(position).getTeamB().getTotalPlayers() ? matchList.get(position).getTeamA().getTotalPlayers() : matchList.get(position).getTeamB().getTotalPlayers();



                    // Both run totals pass through Integer.valueOf and are compared with equals,
                    // so equal totals such as 150 and 150 go to the tie sentence at the end.
                    if (!Integer.valueOf(matchList.get(position).getTeamA().getRun()).equals(Integer.valueOf(matchList.get(position).getTeamB().getRun()))) {

                        // The side that batted first is A when A won the toss and chose "Bat", or
                        // when B won and chose anything else; otherwise it is B. Each branch lets
                        // the first-batting side win by the run difference when it scored more. If
                        // not, the chasing side wins by its remaining wickets, or gets "has won
                        // the match" when that margin is 0 or less.
                        if (matchList.get(position).getTossWonBy().equalsIgnoreCase("A")) {

                            // A won the toss and batted, e.g. A 160 and B 140 give "A won the
                            // match by 20 runs". With A 140, B 145, wcktLength 11 and B's wicket
                            // 3, the result is "B won the match by 8 wickets".
                            if (matchList.get(position).getTossOpted().equalsIgnoreCase("Bat")) {

                                if (Integer.valueOf(matchList.get(position).getTeamA().getRun()) > Integer.valueOf(matchList.get(position).getTeamB().getRun())) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " won the match by " + (Integer.valueOf(matchList.get(position).getTeamA().getRun()) - Integer.valueOf(matchList.get(position).getTeamB().getRun())) + " runs");
                                } else if (((wcktLength - Integer.valueOf(matchList.get(position).getTeamB().getWicket())) > 0)) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " won the match by " + (wcktLength - Integer.valueOf(matchList.get(position).getTeamB().getWicket())) + " wickets");
                                } else {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " has won the match");
                                }

                            } else {

                                // A won the toss and chose something other than "Bat", so B batted
                                // first and A chased.
                                if (Integer.valueOf(matchList.get(position).getTeamB().getRun()) > Integer.valueOf(matchList.get(position).getTeamA().getRun())) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " won the match by " + (Integer.valueOf(matchList.get(position).getTeamB().getRun()) - Integer.valueOf(matchList.get(position).getTeamA().getRun())) + " runs");
                                } else if ((wcktLength - Integer.valueOf(matchList.get(position).getTeamA().getWicket())) > 0) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " won the match by " + (wcktLength - Integer.valueOf(matchList.get(position).getTeamA().getWicket())) + " wickets");
                                } else {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " has won the match");
                                }

                            }

                        } else {

                            // Any tossWonBy other than "A" counts as B winning the toss; here B
                            // chose "Bat", so A chased.
                            if (matchList.get(position).getTossOpted().equalsIgnoreCase("Bat")) {

                                if (Integer.valueOf(matchList.get(position).getTeamB().getRun()) > Integer.valueOf(matchList.get(position).getTeamA().getRun())) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " won the match by " + (Integer.valueOf(matchList.get(position).getTeamB().getRun()) - Integer.valueOf(matchList.get(position).getTeamA().getRun())) + " runs");
                                } else if (((wcktLength - Integer.valueOf(matchList.get(position).getTeamA().getWicket())) > 0)) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " won the match by " + (wcktLength - Integer.valueOf(matchList.get(position).getTeamA().getWicket())) + " wickets");
                                } else {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " has won the match");
                                }

                            } else {

                                // B won the toss and chose something other than "Bat", so A batted
                                // first and B chased.
                                if (Integer.valueOf(matchList.get(position).getTeamA().getRun()) > Integer.valueOf(matchList.get(position).getTeamB().getRun())) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamA().getName() + " won the match by " + (Integer.valueOf(matchList.get(position).getTeamA().getRun()) - Integer.valueOf(matchList.get(position).getTeamB().getRun())) + " runs");
                                } else if ((wcktLength - Integer.valueOf(matchList.get(position).getTeamB().getWicket())) > 0) {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " won the match by " + (wcktLength - Integer.valueOf(matchList.get(position).getTeamB().getWicket())) + " wickets");
                                } else {
                                    holder.textViewDescription.setText(matchList.get(position).getTeamB().getName() + " has won the match");
                                }

                            }

                        }
                    } else {
                        // Both totals are equal, e.g. "Match tie with 150 runs".
                        holder.textViewDescription.setText("Match tie with " + Integer.valueOf(matchList.get(position).getTeamA().getRun()) + " runs");
                    }

                }
            }
        }
        catch (Exception ignore){}

        // A TextView scrolls marquee-ellipsized text only while it is selected; whether that
        // applies depends on the layout's settings for these views.
        holder.textViewTeamA.setSelected(true);
        holder.textViewTeamB.setSelected(true);
    }

    @Override
    public int getItemCount() {
        return matchList.size();
    }

    /**
     * Not static, so the click listener can read the adapter's matchList and activity.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutItem;
        private TextView textViewDate;
        private TextView textViewGround, textViewAdmin, textViewStatus;
        private TextView textViewTeamA, textViewTeamB;
        private TextView textViewRunA, textViewRunB;
        private TextView textViewOverA, textViewOverB;
        private TextView textViewDescription;

        CustomViewHolder(View v) {
            super(v);
            layoutItem = v.findViewById(R.id.layout_item);
            textViewDate = v.findViewById(R.id.tv_date);
            textViewGround = v.findViewById(R.id.tv_ground);
            textViewAdmin = v.findViewById(R.id.tv_admin);
            textViewStatus = v.findViewById(R.id.tv_status);
            textViewTeamA = v.findViewById(R.id.tv_team_a);
            textViewTeamB = v.findViewById(R.id.tv_team_b);
            textViewRunA = v.findViewById(R.id.tv_run_a);
            textViewRunB = v.findViewById(R.id.tv_run_b);
            textViewOverA = v.findViewById(R.id.tv_over_a);
            textViewOverB = v.findViewById(R.id.tv_over_b);
            textViewDescription = v.findViewById(R.id.tv_description);

            layoutItem.setOnClickListener(view -> {
                // The position is read at click time, not captured at bind time, so it follows the
                // row if items move after binding.
                MatchesAdapter.matchDetails = matchList.get(getAdapterPosition());
                activity.startActivity(new Intent(activity, MatchInfoActivity.class));
            });
            // Returning false leaves the touch unconsumed, so the click listener still fires after
            // the keyboard is hidden. With no focused view, getCurrentFocus() gives null, the call
            // throws, and the catch leaves the keyboard as it was.
            layoutItem.setOnTouchListener((view, motionEvent) -> {
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                return false;
            });
        }
    }
}
