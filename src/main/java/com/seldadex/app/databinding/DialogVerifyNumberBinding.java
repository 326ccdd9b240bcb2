/*
 * Binds the dialog_verify_number layout, a LinearLayout root holding an EditText, an image and
 * five text views, to final fields. Both inflate overloads funnel into bind. bind resolves the
 * seven ids in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. The private constructor is reached only when all seven lookups succeed, so no field of a
 * binding is null.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogVerifyNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtOtp;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Receives the seven views that bind has already confirmed as non-null.
     */
    private DialogVerifyNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText edtOtp,
            @NonNull ImageView iv, @NonNull TextView tvCancel, @NonNull TextView tvDescription,
            @NonNull TextView tvName, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edtOtp = edtOtp;
        this.iv = iv;
        this.tvCancel = tvCancel;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerifyNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container: no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifyNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that inflate returns the dialog's own root. Passing true would make
        // it return parent instead, which bind would then search and cast.
        View root = inflater.inflate(R.layout.dialog_verify_number, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyNumberBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.edt_otp;
            EditText edtOtp = rootView.findViewById(id);
            if (edtOtp == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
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

            // Unlike the other lookups here, this id is read from a different R class.
            id = com.pelmezo.R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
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

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogVerifyNumberBinding((LinearLayout) rootView, edtOtp, iv, tvCancel,
                    tvDescription, tvName, tvOk, tvTitle);
        }
        // id is left at the failing lookup's value; a missing tv_ok, for example, produces a
        // message naming tv_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
