/*
 * Lists players that can be added to a team and runs the two network actions each row offers.
 * Tapping the card sends the player's mobile number to the profile endpoint and, on success, opens
 * PlayerProfileActivity with the returned stats. Tapping the row's tv_player label posts the
 * number and the selected team's id to the add endpoint. After a successful add, a Player built
 * from the row is appended to TeamsAdapter's static teamProfile list unless a player with that
 * phone is already there, and the activity finishes. Both requests share one non-cancelable loader
 * dialog, built in the constructor, shown before each call and dismissed in every callback.
 */
package com.seldadex.app.ui.team.addPlayers.adapter;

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
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.PlayerProfile;
import com.seldadex.app.model.Players;
import com.seldadex.app.model.SignUp;
import com.seldadex.app.model.TeamProfile;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.team.playerProfile.PlayerProfileActivity;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;
import com.seldadex.app.utils.CircleTransform;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.CustomViewHolder> {
    /**
     * Held by reference; this adapter only reads it.
     */
    private List<Players.Msg> playersList;
    private Activity activity;
    /**
     * One dialog reused for both requests, created once by initLoader.
     */
    private Dialog dialogLoader;

    public PlayersAdapter(Activity activity, List<Players.Msg> contactsList) {
        this.playersList = contactsList;
        this.activity = activity;

        // Must run here, since row clicks call dialogLoader.show() and would throw on a null
        // dialog.
        initLoader();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_player, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int i) {

        try {
            Glide.with(activity)
                    .load(playersList.get(i).getPlayerImage())
                    .placeholder(activity.getDrawable(R.drawable.ic_user))
                    .transform(new CircleTransform(activity))
                    .into(customViewHolder.imageView);
        } catch (Exception e) {
        }

        try {
            customViewHolder.textViewName.setText(playersList.get(i).getName());
        } catch (Exception e) {
        }
        try {
            // This list never shows a location; the text is blanked on every bind.
            customViewHolder.textViewLocation.setText("");
        } catch (Exception e) {
        }
        try {
            // Show the last ten digits with the middle four masked
            String phoneNumber = playersList.get(i).getMobile().substring(playersList.get(i).getMobile().length() - 10, playersList.get(i).getMobile().length());
            // Keeps the first four and last two of the final ten digits, e.g. "919876543210" →
            // "9876****10"; shorter numbers throw, are caught, and clear the field.
            customViewHolder.textViewPhone.setText(phoneNumber.substring(0, 4) + "****" + phoneNumber.substring(8, 10));
        } catch (Exception e) {
            // Clearing keeps a recycled holder from showing the previous row's digits.
            customViewHolder.textViewPhone.setText("");
        }

        // Both branches leave the label empty, so only its colour depends on the flag: "0" in any
        // case gives brown and anything else gives green. A null flag throws and keeps the old
        // colour.
        try {
            if (playersList.get(i).getVerified().equalsIgnoreCase("0")) {
                customViewHolder.textViewCreator.setText("");
                customViewHolder.textViewCreator.setTextColor(activity.getResources().getColor(R.color.colorBrown));
            } else {
                customViewHolder.textViewCreator.setText("");
                customViewHolder.textViewCreator.setTextColor(activity.getResources().getColor(R.color.colorGreen));
            }
        } catch (Exception e) {
        }

    }

    @Override
    public int getItemCount() {
        return playersList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView layoutItem;
        private TextView textViewName, textViewLocation, textViewCreator, textViewPlayers, textViewPhone;
        private ImageView imageView;

        CustomViewHolder(View view) {
            super(view);

            layoutItem = view.findViewById(R.id.card_teams);
            textViewName = view.findViewById(R.id.tv_team_name);
            textViewLocation = view.findViewById(R.id.tv_location_name);
            textViewCreator = view.findViewById(R.id.tv_captain_name);
            textViewPlayers = view.findViewById(R.id.tv_player);
            textViewPhone = view.findViewById(R.id.tv_phone);
            imageView = view.findViewById(R.id.iv_logo);

            // Both the card and the label route to onClick, which tells them apart by view id.
            layoutItem.setOnClickListener(this);
            textViewPlayers.setOnClickListener(this);

            // Hide the keyboard when the card is touched
            layoutItem.setOnTouchListener((v, event) -> {
                try {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // When no view has focus, getCurrentFocus returns null and the resulting
                    // exception is swallowed.
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }

                // Returning false lets the touch continue, so the card's click listener still
                // fires.
                return false;
            });

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.card_teams:

                    // The mobile number doubles as the profile id; the name is forwarded as an
                    // intent extra.
                    getPlayerProfile(playersList.get(getAdapterPosition()).getMobile(), playersList.get(getAdapterPosition()).getName());

                    break;
                case R.id.tv_player:

                    // The row's fields are copied into a team Player, with an empty playing-role
                    // list, so it can be appended locally once the server accepts it.
                    TeamProfile.Msg.Player player = new TeamProfile.Msg.Player();
                    player.setId(playersList.get(getAdapterPosition()).getId());
                    player.setPhone(playersList.get(getAdapterPosition()).getMobile());
                    player.setFirstName(playersList.get(getAdapterPosition()).getName());
                    player.setLocation(playersList.get(getAdapterPosition()).getLocation());
                    player.setProfilePic(playersList.get(getAdapterPosition()).getPlayerImage());
                    player.setVerified(playersList.get(getAdapterPosition()).getVerified());
                    player.setPlayingRole(new ArrayList<>());

                    addPlayer(playersList.get(getAdapterPosition()).getMobile(), player);
                    break;
            }

        }

    }

    /**
     * Posts {"profileId": number}. On success it serializes the returned playerStats to JSON with
     * Gson and starts PlayerProfileActivity with that string plus the playerId and playerName
     * extras.
     */
    private void getPlayerProfile(String number, final String name) {
        dialogLoader.show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("profileId", number);

        Call<PlayerProfile> call = ApiClient.getRetrofit("https://api.cricket-app.example/aps/")
                .create(ApiInterface.class)
                .getPlayerProfile("application/json; charset=utf-8", jsonObject);

        call.enqueue(new Callback<PlayerProfile>() {
            @Override
            public void onResponse(Call<PlayerProfile> call, Response<PlayerProfile> response) {
                try {
                    // Dismissing first closes the loader whatever the outcome of this callback.
                    dialogLoader.dismiss();

                    // Success needs both HTTP 200 and a body code of "200"; a null body throws and
                    // is reported by the catch's toast instead.
                    if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {

                        activity.startActivity(new Intent(activity, PlayerProfileActivity.class)
                                .putExtra("playerStats", new Gson().toJson(response.body().getMsg().getPlayerStats()))
                                .putExtra("playerId", number)
                                .putExtra("playerName", name)
                        );

                    } else {
                        showToast("Something went wrong! Try again #1");
                    }

                } catch (Exception e) {
                    showToast("Something went wrong! Try again #2");
                }

            }

            @Override
            public void onFailure(Call<PlayerProfile> call, Throwable t) {
                // Reached on network or conversion errors, when no response was received.
                dialogLoader.dismiss();
                showToast("Failed to get player profile!");
            }
        });

    }

    /**
     * Sends the number inside a one-element array, e.g. {"profileId": [number], "teamId": id}.
     * TeamsAdapter.selectedTeam must be non-null before this runs, because the lookup happens
     * outside any try.
     */
    private void addPlayer(String number, TeamProfile.Msg.Player player) {
        dialogLoader.show();

        JsonObject jsonObject = new JsonObject();

        JsonArray jsonArray = new JsonArray();
        jsonArray.add(number);

        jsonObject.add("profileId", jsonArray);
        jsonObject.addProperty("teamId", TeamsAdapter.selectedTeam.getId());

        Call<SignUp> call = ApiClient.getRetrofit("https://api.cricket-app.example/aps/")
                .create(ApiInterface.class)
                .addPlayer("application/json; charset=utf-8", jsonObject);

        call.enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                try {
                    dialogLoader.dismiss();

                    if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                        showToast("Player successfully added!");

                        // Phones are compared ignoring case; if the number is already in the
                        // team's local list, the copy is not added again, so a repeated add leaves
                        // one entry.
                        boolean playerAvailable = false;

                        for (int i = 0; i < TeamsAdapter.teamProfile.getPlayerList().size(); i++) {
                            if (TeamsAdapter.teamProfile.getPlayerList().get(i).getPhone().equalsIgnoreCase(number)) {
                                playerAvailable = true;
                                break;
                            }
                        }

                        if (!playerAvailable) {
                            TeamsAdapter.teamProfile.getPlayerList().add(player);
                        }

                        // The new player is recorded only in TeamsAdapter's static teamProfile,
                        // not in a result intent, before the screen closes.
                        activity.finish();
                    } else {
                        // HTTP 200 with a body code other than "200", or any other HTTP status,
                        // ends here and the screen stays open.
                        showToast("Something went wrong! Try again #1");
                    }
                } catch (Exception e) {
                    showToast("Something went wrong! Try again #2");
                }

            }

            @Override
            public void onFailure(Call<SignUp> call, Throwable t) {
                dialogLoader.dismiss();
                showToast("Failed to add player!");
            }
        });
    }

    /**
     * The transparent background and missing title leave only the loader layout visible.
     * requestWindowFeature has to come before setContentView, and setCancelable(false) stops back
     * presses from closing the loader mid-request.
     */
    private void initLoader() {
        dialogLoader = new Dialog(activity);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    /**
     * Short-duration toast on the adapter's activity, used for every outcome message.
     */
    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

}
