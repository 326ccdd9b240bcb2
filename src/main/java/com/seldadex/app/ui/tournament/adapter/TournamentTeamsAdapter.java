/*
 * Lists teams as cards showing logo, capitalised name, location and captain. Tapping a card or its
 * players label records the team in TeamsAdapter.selectedTeam, then posts its id to the
 * team-profile endpoint behind a blocking loader dialog. On success the first profile is stored in
 * TeamsAdapter.teamProfile and DetailsActivity starts with a bare Intent. The chosen team and its
 * profile therefore reach the next screen only through those static fields.
 */
package com.seldadex.app.ui.tournament.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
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
import com.seldadex.app.ui.team.teamDetails.DetailsActivity;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;
import com.seldadex.app.utils.CircleTransform;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TournamentTeamsAdapter extends RecyclerView.Adapter<TournamentTeamsAdapter.CustomViewHolder> {

    private Activity activity;
    private List<Teams.Msg> teamsList;

    /**
     * Created once in the constructor and reused for every request; only the network callbacks
     * dismiss it.
     */
    private Dialog dialogLoader;

    public static int selectedType = 0;

    private int type;

    public TournamentTeamsAdapter(Activity activity, List<Teams.Msg> teamsList) {
        this.activity = activity;
        this.teamsList = teamsList;
        this.type = type;

        // getTeams shows this dialog, so it has to exist before any click can arrive.
        initLoader();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView layoutItem;
        private TextView textViewName, textViewLocation, textViewCreator, textViewPlayers;
        private ImageView imageView;

        CustomViewHolder(View itemView) {
            super(itemView);

            layoutItem = itemView.findViewById(R.id.card_teams);
            textViewName = itemView.findViewById(R.id.tv_team_name);
            textViewLocation = itemView.findViewById(R.id.tv_location_name);
            textViewCreator = itemView.findViewById(R.id.tv_captain_name);
            textViewPlayers = itemView.findViewById(R.id.tv_player);
            imageView = itemView.findViewById(R.id.iv_logo);

            layoutItem.setOnClickListener(this);
            textViewPlayers.setOnClickListener(this);

            // Hide the soft keyboard when the card is touched
            layoutItem.setOnTouchListener((view, event) -> {
                try {
                    // getCurrentFocus returns null when no view holds focus; the resulting
                    // exception is swallowed, so the touch goes on as normal.
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception ignored) { }

                // Returning false leaves the touch unconsumed, so the card's click listener still
                // fires after the keyboard is hidden.
                return false;
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.card_teams:
                case R.id.tv_player:
                    // The selected team is stored before the request starts, so it is set even if
                    // the profile fetch later fails.
                    TeamsAdapter.selectedTeam = teamsList.get(getAdapterPosition());
                    getTeams(teamsList.get(getAdapterPosition()).getId());
                    break;
            }
        }
    }

    @Override
    public TournamentTeamsAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TournamentTeamsAdapter.CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teams, parent, false));
    }

    @Override
    public void onBindViewHolder(TournamentTeamsAdapter.CustomViewHolder holder, int position) {
        try {
            // Glide loads the logo asynchronously and crops it to a circle. The placeholder shows
            // while loading or when the URL is missing.
            Glide.with(activity).load(teamsList.get(position).getTeamLogo())
                    .placeholder(activity.getDrawable(R.drawable.ic_matches_l)).transform(new CircleTransform(activity)).into(holder.imageView);
        } catch (Exception ignored) { }

        // Upper-cases only the first character, so "riders" becomes "Riders". An empty or null
        // name throws here, and the exception is swallowed.
        try { holder.textViewName.setText((teamsList.get(position).getTeamName().substring(0, 1).toUpperCase() + teamsList.get(position).getTeamName().substring(1))); } catch (Exception ignored) { }
        try { holder.textViewLocation.setText(teamsList.get(position).getTeamLocation()); } catch (Exception ignored) { }
        try { holder.textViewCreator.setText(teamsList.get(position).getCaptainName()); } catch (Exception ignored) { }
    }

    @Override
    public int getItemCount() {
        return teamsList.size();
    }

    /**
     * Runs asynchronously. The loader shows first and is dismissed in every callback path, both
     * success and failure.
     */
    private void getTeams(String id) {
        dialogLoader.show();

        JsonObject param = new JsonObject();
        param.addProperty("teamId", id);

        // The content type goes in as a header argument, and the body is a JSON object holding
        // only teamId.
        Call<TeamProfile> call = ApiClient.getRetrofit("https://backend.example/aps/").create(ApiInterface.class)
                .getTeamProfile("application/json; charset=utf-8", param);

        call.enqueue(new Callback<TeamProfile>() {
            @Override
            public void onResponse(Call<TeamProfile> call, Response<TeamProfile> response) {
                try {
                    dialogLoader.dismiss();
                    // Both the HTTP status and the body's own code string must be 200. A null body
                    // or an empty msg list throws inside the try and ends in the "#2" toast.
                    if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                        TeamsAdapter.teamProfile = response.body().getMsg().get(0);
                        activity.startActivity(new Intent(activity, DetailsActivity.class));
                    } else {
                        showToast("Something went wrong! Try again #1");
                    }
                } catch (Exception e) {
                    showToast("Something went wrong! Try again #2");
                }
            }

            @Override
            public void onFailure(Call<TeamProfile> call, Throwable t) {
                // Covers transport failures such as no connection, where no response exists at
                // all.
                dialogLoader.dismiss();

                showToast("Failed to get team profile!");
            }
        });
    }

    private void initLoader() {
        dialogLoader = new Dialog(activity);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close the loader, so it stays up until a callback
        // dismisses it.
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
