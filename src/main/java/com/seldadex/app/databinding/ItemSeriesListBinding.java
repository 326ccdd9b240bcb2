/*
 * Wraps one inflated item_series_list row so callers reach its two flag images, nine text views
 * and root layout through typed fields instead of repeated lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up each child by id once and stops at the first id
 * that finds nothing, throwing with that id's name. When every lookup succeeds, bind packs the
 * results into the private constructor. bind also casts the root to LinearLayout without checking,
 * so the row's root must be that type.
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

public final class ItemSeriesListBinding implements ViewBinding {
  /**
   * Holds the same object as layoutItem; getRoot hands it out as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlagA;

  @NonNull
  public final ImageView ivFlagB;

  /**
   * Not found by id: bind assigns the root view itself here, so layoutItem and getRoot() are the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFlagA;

  @NonNull
  public final TextView tvFlagB;

  @NonNull
  public final TextView tvTeamA;

  @NonNull
  public final TextView tvTeamB;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWinA;

  @NonNull
  public final TextView tvWinB;

  private ItemSeriesListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlagA,
      @NonNull ImageView ivFlagB, @NonNull LinearLayout layoutItem, @NonNull TextView tvCount,
      @NonNull TextView tvDate, @NonNull TextView tvFlagA, @NonNull TextView tvFlagB,
      @NonNull TextView tvTeamA, @NonNull TextView tvTeamB, @NonNull TextView tvType,
      @NonNull TextView tvWinA, @NonNull TextView tvWinB) {
    this.rootView = rootView;
    this.ivFlagA = ivFlagA;
    this.ivFlagB = ivFlagB;
    this.layoutItem = layoutItem;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvFlagA = tvFlagA;
    this.tvFlagB = tvFlagB;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.tvType = tvType;
    this.tvWinA = tvWinA;
    this.tvWinB = tvWinB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no parent is available to build layout params for the root, and the row
   * stays detached; use the three-argument form when a container is known.
   */
  @NonNull
  public static ItemSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attachToParent is true: the parent only supplies matching
    // layout params, and attaching happens separately through addView, so bind receives the row
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_series_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the view not
    // found; lookups run in a fixed order and only the first absent one is reported, e.g. with
    // tv_count and tv_date both absent the message names tv_count.
    missingId: {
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

      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_flag_a;
      TextView tvFlagA = rootView.findViewById(id);
      if (tvFlagA == null) {
        break missingId;
      }

      id = R.id.tv_flag_b;
      TextView tvFlagB = rootView.findViewById(id);
      if (tvFlagB == null) {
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

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_win_a;
      TextView tvWinA = rootView.findViewById(id);
      if (tvWinA == null) {
        break missingId;
      }

      id = R.id.tv_win_b;
      TextView tvWinB = rootView.findViewById(id);
      if (tvWinB == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root is passed twice, once as
      // rootView and once as layoutItem.
      return new ItemSeriesListBinding((LinearLayout) rootView, ivFlagA, ivFlagB, layoutItem,
          tvCount, tvDate, tvFlagA, tvFlagB, tvTeamA, tvTeamB, tvType, tvWinA, tvWinB);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
