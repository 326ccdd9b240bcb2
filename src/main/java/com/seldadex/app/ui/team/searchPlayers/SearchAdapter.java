/*
 * Binds searched players into cards that show a picture, the name, a masked phone number and a
 * verified label. Tapping a card fetches that player's profile and opens PlayerProfileActivity
 * with the stats as JSON. Tapping the players text opens a dialog that asks for the last four
 * digits of the player's mobile. A matching entry posts an add request for the team in
 * TeamsAdapter.selectedTeam. On success the player is appended to TeamsAdapter.teamProfile's list
 * unless an entry with the same phone already exists, and the activity is finished. One loader
 * dialog, built in the constructor, covers both network calls.
 */
package com.seldadex.app.ui.team.searchPlayers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.CustomViewHolder> {

    private List<Players.Msg> playersList;
    private Activity activity;
    /**
     * dialogVerify is rebuilt on every dialogVerifyPlayer call. dialogLoader is created once and
     * shown or dismissed around each request.
     */
    private Dialog dialogVerify, dialogLoader;

    /**
     * The list is held by reference, so the caller must notify this adapter after changing it.
     */
    public SearchAdapter(Activity activity, List<Players.Msg> list) {
        this.playersList = list;
        this.activity = activity;
        initLoader();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView layoutItem;
        private TextView textViewName, textViewLocation, textViewCreator, textViewPlayers, textViewPhone;
        private ImageView imageView;

        CustomViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.card_teams);
            textViewName = itemView.findViewById(R.id.tv_team_name);
            textViewLocation = itemView.findViewById(R.id.tv_location_name);
            textViewCreator = itemView.findViewById(R.id.tv_captain_name);
            textViewPlayers = itemView.findViewById(R.id.tv_player);
            textViewPhone = itemView.findViewById(R.id.tv_phone);
            imageView = itemView.findViewById(R.id.iv_logo);
            layoutItem.setOnClickListener(this);
            textViewPlayers.setOnClickListener(this);
            // Hides the soft keyboard when a card is touched. Returning false lets the touch
            // continue on to the click listener. A null focus view throws, and the catch leaves
            // the keyboard as it is.
            layoutItem.setOnTouchListener((view, motionEvent) -> {
                try {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                return false;
            });
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.card_teams:
                    // The row's mobile number is passed as the profile id for the lookup.
                    getPlayerProfile(playersList.get(getAdapterPosition()).getMobile(), playersList.get(getAdapterPosition()).getName());
                    break;
                case R.id.tv_player:
                    // Copies the row into a team player object that addPlayer can append to the
                    // cached team roster. Playing roles start empty.
                    TeamProfile.Msg.Player player = new TeamProfile.Msg.Player();
                    player.setId(playersList.get(getAdapterPosition()).getId());
                    player.setPhone(playersList.get(getAdapterPosition()).getMobile());
                    player.setFirstName(playersList.get(getAdapterPosition()).getName());
                    player.setLocation(playersList.get(getAdapterPosition()).getLocation());
                    player.setProfilePic(playersList.get(getAdapterPosition()).getPlayerImage());
                    player.setVerified(playersList.get(getAdapterPosition()).getVerified());
                    player.setPlayingRole(new ArrayList<>());
                    dialogVerifyPlayer(playersList.get(getAdapterPosition()).getMobile(),
                            playersList.get(getAdapterPosition()).getName(),
                            playersList.get(getAdapterPosition()).getPlayerImage(),
                            player);
                    break;
            }
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        CustomViewHolder viewHolder;
        viewHolder = new CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_player, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {
        try {
            Glide.with(activity).load(playersList.get(position).getPlayerImage())
                    .placeholder(activity.getDrawable(R.drawable.ic_user))
                    .transform(new CircleTransform(activity)).into(holder.imageView);
        } catch (Exception e) {
        }
        try {
            holder.textViewName.setText(playersList.get(position).getName());
        } catch (Exception e) {
        }
        try {
            // Location is always cleared, so a recycled holder never shows an old value.
            holder.textViewLocation.setText("");
        } catch (Exception e) {
        }
        try {
            // The text is cleared first so that, if masking throws, a recycled holder shows no
            // stale number.
            holder.textViewPhone.setText("");
            // Keeps the last 10 characters of the mobile, then shows characters 0–3, four
            // asterisks and characters 8–9. For example, "AB0123456789" becomes "0123456789" and
            // then "0123****89". A value shorter than 10 characters throws and leaves the text
            // empty.
            String number = playersList.get(position).getMobile().substring(playersList.get(position).getMobile().length() - 10, playersList.get(position).getMobile().length());
            holder.textViewPhone.setText(number.substring(0, 4) + "****" + number.substring(8, 10));
        } catch (Exception e) {
        }
        try {
            // "0" means unverified; any other value, including one in a different case, shows
            // Verified. A null value throws and leaves the label as it was bound before.
            if (playersList.get(position).getVerified().equalsIgnoreCase("0")) {
                holder.textViewCreator.setText("Unverified");
                holder.textViewCreator.setTextColor(activity.getResources().getColor(R.color.colorBrown));
            } else {
                holder.textViewCreator.setText("Verified");
                holder.textViewCreator.setTextColor(activity.getResources().getColor(R.color.colorGreen));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return playersList.size();
    }

    /**
     * Opens the profile screen only when both the HTTP code and the body code are 200. A null body
     * throws and ends in the "#2" toast.
     */
    private void getPlayerProfile(String fbId, String name) {
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("profileId", fbId);
        Call<PlayerProfile> call = ApiClient.getRetrofit("https://api.example/aps/").create(ApiInterface.class)
                .getPlayerProfile("application/json; charset=utf-8", jsonObject);
        call.enqueue(new Callback<PlayerProfile>() {
            @Override
            public void onResponse(Call<PlayerProfile> call, Response<PlayerProfile> response) {
                try {
                    dialogLoader.dismiss();
                    if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                        Intent intent = new Intent(activity, PlayerProfileActivity.class);
                        // Only the stats part of the response is passed on, serialised with Gson,
                        // together with the id and name used for the request.
                        intent.putExtra("playerStats", new Gson().toJson(response.body().getMsg().getPlayerStats()));
                        intent.putExtra("playerId", fbId);
                        intent.putExtra("playerName", name);
                        activity.startActivity(intent);
                    } else {
                        showToast("Something went wrong! Try again #1");
                    }
                } catch (Exception e) {
                    showToast("Something went wrong! Try again #2");
                }
            }

            @Override
            public void onFailure(Call<PlayerProfile> call, Throwable t) {
                dialogLoader.dismiss();
                showToast("Failed to get player profile!");
            }
        });
    }

    /**
     * profileId is sent as a one-element JSON array holding the phone, along with the id of the
     * team stored in TeamsAdapter.selectedTeam.
     */
    private void addPlayer(String phone, TeamProfile.Msg.Player player) {
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(phone);
        jsonObject.add("profileId", jsonArray);
        jsonObject.addProperty("teamId", TeamsAdapter.selectedTeam.getId());
        Call<SignUp> call = ApiClient.getRetrofit("https://api.example/aps/").create(ApiInterface.class)
                .addPlayer("application/json; charset=utf-8", jsonObject);
        call.enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                try {
                    dialogLoader.dismiss();
                    if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                        showToast("Player successfully added!");
                        boolean shouldAdd = true;
                        // Scans the cached roster by phone, ignoring case, so a player who is
                        // already listed is not added twice.
                        for (int i = 0; i < TeamsAdapter.teamProfile.getPlayerList().size(); i++) {
                            if (TeamsAdapter.teamProfile.getPlayerList().get(i).getPhone().equalsIgnoreCase(phone)) {
                                shouldAdd = false;
                                break;
                            }
                        }
                        if (shouldAdd) {
                            TeamsAdapter.teamProfile.getPlayerList().add(player);
                        }
                        // The activity finishes after every successful add, whether or not the
                        // player was already in the roster.
                        activity.finish();
                    } else {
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
     * Builds a new dialog on each call. The player is added only after the typed text equals the
     * last four characters of phone.
     */
    public void dialogVerifyPlayer(String phone, String name, String pic, TeamProfile.Msg.Player player) {
        dialogVerify = new Dialog(activity);
        dialogVerify.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogVerify.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogVerify.setCancelable(true);
        dialogVerify.setContentView(R.layout.dialog_verify_number);
        TextView tvTitle = dialogVerify.findViewById(R.id.tv_title);
        TextView tvDescription = dialogVerify.findViewById(R.id.tv_description);
        TextView tvName = dialogVerify.findViewById(com.pelmezo.R.id.tv_name);
        ImageView iv = dialogVerify.findViewById(R.id.iv);
        TextView tvCancel = dialogVerify.findViewById(R.id.tv_cancel);
        TextView tvOk = dialogVerify.findViewById(R.id.tv_ok);
        EditText edtOtp = dialogVerify.findViewById(R.id.edt_otp);

        tvTitle.setText("Want to add " + name + "?");
        tvDescription.setText("Please enter last-4 digits of " + name + "'s phone number to add him to your team.");
        try {
            tvName.setText(name);
            Glide.with(activity).load(pic).placeholder(activity.getDrawable(R.drawable.ic_user))
                    .transform(new CircleTransform(activity)).into(iv);
        } catch (Exception e) {
        }

        tvCancel.setOnClickListener(v -> dialogVerify.dismiss());
        tvOk.setOnClickListener(v -> {
            if (edtOtp.getText().toString().isEmpty()) {
                showToast("Enter last 4-digits!");
            } else {
                // Compares the whole input with the last four characters of phone, ignoring case.
                // For example, for a phone ending in "6789", only "6789" passes.
                if (edtOtp.getText().toString().equalsIgnoreCase(phone.substring(phone.length() - 4))) {
                    dialogVerify.dismiss();
                    addPlayer(phone, player);
                } else {
                    showToast("Incorrect number!");
                }
            }
        });

        dialogVerify.show();
    }

    private void initLoader() {
        // Not cancelable, so the user cannot dismiss it while a request is running; only the
        // callbacks close it.
        dialogLoader = new Dialog(activity);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String str) {
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
    }
}
