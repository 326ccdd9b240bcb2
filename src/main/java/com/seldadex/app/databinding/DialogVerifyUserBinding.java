/*
 * Gives typed access to the dialog_verify_user layout: a LinearLayout root with a button and three
 * text views. The inflate methods create the root and pass it to bind. bind finds the four
 * children by id in order, throws a NullPointerException on the first one missing, and otherwise
 * constructs the binding with every field set.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogVerifyUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvExist;

    @NonNull
    public final TextView tvPhone;

    /**
     * Private, so the only way to obtain an instance is through bind's checked lookups.
     */
    private DialogVerifyUserBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
            @NonNull TextView tvClose, @NonNull TextView tvExist, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.tvClose = tvClose;
        this.tvExist = tvExist;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerifyUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifyUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the layout root as the return value. The parent, when
        // given, still sets the root's layout params.
        View root = inflater.inflate(R.layout.dialog_verify_user, parent, false);
        if (attachToParent) {
            // Dereferences parent, so a null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyUserBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // Lookup order fixes which id is named when several views are missing: btn_send is
            // reported before any of the text views.
            id = R.id.btn_send;
            Button btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_exist;
            TextView tvExist = rootView.findViewById(id);
            if (tvExist == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; otherwise this throws ClassCastException.
            return new DialogVerifyUserBinding((LinearLayout) rootView, btnSend, tvClose, tvExist,
                    tvPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
