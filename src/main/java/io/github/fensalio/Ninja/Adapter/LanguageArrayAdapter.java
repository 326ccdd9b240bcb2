/*
 * Fills a list view with language rows, each showing the language name and a tick image when that
 * language is flagged as selected.
 */
package io.github.fensalio.Ninja.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.github.fensalio.Ninja.R;

import java.util.ArrayList;

public class LanguageArrayAdapter extends ArrayAdapter<LanguagePojo> {

    /**
     * Holds the same list given to the superclass, so getCount and getView read one source.
     */
    ArrayList<LanguagePojo> languagePojos = new ArrayList<>();

    public LanguageArrayAdapter(Context context, int languageResourceId, ArrayList<LanguagePojo> languagePojos) {
        super(context, languageResourceId, languagePojos);
        this.languagePojos = languagePojos;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Inflates a fresh row on every call without reusing the passed-in view. Rows that are not
     * selected simply get no image, since the tick is loaded only for selected entries.
     */
    public View getView(int row, View view, ViewGroup group) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_view_items, null);
        TextView textView = (TextView) rowView.findViewById(R.id.language_name);
        ImageView selected = (ImageView) rowView.findViewById(R.id.language_selected);

        textView.setText(languagePojos.get(row).getLanguageName());

        if (languagePojos.get(row).isSelected()) {
            // The placeholder, error and target image are all the same tick drawable, so the icon
            // looks the same while loading and on failure.
            Glide.with(rowView.getContext()).load(R.drawable.ic_tick).placeholder(R.drawable.ic_tick).error(R.drawable.ic_tick).into(selected);
        }

        return rowView;
    }
}
