/*
 * Lists the matches of one tournament stage, each as "Match #n" with its two teams. The
 * constructor turns the stage type into a starting match number by adding the match counts of
 * earlier stages, read from TournamentsAdapter.tournamentDetails, so numbering runs on across
 * stages.
 */
package com.seldadex.app.ui.tournament.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.TournamentDetails;

import java.util.List;

public class TournamentsFixtureAdapter extends RecyclerView.Adapter<TournamentsFixtureAdapter.CustomViewHolder> {

    private Activity activity;
    private List<TournamentDetails.Msg.TournamentQualifier.Round> tournamentsList;

    // Number of matches before this round, used to offset the match numbers
    private int size;

    /**
     * Type 1 starts at 1, and types 2 to 4 add the qualifier, quarter-final and semifinal counts
     * in turn. With 6, 4 and 2 matches, type 1 starts at 1, type 2 at 7, type 3 at 11 and type 4
     * at 13. Any other type leaves size at 0. Types 2 to 4 need tournamentDetails already set.
     */
    public TournamentsFixtureAdapter(Activity activity, List<TournamentDetails.Msg.TournamentQualifier.Round> tournamentsList, int type) {
        this.activity = activity;
        this.tournamentsList = tournamentsList;

        if (type == 1) {
            size = 1;
        } else if (type == 2) {
            size = TournamentsAdapter.tournamentDetails.getMsg().getTournamentQualifier().getQualifierRound().size() + 1;
        } else if (type == 3) {
            size = TournamentsAdapter.tournamentDetails.getMsg().getTournamentQualifier().getQualifierRound().size() + 1
                    + TournamentsAdapter.tournamentDetails.getMsg().getTournamentQualifier().getQuarterFinal().size();
        } else if (type == 4) {
            size = TournamentsAdapter.tournamentDetails.getMsg().getTournamentQualifier().getQualifierRound().size() + 1
                    + TournamentsAdapter.tournamentDetails.getMsg().getTournamentQualifier().getQuarterFinal().size() + TournamentsAdapter.tournamentDetails.getMsg().getTournamentQualifier().getSemifinals().size();
        }
    }

    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView layoutItem;
        private TextView textViewTitle, textViewTeamA, textViewTeamB;
        private EditText editText;

        CustomViewHolder(View itemView) {
            super(itemView);

            layoutItem = itemView.findViewById(R.id.card_teams);
            textViewTitle = itemView.findViewById(R.id.tv_title);
            textViewTeamA = itemView.findViewById(R.id.tv_team1);
            textViewTeamB = itemView.findViewById(R.id.tv_team2);
            editText = itemView.findViewById(R.id.tv_edit);

            editText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

    @Override
    public TournamentsFixtureAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TournamentsFixtureAdapter.CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tournamenst_fixture, parent, false));
    }

    @Override
    public void onBindViewHolder(TournamentsFixtureAdapter.CustomViewHolder holder, int position) {
        try {
            // The number is the stage offset plus the row index, so with size 7 the third row
            // reads "Match #9".
            holder.textViewTitle.setText("Match #" + (size + position));
            // All three fields share one try, so a throw on team A also skips team B, and the
            // title is already set by then.
            holder.textViewTeamA.setText(tournamentsList.get(position).getTeamA());
            holder.textViewTeamB.setText(tournamentsList.get(position).getTeamB());
        } catch (Exception ignored) { }
    }

    @Override
    public int getItemCount() {
        // One row per round entry in the list passed to the constructor.
        return tournamentsList.size();
    }
}
