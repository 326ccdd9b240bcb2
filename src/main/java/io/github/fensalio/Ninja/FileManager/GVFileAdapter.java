/*
 * Fills a grid of category tiles from a list of Catalogue entries, showing each entry's icon,
 * title and file count.
 */
package io.github.fensalio.Ninja.FileManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.github.fensalio.Ninja.R;

import java.util.ArrayList;

/**
 * The category tiles: icon, title and file count.
 */
public class GVFileAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Catalogue> list;

    public GVFileAdapter(Context context, ArrayList<Catalogue> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list has no ids of its own, so positions serve as ids.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled tiles are refilled rather than inflated again.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_catalogue, parent, false);
        }
        // The title is a string resource id, so setText looks it up directly.
        Catalogue catalogue = list.get(position);
        ((ImageView) view.findViewById(R.id.ivIcon)).setImageResource(catalogue.getIcon());
        ((TextView) view.findViewById(R.id.tvName)).setText(catalogue.getTitle());
        ((TextView) view.findViewById(R.id.tvCount)).setText(String.valueOf(catalogue.getCount()));
        // Example: a count of 12 is set as the text "12"; setText with the int itself would look
        // up a string resource numbered 12.
        return view;
    }
}
