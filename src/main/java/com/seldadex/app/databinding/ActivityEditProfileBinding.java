/*
 * Gives typed access to the views of the edit-profile layout: a save button, three text inputs,
 * three images and four spinners. inflate builds the layout and passes its root to bind, and bind
 * can also be called on a root that is already inflated. bind looks up each child by id in a fixed
 * order and stops at the first miss, throwing a NullPointerException that names that id. The root
 * itself also serves as layoutParent, so that field and getRoot return the same LinearLayout.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object in layoutParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveProfile;

  @NonNull
  public final EditText edtDob;

  @NonNull
  public final EditText edtFullName;

  @NonNull
  public final AutoCompleteTextView edtLocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivUser;

  /**
   * Not looked up by id: bind assigns the cast root here, so it is the same view as rootView.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final Spinner spinnerBattingStyle;

  @NonNull
  public final Spinner spinnerBowlingStyle;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerPlayingRole;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSaveProfile, @NonNull EditText edtDob, @NonNull EditText edtFullName,
      @NonNull AutoCompleteTextView edtLocation, @NonNull ImageView ivBack,
      @NonNull ImageView ivCamera, @NonNull ImageView ivUser, @NonNull LinearLayout layoutParent,
      @NonNull Spinner spinnerBattingStyle, @NonNull Spinner spinnerBowlingStyle,
      @NonNull Spinner spinnerGender, @NonNull Spinner spinnerPlayingRole) {
    this.rootView = rootView;
    this.btnSaveProfile = btnSaveProfile;
    this.edtDob = edtDob;
    this.edtFullName = edtFullName;
    this.edtLocation = edtLocation;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivUser = ivUser;
    this.layoutParent = layoutParent;
    this.spinnerBattingStyle = spinnerBattingStyle;
    this.spinnerBowlingStyle = spinnerBowlingStyle;
    this.spinnerGender = spinnerGender;
    this.spinnerPlayingRole = spinnerPlayingRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is the layout's root. The parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here, after inflation has
      // already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_save_profile;
      Button btnSaveProfile = rootView.findViewById(id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.edt_dob;
      EditText edtDob = rootView.findViewById(id);
      if (edtDob == null) {
        break missingId;
      }

      id = R.id.edt_full_name;
      EditText edtFullName = rootView.findViewById(id);
      if (edtFullName == null) {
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

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException here, before any spinner is checked.
      LinearLayout layoutParent = (LinearLayout) rootView;

      // The four spinners are checked last, in the order batting style, bowling style, gender,
      // playing role.
      id = R.id.spinner_batting_style;
      Spinner spinnerBattingStyle = rootView.findViewById(id);
      if (spinnerBattingStyle == null) {
        break missingId;
      }

      id = R.id.spinner_bowling_style;
      Spinner spinnerBowlingStyle = rootView.findViewById(id);
      if (spinnerBowlingStyle == null) {
        break missingId;
      }

      id = R.id.spinner_gender;
      Spinner spinnerGender = rootView.findViewById(id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinner_playing_role;
      Spinner spinnerPlayingRole = rootView.findViewById(id);
      if (spinnerPlayingRole == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed. The argument order must match the private
      // constructor's parameters, because several of them share a type.
      return new ActivityEditProfileBinding((LinearLayout) rootView, btnSaveProfile, edtDob,
          edtFullName, edtLocation, ivBack, ivCamera, ivUser, layoutParent, spinnerBattingStyle,
          spinnerBowlingStyle, spinnerGender, spinnerPlayingRole);
    }
    // id is the last id assigned before the break. For example, if spinner_gender is absent,
    // spinner_batting_style and spinner_bowling_style have passed and the message names
    // spinner_gender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
