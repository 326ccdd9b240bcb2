/*
 * Binds the ground dialog layout: a RelativeLayout root with fifteen child views (five ImageViews,
 * six LinearLayouts, three TextViews and one plain View) kept as final fields. The inflate
 * overloads turn the layout into a view tree and pass it to bind. bind resolves each id in a fixed
 * order and builds the holder only when all of them are found. Otherwise it throws with the
 * resource name of the first missing id. Callers then read the public fields directly, with no
 * further findViewById calls.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogGroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBallGreen;

  @NonNull
  public final ImageView ivBallOrange;

  @NonNull
  public final ImageView ivBallRed;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout layoutBalls;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHindi;

  /**
   * Kept as a plain View, so any widget type carrying this id binds without a cast.
   */
  @NonNull
  public final View viewColor;

  private DialogGroundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBallGreen,
      @NonNull ImageView ivBallOrange, @NonNull ImageView ivBallRed, @NonNull ImageView ivClose,
      @NonNull ImageView ivUser, @NonNull LinearLayout layoutBalls,
      @NonNull LinearLayout layoutContact, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutItem, @NonNull LinearLayout layoutProfile,
      @NonNull LinearLayout layoutShare, @NonNull TextView tvInformation,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleHindi, @NonNull View viewColor) {
    // Private, and reached only through bind, so each argument has already been checked non-null.
    this.rootView = rootView;
    this.ivBallGreen = ivBallGreen;
    this.ivBallOrange = ivBallOrange;
    this.ivBallRed = ivBallRed;
    this.ivClose = ivClose;
    this.ivUser = ivUser;
    this.layoutBalls = layoutBalls;
    this.layoutContact = layoutContact;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.layoutProfile = layoutProfile;
    this.layoutShare = layoutShare;
    this.tvInformation = tvInformation;
    this.tvTitle = tvTitle;
    this.tvTitleHindi = tvTitleHindi;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout handed to bind; it is the view to place in a dialog or container.
    return rootView;
  }

  @NonNull
  public static DialogGroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so nothing is attached and the root gets
    // no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can become LayoutParams; attaching
    // is done by the branch below, not by the inflater.
    View root = inflater.inflate(R.layout.dialog_ground, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block with id set to that view's id; when every lookup
    // succeeds, the return inside the block means the throw after it is never reached.
    missingId: {
      id = R.id.iv_ball_green;
      // Each cast assumes the view with this id has the declared type; a view of another type
      // throws ClassCastException rather than the missing-view NullPointerException.
      ImageView ivBallGreen = (ImageView) rootView.findViewById(id);
      if (ivBallGreen == null) {
        break missingId;
      }

      id = R.id.iv_ball_orange;
      ImageView ivBallOrange = (ImageView) rootView.findViewById(id);
      if (ivBallOrange == null) {
        break missingId;
      }

      id = R.id.iv_ball_red;
      ImageView ivBallRed = (ImageView) rootView.findViewById(id);
      if (ivBallRed == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.iv_user;
      ImageView ivUser = (ImageView) rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layout_balls;
      LinearLayout layoutBalls = (LinearLayout) rootView.findViewById(id);
      if (layoutBalls == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      LinearLayout layoutContact = (LinearLayout) rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = (LinearLayout) rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      LinearLayout layoutProfile = (LinearLayout) rootView.findViewById(id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = (LinearLayout) rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = (TextView) rootView.findViewById(id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_hindi;
      TextView tvTitleHindi = (TextView) rootView.findViewById(id);
      if (tvTitleHindi == null) {
        break missingId;
      }

      id = R.id.view_color;
      // No cast here, so this lookup fails only when the id is absent altogether.
      View viewColor = rootView.findViewById(id);
      if (viewColor == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogGroundBinding((RelativeLayout) rootView, ivBallGreen, ivBallOrange,
          ivBallRed, ivClose, ivUser, layoutBalls, layoutContact, layoutInfo, layoutItem,
          layoutProfile, layoutShare, tvInformation, tvTitle, tvTitleHindi, viewColor);
    }
    // The resource name includes the package, type and entry, which makes the error point at the
    // exact layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
