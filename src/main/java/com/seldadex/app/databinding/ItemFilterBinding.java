/*
 * Binds the item_filter layout, whose LinearLayout root holds one CheckBox: inflate creates the
 * views and calls bind, which finds the CheckBox by id and builds the binding through the private
 * constructor. A missing CheckBox makes bind throw instead of returning a binding with a null
 * field.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbOption;

    private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOption) {
        this.rootView = rootView;
        this.cbOption = cbOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.cb_option;
            CheckBox cbOption = rootView.findViewById(id);
            if (cbOption == null) {
                break missingId;
            }

            // findViewById also checks rootView itself, and the cast requires the root to be a
            // LinearLayout.
            return new ItemFilterBinding((LinearLayout) rootView, cbOption);
        }
        // Reached only through the break above, so the message always names cb_option's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
