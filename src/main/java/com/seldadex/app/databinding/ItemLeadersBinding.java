/*
 * Turns a leaderboard row into an object holding its required child views. Both inflate overloads
 * build the view from R.layout.item_leaders and pass it to bind, which finds each child by ID and
 * casts the root to LinearLayout. Callers add getRoot() to the list and fill the public fields. A
 * binding only exists once all six children were found, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

/**
 * Binds the views of R.layout.item_leaders, a leaderboard row. Every field is set, or bind throws.
 */
public final class ItemLeadersBinding implements ViewBinding {
  /**
   * The row's outermost view. It is the same object that was given to bind, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvPlayerCoins;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final View whiteplaceBottom;

  private ItemLeadersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayer,
      @NonNull TextView tvPlayerCoins, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerPhone, @NonNull TextView tvPosition, @NonNull View whiteplaceBottom) {
    this.rootView = rootView;
    this.ivPlayer = ivPlayer;
    this.tvPlayerCoins = tvPlayerCoins;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPhone = tvPlayerPhone;
    this.tvPosition = tvPosition;
    this.whiteplaceBottom = whiteplaceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the row's root from its XML.
    // The caller, or the list that later adds the row, supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. Attaching is then done by hand just below. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_leaders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadersBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labeled block early and skips the return, so control falls to the
    // throw. At that point id still holds the ID whose lookup failed.
    missingId: {
      id = R.id.iv_player;
      ImageView ivPlayer = rootView.findViewById(id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tv_player_coins;
      TextView tvPlayerCoins = rootView.findViewById(id);
      if (tvPlayerCoins == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_player_phone;
      TextView tvPlayerPhone = rootView.findViewById(id);
      if (tvPlayerPhone == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.whiteplace_bottom;
      View whiteplaceBottom = rootView.findViewById(id);
      if (whiteplaceBottom == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ItemLeadersBinding((LinearLayout) rootView, ivPlayer, tvPlayerCoins, tvPlayerName,
          tvPlayerPhone, tvPosition, whiteplaceBottom);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name, so the message
    // names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
