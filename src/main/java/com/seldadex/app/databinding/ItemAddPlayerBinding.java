/*
 * Holds typed references to the views of the item_add_player layout, so callers can fill in one
 * card without repeated lookups. inflate builds the view tree and hands it to bind, and bind can
 * also be called alone on an existing tree; both paths end in the private constructor. bind looks
 * up ten child views by id in a fixed order. It throws a NullPointerException naming the first id
 * it cannot find. The root must be a CardView, and cardTeams refers to that same root object.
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

public final class ItemAddPlayerBinding implements ViewBinding {
  /**
   * This is the same object as cardTeams, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final CardView rootView;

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

  private ItemAddPlayerBinding(@NonNull CardView rootView, @NonNull CardView cardTeams,
      @NonNull ImageView ivEdit, @NonNull ImageView ivLocation, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layout, @NonNull TextView tvCaptainName,
      @NonNull TextView tvLocationName, @NonNull TextView tvPhone, @NonNull TextView tvPlayer,
      @NonNull TextView tvTeamName, @NonNull TextView tvVerify) {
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

  @NonNull
  public static ItemAddPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the item's root gets no layout params from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater would return parent
    // instead of the new item. parent is used here only to build matching layout params, and the
    // item is attached below. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_add_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the throw, with id still holding the lookup that failed.
    // For example, if iv_location is absent, the message names iv_location and the later ids are
    // never searched.
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException instead of the missing-id error.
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

      return new ItemAddPlayerBinding((CardView) rootView, cardTeams, ivEdit, ivLocation, ivLogo,
          layout, tvCaptainName, tvLocationName, tvPhone, tvPlayer, tvTeamName, tvVerify);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
