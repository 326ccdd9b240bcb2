/*
 * Gives typed access to the dialog_settings_nbwb layout: a LinearLayout root holding a toggle
 * button and three text views. Inflating through either inflate overload flows into bind. bind
 * finds the four children by id in order and stops with a NullPointerException naming the first
 * one that is absent. The private constructor runs only when all four were found.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogSettingsNbwbBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToggleButton tgBtn;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvType;

    private DialogSettingsNbwbBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton tgBtn,
            @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tgBtn = tgBtn;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSettingsNbwbBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no container; the result is detached, and its root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettingsNbwbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's root rather than the parent, so bind
        // below receives the dialog's own view.
        View root = inflater.inflate(R.layout.dialog_settings_nbwb, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSettingsNbwbBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // Lookup order decides which id is reported when several are missing: if both
            // tv_cancel and tv_ok are absent, the error names tv_cancel.
            id = R.id.tg_btn;
            ToggleButton tgBtn = rootView.findViewById(id);
            if (tgBtn == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // Casting to LinearLayout requires the layout's root to be of that type.
            return new DialogSettingsNbwbBinding((LinearLayout) rootView, tgBtn, tvCancel, tvOk,
                    tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
