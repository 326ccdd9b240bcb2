/*
 * Binds an item_team_details card, exposing three image views, a nested LinearLayout, six text
 * views and the CardView root, which doubles as cardTeams. Both inflate overloads end in bind,
 * which casts the root and then resolves ten children by id in a fixed order. bind hands the found
 * views to the private constructor. Binding is all-or-nothing: the first id that matches no view
 * aborts it with an exception naming that id, so a partly bound object is never returned.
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

public final class ItemTeamDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root cast in bind, not from a lookup, so it is the same CardView that getRoot()
   * returns.
   */
  @NonNull
  public final CardView cardTeams;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Found by R.id.layout and typed as LinearLayout, so it is a child view inside the card,
   * distinct from the CardView root.
   */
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

  private ItemTeamDetailsBinding(@NonNull CardView rootView, @NonNull CardView cardTeams,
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
  public static ItemTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself; otherwise the inflater would
    // return the parent and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.item_team_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the error path can name the failing one; order
    // matters, e.g. with tv_phone and tv_player both absent, tv_phone is reported because it is
    // checked first.
    missingId: {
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

      // findViewById is generic, so a view with this id that is not a LinearLayout fails with
      // ClassCastException at the assignment instead of reaching the null check.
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

      // Every one of the ten lookups found a view; the root appears twice, as rootView and as
      // cardTeams.
      return new ItemTeamDetailsBinding((CardView) rootView, cardTeams, ivEdit, ivLocation, ivLogo,
          layout, tvCaptainName, tvLocationName, tvPhone, tvPlayer, tvTeamName, tvVerify);
    }
    // Only the last id tried is named, so fixing one missing view can reveal the next one on the
    // following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
