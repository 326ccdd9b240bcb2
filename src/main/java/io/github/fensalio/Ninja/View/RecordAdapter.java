/*
 * Binds Record entries to rows inflated from the given layout, setting each row's title and
 * address on every call; PrivateSiteAdapter reuses it unchanged for the private sites.
 */
package io.github.fensalio.Ninja.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.github.fensalio.Ninja.Database.Record;
import io.github.fensalio.Ninja.R;

import java.util.List;

/**
 * Rows of records: title over address (the row layout holds record_title and record_url).
 */
public class RecordAdapter extends ArrayAdapter<Record> {
    private final int layoutResId;

    public RecordAdapter(Context context, int layoutResId, List<Record> list) {
        super(context, layoutResId, list);
        this.layoutResId = layoutResId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Inflating with the parent but without attaching lets the row take the parent's layout
        // params while the list view attaches it; a recycled row is reused and its texts
        // overwritten.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        Record record = getItem(position);
        ((TextView) view.findViewById(R.id.record_title)).setText(record.getTitle());
        ((TextView) view.findViewById(R.id.record_url)).setText(record.getURL());
        return view;
    }
}
