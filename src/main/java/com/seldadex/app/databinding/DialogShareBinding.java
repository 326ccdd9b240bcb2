/*
 * Binds the dialog_share layout, whose root is a ConstraintLayout, to fields for one LinearLayout
 * and three text views. The inflate overloads produce the root view and hand it to bind. bind
 * resolves each id once and throws a NullPointerException naming the first id it cannot find. Only
 * after all lookups succeed does it build the instance, so none of the public fields is null.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final TextView orsign;

    @NonNull
    public final TextView tryText;

    @NonNull
    public final TextView tvStart;

    /**
     * Stores views that bind has already checked; this constructor can be reached only through
     * bind.
     */
    private DialogShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutShare, @NonNull TextView orsign, @NonNull TextView tryText,
            @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.layoutShare = layoutShare;
        this.orsign = orsign;
        this.tryText = tryText;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that inflate returns the layout root. When attaching
        // is asked for, it is done by hand on the next lines, and the parent is still used here
        // for layout params.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.layout_share;
            LinearLayout layoutShare = rootView.findViewById(id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.orsign;
            TextView orsign = rootView.findViewById(id);
            if (orsign == null) {
                break missingId;
            }

            id = R.id.try_text;
            TextView tryText = rootView.findViewById(id);
            if (tryText == null) {
                break missingId;
            }

            // This id is read from a different R class than the other lookups in this method.
            id = com.pelmezo.R.id.tv_start;
            TextView tvStart = rootView.findViewById(id);
            if (tvStart == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException
            // instead of producing the missing-view error.
            return new DialogShareBinding((ConstraintLayout) rootView, layoutShare, orsign, tryText,
                    tvStart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
