/*
 * Binds the item_quiz_category layout, whose root is a CardView, to typed references for its image
 * and title children. inflate always ends in bind, which finds the two children by ID and raises a
 * NullPointerException naming the first one that is absent. The root itself is taken by cast
 * rather than looked up, so it needs no ID.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemQuizCategoryBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView image;

    /**
     * Same object as rootView, because bind assigns the cast root to both fields.
     */
    @NonNull
    public final CardView itemQuizCategory;

    @NonNull
    public final TextView title;

    private ItemQuizCategoryBinding(@NonNull CardView rootView, @NonNull ImageView image,
            @NonNull CardView itemQuizCategory, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.itemQuizCategory = itemQuizCategory;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuizCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuizCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_quiz_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuizCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // This is a cast, not a lookup, because this view is the root; a root that is not a
            // CardView throws ClassCastException here, after image has already been found.
            CardView itemQuizCategory = (CardView) rootView;

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ItemQuizCategoryBinding((CardView) rootView, image, itemQuizCategory, title);
        }
        // If title is missing, id still holds R.id.title, so the message names title rather than
        // image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
