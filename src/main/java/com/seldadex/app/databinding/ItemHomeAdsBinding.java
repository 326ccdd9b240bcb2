/*
 * Binds the item_home_ads layout, a LinearLayout root that holds one TemplateView from the Google
 * native ad templates library; inflate creates the views and bind locates the TemplateView by id
 * before building the binding.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.seldadex.app.R;

public final class ItemHomeAdsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TemplateView templateView;

    private ItemHomeAdsBinding(@NonNull LinearLayout rootView,
            @NonNull TemplateView templateView) {
        this.rootView = rootView;
        this.templateView = templateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; with attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_home_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeAdsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.template_view;
            // The findViewById result is assigned as TemplateView, so a view of another class
            // under this id would fail with ClassCastException.
            TemplateView templateView = rootView.findViewById(id);
            if (templateView == null) {
                break missingId;
            }

            return new ItemHomeAdsBinding((LinearLayout) rootView, templateView);
        }
        // Builds the error text from the resource name of template_view, the only id this method
        // checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
