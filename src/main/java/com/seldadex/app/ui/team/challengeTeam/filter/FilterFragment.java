/*
 * Shows the static locations list in a searchable list, with the places saved as team filter
 * places moved to the top. The list is built once each time the view is created. Each change to
 * the search field passes the current text to the adapter's filter.
 */
package com.seldadex.app.ui.team.challengeTeam.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ui.team.challengeTeam.filter.adapter.FilterAdapter;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The places of the challenge-team filter, with search; the places already saved as team filter
 * places come first. ChallengeTeamActivity fills locations before it opens FilterActivity.
 */
public class FilterFragment extends Fragment {

    private View view;
    private RecyclerView recyclerView;
    private FilterAdapter filterAdapter;
    private List<String> dataList;
    /**
     * Static and shared: it must be filled before this fragment's view is created, because
     * getDataList copies it at that point.
     */
    public static List<String> locations = new ArrayList<>();
    private EditText editTextSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initViews();
    }

    private void initViews() {
        recyclerView = view.findViewById(R.id.recycler_view);
        editTextSearch = view.findViewById(R.id.edt_search);
        editTextSearch.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh list on each view creation, so recreating the view does not append the locations
        // twice.
        dataList = new ArrayList<>();
        filterAdapter = new FilterAdapter(getDataList());
        recyclerView.setAdapter(filterAdapter);
        // With no item animator, filter results replace rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setItemViewCacheSize(200);

        editTextSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, so each keystroke refilters with the full current
                // text.
                filterAdapter.getFilter().filter(s);
            }
        });
    }

    private List<String> getDataList() {
        dataList.addAll(locations);

        // move places already selected in the filter to the top
        List<String> places = new SharedPrefesHelper(getActivity()).getTeamFilterPlaces();
        // A match at i is removed and reinserted at 0, shifting items 0 to i-1 up by one, so the
        // next unvisited item stays at i+1 and none is skipped. With [A,B,C] and saved places
        // [C,a]: A moves to 0 giving [A,B,C], then C moves giving [C,A,B].
        for (int i = 0; i < dataList.size(); i++) {
            String pos = dataList.get(i);
            for (int j = 0; j < places.size(); j++) {
                // Matching ignores case, and break stops at the first saved place that matches.
                if (dataList.get(i).equalsIgnoreCase(places.get(j))) {
                    dataList.remove(i);
                    dataList.add(0, pos);
                    break;
                }
            }
        }
        return dataList;
    }
}
