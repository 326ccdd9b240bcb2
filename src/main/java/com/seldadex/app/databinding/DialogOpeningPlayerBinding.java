/*
 * Binds the widgets of the dialog_opening_player layout to typed final fields. The widgets come in
 * three matching groups for bowler, non-striker and striker, each with a CheckBox, an ImageView, a
 * LinearLayout and a TextView, plus several standalone text views. The inflate methods and bind
 * create instances the same way: the layout is inflated, then bind looks up all sixteen views and
 * builds the object only if none is missing.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

/**
 * Implements ViewBinding, so getRoot serves code that knows only that interface.
 */
public final class DialogOpeningPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the three groups, whose members share the suffixes blr, nst and st.
   */
  @NonNull
  public final CheckBox cbBlr;

  @NonNull
  public final CheckBox cbNst;

  @NonNull
  public final CheckBox cbSt;

  @NonNull
  public final ImageView ivBlr;

  @NonNull
  public final ImageView ivNst;

  @NonNull
  public final ImageView ivSt;

  @NonNull
  public final LinearLayout layoutBowler;

  @NonNull
  public final LinearLayout layoutNonStriker;

  @NonNull
  public final LinearLayout layoutStriker;

  @NonNull
  public final TextView tvBowler;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNonStriker;

  @NonNull
  public final TextView tvStriker;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound separately from tvTitle. The two fields refer to the distinct IDs tv_titles and
   * tv_title.
   */
  @NonNull
  public final TextView tvTitles;

  /**
   * Private, so bind alone creates instances, and bind only calls this after every view is found.
   */
  private DialogOpeningPlayerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBlr,
      @NonNull CheckBox cbNst, @NonNull CheckBox cbSt, @NonNull ImageView ivBlr,
      @NonNull ImageView ivNst, @NonNull ImageView ivSt, @NonNull LinearLayout layoutBowler,
      @NonNull LinearLayout layoutNonStriker, @NonNull LinearLayout layoutStriker,
      @NonNull TextView tvBowler, @NonNull TextView tvClose, @NonNull TextView tvDone,
      @NonNull TextView tvNonStriker, @NonNull TextView tvStriker, @NonNull TextView tvTitle,
      @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.cbBlr = cbBlr;
    this.cbNst = cbNst;
    this.cbSt = cbSt;
    this.ivBlr = ivBlr;
    this.ivNst = ivNst;
    this.ivSt = ivSt;
    this.layoutBowler = layoutBowler;
    this.layoutNonStriker = layoutNonStriker;
    this.layoutStriker = layoutStriker;
    this.tvBowler = tvBowler;
    this.tvClose = tvClose;
    this.tvDone = tvDone;
    this.tvNonStriker = tvNonStriker;
    this.tvStriker = tvStriker;
    this.tvTitle = tvTitle;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same root object given to bind; nothing is copied.
    return rootView;
  }

  @NonNull
  public static DialogOpeningPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpeningPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root itself, not the parent.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_opening_player, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpeningPlayerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Any break jumps past the return to the throw, with id left on the lookup that failed.
    missingId: {
      // Views are checked in this order, and the first missing one ends the search, so later
      // absences go unreported.
      id = R.id.cb_blr;
      CheckBox cbBlr = rootView.findViewById(id);
      if (cbBlr == null) {
        break missingId;
      }

      id = R.id.cb_nst;
      CheckBox cbNst = rootView.findViewById(id);
      if (cbNst == null) {
        break missingId;
      }

      id = R.id.cb_st;
      CheckBox cbSt = rootView.findViewById(id);
      if (cbSt == null) {
        break missingId;
      }

      id = R.id.iv_blr;
      ImageView ivBlr = rootView.findViewById(id);
      if (ivBlr == null) {
        break missingId;
      }

      id = R.id.iv_nst;
      ImageView ivNst = rootView.findViewById(id);
      if (ivNst == null) {
        break missingId;
      }

      id = R.id.iv_st;
      ImageView ivSt = rootView.findViewById(id);
      if (ivSt == null) {
        break missingId;
      }

      id = R.id.layout_bowler;
      LinearLayout layoutBowler = rootView.findViewById(id);
      if (layoutBowler == null) {
        break missingId;
      }

      id = R.id.layout_non_striker;
      LinearLayout layoutNonStriker = rootView.findViewById(id);
      if (layoutNonStriker == null) {
        break missingId;
      }

      id = R.id.layout_striker;
      LinearLayout layoutStriker = rootView.findViewById(id);
      if (layoutStriker == null) {
        break missingId;
      }

      id = R.id.tv_bowler;
      TextView tvBowler = rootView.findViewById(id);
      if (tvBowler == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_non_striker;
      TextView tvNonStriker = rootView.findViewById(id);
      if (tvNonStriker == null) {
        break missingId;
      }

      id = R.id.tv_striker;
      TextView tvStriker = rootView.findViewById(id);
      if (tvStriker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException at this
      // point.
      return new DialogOpeningPlayerBinding((LinearLayout) rootView, cbBlr, cbNst, cbSt, ivBlr,
          ivNst, ivSt, layoutBowler, layoutNonStriker, layoutStriker, tvBowler, tvClose, tvDone,
          tvNonStriker, tvStriker, tvTitle, tvTitles);
    }
    // For example, a missing iv_nst yields a resource name of the form package:id/iv_nst for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with NullPointerException instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
