/*
 * Inflates or wraps the item_tournamenst layout and holds typed references to its card root and
 * eight child views. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and builds the instance only when every lookup succeeds; otherwise it throws, naming the
 * first absent id. The fields are final, so an instance reflects the view tree as it was at bind
 * time.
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

public final class ItemTournamenstBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the same object as rootView in bind, so cardTeams and getRoot() always return one and
   * the same CardView.
   */
  @NonNull
  public final CardView cardTeams;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeams;

  private ItemTournamenstBinding(@NonNull CardView rootView, @NonNull CardView cardTeams,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLocation, @NonNull ImageView ivLogo,
      @NonNull TextView tvDate, @NonNull TextView tvLocationName, @NonNull TextView tvStatus,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeams) {
    this.rootView = rootView;
    this.cardTeams = cardTeams;
    this.ivDelete = ivDelete;
    this.ivLocation = ivLocation;
    this.ivLogo = ivLogo;
    this.tvDate = tvDate;
    this.tvLocationName = tvLocationName;
    this.tvStatus = tvStatus;
    this.tvTeamName = tvTeamName;
    this.tvTeams = tvTeams;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamenstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamenstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and attach false keeps the
    // return value the inflated root instead of the parent; attaching is done by hand below. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_tournamenst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamenstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-view message.
      CardView cardTeams = (CardView) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_teams;
      TextView tvTeams = rootView.findViewById(id);
      if (tvTeams == null) {
        break missingId;
      }

      return new ItemTournamenstBinding((CardView) rootView, cardTeams, ivDelete, ivLocation,
          ivLogo, tvDate, tvLocationName, tvStatus, tvTeamName, tvTeams);
    }
    // Reached only through a break, while id still holds the constant whose lookup returned null;
    // for example, if tv_date is absent the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
