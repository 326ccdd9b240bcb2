/*
 * Lists the members of the team held in TeamsAdapter.teamProfile as RecyclerView cards and lets an
 * authorized user edit roles, remove players or verify them through a chain of dialogs. Binding
 * turns each player's playing-role list into role text and icons. A card tap either loads a remote
 * player profile or opens an edit dialog, depending on isAuthorized and TeamsAdapter.selectedType.
 * The dialogs, the shared loader and the network callbacks pass state through instance fields such
 * as position, dialogInfo, dialogVerify, name, phone, role and jsonArray, so the dialog opened
 * last decides which list index a later response changes. Retrofit calls run asynchronously, and
 * role updates go through an AsyncTask that posts a multipart form with OkHttp.
 */
package com.seldadex.app.ui.team.teamDetails.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.PlayerProfile;
import com.seldadex.app.model.Players;
import com.seldadex.app.model.Profile;
import com.seldadex.app.model.TeamProfile;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.team.playerProfile.PlayerProfileActivity;
import com.seldadex.app.ui.team.teamDetails.fragment.MembersFragment;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One row per entry of playersList. Edits are written back into TeamsAdapter.teamProfile and
 * redrawn with notifyDataSetChanged.
 */
public class TeamMembersAdapter extends RecyclerView.Adapter<TeamMembersAdapter.CustomViewHolder>{

    private Activity activity;
    private List<TeamProfile.Msg.Player> playersList;
    private Dialog dialogInfo;
    /**
     * Index of the player whose info or verify dialog was opened last. verifyOtp and
     * UpdatePlayer.onPostExecute read it when their responses arrive, so opening another dialog
     * before a response lands changes which row gets updated.
     */
    private int position;
    /**
     * Role names chosen in the info dialog when OK is tapped. It is read again after a successful
     * update to rebuild that player's role list.
     */
    private JSONArray jsonArray;
    /**
     * Replaced each time a verify dialog is built, so it always refers to the step-one or
     * OTP-entry dialog created most recently.
     */
    private Dialog dialogVerify;
    private MembersFragment membersFragment;
    private Dialog dialogLoader;
    /**
     * Set by the OK click in showDialogInfo and read on the worker thread by UpdatePlayer. They
     * must be filled before the task executes.
     */
    private String name, phone, role;

