/*
 * Lists tournaments as cards with image, name, team count, date range, location and a status
 * label. Tapping a card fetches that tournament's details using the stored fb_id plus the
 * tournament id. A successful response is kept in the static tournamentDetails field and
 * TournamentDetailsActivity is opened. The delete icon hands the id and position to the owning
 * fragment's tournamentAction, then drops the row from the shared list and redraws.
 * TournamentsFixtureAdapter reads tournamentDetails to number its matches.
 */
package com.seldadex.app.ui.tournament.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.TournamentDetails;
import com.seldadex.app.model.TournamentList;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.tournament.TournamentDetailsActivity;
import com.seldadex.app.ui.tournament.fragment.TournamentsFragment;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TournamentsAdapter extends RecyclerView.Adapter<TournamentsAdapter.CustomViewHolder> {

    private Activity activity;
    private TournamentsFragment tournamentsFragment;
    private List<TournamentList.Msg> tournamentsList;

    private Dialog dialogLoader;

    /**
     * Replaced only after a successful details response. TournamentsFixtureAdapter reads it when
     * building stages 2 to 4, so a fetch must have succeeded first.
     */
    public static TournamentDetails tournamentDetails;

    public TournamentsAdapter(Activity activity, TournamentsFragment tournamentsFragment, List<TournamentList.Msg> tournamentsList) {
        this.activity = activity;
        this.tournamentsFragment = tournamentsFragment;
        this.tournamentsList = tournamentsList;

        initLoader();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView layoutItem;
        private ImageView imageView, imageViewDelete;
        private TextView textViewName, textViewTeams, textViewDate, textViewLocation, textViewStatus;

        CustomViewHolder(View itemView) {
            super(itemView);

            layoutItem = itemView.findViewById(R.id.card_teams);
            imageView = itemView.findViewById(R.id.iv_logo);
            textViewName = itemView.findViewById(R.id.tv_team_name);
            textViewTeams = itemView.findViewById(R.id.tv_teams);
            textViewDate = itemView.findViewById(R.id.tv_date);
            textViewLocation = itemView.findViewById(R.id.tv_location_name);
            textViewStatus = itemView.findViewById(R.id.tv_status);
            imageViewDelete = itemView.findViewById(R.id.iv_delete);

            layoutItem.setOnClickListener(this);
            imageViewDelete.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.card_teams:
                    // A card tap opens nothing by itself; it starts the network fetch, and the
                    // next screen opens only from the success callback.
                    getTournament(tournamentsList.get(getAdapterPosition()).getId());
                    break;
                case R.id.iv_delete:
                    // The id and position are read before the removal, because after remove the
                    // same index points at the next tournament.
                    tournamentsFragment.tournamentAction(tournamentsList.get(getAdapterPosition()).getId(), getAdapterPosition());
                    tournamentsList.remove(getAdapterPosition());
                    // A full refresh rebinds every visible row, so positions held by other holders
                    // line up again with the shortened list.
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public TournamentsAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TournamentsAdapter.CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tournamenst, parent, false));
    }

    @Override
    public void onBindViewHolder(TournamentsAdapter.CustomViewHolder holder, int position) {
        try {
            Glide.with(activity).load(tournamentsList.get(position).getImage())
                    .placeholder(activity.getDrawable(R.drawable.ic_matches_l)).transform(new CircleTransform(activity)).into(holder.imageView);
        } catch (Exception ignored) { }

        try { holder.textViewName.setText(tournamentsList.get(position).getName()); } catch (Exception ignored) { }
        // Uses the size of the team list, so 8 entries give "8 Teams". A null list leaves it
        // blank.
        holder.textViewTeams.setText("");
        try { holder.textViewTeams.setText(tournamentsList.get(position).getTeam().size() + " Teams"); } catch (Exception ignored) { }
        // String concatenation prints a null date as the word "null", and it does not throw, so a
        // missing end date shows as "… to null".
        try { holder.textViewDate.setText(tournamentsList.get(position).getStartDate() + " to " + tournamentsList.get(position).getEndDate()); } catch (Exception ignored) { }
        try { holder.textViewLocation.setText(tournamentsList.get(position).getLocation()); } catch (Exception ignored) { }
        try {
            // 0 = completed, 1 = upcoming, anything else = live
            holder.textViewStatus.setText(tournamentsList.get(position).getStatus() == 0 ? "Completed" : (tournamentsList.get(position).getStatus() == 1 ? "Upcoming" : "Live"));
        } catch (Exception ignored) { }
    }

    @Override
    public int getItemCount() {
        return tournamentsList.size();
    }

    /**
     * Shows the loader and then enqueues the request. The response arrives on the main thread,
     * where it may touch the dialog and start an activity.
     */
    public void getTournament(String id) {
        dialogLoader.show();

        JsonObject param = new JsonObject();
        // fb_id is read from shared preferences on each call, so it reflects whatever value is
        // stored at the time of the tap.
        param.addProperty("fb_id", new SharedPrefesHelper(activity).getFbId());
        param.addProperty("id", id);

        Call<TournamentDetails> call = ApiClient.getRetrofit("https://media-host.example/app/aps/").create(ApiInterface.class)
                .getTournament("application/json; charset=utf-8", param);

        call.enqueue(new Callback<TournamentDetails>() {
            @Override
            public void onResponse(Call<TournamentDetails> call, Response<TournamentDetails> response) {
                // The loader is dismissed before the body is checked, so it closes on both the
                // success and the error path.
                dialogLoader.dismiss();

                // Only the body's code string is checked, not the HTTP status. A non-2xx reply has
                // a null body and falls through to the toast.
                if (response.body() != null && response.body().getCode().equalsIgnoreCase("200")) {
                    tournamentDetails = response.body();

                    activity.startActivity(new Intent(activity, TournamentDetailsActivity.class));
                } else{
                    showToast("Something went wrong! Try again");
                }
            }

            @Override
            public void onFailure(Call<TournamentDetails> call, Throwable t) {
                dialogLoader.dismiss();

                showToast("Failed to get tournament details! Please try again");
            }
        });
    }

    private void initLoader() {
        dialogLoader = new Dialog(activity);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The feature request must come before setContentView, or Android rejects it.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
