/*
 * Binds the item_search_player layout, rooted at a CardView that is also exposed as cardTeams, to
 * typed fields for its children. Callers either inflate through one of the inflate methods, both
 * of which end in bind, or call bind on a root they already have. bind casts the root first, then
 * finds ten child views by ID in a fixed order and throws a NullPointerException with the resource
 * name of the first one that is absent. The private constructor runs only after all of them are
 * found.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemSearchPlayerBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Refers to the root CardView itself, the same object getRoot returns, because bind casts the
     * root instead of searching for an ID.
     */
    @NonNull
    public final CardView cardTeams;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView tvCaptainName;

    @NonNull
    public final TextView tvLocationName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPlayer;

    @NonNull
    public final TextView tvTeamName;

    @NonNull
    public final TextView tvVerify;

    /**
     * Only bind calls this, after every lookup has returned a view, so no argument is null.
     */
    private ItemSearchPlayerBinding(@NonNull CardView rootView, @NonNull CardView cardTeams,
            @NonNull ImageView ivEdit, @NonNull ImageView ivLocation, @NonNull ImageView ivLogo,
            @NonNull LinearLayout layout, @NonNull TextView tvCaptainName, @NonNull TextView tvLocationName,
            @NonNull TextView tvPhone, @NonNull TextView tvPlayer, @NonNull TextView tvTeamName,
            @NonNull TextView tvVerify) {
        this.rootView = rootView;
        this.cardTeams = cardTeams;
        this.ivEdit = ivEdit;
        this.ivLocation = ivLocation;
        this.ivLogo = ivLogo;
        this.layout = layout;
        this.tvCaptainName = tvCaptainName;
        this.tvLocationName = tvLocationName;
        this.tvPhone = tvPhone;
        this.tvPlayer = tvPlayer;
        this.tvTeamName = tvTeamName;
        this.tvVerify = tvVerify;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no container LayoutParams and is left detached.
     */
    @NonNull
    public static ItemSearchPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is added with addView after
     * inflation rather than by the inflater.
     */
    @NonNull
    public static ItemSearchPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the CardView root itself, which is what bind expects.
        View root = inflater.inflate(R.layout.item_search_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException before id is ever set.
            CardView cardTeams = (CardView) rootView;

            id = R.id.iv_edit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = rootView.findViewById(id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            // R.id.layout here is a view ID, not a layout resource; findViewById searches the
            // root's whole subtree for it.
            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.tv_captain_name;
            TextView tvCaptainName = rootView.findViewById(id);
            if (tvCaptainName == null) {
                break missingId;
            }

            id = R.id.tv_location_name;
            TextView tvLocationName = rootView.findViewById(id);
            if (tvLocationName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_player;
            TextView tvPlayer = rootView.findViewById(id);
            if (tvPlayer == null) {
                break missingId;
            }

            id = R.id.tv_team_name;
            TextView tvTeamName = rootView.findViewById(id);
            if (tvTeamName == null) {
                break missingId;
            }

            id = R.id.tv_verify;
            TextView tvVerify = rootView.findViewById(id);
            if (tvVerify == null) {
                break missingId;
            }

            // Reached only when all ten lookups have succeeded; rootView and cardTeams are passed
            // as the same object.
            return new ItemSearchPlayerBinding((CardView) rootView, cardTeams, ivEdit, ivLocation, ivLogo, layout,
                    tvCaptainName, tvLocationName, tvPhone, tvPlayer, tvTeamName, tvVerify);
        }
        // Example: if tv_phone is missing, id was last set to R.id.tv_phone and the message names
        // it, while tv_player, tv_team_name and tv_verify are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
