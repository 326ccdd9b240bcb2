package io.github.fensalio.Ninja.View;

import android.content.Context;

import io.github.fensalio.Ninja.Database.Record;

import java.util.List;

/**
 * The private sites' rows, shown like any record.
 */
public class PrivateSiteAdapter extends RecordAdapter {
    public PrivateSiteAdapter(Context context, int layoutResId, List<Record> list) {
        super(context, layoutResId, list);
    }
}
