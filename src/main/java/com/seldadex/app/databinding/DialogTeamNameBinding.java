/*
 * Maps the dialog_team_name layout to typed fields: a LinearLayout root with one EditText and
 * three text views. Callers inflate through either overload, or pass an existing view to bind
 * directly. bind looks up the four ids in order and throws a NullPointerException naming the first
 * absent one. Reaching the constructor therefore means every field refers to a real view.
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

public final class DialogTeamNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtPlayerName;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with all four views already checked.
     */
    private DialogTeamNameBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPlayerName,
            @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edtPlayerName = edtPlayerName;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTeamNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTeamNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that inflate hands back the layout's root, not parent. That root
        // is what the lookups and the cast in bind expect.
        View root = inflater.inflate(R.layout.dialog_team_name, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTeamNameBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // The checks run in this order, so if edt_player_name and tv_ok are both missing, only
            // edt_player_name appears in the error.
            id = R.id.edt_player_name;
            EditText edtPlayerName = rootView.findViewById(id);
            if (edtPlayerName == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogTeamNameBinding((LinearLayout) rootView, edtPlayerName, tvCancel,
                    tvOk, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
