/*
 * Fetches the winnings table of the live quiz for the stored user and quiz. It merges runs of
 * ranks that pay the same amount into single range rows and shows them through AmountsAdapter.
 * onViewCreated sets up the list, the adapter and the views, then calls getLiveScore; tapping the
 * refresh text calls it again. The fragment and the adapter share one list: the callback rewrites
 * its contents and then notifies the adapter. A progress bar covers each request. The refresh
 * prompt appears only while the list is empty, and its wording depends on whether the server
 * answered 200.
 */
package com.seldadex.app.ui.quiz.start.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.model.Winnings;
import com.seldadex.app.ui.quiz.start.adapter.AmountsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AmountsFragment extends Fragment {
    /**
     * This list object is handed to the adapter once. Later updates change its contents and never
     * replace the reference.
     */
    private List<Winnings.Datum> usersDatumList;
    private AmountsAdapter playerListsAdapter;
    private ProgressBar progressBar;
    private TextView textViewRefresh;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_rank, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        textViewRefresh = view.findViewById(R.id.tv_refresh);
        usersDatumList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        playerListsAdapter = new AmountsAdapter(getActivity(), usersDatumList);
        recyclerView.setAdapter(playerListsAdapter);
        textViewRefresh.setOnClickListener(view1 -> getLiveScore());

        recyclerView.setItemAnimator(null);
        // Up to 500 rows that have left the screen stay bound in the cache.
        recyclerView.setItemViewCacheSize(500);

        getLiveScore();
    }

    /**
     * Posts a JSON body made of the stored user id, the fixed quiz type "live" and the shared
     * DataCommuter.quizId, queued asynchronously; the result arrives in the callback below.
     */
    public void getLiveScore() {
        // The prompt is hidden only while nothing is shown. With rows on screen, it stays as it
        // was.
        if (usersDatumList.size() == 0) {
            textViewRefresh.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", new QuizPrefs(getActivity()).getUserId());
        jsonObject.addProperty("quiz_type", "live");
        jsonObject.addProperty("quiz_id", DataCommuter.quizId);

        ApiClient.getRetrofit("https://quizapp.example/api/").create(ApiInterface.QuizApis.class).winnings("application/json", jsonObject).enqueue(new Callback<Winnings>() {
            @Override
            public void onResponse(Call<Winnings> call, Response<Winnings> response) {
                // Any exception thrown while reading or merging, such as from a null body or a
                // null amount, is dropped. The list keeps whatever state it had reached, and the
                // code after the catch still runs.
                try {
                    if (response.code() == 200) {
                        // Results are applied only while the fragment is attached to an activity.
                        if (getActivity() != null) {
                            usersDatumList.clear();
                            if (response.body().getData() != null) {
                                usersDatumList.addAll(response.body().getData());
                            }
                            // Ranks are joined as strings. For example, ranks 1, 2, 3 with amounts
                            // "100", "50", "50" give "1 " and "2 ", and then i = 2 matches the
                            // previous amount, so the last entry becomes "2" + " " + "3" = "2 3".
                            List<Winnings.Datum> listNew = new ArrayList<>();

                            // Consecutive ranks with the same amount are merged into one "first last" entry
                            for(int i =0; i<usersDatumList.size();i++){
                                // A new datum is built on every pass, but it is added only when a
                                // new amount run starts.
                                Winnings.Datum datum = new Winnings.Datum();
                                if(i!=0) {
                                    if (usersDatumList.get(i - 1).getAmount().trim().equalsIgnoreCase(usersDatumList.get(i).getAmount().trim())) {
                                        // Only the first token of the run is kept, so a fourth
                                        // equal amount turns "2 3" into "2 4" rather than growing
                                        // the string.
                                        listNew.get(listNew.size()-1).setRank(listNew.get(listNew.size()-1).getRank().split(" ")[0] + " " + usersDatumList.get(i).getRank());
                                    } else {
                                        // The trailing space lets split(" ")[0] take the first
                                        // rank later. String.split drops trailing empty parts, so
                                        // "5 " splits into one part.
                                        datum.setRank(usersDatumList.get(i).getRank() + " ");
                                        datum.setAmount(usersDatumList.get(i).getAmount());
                                        listNew.add(datum);
                                    }
                                }else{
                                    datum.setRank(usersDatumList.get(i).getRank() + " ");
                                    datum.setAmount(usersDatumList.get(i).getAmount());
                                    listNew.add(datum);
                                }
                            }

                            // Merged entries are shown as a range "first - last"
                            for(int i=0;i<listNew.size();i++){
                                // A single entry such as "1 " splits into one part and is left as
                                // it is. A merged "2 3" splits into two parts and becomes "2 - 3".
                                if(listNew.get(i).getRank().split(" ").length > 1){
                                    listNew.get(i).setRank(listNew.get(i).getRank().replace(" "," - "));
                                }
                            }

                            // The contents are replaced in place because the adapter holds this
                            // same list object.
                            usersDatumList.clear();
                            usersDatumList.addAll(listNew);

                        }
                    }
                } catch (Exception e) {

                }
                // This runs for every response code, and also after a dropped exception.
                progressBar.setVisibility(View.GONE);

                // A non-200 response never clears the list, so rows already shown stay and no
                // prompt appears. The prompt shows only when the list is empty.
                if (usersDatumList.size() == 0) {
                    if (response.code() == 200) {
                        textViewRefresh.setText("No Data Found..  Click to refresh!");
                    } else {
                        textViewRefresh.setText("Failed to load..  Click to refresh!");
                    }
                    textViewRefresh.setVisibility(View.VISIBLE);
                }
                playerListsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Winnings> call, Throwable t) {
                // On a failure the list is left unchanged and the adapter is not notified.
                progressBar.setVisibility(View.GONE);
                if (usersDatumList.size() == 0) {
                    textViewRefresh.setText("Failed to load..  Click to refresh!");
                    textViewRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }


}
