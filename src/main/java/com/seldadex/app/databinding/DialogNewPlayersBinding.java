/*
 * Binds the widgets of the dialog_new_players layout to typed final fields for the code that
 * drives that dialog. The two inflate methods inflate the layout and pass its root to bind, and
 * callers holding an inflated root can call bind directly. bind finds twenty-three views by ID in
 * a fixed order and hands them to the private constructor only when all are present. The root must
 * be a LinearLayout. Every field is set once, so the binding belongs to a single view tree for its
 * whole life.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements ViewBinding, so generic code can fetch the root through getRoot without knowing this
 * concrete type.
 */
public final class DialogNewPlayersBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtRuns;

  @NonNull
  public final LinearLayout layoutBalls;

  /**
   * A container that holds no widget fields of its own here. It is bound so callers can work on
   * the whole group through one reference.
   */
  @NonNull
  public final LinearLayout layoutNewPlayer;

  @NonNull
  public final LinearLayout layoutOutBy;

  @NonNull
  public final LinearLayout layoutRadio;

  @NonNull
  public final LinearLayout layoutRadioBallType;

  @NonNull
  public final LinearLayout layoutRuns;

  /**
   * Declared as CheckBox even though it carries the rb prefix, like rbLb, rbNb and rbWb. The
   * striker and rbWith fields are real RadioButtons.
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

  /**
   * A plain TextView, unlike edtRuns, so this holds displayed text rather than an input field's
   * value.
   */
  @NonNull
  public final TextView tvOutBy;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this constructor, after confirming that none of the twenty-three arguments is
   * null, so no checks are repeated here.
   */
  private DialogNewPlayersBinding(@NonNull LinearLayout rootView, @NonNull EditText edtRuns,
      @NonNull LinearLayout layoutBalls, @NonNull LinearLayout layoutNewPlayer,
      @NonNull LinearLayout layoutOutBy, @NonNull LinearLayout layoutRadio,
      @NonNull LinearLayout layoutRadioBallType, @NonNull LinearLayout layoutRuns,
      @NonNull CheckBox rbBye, @NonNull CheckBox rbLb, @NonNull CheckBox rbNb,
      @NonNull RadioButton rbNonStriker, @NonNull RadioButton rbStriker, @NonNull CheckBox rbWb,
      @NonNull RadioButton rbWithBat, @NonNull RadioButton rbWithBye,
      @NonNull RadioButton rbWithLb, @NonNull TextView tvCancel, @NonNull TextView tvEndInning,
      @NonNull TextView tvOk, @NonNull TextView tvOutBy, @NonNull TextView tvPlayer,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edtRuns = edtRuns;
    this.layoutBalls = layoutBalls;
    this.layoutNewPlayer = layoutNewPlayer;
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
    this.tvOutBy = tvOutBy;
    this.tvPlayer = tvPlayer;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the exact root given to bind. Callers place this view in a dialog or container to
    // show the bound widgets.
    return rootView;
  }

  @NonNull
  public static DialogNewPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the root's layout_* attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root itself, which is the
    // view bind expects. Passing true would return the parent instead, and the lookups and cast in
    // bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.dialog_new_players, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent; a null parent here fails with NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflating also fails fast on any missing view.
    return bind(root);
  }

  @NonNull
  public static DialogNewPlayersBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // A break from any step leaves this block early and reaches the throw below, skipping the
    // constructor call.
    missingId: {
      // The order of lookups decides which ID is reported. If both edt_runs and tv_type were
      // absent, only edt_runs would appear in the message.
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

      id = R.id.layout_new_player;
      LinearLayout layoutNewPlayer = rootView.findViewById(id);
      if (layoutNewPlayer == null) {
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

      id = R.id.tv_out_by;
      TextView tvOutBy = rootView.findViewById(id);
      if (tvOutBy == null) {
        break missingId;
      }

      id = R.id.tv_player;
      TextView tvPlayer = rootView.findViewById(id);
      if (tvPlayer == null) {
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

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogNewPlayersBinding((LinearLayout) rootView, edtRuns, layoutBalls,
          layoutNewPlayer, layoutOutBy, layoutRadio, layoutRadioBallType, layoutRuns, rbBye, rbLb,
          rbNb, rbNonStriker, rbStriker, rbWb, rbWithBat, rbWithBye, rbWithLb, tvCancel,
          tvEndInning, tvOk, tvOutBy, tvPlayer, tvTitle, tvType);
    }
    // Turns the numeric id of the failed lookup into its resource name. For example, a missing
    // layout_new_player yields a name of the form package:id/layout_new_player.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding escapes; the exception carries the name of the first view not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
