/*
 * Binds WebItem entries to rows inflated from the given layout and writes each item's title and
 * address into two text views. Every row gets a click listener that starts BrowserActivity with
 * the item's address as the "url" extra and then finishes the hosting screen, so the adapter's
 * context must be an Activity.
 */
package io.github.fensalio.Ninja.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.github.fensalio.Ninja.Activity.BrowserActivity;
import io.github.fensalio.Ninja.R;

import java.util.ArrayList;

/**
 * Rows of favourite sites (title over address); a tap opens the site in the browser.
 */
public class FavoriteWebAdapter extends ArrayAdapter<WebItem> {
    private final int layoutResId;

    public FavoriteWebAdapter(Context context, int layoutResId, ArrayList<WebItem> list) {
        super(context, layoutResId, list);
        this.layoutResId = layoutResId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused as it is; the texts and the click listener are set again on
        // every call, so it never keeps the previous item's data.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        final WebItem webItem = getItem(position);
        ((TextView) view.findViewById(R.id.favorite_title)).setText(webItem.getTitle());
        ((TextView) view.findViewById(R.id.favorite_url)).setText(webItem.getUrl());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                intent.putExtra("url", webItem.getUrl());
                // The current screen is finished after the browser starts, which casts the context
                // to Activity; any other Context throws a ClassCastException there.
                getContext().startActivity(intent);
                ((Activity) getContext()).finish();
            }
        });
        return view;
    }
}
