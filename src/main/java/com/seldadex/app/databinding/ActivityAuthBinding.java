/*
 * Binds the activity_auth sign-in layout, rooted in a LinearLayout, to typed references for its
 * name, phone and OTP fields, two spinners, sign-in button, poster image and text views. Instances
 * come from inflate, which builds the tree from the layout and passes it to bind, or from bind
 * called on a tree the caller already has. bind looks up each id in a fixed order and returns only
 * when all are found. Otherwise it throws naming the first missing id, so a returned binding never
 * has a null field.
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

public final class ActivityAuthBinding implements ViewBinding {
  /**
   * The LinearLayout that getRoot returns; layoutParent refers to this same object.
   */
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
   * Filled in bind by casting the root, not by id lookup, so it can never be the id reported as
   * missing.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final Spinner spinnerCountry;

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
   * Private, so bind is the only caller in this class; it stores what bind found, unchanged.
   */
  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignIn,
      @NonNull EditText edtFullName, @NonNull EditText edtOtp, @NonNull EditText edtPhone,
      @NonNull ImageView ivPoster, @NonNull LinearLayout layoutParent, @NonNull Spinner spinnerCountry,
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
    this.spinnerCountry = spinnerCountry;
    this.spinnerCountryCode = spinnerCountryCode;
    this.tvContinue = tvContinue;
    this.tvSendOtp = tvSendOtp;
    this.tvTcLogin = tvTcLogin;
    this.tvTnc = tvTnc;
    this.tvWmm = tvWmm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself for bind; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under the right id but of another class, such as a TextView carrying btn_sign_in,
   * fails with ClassCastException at assignment rather than with the missing-view message.
   */
  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Every failed check breaks out of this block with id naming that lookup; falling through to
    // the return means all views were found.
    missingId: {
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

      // If the root is not a LinearLayout this cast throws ClassCastException right after the
      // poster lookup, before either spinner is checked.
      LinearLayout layoutParent = (LinearLayout) rootView;

      // Example: a tree holding everything except spinner_country_code finds spinner_country, then
      // breaks with id = R.id.spinner_country_code, and that name is the one the exception
      // reports.
      id = R.id.spinner_country;
      Spinner spinnerCountry = rootView.findViewById(id);
      if (spinnerCountry == null) {
        break missingId;
      }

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

      // The last lookup; only when it succeeds does control reach the constructor.
      id = R.id.tv_wmm;
      TextView tvWmm = rootView.findViewById(id);
      if (tvWmm == null) {
        break missingId;
      }

      return new ActivityAuthBinding((LinearLayout) rootView, btnSignIn, edtFullName, edtOtp,
          edtPhone, ivPoster, layoutParent, spinnerCountry, spinnerCountryCode, tvContinue,
          tvSendOtp, tvTcLogin, tvTnc, tvWmm);
    }
    // Reached only through a break, so id is the earliest missing view in lookup order;
    // getResourceName converts it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
