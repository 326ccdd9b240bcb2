/*
 * Binds the activity_name layout to final fields for its input, button, spinner, image and text
 * views, with the LinearLayout root also exposed as layoutParent. Instances come either from
 * inflate, which inflates the layout and passes its root to bind, or from bind called on an
 * existing tree. bind resolves each required ID in a fixed order and throws NullPointerException
 * naming the first one absent. Any binding it returns therefore holds only non-null views.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

/**
 * This class holds all the view objects of {@code activity_name}
 * The root view is {@link LinearLayout}
 */
public final class ActivityNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText edtFullName;

  @NonNull
  public final EditText edtOtp;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivPoster;

  /**
   * parent view
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final Spinner spinnerCountryCode;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvSendOtp;

  @NonNull
  public final TextView tvTcLogin;

  @NonNull
  public final TextView tvTnc;

  @NonNull
  public final TextView tvWmm;

  /**
   * Private; only bind calls it, after every view has passed its null check, and it does nothing
   * beyond storing the references.
   */
  private ActivityNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignIn,
      @NonNull EditText edtFullName, @NonNull EditText edtOtp, @NonNull EditText edtPhone,
      @NonNull ImageView ivPoster, @NonNull LinearLayout layoutParent,
      @NonNull Spinner spinnerCountryCode, @NonNull TextView tvContinue,
      @NonNull TextView tvSendOtp, @NonNull TextView tvTcLogin, @NonNull TextView tvTnc,
      @NonNull TextView tvWmm) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.edtFullName = edtFullName;
    this.edtOtp = edtOtp;
    this.edtPhone = edtPhone;
    this.ivPoster = ivPoster;
    this.layoutParent = layoutParent;
    this.spinnerCountryCode = spinnerCountryCode;
    this.tvContinue = tvContinue;
    this.tvSendOtp = tvSendOtp;
    this.tvTcLogin = tvTcLogin;
    this.tvTnc = tvTnc;
    this.tvWmm = tvWmm;
  }

  /**
   * Returns the LinearLayout root, which is the same object held in layoutParent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root. Parent only shapes its LayoutParams,
    // and attaching happens through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // btn_sign_in is checked first. If it is absent, the block exits before any other lookup,
      // and the error names btn_sign_in even when later IDs are absent too.
      id = R.id.btn_sign_in;
      Button btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.edt_full_name;
      EditText edtFullName = rootView.findViewById(id);
      if (edtFullName == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      EditText edtOtp = rootView.findViewById(id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      // layoutParent is the root itself, so it is cast rather than looked up and has no null
      // check; a root of another class throws ClassCastException here.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.spinner_country_code;
      Spinner spinnerCountryCode = rootView.findViewById(id);
      if (spinnerCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_send_otp;
      TextView tvSendOtp = rootView.findViewById(id);
      if (tvSendOtp == null) {
        break missingId;
      }

      id = R.id.tv_tc_login;
      TextView tvTcLogin = rootView.findViewById(id);
      if (tvTcLogin == null) {
        break missingId;
      }

      id = R.id.tv_tnc;
      TextView tvTnc = rootView.findViewById(id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.tv_wmm;
      TextView tvWmm = rootView.findViewById(id);
      if (tvWmm == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root is cast again for rootView, making
      // it the same instance as layoutParent.
      return new ActivityNameBinding((LinearLayout) rootView, btnSignIn, edtFullName, edtOtp,
          edtPhone, ivPoster, layoutParent, spinnerCountryCode, tvContinue, tvSendOtp, tvTcLogin,
          tvTnc, tvWmm);
    }
    // getResourceName turns the ID held at the break into its package:type/entry form, so a
    // missing tv_wmm gives a message ending in id/tv_wmm.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is built, so callers never see an object with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
