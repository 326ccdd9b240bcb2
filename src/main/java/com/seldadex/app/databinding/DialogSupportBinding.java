/*
 * Exposes the views of the dialog_support layout, a RelativeLayout root with four text views,
 * through final fields. The inflate paths create the root and pass it to bind. bind looks up the
 * four ids in order and throws a NullPointerException naming the first one missing. Otherwise it
 * builds the binding, so no field is left null.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogSupportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as TextView, so the lookup in bind accepts a view of any TextView subclass with this
     * id, such as an EditText.
     */
    @NonNull
    public final TextView edtLocation;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    private DialogSupportBinding(@NonNull RelativeLayout rootView, @NonNull TextView edtLocation,
            @NonNull TextView tvCall, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edtLocation = edtLocation;
        this.tvCall = tvCall;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root; the parent, if there
        // is one, only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_support, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSupportBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.edt_location;
            TextView edtLocation = rootView.findViewById(id);
            if (edtLocation == null) {
                break missingId;
            }

            id = R.id.tv_call;
            TextView tvCall = rootView.findViewById(id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException before the
            // binding exists.
            return new DialogSupportBinding((RelativeLayout) rootView, edtLocation, tvCall, tvOk,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
