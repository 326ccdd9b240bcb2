/*
 * Shows filter options as a list of checkboxes and records what the user picks in static
 * collections on FilterActivity. The int passed in as filterPosition sets the mode, and the mode
 * decides how a row is matched and stored. Mode 0 keeps whole option texts in placesList. Mode 1
 * allows one choice, stored as a 1-based position string in filterType. Any other value keeps only
 * the first character of the option text in ballLists. Binding reads these selections back to
 * restore each row's check state, clicks on a holder write them, and the search Filter narrows the
 * shown rows from a snapshot taken at construction.
 */
package com.seldadex.app.ui.filter.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ui.filter.FilterActivity;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.CustomViewHolder> implements Filterable {

    private Activity activity;

    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * Rows currently shown; this is the caller's own list, and publishResults clears and refills
     * it in place, so searching also changes the list the caller holds.
     */
    private List<String> dataList;
    /**
     * Checkbox most recently checked in mode 1, kept so the next pick can uncheck it; binding and
     * clicks both set it.
     */
    private CheckBox checkBoxPrevious;
    /**
     * Full option list captured once at construction; every search filters from it, so an empty
     * query brings back all options.
     */
    private List<String> dataListSearch;
    private int filterPosition;

    public FilterAdapter(Activity activity, List<String> dataList, int filterPosition) {
        this.activity = activity;
        this.dataList = dataList;
        this.filterPosition = filterPosition;
        this.sharedPrefesHelper = new SharedPrefesHelper(activity);
        // A separate copy is needed because publishResults empties dataList before refilling it,
        // which would otherwise erase the source the filter reads.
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
            // Holders are recycled, so the check is cleared first: a row keeps no earlier row's
            // state, even when there is no selection to compare with.
            holder.checkBoxOption.setChecked(false);
            // Mode 0 checks the row when placesList holds its text ignoring case, so a row "Park"
            // is checked by an entry "park".
            if (filterPosition == 0) {
                for (String s : FilterActivity.placesList) {
                    if (s.equalsIgnoreCase(holder.checkBoxOption.getText().toString())) {
                        holder.checkBoxOption.setChecked(true);
                        break;
                    } else {
                        holder.checkBoxOption.setChecked(false);
                    }
                }
            } else if (filterPosition == 1) {

                // Mode 1 reads the saved choice from preferences rather than from filterType.
                String s = sharedPrefesHelper.getGroundFilterType();

                // The stored value is a 1-based position in the current, possibly filtered, list:
                // a stored "2" checks the row at position 1, which is also remembered as
                // checkBoxPrevious.
                if (s.equalsIgnoreCase(String.valueOf(position + 1))) {
                    holder.checkBoxOption.setChecked(true);
                    checkBoxPrevious = holder.checkBoxOption;
                } else {
                    holder.checkBoxOption.setChecked(false);
                }

            } else {

                // Other modes compare only the first character, so an option "Tennis" is checked
                // by an entry "t"; an empty option text makes substring throw, and the catch
                // leaves the row unchecked.
                for (final String ball : FilterActivity.ballLists) {
                    if (ball.equalsIgnoreCase(holder.checkBoxOption.getText().toString().substring(0, 1))) {
                        holder.checkBoxOption.setChecked(true);
                        break;
                    } else {
                        holder.checkBoxOption.setChecked(false);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Matches by lowercasing and trimming the query, then keeping the options whose lowercased
     * text contains it: "  Ab" becomes "ab" and keeps "Cab". A null or zero-length query keeps
     * everything. A query of spaces only trims to "" and also keeps everything.
     */
    private Filter searchFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<String> filterList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filterList.addAll(dataListSearch);
            } else {

                String filterPattern = constraint.toString().toLowerCase().trim();

                for (String model : dataListSearch) {
                    if (model.toLowerCase().contains(filterPattern)) {
                        filterList.add(model);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filterList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Contents are replaced rather than the list reference, then every row is rebound;
            // positions shift, so mode-1 positions refer to the filtered order.
            dataList.clear();
            dataList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return searchFilter;
    }

    /**
     * Row holder whose checkbox reports clicks to onClick; by then the CheckBox has already
     * toggled, so isChecked gives the new state.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CheckBox checkBoxOption;

        CustomViewHolder(View view) {
            super(view);
            checkBoxOption = view.findViewById(R.id.cb_option);

            checkBoxOption.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cb_option:

                    if (checkBoxOption.isChecked()) {

                        // Mode 1 behaves as a single choice: the previous box is unchecked, and
                        // filterType becomes this row's position plus one, so the third row gives
                        // "3".
                        if (filterPosition == 1) {

                            if (checkBoxPrevious != null)
                                checkBoxPrevious.setChecked(false);

                            checkBoxPrevious = checkBoxOption;
                            checkBoxOption.setChecked(true);

                            FilterActivity.filterType = String.valueOf(getAdapterPosition() + 1);
                        } else if (filterPosition == 0) {

                            // Checks for the entry first so that repeated clicks never add
                            // duplicates.
                            if (!FilterActivity.placesList.contains(checkBoxOption.getText()))
                                FilterActivity.placesList.add(checkBoxOption.getText().toString());
                        } else {
                            // Stores only the first character of the option, which is the same key
                            // that binding compares.
                            if (!FilterActivity.ballLists.contains(checkBoxOption.getText().toString().substring(0, 1)))
                                FilterActivity.ballLists.add(checkBoxOption.getText().toString().substring(0, 1));
                        }
                    } else {

                        // Unchecking in mode 1 clears filterType to "" so that no choice remains,
                        // and this box becomes the remembered one.
                        if (filterPosition == 1) {

                            if (checkBoxPrevious != null)
                                checkBoxPrevious.setChecked(false);

                            checkBoxPrevious = checkBoxOption;
                            FilterActivity.filterType = "";
                        } else if (filterPosition == 0) {

                            // Removes the whole option text that mode 0 added on check.
                            if (FilterActivity.placesList.contains(checkBoxOption.getText()))
                                FilterActivity.placesList.remove(checkBoxOption.getText().toString());
                        } else {
                            // Removes the single-character key that was added for this option.
                            if (FilterActivity.ballLists.contains(checkBoxOption.getText().toString().substring(0, 1)))
                                FilterActivity.ballLists.remove(checkBoxOption.getText().toString().substring(0, 1));
                        }
                    }

                    break;
            }
        }
    }
}