    /**
     * The player list is read once here, and the loader dialog is built before any request can
     * call dialogLoader.show(). Without initLoader that call would hit a null field.
     */
    public TeamMembersAdapter(Activity activity, MembersFragment membersFragment){
        this.activity = activity;
        this.membersFragment = membersFragment;
        playersList = TeamsAdapter.teamProfile.getPlayerList();
        initLoader();
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_detail, parent, false));
    }

    /**
     * Each field is set inside its own try block, so a missing value in one field (for example a
     * null role list) skips only that part and the rest of the row still binds.
     */
    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {

        try {
            Glide.with(activity).load(playersList.get(position).getProfilePic())
                    .placeholder(activity.getDrawable(R.drawable.ic_user))
                    .transform(new CircleTransform(activity)).into(holder.imageView);
        } catch (Exception e){
        }

        try {
            holder.textViewName.setText(playersList.get(position).getFirstName());
        } catch (Exception e){
        }

        try {
            // The verify label is blanked and made non-clickable in three cases: the player is
            // already verified ("1"), selectedType is 1, or the current user is not authorized.
            // Otherwise it reads VERIFY and opens the verify dialog.
            if (playersList.get(position).getVerified().equalsIgnoreCase("1") || TeamsAdapter.selectedType == 1 || !isAuthorized()){
                holder.textViewVerify.setText("");
                holder.textViewVerify.setClickable(false);
            } else {
                holder.textViewVerify.setText("VERIFY");
                holder.textViewVerify.setClickable(true);
            }
        } catch (Exception e){
        }

        // Holders are recycled, so every role view is reset first. Without this reset, a previous
        // row's icons and text would stay on a player without those roles.
        try {
            holder.textViewPhone.setText("");
            holder.textViewPhone.setVisibility(View.GONE);
            holder.textViewAdmin.setVisibility(View.GONE);
            holder.imageViewEdits.setVisibility(View.GONE);
            holder.imageViewEdit.setVisibility(View.GONE);

            // Batsman, Bowler and All Rounder each overwrite the text and the imageViewEdit icon,
            // so if several are present the later check wins: roles [Batsman, Bowler] show
            // "Bowler, " with the bowler icon.
            if (playersList.get(position).getPlayingRole().contains("Batsman")){
                holder.textViewPhone.setText("Batsman, ");
                holder.textViewPhone.setVisibility(View.VISIBLE);
                holder.imageViewEdit.setVisibility(View.VISIBLE);
                holder.imageViewEdit.setImageDrawable(activity.getDrawable(R.drawable.batsmans));
            }
            if (playersList.get(position).getPlayingRole().contains("Bowler")){
                holder.textViewPhone.setText("Bowler, ");
                holder.textViewPhone.setVisibility(View.VISIBLE);
                holder.imageViewEdit.setVisibility(View.VISIBLE);

                holder.imageViewEdit.setImageDrawable(activity.getDrawable(R.drawable.bowler));
            }
            if (playersList.get(position).getPlayingRole().contains("All Rounder")){
                holder.textViewPhone.setText("All Rounder, ");
                holder.textViewPhone.setVisibility(View.VISIBLE);
                holder.imageViewEdit.setVisibility(View.VISIBLE);
                holder.imageViewEdit.setImageDrawable(activity.getDrawable(R.drawable.allrounder));
            }
            if (playersList.get(position).getPlayingRole().contains("Admin")){
                holder.textViewAdmin.setVisibility(View.VISIBLE);
            }
            // Captain and Wicket Keeper share the imageViewEdits slot. Binding a captain row also
            // writes that player's first name into TeamsAdapter.selectedTeam as both captain and
            // creator name.
            if (playersList.get(position).getPlayingRole().contains("Captain")){
                holder.imageViewEdits.setVisibility(View.VISIBLE);
                holder.imageViewEdits.setImageDrawable(activity.getDrawable(R.drawable.caption));
                TeamsAdapter.selectedTeam.setCaptainName(playersList.get(position).getFirstName());
                TeamsAdapter.selectedTeam.setCreatorName(playersList.get(position).getFirstName());
            }
            // The wicket-keeper icon is used only when the player is not captain, because the
            // captain icon takes the same slot.
            if (!playersList.get(position).getPlayingRole().contains("Captain") && playersList.get(position).getPlayingRole().contains("Wicket Keeper")){
                holder.imageViewEdits.setVisibility(View.VISIBLE);
                holder.imageViewEdits.setImageDrawable(activity.getDrawable(R.drawable.wicketkeeper));
            }
            // These append after any primary-role text: [Batsman, Captain, Wicket Keeper] gives
            // "Batsman, Captain, Wicket Keeper". With no primary role the text starts from the
            // empty reset, giving "Captain, ".
            if (playersList.get(position).getPlayingRole().contains("Captain")){
                holder.textViewPhone.append("Captain, ");
                holder.textViewPhone.setVisibility(View.VISIBLE);
            }
            if (playersList.get(position).getPlayingRole().contains("Wicket Keeper")){
                holder.textViewPhone.append("Wicket Keeper");
                holder.textViewPhone.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the list captured in the constructor, which is the list the bind
        // methods index into.
        return playersList.size();
    }

    /**
     * Finds the row views once and routes taps on the card and on the verify label through
     * onClick.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView textViewName;
        private TextView textViewAdmin;
        private TextView textViewPhone;
        private ImageView imageView;
        private ImageView imageViewEdit;
        private ImageView imageViewEdits;
        private CardView layoutItem;
        private TextView textViewVerify;

        CustomViewHolder(View itemView) {
            super(itemView);

            layoutItem = itemView.findViewById(R.id.card_teams);
            textViewName = itemView.findViewById(R.id.tv_team_name);
            textViewAdmin = itemView.findViewById(R.id.tv_admin);
            imageViewEdit = itemView.findViewById(R.id.iv_edit);
            imageViewEdits = itemView.findViewById(R.id.iv_edits);
            textViewPhone = itemView.findViewById(R.id.tv_phone);
            textViewVerify = itemView.findViewById(R.id.tv_verify);
            imageView = itemView.findViewById(R.id.iv_logo);

            layoutItem.setOnClickListener(this);
            textViewVerify.setOnClickListener(this);

            // Visibility is forced only when selectedType is 0; for other values the layout's own
            // defaults stay.
            if (TeamsAdapter.selectedType == 0){
                layoutItem.setVisibility(View.VISIBLE);
                textViewVerify.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at tap time, so the index matches the row as it is
            // currently laid out.
            switch (view.getId()){
                case R.id.card_teams:
                    // Read-only viewers (selectedType 1 or not authorized) go straight to the
                    // remote profile. Everyone else gets a freshly built edit dialog, which
                    // showDialogInfo creates but does not show, hence the show() call here.
                    if (TeamsAdapter.selectedType == 1 || !isAuthorized())
                        getPlayerProfile(playersList.get(getAdapterPosition()).getPhone(), playersList.get(getAdapterPosition()).getFirstName());
                    else {
                        showDialogInfo(playersList.get(getAdapterPosition()), getAdapterPosition());
                        dialogInfo.show();
                    }
                    break;
                case R.id.tv_verify:
                    // dialogVerifyPlayer1 only builds the dialog, so it must be shown right after.
                    dialogVerifyPlayer1(playersList.get(getAdapterPosition()).getPhone(), getAdapterPosition());
                    dialogVerify.show();
                    break;
            }
        }
    }

    /**
     * Asks the server for the profile keyed by the player's phone, sent as profileId. On success
     * it opens PlayerProfileActivity with the stats serialized as a JSON string, plus the id and
     * name.
     */
    private void getPlayerProfile(String phone, String name){

        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("profileId", phone);

        ApiClient.getRetrofit("https://cricket-app.example/aps/").create(ApiInterface.class).getPlayerProfile("application/json; charset=utf-8", jsonObject).enqueue(new Callback<PlayerProfile>() {
            @Override
            public void onResponse(@NonNull Call<PlayerProfile> call, @NonNull Response<PlayerProfile> response) {
                try {
                    dialogLoader.dismiss();
                    Log.d("onResponse: ", new Gson().toJson(response.body()));
                    // Both the HTTP status and the body's own code string must be 200. A null body
                    // throws inside the try and ends in the "#2" toast.
                    if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")){
                        // This method can run from a card tap before any info dialog exists, so
                        // dialogInfo may still be null.
                        if (dialogInfo != null)
                            dialogInfo.dismiss();
                        activity.startActivity(new Intent(activity, PlayerProfileActivity.class)
                                .putExtra("playerStats", new Gson().toJson(response.body().getMsg().getPlayerStats()))
                                .putExtra("playerId", phone).putExtra("playerName", name));
                    } else {
                        showToast("Something went wrong! Try again #1");
                    }
                } catch (Exception e){
                    showToast("Something went wrong! Try again #2");
                }
            }

            @Override
            public void onFailure(@NonNull Call<PlayerProfile> call, @NonNull Throwable t) {
                dialogLoader.dismiss();
                showToast("Failed to get player profile!");
            }
        });
    }

    /**
     * Sends teamId, playerId and a type of "leave" or "remove". On success the player at pos is
     * dropped from the team's list and the fragment shows its empty state once no players remain.
     */
    private void leaveOrRemove(String playerId, String type, int pos){

        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("teamId", TeamsAdapter.selectedTeam.getId());
        jsonObject.addProperty("playerId", playerId);
        jsonObject.addProperty("type", type);

        ApiClient.getRetrofit("https://cricket-app.example/aps/").create(ApiInterface.class).leaveOrRemovePlayer("application/json; charset=utf-8", jsonObject).enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(@NonNull Call<Profile> call, @NonNull Response<Profile> response) {
                try {
                    dialogLoader.dismiss();
                    if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")){
                        dialogInfo.dismiss();
                        // Removal is by the index captured when the dialog opened, and the whole
                        // list is then redrawn.
                        TeamsAdapter.teamProfile.getPlayerList().remove(pos);
                        notifyDataSetChanged();
                        if (TeamsAdapter.teamProfile.getPlayerList().size() == 0)
                            membersFragment.showNoData();

                    } else {
                        showToast("Something went wrong! Try again #1");
                    }
                } catch (Exception e){
                    showToast("Something went wrong! Try again #2");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Profile> call, @NonNull Throwable t) {
                dialogLoader.dismiss();
                showToast("Action failed! Try again");
            }
        });
    }

    /**
     * Builds a new edit dialog for one player and records its index in position. Role toggles are
     * prefilled from the player's role list, and OK, Remove, Verify and Profile each start their
     * own request.
     */
    public void showDialogInfo(TeamProfile.Msg.Player player, int position){

        this.position = position;

        dialogInfo = new Dialog(activity);
        dialogInfo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A window feature has to be requested before setContentView adds content, or Android
        // throws, so this order must stay.
        dialogInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogInfo.setCancelable(true);
        dialogInfo.setContentView(R.layout.dialog_profile);

        ImageView imageView = dialogInfo.findViewById(R.id.iv_user);
        TextView textViewName = dialogInfo.findViewById(R.id.tv_name);
        TextView textViewVerify = dialogInfo.findViewById(R.id.tv_verify);
        TextView textViewProfile = dialogInfo.findViewById(R.id.tv_profile);
        TextView textViewRemove = dialogInfo.findViewById(R.id.tv_remove);
        TextView textViewOk = dialogInfo.findViewById(R.id.tv_ok);
        TextView textViewCancel = dialogInfo.findViewById(R.id.tv_cancel);
        ToggleButton batsman = dialogInfo.findViewById(R.id.tg_1);
        ToggleButton bowler = dialogInfo.findViewById(R.id.tg_2);
        ToggleButton allRounder = dialogInfo.findViewById(R.id.tg_3);
        ToggleButton wicketKeeper = dialogInfo.findViewById(R.id.tg_4);
        ToggleButton captain = dialogInfo.findViewById(R.id.tg_5);
        ToggleButton admin = dialogInfo.findViewById(R.id.tg_6);

        // A click on Batsman, Bowler or All Rounder unchecks the other two, so the user can pick
        // only one of them. setChecked in the prefill loop below does not fire these listeners, so
        // stored data with two of them shows both checked.
        batsman.setOnClickListener(view -> {
            bowler.setChecked(false);
            allRounder.setChecked(false);
        });

        bowler.setOnClickListener(view -> {
            batsman.setChecked(false);
            allRounder.setChecked(false);
        });

        allRounder.setOnClickListener(view -> {
            batsman.setChecked(false);
            bowler.setChecked(false);
        });

        try {
            // Logs the last ten characters of the player's phone and of the saved id. A value
            // shorter than ten characters or a null one throws, and the exception is ignored.
            Log.d("showDialogInfo: ", player.getPhone().substring(player.getPhone().length() - 10) + " "
                    + new SharedPrefesHelper(activity).getFbId().substring(new SharedPrefesHelper(activity).getFbId().length() - 10));
        } catch (Exception e){}

        try {
            // A player who is already verified gets no verify option or divider. This reads
            // playersList at position rather than the player argument.
            if (playersList.get(position).getVerified().equalsIgnoreCase("1")){
                textViewVerify.setVisibility(View.GONE);
                dialogInfo.findViewById(R.id.view1).setVisibility(View.GONE);
            }
        } catch (Exception e){}


        // Admin and Captain toggles are locked when the player already holds the role, so this
        // dialog cannot take it away.
        if (player.getPlayingRole().contains("Admin")) {
            admin.setClickable(false);
            admin.setEnabled(false);
        }

        if (player.getPlayingRole().contains("Captain")) {
            captain.setClickable(false);
            captain.setEnabled(false);
        }

        // Builds role as a comma-terminated string in fixed order and jsonArray with the bare
        // names. For example, Batsman and Captain checked give "Batsman,Captain," and
        // ["Batsman","Captain"]. UpdatePlayer then reads these fields.
        textViewOk.setOnClickListener(view -> {
            name = textViewName.getText().toString();
            phone = player.getPhone().trim();
            String btsman = "";
            String blr = "";
            String arnd = "";
            String wktkpr = "";
            String cptn = "";
            String adm = "";
            jsonArray = new JSONArray();
            role = "";


            if (batsman.isChecked()) {
                btsman = "Batsman,";
                role = role + btsman;
                jsonArray.put("Batsman");
            }

            if (bowler.isChecked()) {
                blr = "Bowler,";
                role = role + blr;
                jsonArray.put("Bowler");
            }

            if (allRounder.isChecked()) {
                arnd = "All Rounder,";
                role = role + arnd;
                jsonArray.put("All Rounder");
            }

            if (wicketKeeper.isChecked()) {
                wktkpr = "Wicket Keeper,";
                role = role + wktkpr;
                jsonArray.put("Wicket Keeper");
            }

            if (captain.isChecked()) {
                cptn = "Captain,";
                role = role + cptn;
                jsonArray.put("Captain");
            }

            if (admin.isChecked()) {
                adm = "Admin,";
                role = role + adm;
                jsonArray.put("Admin");
            }

            new UpdatePlayer().execute();
        });

        textViewCancel.setOnClickListener(view -> dialogInfo.dismiss());

        // The info dialog is closed first so only the verify dialog stays on screen.
        textViewVerify.setOnClickListener(view -> {
            dialogInfo.dismiss();
            dialogVerifyPlayer1(player.getPhone(), position);
            dialogVerify.show();
        });


        // Every role entry is read (up to six). On a shorter list, get() throws, and the
        // catch skips just that index.
        for (int i = 0; i < 6; i++) {
            try {
                if (player.getPlayingRole().get(i).equalsIgnoreCase("Batsman"))
                    batsman.setChecked(true);

                if (player.getPlayingRole().get(i).equalsIgnoreCase("Bowler"))
                    bowler.setChecked(true);

                if (player.getPlayingRole().get(i).equalsIgnoreCase("All Rounder"))
                    allRounder.setChecked(true);

                if (player.getPlayingRole().get(i).equalsIgnoreCase("Wicket Keeper"))
                    wicketKeeper.setChecked(true);

                if (player.getPlayingRole().get(i).equalsIgnoreCase("Captain"))
                    captain.setChecked(true);

                if (player.getPlayingRole().get(i).equalsIgnoreCase("Admin"))
                    admin.setChecked(true);

            } catch (Exception ignored) { }
        }

        // Compares the last ten characters of the player's phone with those of the saved id. A
        // match sends "leave", anything else sends "remove". Example: "+911234567890" against
        // "1234567890" match, so the request is "leave". If either value is shorter than ten
        // characters, substring throws and the catch sends "remove".
        textViewRemove.setOnClickListener(view -> {

            try {
                if (player.getPhone().substring(player.getPhone().length() - 10).equalsIgnoreCase(new SharedPrefesHelper(activity).getFbId().substring(new SharedPrefesHelper(activity).getFbId().length() - 10)))
                    leaveOrRemove(player.getPhone(), "leave", position);
                else
                    leaveOrRemove(player.getPhone(), "remove", position);
            } catch(Exception e){
                leaveOrRemove(player.getPhone(), "remove", position);
            }

        });

        // Opens the remote profile and closes this dialog once that request succeeds.
        textViewProfile.setOnClickListener(view -> getPlayerProfile(player.getPhone(), player.getFirstName()));

        // Image and name are filled last, and each failure is ignored so the dialog still builds.
        try {
            Glide.with(activity).load(player.getProfilePic())
                    .placeholder(activity.getDrawable(R.drawable.ic_user))
                    .transform(new CircleTransform(activity)).into(imageView);
        } catch (Exception e){}

        try {
            textViewName.setText(player.getFirstName());
        } catch (Exception e){}
    }

    /**
     * Builds the first verify dialog, which shows the number and offers to send an OTP. It records
     * pos in position so that a later successful verifyOtp marks the right player.
     */
    public void dialogVerifyPlayer1(String phone, int pos) {

        position = pos;
        dialogVerify = new Dialog(activity);
        dialogVerify.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogVerify.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogVerify.setCancelable(true);
        dialogVerify.setContentView(R.layout.dialog_verify_user);

        TextView textViewPhone = dialogVerify.findViewById(R.id.tv_phone);
        TextView textViewExist = dialogVerify.findViewById(R.id.tv_exist);
        TextView textViewClose = dialogVerify.findViewById(R.id.tv_close);
        Button buttonSend = dialogVerify.findViewById(R.id.btn_send);

        textViewPhone.setText(phone.trim());

        // The OTP-entry dialog appears only after the send request returns code 200, in sendOtp's
        // callback.
        buttonSend.setOnClickListener(view ->  sendOtp(phone.trim()));

        textViewClose.setOnClickListener(view -> dialogVerify.dismiss());

        // Goes straight to OTP entry without sending a new code. dialogVerifyPlayer2 replaces
        // dialogVerify, so the show() here opens the new entry dialog, not the one just dismissed.
        textViewExist.setOnClickListener(view -> {
            dialogVerify.dismiss();
            dialogVerifyPlayer2(phone);
            dialogVerify.show();
        });
    }

    /**
     * Builds the OTP-entry dialog into dialogVerify without showing it; each caller shows it. The
     * position set by dialogVerifyPlayer1 is left as is.
     */
    public void dialogVerifyPlayer2(String phone) {
        dialogVerify = new Dialog(activity);
        dialogVerify.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogVerify.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogVerify.setCancelable(true);
        dialogVerify.setContentView(R.layout.dialog_verify_users);

        TextView textViewDescription = dialogVerify.findViewById(R.id.tv_description);
        TextView textViewCancel = dialogVerify.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogVerify.findViewById(R.id.tv_ok);
        EditText editTextOtp = dialogVerify.findViewById(R.id.edt_otp);

        textViewDescription.setText("Please enter the OTP received on " + phone + " to verify the player");

        // Tapping tv_cancel requests another OTP instead of closing the dialog.
        textViewCancel.setOnClickListener(view -> sendOtp(phone));

        textViewOk.setOnClickListener(view -> verifyOtp(phone, editTextOtp.getText().toString()));

    }

    /**
     * Posts the mobile number with fb_id "0". When the reply's code is "200" it swaps the current
     * verify dialog for the OTP-entry dialog.
     */
    private void sendOtp(String phone){
        dialogLoader.show();

        JsonObject object = new JsonObject();
        object.addProperty("fb_id", "0");
        object.addProperty("mobile", phone);

        ApiClient.getRetrofit("https://otp-service.example/aps/").create(ApiInterface.class).sendOtp("application/json; charset=utf-8", object).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dialogLoader.dismiss();
                try {
                    if (response.code() == 200){
                        // The body stream is read once into a string and parsed with org.json. The
                        // code field is compared as text, so a numeric 200 also matches.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.getString("code").equalsIgnoreCase("200")){
                            showToast("Otp has been sent successfully!");
                            dialogVerify.dismiss();
                            dialogVerifyPlayer2(phone);
                            dialogVerify.show();
                        } else {
                            showToast("Something went wrong! Try again #1");
                        }
                    } else {
                        showToast("Something went wrong! Try again #2");
                    }
                } catch (Exception e){
                    showToast("Something went wrong! Try again #3");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                dialogLoader.dismiss();
                showToast("Failed to send Otp! Try again");
            }
        });

    }

    /**
     * Sends number and entered OTP. On success the player at position is marked verified in the
     * team list, so the next bind hides that row's verify label.
     */
    private void verifyOtp(String phone, String otp){

        dialogLoader.show();

        JsonObject object = new JsonObject();
        object.addProperty("fb_id", "0");
        object.addProperty("mobile", phone);
        object.addProperty("otp", otp);

        ApiClient.getRetrofit("https://otp-service.example/aps/").create(ApiInterface.class).verifyOtp("application/json; charset=utf-8", object).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dialogLoader.dismiss();

                try {
                    if (response.code() == 200){
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.getString("code").equalsIgnoreCase("200")){
                            dialogVerify.dismiss();
                            // Writes to TeamsAdapter.teamProfile by index, so the result depends
                            // on position still pointing at the same player as when the dialog
                            // opened.
                            TeamsAdapter.teamProfile.getPlayerList().get(position).setVerified("1");
                            notifyDataSetChanged();

                        } else {
                            showToast("Otp doesn't match! Try again");
                        }
                    } else {
                        showToast("Something went wrong! Try again #4");
                    }
                } catch (Exception e){
                    showToast("Something went wrong! Try again #5");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                dialogLoader.dismiss();
                showToast("Failed to verify Otp! Try again");
            }
        });
    }

    /**
     * Runs the profile update off the main thread with OkHttp's blocking execute. The response
     * body string, or null on any failure, goes to onPostExecute.
     */
    public class UpdatePlayer extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... uploadRequests) {

            MultipartBuilder builder = new MultipartBuilder();
            builder.type(MultipartBuilder.FORM);

            // The client is built per task. Connections time out after 30 seconds, while writes
            // and reads may take up to five minutes.
            OkHttpClient client = new OkHttpClient();
            client.setConnectTimeout(30, TimeUnit.SECONDS);
            client.setWriteTimeout(5, TimeUnit.MINUTES);
            client.setReadTimeout(5, TimeUnit.MINUTES);

            String bodyData = null;

            try {
                // doInBackground runs on a worker thread, so the loader dialog has to be shown
                // through runOnUiThread.
                activity.runOnUiThread(() -> dialogLoader.show());

                // Sends the values captured by the last OK click: phone, the dialog's name text,
                // the comma-terminated role string and the selected team id.
                builder.addFormDataPart("mobile", phone);
                builder.addFormDataPart("name", name);
                builder.addFormDataPart("playingRole", role);
                builder.addFormDataPart("teamId", TeamsAdapter.selectedTeam.getId());

                Headers.Builder headers = new Headers.Builder();
                headers.add("Content-Type", "application/json; charset=utf-8");

                RequestBody requestBody = builder.build();

                Request request = new Request.Builder()
                        .url(ApiClient.localUrl("https://cricket-app.example/aps/indexV1.php?p=updateUserProfile"))
                        .post(requestBody)
                        .headers(headers.build())
                        .build();

                com.squareup.okhttp.Response response = client.newCall(request).execute();
                // A non-success status closes the body and throws, so bodyData stays null and
                // onPostExecute gets null.
                if (!response.isSuccessful()) {
                    response.body().close();
                    throw new IOException();
                }

                if (response.isSuccessful()) {
                    bodyData = response.body().string();
                }

            } catch (Exception e) {
                activity.runOnUiThread(() -> dialogLoader.show());
            } finally {
                System.gc();
            }
            return bodyData;
        }

        @Override
        protected void onPostExecute(final String s) {
            super.onPostExecute(s);

            activity.runOnUiThread(() -> {
                try {
                    dialogLoader.dismiss();
                    // Gson returns null for a null string, so a failed request reaches getCode on
                    // null and ends in the "#2" toast.
                    Players players = new Gson().fromJson(s, Players.class);
                    if (players.getCode().equalsIgnoreCase("200")){
                        Log.d("onResponse: update", new Gson().toJson(players));
                        dialogInfo.dismiss();
                        // Copies the submitted role names out of jsonArray into a plain list of
                        // strings.
                        List<String> str = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++)
                            str.add(jsonArray.get(i).toString());

                        // Captain and Admin are kept to one player each in local data: giving
                        // either to the player at position removes it from every other player's
                        // role list. For example, making index 2 captain strips Captain from
                        // indexes 0, 1 and 3.
                        if (str.contains("Captain"))
                            for (int i = 0; i < TeamsAdapter.teamProfile.getPlayerList().size(); i++)
                                try {
                                    if (i != position)
                                        TeamsAdapter.teamProfile.getPlayerList().get(i).getPlayingRole().remove("Captain");
                                } catch (Exception ignored){}

                        if (str.contains("Admin"))
                            for (int i = 0; i < TeamsAdapter.teamProfile.getPlayerList().size(); i++)
                                try {
                                    if (i != position)
                                        TeamsAdapter.teamProfile.getPlayerList().get(i).getPlayingRole().remove("Admin");
                                } catch (Exception ignored){}


                        // The edited player's roles are replaced with exactly the submitted list
                        // before the redraw.
                        TeamsAdapter.teamProfile.getPlayerList().get(position).setPlayingRole(str);
                        notifyDataSetChanged();
                    } else {
                        showToast("Something went wrong! Try again #1");
                    }
                } catch (Exception e){
                    showToast("Something went wrong! Try again #2");
                }
            });
        }
    }

    /**
     * True when the saved id equals, ignoring case, the phone of a member who has Admin, or equals
     * the selected team's creator id. Any exception, such as a null phone or role list, returns
     * false. This is a full-string match, unlike the last-ten-character match used for leave.
     */
    public boolean isAuthorized(){
        boolean admin = false;
        boolean creator;
        try {
            for (int i = 0; i < TeamsAdapter.teamProfile.getPlayerList().size(); i++)
                if (TeamsAdapter.teamProfile.getPlayerList().get(i).getPhone().equalsIgnoreCase(new SharedPrefesHelper(activity).getFbId()) && TeamsAdapter.teamProfile.getPlayerList().get(i).getPlayingRole().contains("Admin")){
                    admin = true;
                    break;
                }
            creator = TeamsAdapter.selectedTeam.getCreatorId().equalsIgnoreCase(new SharedPrefesHelper(activity).getFbId());
        } catch (Exception e){
            return false;
        }
        return creator || admin;
    }

    /**
     * The shared loader is built once and is not cancelable, so the user cannot dismiss it by
     * tapping outside while a request runs.
     */
    private void initLoader(){
        dialogLoader = new Dialog(activity);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    /**
     * All messages use the short toast duration.
     */
    public void showToast(String toast){
        Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
    }
}
