/*
 * Builds the main menu, where each button opens another screen of the app. Most buttons first read
 * the stored id from SharedPrefesHelper, and a value of "0" sends the user to AuthActivity
 * instead. The stats button posts that id to a Retrofit endpoint behind a modal loader, then opens
 * PlayerProfileActivity with the returned stats as JSON. onViewCreated creates the loader before
 * wiring the clicks, so the dialog already exists when getPlayerProfile shows it.
 */
package com.seldadex.app.ui.main.menu;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.PlayerProfile;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.team.createTeam.CreateTeamActivity;
import com.seldadex.app.ui.team.playerProfile.PlayerProfileActivity;
import com.seldadex.app.ui.team.start.NewMatchActivity;
import com.seldadex.app.ui.team.teamsList.TeamsListActivity;
import com.seldadex.app.ui.tournament.TournamentsActivity;
import com.seldadex.app.utils.SharedPrefesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuFragment extends Fragment {

    /**
     * Root view kept from onViewCreated so initViews can look up the buttons.
     */
    View view;
    /**
     * Modal loader; it is shown only while the profile request runs and is dismissed in both
     * callbacks.
     */
    Dialog dialogLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;

        initLoader();
        initViews();
    }

    private void initViews() {
        view.findViewById(R.id.status_saver).setOnClickListener(view -> {
            // A stored id of "0" opens the login screen instead of NewMatchActivity.
            if (new SharedPrefesHelper(getActivity()).getFbId().equalsIgnoreCase("0"))
                getActivity().startActivity(new Intent(getActivity(), AuthActivity.class));
            else {
                Intent intent = new Intent(getActivity(), NewMatchActivity.class);
                getActivity().startActivity(intent);
            }

        });

        view.findViewById(R.id.pdf_files).setOnClickListener(view -> {
            if (new SharedPrefesHelper(getActivity()).getFbId().equalsIgnoreCase("0"))
                getActivity().startActivity(new Intent(getActivity(), AuthActivity.class));
            else  {
                // Switching to the matches tab is left to the host, so this cast requires the
                // fragment to sit inside MainActivity; any other host throws ClassCastException.
                MainActivity mainActivity = (MainActivity) getActivity() ;
                mainActivity.clickOnMatches();
            }

        });

        view.findViewById(R.id.current_affairs).setOnClickListener(view -> {

            // These static fields persist between launches, so they are cleared here and
            // CreateTeamActivity opens with empty values. This button has no login check.
            CreateTeamActivity.matchId = "";
            CreateTeamActivity.teamName = "";
            CreateTeamActivity.imageUrl = "";
            CreateTeamActivity.teamLocation = "";

            getActivity().startActivity(new Intent(getActivity(), CreateTeamActivity.class));


        });

        view.findViewById(R.id.home_page_jobs).setOnClickListener(view -> {
            if (new SharedPrefesHelper(getActivity()).getFbId().equalsIgnoreCase("0"))
                getActivity().startActivity(new Intent(getActivity(), AuthActivity.class));
            else {
                getActivity().startActivity(new Intent(getActivity(), TeamsListActivity.class));
            }
        });

        view.findViewById(R.id.iv_my_stats).setOnClickListener(view -> {
            if (new SharedPrefesHelper(getActivity()).getFbId().equalsIgnoreCase("0"))
                getActivity().startActivity(new Intent(getActivity(), AuthActivity.class));
            else getPlayerProfile();
        });

        // Opens tournaments with no login check, using the fragment's own startActivity.
        view.findViewById(R.id.iv_tournament).setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), TournamentsActivity.class));
        });


    }

    /**
     * Sends {"profileId": storedId} with an explicit JSON content type. On success it passes the
     * stats, the id and the stored name as extras.
     */
    private void getPlayerProfile() {
        dialogLoader.show();
        JsonObject object = new JsonObject();
        object.addProperty("profileId", new SharedPrefesHelper(getActivity()).getFbId());
        ApiInterface apiInterface = ApiClient.getRetrofit("https://cricket-stats.example/aps/").create(ApiInterface.class);
        apiInterface.getPlayerProfile("application/json; charset=utf-8", object)
                .enqueue(new Callback<PlayerProfile>() {
                    @Override
                    public void onResponse(Call<PlayerProfile> call, Response<PlayerProfile> response) {
                        try {
                            dialogLoader.dismiss();
                            // Both checks must pass: HTTP 200 with a body code of "500" falls
                            // through to toast #1.
                            if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                                getActivity().startActivity(new Intent(getActivity(), PlayerProfileActivity.class)
                                .putExtra("playerStats", new Gson().toJson(response.body().getMsg().getPlayerStats()))
                                        .putExtra("playerId", new SharedPrefesHelper(getActivity()).getFbId())
                                        .putExtra("playerName", new SharedPrefesHelper(getActivity()).getName()));
                            } else showToast("Something went wrong! Try again #1");
                        } catch (Exception e) {
                            // Reached when something in the success path throws, for example a
                            // null body on HTTP 200 or a missing msg.
                            showToast("Something went wrong! Try again #2");
                        }
                    }

                    @Override
                    public void onFailure(Call<PlayerProfile> call, Throwable t) {
                        // The dialog is not cancelable, so it must be dismissed here as well or it
                        // would stay on screen.
                        dialogLoader.dismiss();
                        showToast("Failed to get player profile!");
                    }
                });

    }

    private void initLoader() {
        dialogLoader = new Dialog(getActivity());
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature must run before setContentView, which is why the title is removed
        // before the layout is set.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches cannot close the loader; only the request callbacks dismiss it.
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }


    private void showToast(String message) {
        // Network callbacks can arrive after the fragment has detached, and this check skips the
        // toast in that case.
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
