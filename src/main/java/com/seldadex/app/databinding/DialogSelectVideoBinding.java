/*
 * Holds typed references to the views of the dialog_select_video layout: its root LinearLayout,
 * two buttons, a back image and an inner LinearLayout. Both inflate methods end in bind, which
 * also accepts a view that is already inflated. bind looks up each id once, in a fixed order, and
 * throws on the first one it cannot find, so every binding it builds has all of its fields set.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogSelectVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRecordNewVideo;

    @NonNull
    public final Button btnSelectFromGallery;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layout;

    /**
     * Private, so instances come only from bind, and only after every lookup has returned
     * non-null.
     */
    private DialogSelectVideoBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecordNewVideo,
            @NonNull Button btnSelectFromGallery, @NonNull ImageView ivBack,
            @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.btnRecordNewVideo = btnRecordNewVideo;
        this.btnSelectFromGallery = btnSelectFromGallery;
        this.ivBack = ivBack;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false even when attaching is requested. The parent still supplies
        // the root's layout params, and inflate then returns the layout's own root instead of the
        // parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.dialog_select_video, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectVideoBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.btn_record_new_video;
            Button btnRecordNewVideo = rootView.findViewById(id);
            if (btnRecordNewVideo == null) {
                break missingId;
            }

            id = R.id.btn_select_from_gallery;
            Button btnSelectFromGallery = rootView.findViewById(id);
            if (btnSelectFromGallery == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            return new DialogSelectVideoBinding((LinearLayout) rootView, btnRecordNewVideo,
                    btnSelectFromGallery, ivBack, layout);
        }
        // id still holds the value of the failed lookup, so if iv_back were absent the message
        // would name that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
