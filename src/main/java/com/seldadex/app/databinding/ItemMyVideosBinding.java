/*
 * Binds the item_my_videos layout, whose RelativeLayout root holds one placeholder image and one
 * violation text view. inflate creates the view tree and passes it to bind. bind checks both
 * children in order and returns the holder only if both exist.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemMyVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final TextView tvViolation;

  /**
   * Called only from bind, once both lookups have returned non-null views.
   */
  private ItemMyVideosBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlaceHolder,
      @NonNull TextView tvViolation) {
    this.rootView = rootView;
    this.ivPlaceHolder = ivPlaceHolder;
    this.tvViolation = tvViolation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params fit that parent. A true
    // attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVideosBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // With only two lookups, a missing iv_place_holder is reported even when tv_violation is also
    // missing.
    missingId: {
      id = R.id.iv_place_holder;
      ImageView ivPlaceHolder = rootView.findViewById(id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.tv_violation;
      TextView tvViolation = rootView.findViewById(id);
      if (tvViolation == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other type throws ClassCastException
      // after both lookups succeed.
      return new ItemMyVideosBinding((RelativeLayout) rootView, ivPlaceHolder, tvViolation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
