/*
 * Binds the widgets of the dialog_new_player layout to typed final fields, so callers can use each
 * widget directly instead of looking it up by ID. A caller either inflates the layout through one
 * of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up twenty-two views in a fixed order and builds the object only if
 * every one is found. The root must also be a LinearLayout. The fields never change after
 * construction, so a binding stays tied to the one view tree it was made from.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class DialogNewPlayerBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AutoCompleteTextView rather than a plain EditText, so it can offer a suggestion drop-down
   * from whatever adapter a caller sets on it.
   */
  @NonNull
  public final AutoCompleteTextView edtOutBy;

  @NonNull
  public final AutoCompleteTextView edtPlayer;

  @NonNull
  public final EditText edtRuns;

  @NonNull
  public final LinearLayout layoutBalls;

  @NonNull
  public final LinearLayout layoutOutBy;

  @NonNull
  public final LinearLayout layoutRadio;

  @NonNull
  public final LinearLayout layoutRadioBallType;

  @NonNull
  public final LinearLayout layoutRuns;

  /**
   * Typed as CheckBox despite the rb prefix. The same holds for rbLb, rbNb and rbWb, while
   * rbNonStriker, rbStriker and the three rbWith fields are RadioButtons.
   */
  @NonNull
  public final CheckBox rbBye;

  @NonNull
  public final CheckBox rbLb;

  @NonNull
  public final CheckBox rbNb;

  @NonNull
  public final RadioButton rbNonStriker;

  @NonNull
  public final RadioButton rbStriker;

  @NonNull
  public final CheckBox rbWb;

  @NonNull
  public final RadioButton rbWithBat;

  @NonNull
  public final RadioButton rbWithBye;

  @NonNull
  public final RadioButton rbWithLb;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEndInning;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build an instance. It stores the references without checks
   * because bind has already rejected every null.
   */
  private DialogNewPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView edtOutBy, @NonNull AutoCompleteTextView edtPlayer,
      @NonNull EditText edtRuns, @NonNull LinearLayout layoutBalls,
      @NonNull LinearLayout layoutOutBy, @NonNull LinearLayout layoutRadio,
      @NonNull LinearLayout layoutRadioBallType, @NonNull LinearLayout layoutRuns,
      @NonNull CheckBox rbBye, @NonNull CheckBox rbLb, @NonNull CheckBox rbNb,
      @NonNull RadioButton rbNonStriker, @NonNull RadioButton rbStriker, @NonNull CheckBox rbWb,
      @NonNull RadioButton rbWithBat, @NonNull RadioButton rbWithBye,
      @NonNull RadioButton rbWithLb, @NonNull TextView tvCancel, @NonNull TextView tvEndInning,
      @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edtOutBy = edtOutBy;
    this.edtPlayer = edtPlayer;
    this.edtRuns = edtRuns;
    this.layoutBalls = layoutBalls;
    this.layoutOutBy = layoutOutBy;
    this.layoutRadio = layoutRadio;
    this.layoutRadioBallType = layoutRadioBallType;
    this.layoutRuns = layoutRuns;
    this.rbBye = rbBye;
    this.rbLb = rbLb;
    this.rbNb = rbNb;
    this.rbNonStriker = rbNonStriker;
    this.rbStriker = rbStriker;
    this.rbWb = rbWb;
    this.rbWithBat = rbWithBat;
    this.rbWithBye = rbWithBye;
    this.rbWithLb = rbWithLb;
    this.tvCancel = tvCancel;
    this.tvEndInning = tvEndInning;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind, not a copy, so showing it shows the very
    // views held in the fields.
    return rootView;
  }

  @NonNull
  public static DialogNewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot resolve the root's layout_* attributes against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for it. Attaching is always
    // false here and done below instead, because attaching during inflate would return the parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_new_player, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPlayerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // A labeled block: any break skips the return below and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      // Lookups stop at the first missing view, so when several are absent only the earliest in
      // this order is reported. Any views found before it are dropped.
      id = R.id.edt_out_by;
      AutoCompleteTextView edtOutBy = rootView.findViewById(id);
      if (edtOutBy == null) {
        break missingId;
      }

      id = R.id.edt_player;
      AutoCompleteTextView edtPlayer = rootView.findViewById(id);
      if (edtPlayer == null) {
        break missingId;
      }

      id = R.id.edt_runs;
      EditText edtRuns = rootView.findViewById(id);
      if (edtRuns == null) {
        break missingId;
      }

      id = R.id.layout_balls;
      LinearLayout layoutBalls = rootView.findViewById(id);
      if (layoutBalls == null) {
        break missingId;
      }

      id = R.id.layout_out_by;
      LinearLayout layoutOutBy = rootView.findViewById(id);
      if (layoutOutBy == null) {
        break missingId;
      }

      id = R.id.layout_radio;
      LinearLayout layoutRadio = rootView.findViewById(id);
      if (layoutRadio == null) {
        break missingId;
      }

      id = R.id.layout_radio_ball_type;
      LinearLayout layoutRadioBallType = rootView.findViewById(id);
      if (layoutRadioBallType == null) {
        break missingId;
      }

      id = R.id.layout_runs;
      LinearLayout layoutRuns = rootView.findViewById(id);
      if (layoutRuns == null) {
        break missingId;
      }

      id = R.id.rb_bye;
      CheckBox rbBye = rootView.findViewById(id);
      if (rbBye == null) {
        break missingId;
      }

      id = R.id.rb_lb;
      CheckBox rbLb = rootView.findViewById(id);
      if (rbLb == null) {
        break missingId;
      }

      id = R.id.rb_nb;
      CheckBox rbNb = rootView.findViewById(id);
      if (rbNb == null) {
        break missingId;
      }

      id = R.id.rb_non_striker;
      RadioButton rbNonStriker = rootView.findViewById(id);
      if (rbNonStriker == null) {
        break missingId;
      }

      id = R.id.rb_striker;
      RadioButton rbStriker = rootView.findViewById(id);
      if (rbStriker == null) {
        break missingId;
      }

      id = R.id.rb_wb;
      CheckBox rbWb = rootView.findViewById(id);
      if (rbWb == null) {
        break missingId;
      }

      id = R.id.rb_with_bat;
      RadioButton rbWithBat = rootView.findViewById(id);
      if (rbWithBat == null) {
        break missingId;
      }

      id = R.id.rb_with_bye;
      RadioButton rbWithBye = rootView.findViewById(id);
      if (rbWithBye == null) {
        break missingId;
      }

      id = R.id.rb_with_lb;
      RadioButton rbWithLb = rootView.findViewById(id);
      if (rbWithLb == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_end_inning;
      TextView tvEndInning = rootView.findViewById(id);
      if (tvEndInning == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast holds only when the root is a LinearLayout. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new DialogNewPlayerBinding((LinearLayout) rootView, edtOutBy, edtPlayer, edtRuns,
          layoutBalls, layoutOutBy, layoutRadio, layoutRadioBallType, layoutRuns, rbBye, rbLb, rbNb,
          rbNonStriker, rbStriker, rbWb, rbWithBat, rbWithBye, rbWithLb, tvCancel, tvEndInning,
          tvOk, tvTitle, tvType);
    }
    // Worked case: if edt_player is absent, id equals R.id.edt_player at the break, and the
    // message ends with a name of the form package:id/edt_player.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException, so bind either returns a complete binding
    // or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
