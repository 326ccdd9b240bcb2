/*
 * Binds the dialog_out layout, a LinearLayout root holding six ImageViews, into an object with one
 * public final field per image. Inflating also goes through bind, so a missing image fails at
 * construction with a NullPointerException that names its resource, rather than later when a field
 * is used.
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

public final class DialogOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBowled;

  @NonNull
  public final ImageView ivCaught;

  @NonNull
  public final ImageView ivHitWicket;

  @NonNull
  public final ImageView ivRunOut;

  @NonNull
  public final ImageView ivStumped;

  @NonNull
  public final ImageView viewBlank;

  private DialogOutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBowled,
      @NonNull ImageView ivCaught, @NonNull ImageView ivHitWicket, @NonNull ImageView ivRunOut,
      @NonNull ImageView ivStumped, @NonNull ImageView viewBlank) {
    this.rootView = rootView;
    this.ivBowled = ivBowled;
    this.ivCaught = ivCaught;
    this.ivHitWicket = ivHitWicket;
    this.ivRunOut = ivRunOut;
    this.ivStumped = ivStumped;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false at this
    // call keeps the add step under this method's control.
    View root = inflater.inflate(R.layout.dialog_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Labelled block: the only normal exit is the return after the last lookup; a break skips it
    // and falls through to the exception with id still set.
    missingId: {
      id = R.id.iv_bowled;
      ImageView ivBowled = rootView.findViewById(id);
      if (ivBowled == null) {
        break missingId;
      }

      id = R.id.iv_caught;
      ImageView ivCaught = rootView.findViewById(id);
      if (ivCaught == null) {
        break missingId;
      }

      id = R.id.iv_hit_wicket;
      ImageView ivHitWicket = rootView.findViewById(id);
      if (ivHitWicket == null) {
        break missingId;
      }

      id = R.id.iv_run_out;
      ImageView ivRunOut = rootView.findViewById(id);
      if (ivRunOut == null) {
        break missingId;
      }

      id = R.id.iv_stumped;
      ImageView ivStumped = rootView.findViewById(id);
      if (ivStumped == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // viewBlank is fetched as an ImageView; findViewById casts to the variable's type, so a view
      // with this ID of another class throws ClassCastException at this assignment.
      ImageView viewBlank = rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      return new DialogOutBinding((LinearLayout) rootView, ivBowled, ivCaught, ivHitWicket,
          ivRunOut, ivStumped, viewBlank);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names a layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
