/*
 * Shows a searchable list of place names as check boxes and keeps the shared selection in
 * FilterActivity.placesList in step with them. Binding checks a row when its text matches a
 * selected place, ignoring case. Clicking a row adds its text to that list or removes it. Searches
 * run against a private copy of the full list taken at construction and rewrite the displayed list
 * in place. The list passed to the constructor is therefore changed by searching.
 */
package com.seldadex.app.ui.team.challengeTeam.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ui.team.challengeTeam.filter.FilterActivity;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.CustomViewHolder> implements Filterable {
    /**
     * dataList is the displayed list and is replaced in place by publishResults. dataListSearch
     * keeps every original item for searches to scan.
     */
    private List<String> dataList, dataListSearch;

    public FilterAdapter(List<String> dataList) {
        this.dataList = dataList;
        // Copied once here, so each search starts from the items present at construction.
        this.dataListSearch = new ArrayList<>(dataList);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.checkBoxOption.setText(dataList.get(position));
        try {
            // The box is checked on the first case-insensitive match and the loop stops there;
            // before that, each non-matching place unchecks it. Any exception, for example from a
            // null placesList, is swallowed and the row stays as bound.
            for (String s : FilterActivity.placesList) {
                if (s.equalsIgnoreCase(holder.checkBoxOption.getText().toString())) {
                    holder.checkBoxOption.setChecked(true);
                    break;
                } else {
                    holder.checkBoxOption.setChecked(false);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CheckBox checkBoxOption;

        CustomViewHolder(View itemView) {
            super(itemView);
            checkBoxOption = itemView.findViewById(R.id.cb_option);
            checkBoxOption.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cb_option: {
                    // When the click listener runs, isChecked already shows the new state, so a
                    // checked box means the user has just selected it. Unlike binding, adding and
                    // removing here match case exactly.
                    if (checkBoxOption.isChecked()) {
                        if (!FilterActivity.placesList.contains(checkBoxOption.getText())) {
                            FilterActivity.placesList.add(checkBoxOption.getText().toString());
                        }
                    } else {
                        if (FilterActivity.placesList.contains(checkBoxOption.getText())) {
                            FilterActivity.placesList.remove(checkBoxOption.getText().toString());
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public Filter getFilter() {
        return searchFilter;
    }

    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<String> filteredList = new ArrayList<>();

            // A null or empty query restores the full list. Example: the query " Del " becomes
            // "del" and keeps every item whose lower-case form contains "del".
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(dataListSearch);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (String item : dataListSearch) {
                    if (item.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling keeps the same list object, so getItemCount and
            // onBindViewHolder see the filtered items after notifyDataSetChanged.
            dataList.clear();
            dataList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
}
