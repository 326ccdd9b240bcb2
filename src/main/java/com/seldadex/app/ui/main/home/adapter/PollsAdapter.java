/*
 * Lists the options of one poll, the item at positionNumber in a shared feed list, one row per
 * option, and records a vote. Before a choice exists, rows are clickable and show no percentage;
 * after one, each row shows its share of the votes and the chosen row is drawn in red. A tap from
 * a user whose stored fb id is "0" opens AuthActivity instead of voting. Otherwise the tap tells
 * HomeFragment to update the poll, posts the choice to the server, rewrites the vote count in the
 * TextView passed in, and rebinds all rows.
 */
package com.seldadex.app.ui.main.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.Feeds;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.main.home.HomeFragment;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PollsAdapter extends RecyclerView.Adapter<PollsAdapter.ViewHolder> {
    private List<Feeds.Msg> feedsList;
    /**
     * Vote-count label owned by the enclosing screen, updated in place after a vote.
     */
    private TextView textViewCount;
    private SharedPrefesHelper sharedPrefesHelper;
    private Activity activity;
    /**
     * Index of this poll inside feedsList; every lookup goes through it, so the list must still
     * hold that poll when rows bind.
     */
    private Integer positionNumber;
    private HomeFragment homeFragment;

    public PollsAdapter(Activity activity, Integer positionNumber, List<Feeds.Msg> list, HomeFragment homeFragment, TextView textViewCount) {
        this.activity = activity;
        this.positionNumber = positionNumber;
        this.feedsList = list;
        this.homeFragment = homeFragment;
        this.textViewCount = textViewCount;
        sharedPrefesHelper = new SharedPrefesHelper(this.activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_polls, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            holder.textViewOptions.setText(feedsList.get(positionNumber).getOption().get(position));
        } catch (Exception e) {
        }

        // An empty selectedPoll means no option has been chosen yet.
        if (feedsList.get(positionNumber).getSelectedPoll().isEmpty()) {
            holder.layoutPolls.setClickable(true);

            holder.textViewPercent.setVisibility(View.GONE);
            holder.progressBarPoll.setProgress(0);
        } else {
            // Rows are locked only for a user whose fb id is not "0", so a user with id "0" can
            // still tap and be sent to sign in.
            if (!sharedPrefesHelper.getFbId().equalsIgnoreCase("0"))
                holder.layoutPolls.setClickable(false);

            holder.textViewPercent.setVisibility(View.VISIBLE);
            try {
                holder.textViewPercent.setText(calculatePercentage(position) + "%");
                holder.progressBarPoll.setProgress(calculatePercentage(position));
            } catch (Exception e) {
                holder.textViewPercent.setText("0%");
                holder.progressBarPoll.setProgress(0);
            }
        }

        try {
            // selectedPoll stores the chosen option as its index in text form, so it is compared
            // with this row's position as a string.
            if (feedsList.get(positionNumber).getSelectedPoll().equalsIgnoreCase(String.valueOf(position)) && !sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                holder.progressBarPoll.setProgressDrawable(activity.getDrawable(R.drawable.progress_red));
                holder.textViewOptions.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                holder.textViewPercent.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                holder.layoutPolls.setBackground(activity.getResources().getDrawable(R.drawable.bg_hollow_red));
            } else {
                holder.progressBarPoll.setProgressDrawable(activity.getDrawable(R.drawable.progress_gray));
                holder.textViewOptions.setTextColor(activity.getResources().getColor(R.color.mediumGray));
                holder.textViewPercent.setTextColor(activity.getResources().getColor(R.color.mediumGray));
                holder.layoutPolls.setBackground(activity.getResources().getDrawable(R.drawable.bg_hollow_gray));
            }
        } catch (Exception e) {
            holder.progressBarPoll.setProgressDrawable(activity.getDrawable(R.drawable.progress_gray));
            holder.textViewOptions.setTextColor(activity.getResources().getColor(R.color.mediumGray));
            holder.textViewPercent.setTextColor(activity.getResources().getColor(R.color.mediumGray));
            holder.layoutPolls.setBackground(activity.getResources().getDrawable(R.drawable.bg_hollow_gray));
        }
    }

    @Override
    public int getItemCount() {
        // One row per option of the selected poll.
        return feedsList.get(positionNumber).getOption().size();
    }

    /**
     * Builds a JSON body with the user's fb id, the poll id and the chosen option index, and sends
     * it asynchronously through Retrofit to the polls API base. A 200 response body is only
     * logged, and a failure is ignored, so the on-screen vote never depends on the server reply.
     */
    public void submitPoll(final String postId, final int optionNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("pollsId", postId);
        jsonObject.addProperty("selectPolls", optionNumber);

        ApiInterface apiInterface = ApiClient.getRetrofit("https://api.polls.example/aps/").create(ApiInterface.class);

        Call<ResponseBody> call = apiInterface.submitPoll("application/json; charset=utf-8", jsonObject);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        Log.d("onResponse: poll", response.body().string());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Sums all vote counts and returns this option's share as a whole percent using integer
     * division, so fractions are dropped; for votes [1, 3], position 1 gives 300 / 4 = 75 and
     * position 0 gives 100 / 4 = 25.
     */
    private Integer calculatePercentage(int position) {
        int total = 0;

        for (int i = 0; i < feedsList.get(positionNumber).getVotes().size(); i++)
            total = total + feedsList.get(positionNumber).getVotes().get(i);

        return (feedsList.get(positionNumber).getVotes().get(position) * 100) / total;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout layoutPolls;
        ProgressBar progressBarPoll;
        TextView textViewOptions, textViewPercent;

        ViewHolder(View view) {
            super(view);

            layoutPolls = view.findViewById(R.id.layout_poll);
            progressBarPoll = view.findViewById(R.id.progress_bar_poll);
            textViewOptions = view.findViewById(R.id.tv_option);
            textViewPercent = view.findViewById(R.id.tv_percent);

            layoutPolls.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.layout_poll:
                    if (!sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                        // HomeFragment updates the poll before the vote total below is summed and
                        // before the rows are rebound.
                        homeFragment.updatePolls(positionNumber, getAdapterPosition());
                        // getAdapterPosition is the option index, the same value stored as
                        // selectedPoll and compared in onBindViewHolder.
                        submitPoll(feedsList.get(positionNumber).getId(), getAdapterPosition());

                        try {
                            int totalVotes = 0;

                            // Sums every option's count to refresh the external label, for example
                            // [2, 5, 1] gives "8 votes".
                            for (int i = 0; i < feedsList.get(positionNumber).getVotes().size(); i++)
                                totalVotes = totalVotes + feedsList.get(positionNumber).getVotes().get(i);

                            textViewCount.setText(totalVotes + " votes");
                        } catch (Exception e) {
                        }
                        // Rebinds every row, because choosing one option changes every row's
                        // percentage, color and clickability.
                        notifyDataSetChanged();
                    } else
                        activity.startActivity(new Intent(activity, AuthActivity.class));
                    break;
            }
        }
    }
}
