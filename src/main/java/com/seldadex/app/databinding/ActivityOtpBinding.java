/*
 * Binds the activity_otp layout's views to typed fields along the same path: either inflate
 * overload inflates the layout and passes its root to bind. bind then looks up each child ID in
 * turn and throws with the resource name of the first one missing. Unlike the other fields,
 * layoutParent is not looked up by ID. The root itself is cast and stored, so layoutParent and
 * getRoot refer to the same LinearLayout.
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

public final class ActivityOtpBinding implements ViewBinding {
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
   * Holds the same object as rootView, because bind assigns the root to it directly instead of
   * searching by ID.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final Spinner spinnerCountryCode;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvEditNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSendOtp;

  @NonNull
  public final TextView tvTcLogin;

  @NonNull
  public final TextView tvTnc;

  @NonNull
  public final TextView tvWmm;

  /**
   * Private, so instances come only from bind after its lookups have succeeded; it stores the
   * references as given.
   */
  private ActivityOtpBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignIn,
      @NonNull EditText edtFullName, @NonNull EditText edtOtp, @NonNull EditText edtPhone,
      @NonNull ImageView ivPoster, @NonNull LinearLayout layoutParent,
      @NonNull Spinner spinnerCountryCode, @NonNull TextView tvContinue,
      @NonNull TextView tvEditNumber, @NonNull TextView tvNumber, @NonNull TextView tvSendOtp,
      @NonNull TextView tvTcLogin, @NonNull TextView tvTnc, @NonNull TextView tvWmm) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.edtFullName = edtFullName;
    this.edtOtp = edtOtp;
    this.edtPhone = edtPhone;
    this.ivPoster = ivPoster;
    this.layoutParent = layoutParent;
    this.spinnerCountryCode = spinnerCountryCode;
    this.tvContinue = tvContinue;
    this.tvEditNumber = tvEditNumber;
    this.tvNumber = tvNumber;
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
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, while a non-null parent still supplies layout
    // params during inflation. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block, so after a break it names the ID whose lookup returned
    // null.
    int id;
    // Each lookup sets id, then leaves this block on null, skipping the return. For example, a
    // tree without edt_otp breaks with id equal to R.id.edt_otp, and only that ID is reported.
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

      // No lookup or null check here, since the root itself serves as layoutParent. A root that is
      // not a LinearLayout fails this cast with a ClassCastException before the remaining lookups
      // run.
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

      id = R.id.tv_edit_number;
      TextView tvEditNumber = rootView.findViewById(id);
      if (tvEditNumber == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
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

      return new ActivityOtpBinding((LinearLayout) rootView, btnSignIn, edtFullName, edtOtp,
          edtPhone, ivPoster, layoutParent, spinnerCountryCode, tvContinue, tvEditNumber, tvNumber,
          tvSendOtp, tvTcLogin, tvTnc, tvWmm);
    }
    // The resource name, in the form package:id/entry, identifies the failed lookup, and the error
    // is raised as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
