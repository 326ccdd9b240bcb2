/*
 * Lists the players of the selected team from TeamsAdapter.teamProfile, with no network call of
 * its own. It reuses the matches layout but hides search and progress and disables swipe. Each
 * onResume checks the current player list and chooses between an empty state, which may offer an
 * "Add New Player" action, and the list. It also shows or hides DetailsActivity's button to match.
 * showEdit picks the empty-state label from whether the stored user id matches the team creator or
 * an admin player.
 */
package com.seldadex.app.ui.team.teamDetails.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldadex.app.R;
import com.seldadex.app.ui.team.addPlayers.PlayersActivity;
import com.seldadex.app.ui.team.teamDetails.DetailsActivity;
import com.seldadex.app.ui.team.teamDetails.adapter.TeamMembersAdapter;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;
import com.seldadex.app.utils.SharedPrefesHelper;

public class MembersFragment extends Fragment {

    private View view;
    private ProgressBar progressBar;
    private LinearLayoutManager linearLayoutManager;
    private TextView tvRefresh;
    private RecyclerView recyclerView;
    private TeamMembersAdapter teamMembersAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout frameLayoutProgress;

    public MembersFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_details, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.view = view;

        initViews();

    }

    private void initViews() {

        tvRefresh = view.findViewById(R.id.tv_refresh);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.layout_swipe);
        frameLayoutProgress = view.findViewById(R.id.fl_progress);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        // No list is passed in; the adapter is given this fragment instead.
        teamMembersAdapter = new TeamMembersAdapter(getActivity(), this);

        // These views come from the shared layout but have no use here, so they start hidden.
        tvRefresh.setVisibility(View.GONE);
        frameLayoutProgress.setVisibility(View.GONE);
        view.findViewById(R.id.search_bar).setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(teamMembersAdapter);

        // Disabled because this fragment has no request to refresh.
        swipeRefreshLayout.setEnabled(false);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Re-checked on every resume, so returning from PlayersActivity reflects players added
        // there.
        if(TeamsAdapter.teamProfile.getPlayerList().size() == 0){
            tvRefresh.setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
            tvRefresh.setText("Add New Player ");
            // A click listener is attached here only when selectedType is 0. For other types the
            // label is shown without this listener.
            if (TeamsAdapter.selectedType == 0) {
                tvRefresh.setOnClickListener(v->{
                    startActivity(new Intent(getActivity(), PlayersActivity.class));
                });
            }
            ((DetailsActivity)getActivity()).hideButton();
        }else{
            tvRefresh.setVisibility(View.GONE);
            getActivity().findViewById(R.id.tv_no_data).setVisibility(View.GONE);
            // The id from SharedPrefesHelper is passed to the activity's showButton.
            SharedPrefesHelper shar = new SharedPrefesHelper(getActivity());
            ((DetailsActivity)getActivity()).showButton(shar.getFbId());
        }
        // Rebinds the rows after either branch.
        teamMembersAdapter.notifyDataSetChanged();

        try
        {
            // For type 1 the label is overwritten and the button hidden, even when players exist
            // and tvRefresh is already GONE.
            if(TeamsAdapter.selectedType == 1){
                tvRefresh.setText("No Data Found! ");
                ((DetailsActivity)getActivity()).hideButton();
            }
        }catch (Exception ex)
        {

        }

    }



    public void showNoData(){
        getActivity().findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
        SharedPrefesHelper shar = new SharedPrefesHelper(getActivity());
        // The label comes from showEdit: "Add New Player " for the creator or an admin player,
        // otherwise a no-data text.
        tvRefresh.setText(showEdit(shar.getFbId()));
        tvRefresh.setVisibility(View.VISIBLE);
        ((DetailsActivity)getActivity()).hideButton();
        tvRefresh.setOnClickListener(e->{
            // Only the exact "Add New Player " label, trailing space included, opens
            // PlayersActivity. Either no-data label makes a click do nothing.
            if(tvRefresh.getText().toString().equalsIgnoreCase("Add New Player ")) {
                startActivity(new Intent(getActivity(), PlayersActivity.class));
            }
        });
    }

    // Team creators and admin players may add new players
    public String showEdit(String id){
        try
        {
            // Set when some player's phone equals id, ignoring case, and that player's playing
            // role contains "Admin" (case-sensitive). The loop stops at the first match.
            boolean bb = false;
            for (int i = 0; i < TeamsAdapter.teamProfile.getPlayerList().size(); i++) {
                if(TeamsAdapter.teamProfile.getPlayerList().get(i).getPhone().equalsIgnoreCase(id) && TeamsAdapter.teamProfile.getPlayerList().get(i).getPlayingRole().contains("Admin"))
                {
                    bb = true;
                    break;
                }
            }

            // Either condition is enough. For example, the creator gets the add label even when no
            // player is an admin.
            if(TeamsAdapter.selectedTeam.getCreatorId().equalsIgnoreCase(id) || bb)
            {
                return "Add New Player ";
            }
            else {
                return "No Data Found ";
            }
        }catch (Exception ex)
        {
            // Any exception, such as a null phone or role, gives "No Data Found" without the
            // trailing space. That label still fails the click check in showNoData.
            return "No Data Found";
        }

    }

}
