/*
 * Shows the "about" page of one tournament from the shared TournamentsAdapter.tournamentDetails
 * object. When the view is created it fills in the logo, name, location, date range, team count
 * and four top-player cards, with every image loaded by Glide and cropped by CircleTransform. The
 * add-team button opens TeamsListActivity. The edit button copies the tournament's fields into
 * CreateTournament's static fields before opening it. On each resume, a team left in the static
 * selectedTeam is appended to the tournament's in-memory team list, and the add button is shown
 * only while that list is empty.
 */
package com.seldadex.app.ui.tournament.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.seldadex.app.R;
import com.seldadex.app.model.Teams;
import com.seldadex.app.model.TournamentDetails;
import com.seldadex.app.ui.team.teamsList.TeamsListActivity;
import com.seldadex.app.ui.tournament.CreateTournament;
import com.seldadex.app.ui.tournament.adapter.TournamentsAdapter;
import com.seldadex.app.utils.CircleTransform;

public class TournamentAboutFragment extends Fragment {

    private View view;
    /**
     * Holds the same object as TournamentsAdapter.tournamentDetails, not a copy, so the team added
     * in onResume is also visible to any other code holding that object.
     */
    private TournamentDetails tournamentDetails;
    /**
     * Static so another screen can set it while this fragment is in the background; onResume
     * appends it to the teams list when it is not null, once.
     */
    public static Teams.Msg selectedTeam = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tournaments_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // Must be assigned before initViews and the click handlers, because each of them reads
        // through this reference.
        tournamentDetails = TournamentsAdapter.tournamentDetails;
        initViews();
        initOnClickListeners();
    }


    private void initViews() {
        // The placeholder drawable shows until the remote image loads. The team-count text is "No
        // Teams Added" for zero teams, otherwise for example "3 Teams".
        Glide.with(getActivity()).load(tournamentDetails.getMsg().getTournament().getImage()).placeholder(R.drawable.tournaments).transform(new BitmapTransformation[]{new CircleTransform(getActivity())}).into((ImageView) view.findViewById(R.id.iv_logo));
        ((TextView) view.findViewById(R.id.tv_team_name)).setText(tournamentDetails.getMsg().getTournament().getName().toString());
        ((TextView) view.findViewById(R.id.tv_location_name)).setText(tournamentDetails.getMsg().getTournament().getLocation().toString());
        ((TextView) view.findViewById(R.id.tv_date)).setText(tournamentDetails.getMsg().getTournament().getStartDate().toString() + " to " + tournamentDetails.getMsg().getTournament().getEndDate().toString());
        ((TextView) view.findViewById(R.id.tv_count)).setText(tournamentDetails.getMsg().getTeamsList().size() == 0 ? "No Teams Added" : tournamentDetails.getMsg().getTeamsList().size() + " Teams");


        // Each of the four player cards follows the same pattern: circular photo, name, and a
        // score taken from that record's getRunCount().
        Glide.with(getActivity()).load(tournamentDetails.getMsg().getTopPlayers().getMostRun().getImage()).placeholder(R.drawable.ic_user)
                .transform(new BitmapTransformation[]{new CircleTransform(getActivity())}).into(((ImageView) view.findViewById(R.id.iv_player_1)));
        ((TextView) view.findViewById(R.id.player_1)).setText(tournamentDetails.getMsg().getTopPlayers().getMostRun().getName());
        ((TextView) view.findViewById(R.id.player_1_score)).setText(tournamentDetails.getMsg().getTopPlayers().getMostRun().getRunCount().toString());    // most run

        Glide.with(getActivity()).load(tournamentDetails.getMsg().getTopPlayers().getMostWickets().getImage()).placeholder(R.drawable.ic_user)
                .transform(new BitmapTransformation[]{new CircleTransform(getActivity())}).into(((ImageView) view.findViewById(R.id.iv_player_2)));
        ((TextView) view.findViewById(R.id.player_2)).setText(tournamentDetails.getMsg().getTopPlayers().getMostWickets().getName());
        ((TextView) view.findViewById(R.id.player_2_score)).setText(tournamentDetails.getMsg().getTopPlayers().getMostWickets().getRunCount().toString());

        Glide.with(getActivity()).load(tournamentDetails.getMsg().getTopPlayers().getMostFours().getImage()).placeholder(R.drawable.ic_user)
                .transform(new BitmapTransformation[]{new CircleTransform(getActivity())}).into(((ImageView) view.findViewById(R.id.iv_player_3)));
        ((TextView) view.findViewById(R.id.player_3)).setText(tournamentDetails.getMsg().getTopPlayers().getMostFours().getName());
        ((TextView) view.findViewById(R.id.player_3_score)).setText(tournamentDetails.getMsg().getTopPlayers().getMostFours().getRunCount().toString());


        Glide.with(getActivity()).load(tournamentDetails.getMsg().getTopPlayers().getMostSixes().getImage()).placeholder(R.drawable.ic_user)
                .transform(new BitmapTransformation[]{new CircleTransform(getActivity())}).into(((ImageView) view.findViewById(R.id.iv_player_4)));
        ((TextView) view.findViewById(R.id.player_4)).setText(tournamentDetails.getMsg().getTopPlayers().getMostSixes().getName());
        ((TextView) view.findViewById(R.id.player_4_score)).setText(tournamentDetails.getMsg().getTopPlayers().getMostSixes().getRunCount().toString());


    }


    private void initOnClickListeners() {
        // Cleared when the view is built, so a team stored before this screen existed is not
        // appended on the first onResume.
        selectedTeam = null;
        view.findViewById(R.id.layout_add).setOnClickListener(v -> {
            // Cleared again just before opening the picker, so onResume appends only a team chosen
            // during this visit.
            selectedTeam = null;
            startActivity(new Intent(getActivity(), TeamsListActivity.class).putExtra("for", "teamA"));
        });

        view.findViewById(R.id.iv_edit).setOnClickListener(v -> {

            // Each value goes through toString(), so a null field throws NullPointerException and
            // the edit screen never opens.
            CreateTournament.tournamentId = tournamentDetails.getMsg().getTournament().getId().toString();
            CreateTournament.tournamentName = tournamentDetails.getMsg().getTournament().getName().toString();
            CreateTournament.tournamentLocation = tournamentDetails.getMsg().getTournament().getLocation().toString();
            CreateTournament.imageUrl = tournamentDetails.getMsg().getTournament().getImage().toString();

            CreateTournament.date1 = tournamentDetails.getMsg().getTournament().getStartDate().toString();
            CreateTournament.date2 = tournamentDetails.getMsg().getTournament().getEndDate().toString();

            // This Intent carries no extras; the values travel only through the static fields set
            // above, so they must all be assigned before startActivity.
            CreateTournament.isToUpdate = true;
            startActivity(new Intent(getActivity(), CreateTournament.class));

        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Example: with 3 teams listed and a team waiting, the list grows to 4 and the count reads
        // "4 Teams". Clearing the field keeps the same team from being added again on a later
        // resume.
        if (selectedTeam != null) {
            tournamentDetails.getMsg().getTeamsList().add(selectedTeam);
            selectedTeam = null;
            ((TextView) view.findViewById(R.id.tv_count)).setText(tournamentDetails.getMsg().getTeamsList().size() + " Teams");
        }

        // Once any team exists, the add button is hidden, including straight after the first team
        // arrives through selectedTeam.
        if (tournamentDetails.getMsg().getTeamsList().size() == 0) {
            view.findViewById(R.id.layout_add).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.layout_add).setVisibility(View.GONE);
        }
    }
}
