/*
 * Gives typed access to the two text views of the item_ball layout under its LinearLayout root.
 * inflate creates the tree and delegates to bind, which checks tv_ball and then tv_type and builds
 * the binding only when both exist.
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

public final class ItemBallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvType;

  private ItemBallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBall,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvBall = tvBall;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated without attaching, so the call returns the item and not parent; it is
    // attached manually afterwards, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_ball is missing, tv_type is never searched, and the exception names tv_ball because id
    // still holds that value.
    missingId: {
      id = R.id.tv_ball;
      TextView tvBall = rootView.findViewById(id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Both fields are filled only on this path, so a returned binding never holds a null view.
      return new ItemBallBinding((LinearLayout) rootView, tvBall, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
