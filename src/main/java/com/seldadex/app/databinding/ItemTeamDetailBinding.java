/*
 * Gives typed access to an item_team_detail card: three image views, four text views and the
 * CardView root, which is also exposed as cardTeams. inflate creates the view tree, and bind
 * resolves the children by id, in a fixed order, into the private constructor. The first id that
 * finds no view ends binding with an exception naming it. Callers then reach each view through the
 * public final fields rather than calling findViewById themselves.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemTeamDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not found by id: bind stores the root card here, so cardTeams and getRoot() refer to the same
   * CardView.
   */
  @NonNull
  public final CardView cardTeams;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEdits;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvVerify;

  private ItemTeamDetailBinding(@NonNull CardView rootView, @NonNull CardView cardTeams,
      @NonNull ImageView ivEdit, @NonNull ImageView ivEdits, @NonNull ImageView ivLogo,
      @NonNull TextView tvAdmin, @NonNull TextView tvPhone, @NonNull TextView tvTeamName,
      @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.cardTeams = cardTeams;
    this.ivEdit = ivEdit;
    this.ivEdits = ivEdits;
    this.ivLogo = ivLogo;
    this.tvAdmin = tvAdmin;
    this.tvPhone = tvPhone;
    this.tvTeamName = tvTeamName;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the card rather than the parent; attaching, when
    // requested, is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any id is assigned, so a root that is not a CardView throws
      // ClassCastException here and never reaches the missing-id path.
      CardView cardTeams = (CardView) rootView;

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_edits;
      ImageView ivEdits = rootView.findViewById(id);
      if (ivEdits == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      TextView tvAdmin = rootView.findViewById(id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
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

      // Reached only when all seven lookups found a view; the same root object is passed as both
      // rootView and cardTeams.
      return new ItemTeamDetailBinding((CardView) rootView, cardTeams, ivEdit, ivEdits, ivLogo,
          tvAdmin, tvPhone, tvTeamName, tvVerify);
    }
    // If tv_admin is absent, for example, id still holds R.id.tv_admin, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
