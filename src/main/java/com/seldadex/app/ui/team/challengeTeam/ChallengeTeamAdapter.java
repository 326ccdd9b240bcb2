/*
 * Binds each team in the list shared with ChallengeTeamActivity into a card and handles two taps
 * on each card. Tapping the card fetches the team's profile, stores it with a team summary in
 * TeamsAdapter's static fields and opens DetailsActivity. Tapping share asks for a message
 * language and builds a long dynamic link carrying the team id and deep-link metadata from
 * SharedPrefesHelper. It tries to shorten the link, then opens a prefilled chat message to the
 * team's contact number. One non-cancelable loader dialog, created in the constructor, covers both
 * network steps.
 */
package com.seldadex.app.ui.team.challengeTeam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.ChallengeTeams;
import com.seldadex.app.model.TeamProfile;
import com.seldadex.app.model.Teams;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.team.teamDetails.DetailsActivity;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengeTeamAdapter extends RecyclerView.Adapter<ChallengeTeamAdapter.CustomViewHolder> {

    /**
     * Same list object the activity fills, so the activity's notify calls drive what this adapter
     * shows.
     */
    private List<ChallengeTeams.Msg> playersList;
    private Activity activity;
    /**
     * dialogLanguage is rebuilt on each share tap; dialogLoader is built once and reused.
     */
    private Dialog dialogLoader, dialogLanguage;

    public ChallengeTeamAdapter(Activity activity, List<ChallengeTeams.Msg> playersList) {
        this.playersList = playersList;
        this.activity = activity;

        initLoader();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_challenge_team, parent, false);

        return new CustomViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, int position) {

        // Each field is bound in its own try block, so a failing getter or load skips only that
        // one view and the others are still set.
        try {
            // The logo is cropped to a circle, with a placeholder drawable shown while the image
            // loads.
            Glide.with(activity)
                    .load(playersList.get(position).getTeamLogo())
                    .placeholder(activity.getDrawable(R.drawable.ic_matches_l))
                    .transform(new CircleTransform(activity))
                    .into(holder.imageView);
        }
        catch (Exception e) {}

        try {
            holder.textViewName.setText(playersList.get(position).getTeamName());
        }
        catch (Exception e) {}

        try {
            holder.textViewDate.setText("Last played on " + playersList.get(position).getLastPlayed());
        }
        catch (Exception e) {}

        try {
            // Objects.toString turns a null played count into an empty string instead of the text
            // "null".
            holder.textViewPlayed.setText(Objects.toString(playersList.get(position).getPlayed(), ""));
        }
        catch (Exception e) {}

        try {
            // The won value is shown with a percent sign; 40 becomes "40%".
            holder.textViewWon.setText(playersList.get(position).getWon() + "%");
        }
        catch (Exception e) {}

        try {
            holder.textViewLocation.setText(playersList.get(position).getLocation());
        }
        catch (Exception e) {}
    }

    @Override
    public int getItemCount() {
        return playersList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView layoutItem;
        private TextView textViewName, textViewLocation,textViewDate;
        private TextView textViewPlayed,textViewWon;
        private ImageView imageView;
        private LinearLayout layoutShare;

        CustomViewHolder(View view) {
            super(view);

            layoutItem = (CardView) itemView.findViewById(R.id.card_teams);
            textViewName = (TextView) itemView.findViewById(R.id.tv_team_name);
            textViewLocation = (TextView) itemView.findViewById(R.id.tv_location);
            imageView = (ImageView) itemView.findViewById(R.id.iv_logo);
            textViewDate = (TextView) itemView.findViewById(R.id.tv_date);
            textViewPlayed = (TextView) itemView.findViewById(R.id.tv_played);
            textViewWon = (TextView) itemView.findViewById(R.id.tv_won);
            layoutShare = (LinearLayout) itemView.findViewById(R.id.layout_share);

            layoutItem.setOnClickListener(this);
            layoutShare.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.card_teams:
                    // getAdapterPosition gives the row's current position at tap time, which stays
                    // correct after the activity appends pages.
                    getTeams(playersList.get(getAdapterPosition()));
                    break;
                case R.id.layout_share:

                    // The share flow needs the team id for the link and the contact number for the
                    // message recipient.
                    initLanguageDialog(playersList.get(getAdapterPosition()).getId(),playersList.get(getAdapterPosition()).getContact());

                    break;
            }
        }
    }

    private void initLanguageDialog(String id,String contact) {

        dialogLanguage = new Dialog(activity);
        dialogLanguage.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLanguage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLanguage.setCancelable(true);
        dialogLanguage.setContentView(R.layout.dialog_share_language);
        // The two choices map to language 1 and 2; startShare uses the English text for 1 and the
        // Hindi text for any other value.
        dialogLanguage.findViewById(R.id.rb_english).setOnClickListener(view -> {
            dialogLanguage.dismiss();
            getTeamLink(id,contact, 1);
        });
        dialogLanguage.findViewById(R.id.rb_hindi).setOnClickListener(view -> {
            dialogLanguage.dismiss();
            getTeamLink(id,contact, 2);
        });
        dialogLanguage.show();
    }

    private void getTeams(ChallengeTeams.Msg challengeTeams) {

        dialogLoader.show();

        JsonObject jsonObject = new JsonObject();
        // The profile request carries only the team id.
        jsonObject.addProperty("teamId", challengeTeams.getId());

        Call<TeamProfile> call = ApiClient.getRetrofit("https://api.wicketbook.example/aps/").create(ApiInterface.class)
                .getTeamProfile("application/json; charset=utf-8", jsonObject);

        call.enqueue(new Callback<TeamProfile>() {
            @Override
            public void onResponse(Call<TeamProfile> call, Response<TeamProfile> response) {

                try {
                    dialogLoader.dismiss();


                    // Needs HTTP 200 and a body code of "200"; a null body or an empty msg list
                    // throws and shows the "#2" toast instead.
                    if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {

                        // These static fields are set before startActivity, so they describe this
                        // team when DetailsActivity starts; the summary is copied from the tapped
                        // list item, not from the response.
                        TeamsAdapter.selectedType = 1;
                        TeamsAdapter.selectedTeam = new Teams.Msg();
                        TeamsAdapter.selectedTeam.setId(challengeTeams.getId());
                        TeamsAdapter.selectedTeam.setTeamName(challengeTeams.getTeamName());
                        TeamsAdapter.selectedTeam.setTeamLocation(challengeTeams.getLocation());
                        TeamsAdapter.selectedTeam.setTeamLogo(challengeTeams.getTeamLogo());

                        TeamsAdapter.teamProfile = response.body().getMsg().get(0);
                        activity.startActivity(new Intent(activity, DetailsActivity.class));
                    } else {
                        showToast("Something went wrong! Try again #1");
                    }
                }
                catch (Exception e) {
                    showToast("Something went wrong! Try again #2");
                }
            }

            @Override
            public void onFailure(Call<TeamProfile> call, Throwable t) {
                dialogLoader.dismiss();
                showToast("Failed to get team profile!");
            }
        });
    }

    public void getTeamLink(String id,String number,int language) {

        dialogLoader.show();

        // The long link wraps the deep-link URL with challengeTeam=id. It adds the package name
        // and the Uri-encoded title, description and image as the st, sd and si parameters.
        String shareLink = "https://links.wicketbook.example/?link="+new SharedPrefesHelper(activity).getDeeplinkUrl()+"?challengeTeam="+id;
        shareLink = shareLink+"&apn="+activity.getApplicationContext().getPackageName()+"&st="+Uri.encode(new SharedPrefesHelper(activity).getDeeplinkTitle())+
                "&sd="+Uri.encode(new SharedPrefesHelper(activity).getDeeplinkDescription())+"&si="+Uri.encode(new SharedPrefesHelper(activity).getDeeplinkImage());
        // An effectively final copy is needed because the lambda captures it and shareLink was
        // reassigned.
        String finalShareLink = shareLink;

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(shareLink))
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, task -> {
                    dialogLoader.dismiss();

                    if (task.isSuccessful()) {
                        // Short link created
                        Uri shortLink = task.getResult().getShortLink();
                        startShare(number,shortLink.toString(),language);

                    } else {

                        // If shortening fails, the long link is shared instead, so sharing still
                        // works.
                        startShare(number, finalShareLink,language);
                    }
                });
    }

    public void startShare(String number,String appLink, int language) {

        PackageManager packageManager = activity.getPackageManager();
        // An ACTION_VIEW on the send URL opens a chat with the number and message already filled
        // in.
        Intent i = new Intent(Intent.ACTION_VIEW);

        try {
            String strShareMessage;
            if(language == 1)
                strShareMessage =
                        "Hello Sir,\n\nI have seen your team in Wicketbook App, I am interested in taking match with your team, Please let me know\n\n"
                                +"*Download now Wicketbook App*\n*A digital way of cricket scoring*\n"
                                + appLink;
            else
                strShareMessage = "हैलो सर,\n\nमैंने आपकी टीम को Wicketbook App पे देखा है, मैं आपकी टीम से मैच लेना चाहता हूँ \n\n"
                        +"*अभी डाउनलोड करे Wicketbook App*\n*क्रिकेट स्कोरिंग का डिजिटल तरीका*\n"
                        + appLink;

            // The message is percent-encoded as UTF-8 for the text parameter; the number is
            // appended unchanged.
            String url = "https://api.whatsapp.com/send?phone=" + number + "&text=" + URLEncoder.encode(strShareMessage, "UTF-8");
            // Limited to one messaging package; if it is not installed, resolveActivity returns
            // null and nothing opens.
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            if (i.resolveActivity(packageManager) != null) {
                activity.startActivity(i);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the transparent, untitled, non-cancelable loader shown during the profile fetch and
     * link shortening.
     */
    private void initLoader() {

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
