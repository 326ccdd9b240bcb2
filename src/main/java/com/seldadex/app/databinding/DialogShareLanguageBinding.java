/*
 * Wraps the dialog_share_language layout, a LinearLayout root with two radio buttons, in an object
 * with direct references to both. Either inflate overload leads to bind. bind checks both ids in
 * turn and throws a NullPointerException naming the first one missing, so a returned binding never
 * holds a null button.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogShareLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rbEnglish;

    @NonNull
    public final RadioButton rbHindi;

    private DialogShareLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton rbEnglish, @NonNull RadioButton rbHindi) {
        this.rootView = rootView;
        this.rbEnglish = rbEnglish;
        this.rbHindi = rbHindi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which leaves the root detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that it returns the dialog's root rather than parent.
        // Attaching happens below if requested, and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_share_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareLanguageBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // If both radio buttons are absent, only rb_english is reported, because the check
            // stops at the first failure.
            id = R.id.rb_english;
            RadioButton rbEnglish = rootView.findViewById(id);
            if (rbEnglish == null) {
                break missingId;
            }

            id = R.id.rb_hindi;
            RadioButton rbHindi = rootView.findViewById(id);
            if (rbHindi == null) {
                break missingId;
            }

            return new DialogShareLanguageBinding((LinearLayout) rootView, rbEnglish, rbHindi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
