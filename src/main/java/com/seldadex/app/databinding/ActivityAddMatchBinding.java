/*
 * Holds typed references to the 36 views of the activity_add_match layout, whose root is a
 * RelativeLayout. inflate creates the tree and hands it to bind. bind checks each id in a fixed
 * order and either returns a fully populated binding or throws with the resource name of the first
 * view it did not find. All fields are final, so a binding always points at the same views for its
 * whole life.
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
import android.widget.RadioGroup;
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

public final class ActivityAddMatchBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, so callers can use RelativeLayout methods without
   * a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDate;

  /**
   * Typed as ImageView rather than Button, so only View and ImageView methods are available on it.
   */
  @NonNull
  public final ImageView btnStartMatch;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final CheckBox cbSchedule;

  /**
   * An AutoCompleteTextView, so a suggestion list is attached through setAdapter on this
   * reference.
   */
  @NonNull
  public final AutoCompleteTextView edtLocation;

  @NonNull
  public final EditText edtTeamA;

  @NonNull
  public final EditText edtTeamB;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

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

  /**
   * Both radio groups and their RadioButtons are held as separate references. Which buttons belong
   * to which group is fixed by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup optedForRadiogroup;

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

  /**
   * A SeekBar's progress is an int from 0 up to its getMax() value.
   */
  @NonNull
  public final SeekBar seekbarOver;

  @NonNull
  public final Spinner spinnerBall;

  @NonNull
  public final Spinner spinnerMatches;

  /**
   * A ScrollView can hold only one direct child, so each of these wraps a single container.
   */
  @NonNull
  public final ScrollView svBall;

  @NonNull
  public final ScrollView svTeam;

  @NonNull
  public final ToggleButton tgNb;

  @NonNull
  public final ToggleButton tgWb;

  @NonNull
  public final RadioGroup tossWonRadiogroup;

  @NonNull
  public final TextView tvOvers;

  @NonNull
  public final TextView tvTeamA;

  @NonNull
  public final TextView tvTeamB;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and only bind calls it after all 36 lookups have succeeded. That is why every public
   * field can be declared non-null from construction on.
   */
  private ActivityAddMatchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDate,
      @NonNull ImageView btnStartMatch, @NonNull Button btnTime, @NonNull CheckBox cbPlay,
      @NonNull CheckBox cbSchedule, @NonNull AutoCompleteTextView edtLocation,
      @NonNull EditText edtTeamA, @NonNull EditText edtTeamB, @NonNull ImageView ivBack,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layoutMatches, @NonNull LinearLayout layoutOpted,
      @NonNull LinearLayout layoutTime, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout layoutToss, @NonNull LinearLayout layoutType,
      @NonNull RadioGroup optedForRadiogroup, @NonNull RadioButton rbBall, @NonNull RadioButton rbBat,
      @NonNull RadioButton rbSeries, @NonNull RadioButton rbSingle, @NonNull RadioButton rbTeamA,
      @NonNull RadioButton rbTeamB, @NonNull SeekBar seekbarOver, @NonNull Spinner spinnerBall,
      @NonNull Spinner spinnerMatches, @NonNull ScrollView svBall, @NonNull ScrollView svTeam,
      @NonNull ToggleButton tgNb, @NonNull ToggleButton tgWb, @NonNull RadioGroup tossWonRadiogroup,
      @NonNull TextView tvOvers, @NonNull TextView tvTeamA, @NonNull TextView tvTeamB,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnStartMatch = btnStartMatch;
    this.btnTime = btnTime;
    this.cbPlay = cbPlay;
    this.cbSchedule = cbSchedule;
    this.edtLocation = edtLocation;
    this.edtTeamA = edtTeamA;
    this.edtTeamB = edtTeamB;
    this.ivBack = ivBack;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutMatches = layoutMatches;
    this.layoutOpted = layoutOpted;
    this.layoutTime = layoutTime;
    this.layoutTop = layoutTop;
    this.layoutToss = layoutToss;
    this.layoutType = layoutType;
    this.optedForRadiogroup = optedForRadiogroup;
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
    this.tossWonRadiogroup = tossWonRadiogroup;
    this.tvOvers = tvOvers;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the same instance that bind received, cast once to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAddMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout's own root. When attaching is
    // requested, the root is added to the parent manually just below.
    View root = inflater.inflate(R.layout.activity_add_match, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    // Any missing-view exception from bind propagates out of inflate unchanged, since its result
    // is returned directly.
    return bind(root);
  }

  @NonNull
  public static ActivityAddMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed,
    // and no later view is searched. For example, if rb_series is missing, the twenty lookups
    // before it succeed. The break then fires with id equal to R.id.rb_series, the fifteen views
    // after it are never looked up, and the message names rb_series.
    missingId: {
      // Lookups run in the fixed order written here. When several views are missing, only the
      // first one in this order is reported.
      id = R.id.btn_date;
      // findViewById searches the root and its whole subtree. A view that has this id but a
      // different class is not treated as missing: the inferred cast throws ClassCastException at
      // the assignment instead.
      Button btnDate = rootView.findViewById(id);
      if (btnDate == null) {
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

      id = R.id.edt_team_a;
      EditText edtTeamA = rootView.findViewById(id);
      if (edtTeamA == null) {
        break missingId;
      }

      id = R.id.edt_team_b;
      EditText edtTeamB = rootView.findViewById(id);
      if (edtTeamB == null) {
        break missingId;
      }

      // Ids such as iv_back and tv_title also occur in the add-coins binding. Each binding
      // searches only under its own root, so reusing ids across layouts does not mix their views.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.opted_for_radiogroup;
      RadioGroup optedForRadiogroup = rootView.findViewById(id);
      if (optedForRadiogroup == null) {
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

      id = R.id.toss_won_radiogroup;
      RadioGroup tossWonRadiogroup = rootView.findViewById(id);
      if (tossWonRadiogroup == null) {
        break missingId;
      }

      id = R.id.tv_overs;
      TextView tvOvers = rootView.findViewById(id);
      if (tvOvers == null) {
        break missingId;
      }

      id = R.id.tv_team_a;
      TextView tvTeamA = rootView.findViewById(id);
      if (tvTeamA == null) {
        break missingId;
      }

      id = R.id.tv_team_b;
      TextView tvTeamB = rootView.findViewById(id);
      if (tvTeamB == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have already passed.
      return new ActivityAddMatchBinding((RelativeLayout) rootView, btnDate, btnStartMatch, btnTime,
          cbPlay, cbSchedule, edtLocation, edtTeamA, edtTeamB, ivBack, layout1, layout2,
          layoutMatches, layoutOpted, layoutTime, layoutTop, layoutToss, layoutType,
          optedForRadiogroup, rbBall, rbBat, rbSeries, rbSingle, rbTeamA, rbTeamB, seekbarOver,
          spinnerBall, spinnerMatches, svBall, svTeam, tgNb, tgWb, tossWonRadiogroup, tvOvers,
          tvTeamA, tvTeamB, tvTitle);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, for example
    // com.seldadex.app:id/rb_series.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException from both bind and inflate, not as a
    // resource or cast error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
