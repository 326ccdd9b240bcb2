/*
 * Binds the item_falloff_details layout to typed fields: inflate builds the view tree and hands
 * its root to bind, which looks up the two TextViews by id, and the private constructor stores
 * them with the LinearLayout root. Instances come only from bind, so each field is non-null and
 * fixed once set.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemFalloffDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOver;

    @NonNull
    public final TextView tvPlayer;

    private ItemFalloffDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOver,
            @NonNull TextView tvPlayer) {
        this.rootView = rootView;
        this.tvOver = tvOver;
        this.tvPlayer = tvPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFalloffDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFalloffDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater uses parent only for layout parameters; the view is added
        // below when asked, and parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_falloff_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFalloffDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.tv_over;
            TextView tvOver = rootView.findViewById(id);
            if (tvOver == null) {
                break missingId;
            }

            id = R.id.tv_player;
            TextView tvPlayer = rootView.findViewById(id);
            if (tvPlayer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view given to bind is not a
            // LinearLayout.
            return new ItemFalloffDetailsBinding((LinearLayout) rootView, tvOver, tvPlayer);
        }
        // Turns the failing id into its resource name for the message; for example, when tv_over
        // is found but tv_player is not, id still holds tv_player's id here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
