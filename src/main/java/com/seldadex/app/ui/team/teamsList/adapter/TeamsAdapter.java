/*
 * Shows a list of teams as cards and lets a tap pick one as side A or side B of a new match. The
 * pick is written into static fields of NewMatchActivity, and then the host activity is closed. If
 * the tapped team lacks a captain or enough players, the adapter fetches that team's profile and
 * opens DetailsActivity. The public static fields selectedTeam, selectedType and teamProfile carry
 * the chosen team, its list type and the fetched profile. selectedTeam must be set before getTeams
 * runs, because the request reads its id.
 */
package com.seldadex.app.ui.team.teamsList.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.TeamProfile;
import com.seldadex.app.model.Teams;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.team.start.NewMatchActivity;
import com.seldadex.app.ui.team.teamDetails.DetailsActivity;
import com.seldadex.app.ui.tournament.fragment.TournamentAboutFragment;
import com.seldadex.app.utils.CircleTransform;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.CustomViewHolder> {

    private List<Teams.Msg> teamsList;
    private Activity activity;
    private Dialog dialogLoader;
    public static Teams.Msg selectedTeam;
    /**
     * Overwritten with this adapter's type on every qualifying click.
     */
    public static int selectedType;
    /**
     * Holds only the first entry of the profile response's msg list.
     */
    public static TeamProfile.Msg teamProfile;
    /**
     * Decides whether a side-B team with too few players opens its profile (0) or only shows a
     * toast (any other value).
     */
    private int type;


    /**
     * The list is kept by reference, so the caller's changes appear after a notify call. The
     * loader is built here so that getTeams always has a dialog to show.
     */
    public TeamsAdapter(Activity activity, List<Teams.Msg> teamsList, int type) {
        this.activity = activity;
        this.teamsList = teamsList;
        this.type = type;
        initLoader();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teams, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try {
            // Loads the logo into a circle crop and shows a placeholder until it arrives. Each
            // field is bound in its own try block, so one failure leaves the other fields set.
            Glide.with(activity).load(teamsList.get(position).getTeamLogo()).placeholder(activity.getDrawable(R.drawable.ic_matches_l)).transform(new CircleTransform(activity)).into(holder.imageView);
        } catch (Exception ex) {
        }
        try {
            // Upper-cases only the first character and keeps the rest, so "lions" becomes "Lions".
            holder.textViewName.setText(teamsList.get(position).getTeamName().substring(0, 1).toUpperCase() + teamsList.get(position).getTeamName().substring(1));
        } catch (Exception ex) {
        }
        try {
            holder.textViewLocation.setText(teamsList.get(position).getTeamLocation());
        } catch (Exception ex) {
        }
        try {
            holder.textViewCreator.setText(teamsList.get(position).getCaptainName());
        } catch (Exception ex) {
        }
    }

    @Override
    public int getItemCount() {
        return teamsList.size();
    }

    /**
     * Shows the loader, then posts the JSON body {"teamId": selectedTeam id} asynchronously. On
     * success it stores the profile and opens DetailsActivity.
     */
    private void getTeams() {
        dialogLoader.show();
        ApiInterface apiInterface = ApiClient.getRetrofit("https://api.backend.example/aps/").create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("teamId", selectedTeam.getId());
        apiInterface.getTeamProfile("application/json; charset=utf-8", jsonObject).enqueue(new Callback<TeamProfile>() {
            @Override
            public void onResponse(Call<TeamProfile> call, Response<TeamProfile> response) {
                try {
                    dialogLoader.dismiss();
                    // Success needs both HTTP 200 and a body code equal to "200", ignoring case.
                    // Other replies give toast #1, and an exception such as a null body or an
                    // empty msg list gives toast #2.
                    if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                        teamProfile = response.body().getMsg().get(0);
                        activity.startActivity(new Intent(activity, DetailsActivity.class));
                    } else {
                        showToast("Something went wrong! Try again #1");
                    }
                } catch (Exception ex) {
                    showToast("Something went wrong! Try again #2");
                }
            }

            @Override
            public void onFailure(Call<TeamProfile> call, Throwable t) {
                // The loader is not cancelable, so it must be dismissed here as well as in
                // onResponse.
                dialogLoader.dismiss();
                showToast("Failed to get team profile!");
            }
        });
    }

    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView layoutItem;
        private TextView textViewName;
        private TextView textViewLocation;
        private TextView textViewCreator;
        private TextView textViewPlayers;
        private ImageView imageView;

        CustomViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.card_teams);
            textViewName = itemView.findViewById(R.id.tv_team_name);
            textViewLocation = itemView.findViewById(R.id.tv_location_name);
            textViewCreator = itemView.findViewById(R.id.tv_captain_name);
            textViewPlayers = itemView.findViewById(R.id.tv_player);
            imageView = itemView.findViewById(R.id.iv_logo);
            // The card and the players label share one click handler.
            layoutItem.setOnClickListener(this);
            textViewPlayers.setOnClickListener(this);
            // Hide the soft keyboard when the card is touched
            layoutItem.setOnTouchListener((View view, MotionEvent motionEvent) -> {
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception ex) {
                }
                // Returning false leaves the touch unconsumed, so the card's click listener still
                // fires.
                return false;
            });
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Both the card and the players label take this path.
            if (id == R.id.card_teams || id == R.id.tv_player) {
                try {
                    selectedType = type;
                    // The "for" extra picks the side: "teamA" in any case means side A, and any
                    // other value means side B.
                    if (activity.getIntent().getExtras().getString("for").equalsIgnoreCase("teamA")) {
                        // A team whose id matches the other side's chosen team (ignoring case) is
                        // refused. A null other side or a null id skips this check.
                        if (NewMatchActivity.teamB != null && NewMatchActivity.teamB.getId() != null && NewMatchActivity.teamB.getId().equalsIgnoreCase(teamsList.get(getAdapterPosition()).getId())) {
                            showToast("Teams can't be same!");
                        } else {
                            // At least two players are needed. For example, a team with one player
                            // gets a toast and then its profile is loaded.
                            if (teamsList.get(getAdapterPosition()).getPlayers().size() > 1) {
                                if (!teamsList.get(getAdapterPosition()).getCaptainId().isEmpty()) {
                                    // Only the side-A path also sets TournamentAboutFragment's
                                    // selected team.
                                    TournamentAboutFragment.selectedTeam = teamsList.get(getAdapterPosition());
                                    NewMatchActivity.teamA = teamsList.get(getAdapterPosition());
                                    // Finishing returns to the previous screen with the pick left
                                    // in NewMatchActivity's static fields.
                                    activity.finish();
                                } else {
                                    showToast("Assign captain of the team!");
                                    selectedTeam = teamsList.get(getAdapterPosition());
                                    getTeams();
                                }
                            } else {
                                showToast("Insufficient players! Please add players");
                                selectedTeam = teamsList.get(getAdapterPosition());
                                getTeams();
                            }
                        }
                    } else {
                        if (NewMatchActivity.teamA != null && NewMatchActivity.teamA.getId() != null && NewMatchActivity.teamA.getId().equalsIgnoreCase(teamsList.get(getAdapterPosition()).getId())) {
                            showToast("Teams can't be same!");
                        } else {
                            if (teamsList.get(getAdapterPosition()).getPlayers().size() > 1) {
                                if (!teamsList.get(getAdapterPosition()).getCaptainId().isEmpty()) {
                                    NewMatchActivity.teamB = teamsList.get(getAdapterPosition());
                                    activity.finish();
                                } else {
                                    showToast("Assign captain of the team!");
                                    selectedTeam = teamsList.get(getAdapterPosition());
                                    getTeams();
                                }
                            } else {
                                // On side B with too few players, only type 0 goes on to load the
                                // profile.
                                if (type == 0) {
                                    showToast("Insufficient players! Please add first");
                                    selectedTeam = teamsList.get(getAdapterPosition());
                                    getTeams();
                                } else {
                                    showToast("Insufficient players!");
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any exception in the checks, such as missing extras or a null players list,
                    // falls back to loading the tapped team's profile.
                    selectedTeam = teamsList.get(getAdapterPosition());
                    getTeams();
                }
            }
        }
    }

    private void initLoader() {
        dialogLoader = new Dialog(activity);
        // The background is transparent, so only the loader layout is visible. The title feature
        // is requested before setContentView, as Android requires.
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back button cannot close the loader; only the request callbacks dismiss it.
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String message) {
        // Shown with the short duration, using the adapter's activity as context.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
