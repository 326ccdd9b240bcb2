/*
 * Holds typed references to the views of the item_match layout, so callers reach the banner, the
 * two flag images and the text views without repeated lookups. Both inflate methods end in bind,
 * and callers may also pass an already inflated view straight to bind. bind checks every required
 * child, then either builds this immutable holder or throws, so a returned instance never has a
 * null field.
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

public final class ItemMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivFlagA;

  @NonNull
  public final ImageView ivFlagB;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRunA;

  @NonNull
  public final TextView tvRunB;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeamA;

  @NonNull
  public final TextView tvTeamB;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private ItemMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivFlagA, @NonNull ImageView ivFlagB, @NonNull LinearLayout layoutItem,
      @NonNull TextView tvDescription, @NonNull TextView tvRunA, @NonNull TextView tvRunB,
      @NonNull TextView tvStatus, @NonNull TextView tvTeamA, @NonNull TextView tvTeamB,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivFlagA = ivFlagA;
    this.ivFlagB = ivFlagB;
    this.layoutItem = layoutItem;
    this.tvDescription = tvDescription;
    this.tvRunA = tvRunA;
    this.tvRunB = tvRunB;
    this.tvStatus = tvStatus;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build the root's layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the inflater build layout params for that parent.
    // A true attachToParent therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_flag_a;
      ImageView ivFlagA = rootView.findViewById(id);
      if (ivFlagA == null) {
        break missingId;
      }

      id = R.id.iv_flag_b;
      ImageView ivFlagB = rootView.findViewById(id);
      if (ivFlagB == null) {
        break missingId;
      }

      // A cast rather than a lookup. If the root is not a LinearLayout this throws
      // ClassCastException, after the three image lookups but before the text lookups.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_run_a;
      TextView tvRunA = rootView.findViewById(id);
      if (tvRunA == null) {
        break missingId;
      }

      id = R.id.tv_run_b;
      TextView tvRunB = rootView.findViewById(id);
      if (tvRunB == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_team_a;
      TextView tvTeamA = rootView.findViewById(id);
      if (tvTeamA == null) {
        break missingId;
      }

      id = R.id.tv_team_b;
      TextView tvTeamB = rootView.findViewById(id);
      if (tvTeamB == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMatchBinding((LinearLayout) rootView, ivBanner, ivFlagA, ivFlagB, layoutItem,
          tvDescription, tvRunA, tvRunB, tvStatus, tvTeamA, tvTeamB, tvTime, tvTitle);
    }
    // Reached only by a break, while id still holds the ID whose lookup failed. For example, if
    // tv_run_a is absent, the banner, both flags and tv_description were found, and the message
    // names tv_run_a in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout missing these views must catch NullPointerException,
    // not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
