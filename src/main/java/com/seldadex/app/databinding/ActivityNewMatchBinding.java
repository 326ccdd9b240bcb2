/*
 * Binds the views of the activity_new_match layout to typed, non-null fields, so callers can reach
 * each widget without repeated lookups. Callers get an instance through either inflate overload,
 * which inflates the layout and hands its root to bind. They can also call bind directly on a view
 * tree they already hold. bind resolves every field by ID beneath the root and builds the object
 * only once all lookups succeed; otherwise it throws, naming the first ID it could not find. Every
 * field is final and set once in the private constructor, and getRoot returns the RelativeLayout
 * at the top of the tree.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityNewMatchBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final ImageView btnStartMatch;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final CheckBox cbSchedule;

  @NonNull
  public final AutoCompleteTextView edtLocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTeamA;

  @NonNull
  public final ImageView ivTeamB;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutMatches;

  @NonNull
  public final LinearLayout layoutOpted;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutToss;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final RadioButton rbBall;

  @NonNull
  public final RadioButton rbBat;

  @NonNull
  public final RadioButton rbSeries;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioButton rbTeamA;

  @NonNull
  public final RadioButton rbTeamB;

  @NonNull
  public final SeekBar seekbarOver;

  @NonNull
  public final Spinner spinnerBall;

  @NonNull
  public final Spinner spinnerMatches;

  @NonNull
  public final ScrollView svBall;

  @NonNull
  public final ScrollView svTeam;

  @NonNull
  public final ToggleButton tgNb;

  @NonNull
  public final ToggleButton tgWb;

  @NonNull
  public final TextView tvLabelA;

  @NonNull
  public final TextView tvLabelB;

  @NonNull
  public final TextView tvOvers;

  /**
   * tvTeamA and tvTeamB are typed as EditText, so the views with these IDs must be EditText
   * instances. If they are not, the assignment from findViewById in bind fails with a
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final EditText tvTeamA;

  @NonNull
  public final EditText tvTeamB;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the view tree; the constructor itself only stores the references.
   */
  private ActivityNewMatchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDate,
      @NonNull ImageView btnStartMatch, @NonNull Button btnTime, @NonNull CheckBox cbPlay,
      @NonNull CheckBox cbSchedule, @NonNull AutoCompleteTextView edtLocation,
      @NonNull ImageView ivBack, @NonNull ImageView ivTeamA, @NonNull ImageView ivTeamB,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutMatches,
      @NonNull LinearLayout layoutOpted, @NonNull LinearLayout layoutTime,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout layoutToss,
      @NonNull LinearLayout layoutType, @NonNull RadioButton rbBall, @NonNull RadioButton rbBat,
      @NonNull RadioButton rbSeries, @NonNull RadioButton rbSingle, @NonNull RadioButton rbTeamA,
      @NonNull RadioButton rbTeamB, @NonNull SeekBar seekbarOver, @NonNull Spinner spinnerBall,
      @NonNull Spinner spinnerMatches, @NonNull ScrollView svBall, @NonNull ScrollView svTeam,
      @NonNull ToggleButton tgNb, @NonNull ToggleButton tgWb, @NonNull TextView tvLabelA,
      @NonNull TextView tvLabelB, @NonNull TextView tvOvers, @NonNull EditText tvTeamA,
      @NonNull EditText tvTeamB, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnStartMatch = btnStartMatch;
    this.btnTime = btnTime;
    this.cbPlay = cbPlay;
    this.cbSchedule = cbSchedule;
    this.edtLocation = edtLocation;
    this.ivBack = ivBack;
    this.ivTeamA = ivTeamA;
    this.ivTeamB = ivTeamB;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutLocation = layoutLocation;
    this.layoutMatches = layoutMatches;
    this.layoutOpted = layoutOpted;
    this.layoutTime = layoutTime;
    this.layoutTop = layoutTop;
    this.layoutToss = layoutToss;
    this.layoutType = layoutType;
    this.rbBall = rbBall;
    this.rbBat = rbBat;
    this.rbSeries = rbSeries;
    this.rbSingle = rbSingle;
    this.rbTeamA = rbTeamA;
    this.rbTeamB = rbTeamB;
    this.seekbarOver = seekbarOver;
    this.spinnerBall = spinnerBall;
    this.spinnerMatches = spinnerMatches;
    this.svBall = svBall;
    this.svTeam = svTeam;
    this.tgNb = tgNb;
    this.tgWb = tgWb;
    this.tvLabelA = tvLabelA;
    this.tvLabelB = tvLabelB;
    this.tvOvers = tvOvers;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is not attached
    // anywhere, so the caller must place getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, while attachment happens only through the addView below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_new_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the same tree whether or not it was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewMatchBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step assigns id first and breaks out of this block on null, so reaching the return
    // means every view was found. For example, if the tree has no cb_play view, id is R.id.cb_play
    // at the break, control skips the return, and the exception names that entry.
    missingId: {
      id = R.id.btn_date;
      // findViewById searches rootView and its descendants and returns the first match, so if the
      // layout repeats an ID, the earlier view in traversal order is the one bound.
      Button btnDate = rootView.findViewById(id);
      if (btnDate == null) {
        // Breaking here skips all later lookups, so only the first missing ID is reported even
        // when several views are absent.
        break missingId;
      }

      id = R.id.btn_start_match;
      ImageView btnStartMatch = rootView.findViewById(id);
      if (btnStartMatch == null) {
        break missingId;
      }

      id = R.id.btn_time;
      Button btnTime = rootView.findViewById(id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.cb_play;
      CheckBox cbPlay = rootView.findViewById(id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.cb_schedule;
      CheckBox cbSchedule = rootView.findViewById(id);
      if (cbSchedule == null) {
        break missingId;
      }

      id = R.id.edt_location;
      AutoCompleteTextView edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_team_a;
      ImageView ivTeamA = rootView.findViewById(id);
      if (ivTeamA == null) {
        break missingId;
      }

      id = R.id.iv_team_b;
      ImageView ivTeamB = rootView.findViewById(id);
      if (ivTeamB == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = rootView.findViewById(id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_matches;
      LinearLayout layoutMatches = rootView.findViewById(id);
      if (layoutMatches == null) {
        break missingId;
      }

      id = R.id.layout_opted;
      LinearLayout layoutOpted = rootView.findViewById(id);
      if (layoutOpted == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_toss;
      LinearLayout layoutToss = rootView.findViewById(id);
      if (layoutToss == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.rb_ball;
      RadioButton rbBall = rootView.findViewById(id);
      if (rbBall == null) {
        break missingId;
      }

      id = R.id.rb_bat;
      RadioButton rbBat = rootView.findViewById(id);
      if (rbBat == null) {
        break missingId;
      }

      id = R.id.rb_series;
      RadioButton rbSeries = rootView.findViewById(id);
      if (rbSeries == null) {
        break missingId;
      }

      id = R.id.rb_single;
      RadioButton rbSingle = rootView.findViewById(id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rb_team_a;
      RadioButton rbTeamA = rootView.findViewById(id);
      if (rbTeamA == null) {
        break missingId;
      }

      id = R.id.rb_team_b;
      RadioButton rbTeamB = rootView.findViewById(id);
      if (rbTeamB == null) {
        break missingId;
      }

      id = R.id.seekbar_over;
      SeekBar seekbarOver = rootView.findViewById(id);
      if (seekbarOver == null) {
        break missingId;
      }

      id = R.id.spinner_ball;
      Spinner spinnerBall = rootView.findViewById(id);
      if (spinnerBall == null) {
        break missingId;
      }

      id = R.id.spinner_matches;
      Spinner spinnerMatches = rootView.findViewById(id);
      if (spinnerMatches == null) {
        break missingId;
      }

      id = R.id.sv_ball;
      ScrollView svBall = rootView.findViewById(id);
      if (svBall == null) {
        break missingId;
      }

      id = R.id.sv_team;
      ScrollView svTeam = rootView.findViewById(id);
      if (svTeam == null) {
        break missingId;
      }

      id = R.id.tg_nb;
      ToggleButton tgNb = rootView.findViewById(id);
      if (tgNb == null) {
        break missingId;
      }

      id = R.id.tg_wb;
      ToggleButton tgWb = rootView.findViewById(id);
      if (tgWb == null) {
        break missingId;
      }

      id = R.id.tv_label_a;
      TextView tvLabelA = rootView.findViewById(id);
      if (tvLabelA == null) {
        break missingId;
      }

      id = R.id.tv_label_b;
      TextView tvLabelB = rootView.findViewById(id);
      if (tvLabelB == null) {
        break missingId;
      }

      id = R.id.tv_overs;
      TextView tvOvers = rootView.findViewById(id);
      if (tvOvers == null) {
        break missingId;
      }

      id = R.id.tv_team_a;
      EditText tvTeamA = rootView.findViewById(id);
      if (tvTeamA == null) {
        break missingId;
      }

      id = R.id.tv_team_b;
      EditText tvTeamB = rootView.findViewById(id);
      if (tvTeamB == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed, so a tree whose root is not a
      // RelativeLayout fails here with a ClassCastException instead of a missing-view message.
      return new ActivityNewMatchBinding((RelativeLayout) rootView, btnDate, btnStartMatch, btnTime,
          cbPlay, cbSchedule, edtLocation, ivBack, ivTeamA, ivTeamB, layout1, layout2,
          layoutLocation, layoutMatches, layoutOpted, layoutTime, layoutTop, layoutToss, layoutType,
          rbBall, rbBat, rbSeries, rbSingle, rbTeamA, rbTeamB, seekbarOver, spinnerBall,
          spinnerMatches, svBall, svTeam, tgNb, tgWb, tvLabelA, tvLabelB, tvOvers, tvTeamA, tvTeamB,
          tvTitle);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message points at
    // the exact layout ID that was looked up last.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used, so callers see the same exception type as a null
    // dereference, but with the missing ID in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
