/*
 * Wraps the item_ball_spinner layout, a LinearLayout root with a single image view, in a binding
 * object. inflate creates the tree and passes it to bind, which requires iv_ball to be present.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemBallSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBall;

  private ItemBallSpinnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBall) {
    this.rootView = rootView;
    this.ivBall = ivBall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBallSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBallSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new item rather than the parent; the item is
    // attached below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ball_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBallSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the only id the exception can report is iv_ball.
    missingId: {
      id = R.id.iv_ball;
      ImageView ivBall = rootView.findViewById(id);
      if (ivBall == null) {
        break missingId;
      }

      // The cast to LinearLayout is not checked beforehand, so a different root type throws
      // ClassCastException here.
      return new ItemBallSpinnerBinding((LinearLayout) rootView, ivBall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
