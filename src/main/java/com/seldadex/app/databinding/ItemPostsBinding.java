/*
 * Holds typed references to the item_posts layout, a CardView with three coloured ball images, a
 * user image, a nested item layout, five text views and a plain colour view. inflate builds the
 * tree and defers to bind. bind verifies all eleven children before creating the holder, so
 * callers get either every reference or an exception naming the first missing ID.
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

public final class ItemPostsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBallGreen;

  @NonNull
  public final ImageView ivBallOrange;

  @NonNull
  public final ImageView ivBallRed;

  @NonNull
  public final ImageView ivUser;

  /**
   * Unlike the similarly named fields in the match bindings, this is a child found by ID, not the
   * root, so it and getRoot() are different views.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHindi;

  /**
   * Typed as a plain View, so callers get only View methods, such as setting a background, without
   * a cast.
   */
  @NonNull
  public final View viewColor;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ItemPostsBinding(@NonNull CardView rootView, @NonNull ImageView ivBallGreen,
      @NonNull ImageView ivBallOrange, @NonNull ImageView ivBallRed, @NonNull ImageView ivUser,
      @NonNull LinearLayout layoutItem, @NonNull TextView tvClosed, @NonNull TextView tvMenu,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTitleHindi,
      @NonNull View viewColor) {
    this.rootView = rootView;
    this.ivBallGreen = ivBallGreen;
    this.ivBallOrange = ivBallOrange;
    this.ivBallRed = ivBallRed;
    this.ivUser = ivUser;
    this.layoutItem = layoutItem;
    this.tvClosed = tvClosed;
    this.tvMenu = tvMenu;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleHindi = tvTitleHindi;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the CardView's root layout attributes are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves attaching to the step below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostsBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_ball_green;
      ImageView ivBallGreen = rootView.findViewById(id);
      if (ivBallGreen == null) {
        break missingId;
      }

      id = R.id.iv_ball_orange;
      ImageView ivBallOrange = rootView.findViewById(id);
      if (ivBallOrange == null) {
        break missingId;
      }

      id = R.id.iv_ball_red;
      ImageView ivBallRed = rootView.findViewById(id);
      if (ivBallRed == null) {
        break missingId;
      }

      // This ID is read from a different R class than every other lookup here. The layout must
      // therefore carry a view whose ID matches that class's iv_user value.
      id = com.pelmezo.R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layout_item;
      // Searches the root and its descendants, so layout_item must exist somewhere in the tree
      // below the CardView.
      LinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_closed;
      TextView tvClosed = rootView.findViewById(id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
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

      id = R.id.tv_title_hindi;
      TextView tvTitleHindi = rootView.findViewById(id);
      if (tvTitleHindi == null) {
        break missingId;
      }

      id = R.id.view_color;
      View viewColor = rootView.findViewById(id);
      if (viewColor == null) {
        break missingId;
      }

      // The CardView cast runs only after all eleven lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemPostsBinding((CardView) rootView, ivBallGreen, ivBallOrange, ivBallRed, ivUser,
          layoutItem, tvClosed, tvMenu, tvTime, tvTitle, tvTitleHindi, viewColor);
    }
    // id keeps the value from the failing step. If iv_user is the one missing, the name is
    // resolved from that other R class's ID through the view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
