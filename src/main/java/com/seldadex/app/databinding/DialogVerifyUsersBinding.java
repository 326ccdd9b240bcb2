/*
 * Wraps the dialog_verify_users layout, a LinearLayout root with an EditText and three text views,
 * in final typed fields. Either inflate overload ends in bind, which also works on a view that is
 * already inflated. bind checks the four ids one after another and throws a NullPointerException
 * naming the first absent one, so a finished binding holds no null view.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogVerifyUsersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtOtp;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvOk;

    /**
     * Called only from bind, after all four views have been found.
     */
    private DialogVerifyUsersBinding(@NonNull LinearLayout rootView, @NonNull EditText edtOtp,
            @NonNull TextView tvCancel, @NonNull TextView tvDescription, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.edtOtp = edtOtp;
        this.tvCancel = tvCancel;
        this.tvDescription = tvDescription;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerifyUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is not in any view tree
        // yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifyUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the layout root that bind searches.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_verify_users, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyUsersBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // If edt_otp is missing, the error names edt_otp even when the later views are missing
            // too, because the checks stop at the first failure.
            id = R.id.edt_otp;
            EditText edtOtp = rootView.findViewById(id);
            if (edtOtp == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogVerifyUsersBinding((LinearLayout) rootView, edtOtp, tvCancel,
                    tvDescription, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
