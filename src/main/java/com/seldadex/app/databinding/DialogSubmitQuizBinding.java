/*
 * Connects the dialog_submit_quiz layout to typed fields: a LinearLayout root containing a close
 * button, a logo image, a share LinearLayout, a TemplateView, and title and description text
 * views. The inflate methods route to bind, which resolves the six children by id in order. It
 * aborts with a NullPointerException on the first absent child, so instances exist only when all
 * six were found.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.seldadex.app.R;

public final class DialogSubmitQuizBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final TemplateView templateView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes views that bind has already verified as non-null; because the constructor is private,
     * bind is its only caller.
     */
    private DialogSubmitQuizBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
            @NonNull ImageView ivLogo, @NonNull LinearLayout layoutShare,
            @NonNull TemplateView templateView, @NonNull TextView tvDescription,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivLogo = ivLogo;
        this.layoutShare = layoutShare;
        this.templateView = templateView;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubmitQuizBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubmitQuizBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself, which bind needs.
        // With true, inflate would return parent, and the lookups and cast below would run on the
        // wrong view.
        View root = inflater.inflate(R.layout.dialog_submit_quiz, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubmitQuizBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.btn_close;
            Button btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.layout_share;
            LinearLayout layoutShare = rootView.findViewById(id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.template_view;
            // findViewById returns its result typed by the target variable, so a view with this id
            // that is not a TemplateView fails with ClassCastException.
            TemplateView templateView = rootView.findViewById(id);
            if (templateView == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogSubmitQuizBinding((LinearLayout) rootView, btnClose, ivLogo,
                    layoutShare, templateView, tvDescription, tvTitle);
        }
        // The reused id holds the lookup that broke out; for instance, a missing tv_title yields a
        // message naming tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
