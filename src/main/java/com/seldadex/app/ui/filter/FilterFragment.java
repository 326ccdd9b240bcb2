/*
 * One page of the filter pager, showing a selectable list in a RecyclerView through FilterAdapter.
 * The page kind comes from the position argument. Position 0 lists the places held in the static
 * locations list, with saved places moved up and a search box that feeds the adapter's filter.
 * Position 1 lists eight fixed entries, and any other value lists two fixed entries. The list is
 * built once, in onViewCreated.
 */
package com.seldadex.app.ui.filter;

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
import com.seldadex.app.ui.filter.adapter.FilterAdapter;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends Fragment {

    private View view;
    private RecyclerView recyclerView;
    private FilterAdapter filterAdapter;
    private LinearLayoutManager linearLayoutManager;
    private SharedPrefesHelper sharedPrefesHelper;
    private List<String> dataList;
    /**
     * Static and filled by other code; it must be populated before page 0 is created, because
     * getDataList copies it only once.
     */
    public static List<String> locations = new ArrayList<>();
    private int filterPosition;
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

        // The arguments and their position string must be present, otherwise this call throws.
        // Every value other than 0 and 1 falls to page 2.
        if (getArguments().getString("position").equalsIgnoreCase("0")) {

            editTextSearch.setVisibility(View.VISIBLE);
            filterPosition = 0;
        } else if (getArguments().getString("position").equalsIgnoreCase("1")) {

            filterPosition = 1;
        } else {

            filterPosition = 2;
        }

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        sharedPrefesHelper = new SharedPrefesHelper(getActivity());
        dataList = new ArrayList<>();
        // filterPosition and dataList must both be set before getDataList runs, because it
        // branches on the first and fills the second.
        filterAdapter = new FilterAdapter(getActivity(), getDataList(), filterPosition);
        recyclerView.setAdapter(filterAdapter);
        // Item animations are off, and up to 200 off-screen rows are kept so they can be reused
        // without rebinding.
        recyclerView.setItemAnimator(null);
        recyclerView.setItemViewCacheSize(200);

        editTextSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only page 0 makes the search box visible; other pages keep its layout
                // visibility. Each keystroke passes the whole current text to the adapter's
                // filter.
                filterAdapter.getFilter().filter(s);
            }
        });
    }

    private List<String> getDataList() {
        if (filterPosition == 0) {
            dataList.addAll(locations);

            // move places already selected in the filter to the top
            for (int i = 0; i < dataList.size(); i++) {
                String pos = dataList.get(i);
                // The saved places are read from preferences again on each inner check and
                // compared ignoring case.
                for (int j = 0; j < new SharedPrefesHelper(getActivity()).getGroundFilterPlaces().size(); j++) {
                    if (dataList.get(i).equalsIgnoreCase(new SharedPrefesHelper(getActivity()).getGroundFilterPlaces().get(j))) {
                        dataList.remove(i);
                        dataList.add(0, pos);
                    }
                }
            }
        } else if (filterPosition == 1) {
            dataList.add("A TOURNAMENT TO PARTICIPATE");
            dataList.add("AN OPPONENT TO PLAY");
            dataList.add("A TEAM TO JOIN AS A PLAYER");
            dataList.add("A PLAYER TO JOIN MY TEAM");
            dataList.add("A GROUND TO PLAY");
            dataList.add("AN UMPIRE TO HIRE");
            dataList.add("A SCORER TO HIRE");
            dataList.add("A COMMENTATOR TO HIRE");
        } else {
            dataList.add("TENNIS");
            dataList.add("LEATHER");
        }

        return dataList;
    }

}
