/*
 * Wraps the views of the item_matches layout: two team names, their runs and overs, and the
 * status, date, ground, description and admin text. inflate builds the view tree and hands it to
 * bind. bind confirms each of the eleven text views exists under the root before creating the
 * holder, so a caller either gets every reference filled or an exception naming the first ID that
 * was absent.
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

public final class ItemMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a separate child, because bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGround;

  @NonNull
  public final TextView tvOverA;

  @NonNull
  public final TextView tvOverB;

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

  /**
   * Only bind calls this, after each lookup has passed its null check.
   */
  private ItemMatchesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutItem,
      @NonNull TextView tvAdmin, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvGround, @NonNull TextView tvOverA, @NonNull TextView tvOverB,
      @NonNull TextView tvRunA, @NonNull TextView tvRunB, @NonNull TextView tvStatus,
      @NonNull TextView tvTeamA, @NonNull TextView tvTeamB) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvAdmin = tvAdmin;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvGround = tvGround;
    this.tvOverA = tvOverA;
    this.tvOverB = tvOverB;
    this.tvRunA = tvRunA;
    this.tvRunB = tvRunB;
    this.tvStatus = tvStatus;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Useful when the view will be attached by hand. Without a parent, the root's layout
    // attributes get no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here attachToParent is always false for the inflater itself. Attaching is done by the check
    // below, which needs parent to be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.item_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchesBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Runs before any lookup. A root of another type fails with ClassCastException even if every
      // required ID is present.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tv_admin;
      TextView tvAdmin = rootView.findViewById(id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_ground;
      TextView tvGround = rootView.findViewById(id);
      if (tvGround == null) {
        break missingId;
      }

      id = R.id.tv_over_a;
      TextView tvOverA = rootView.findViewById(id);
      if (tvOverA == null) {
        break missingId;
      }

      id = R.id.tv_over_b;
      TextView tvOverB = rootView.findViewById(id);
      if (tvOverB == null) {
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

      // The same root goes in twice, once as rootView and once as layoutItem, so both fields point
      // to one object.
      return new ItemMatchesBinding((LinearLayout) rootView, layoutItem, tvAdmin, tvDate,
          tvDescription, tvGround, tvOverA, tvOverB, tvRunA, tvRunB, tvStatus, tvTeamA, tvTeamB);
    }
    // id keeps the value set just before the failed lookup. So if tv_over_b is missing, the
    // message names tv_over_b, not a later ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
