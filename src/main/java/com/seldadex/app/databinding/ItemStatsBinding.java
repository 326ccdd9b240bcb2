/*
 * Binds an item_stats card: a CardView root carrying a score text view and a type text view found
 * by id. inflate builds the tree and hands it to bind, which checks tv_score before tv_type. bind
 * fails fast with the resource name of the first absent id.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemStatsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvType;

  private ItemStatsBinding(@NonNull CardView rootView, @NonNull TextView tvScore,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvScore = tvScore;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the card itself; the parent only shapes layout params
    // here.
    View root = inflater.inflate(R.layout.item_stats, parent, false);
    // When attachToParent is true the parent must be non-null, since it is added to by addView
    // after inflation rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Both lookups succeeded at this point; the root is cast to CardView without a check, so any
      // other root type throws ClassCastException.
      return new ItemStatsBinding((CardView) rootView, tvScore, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
