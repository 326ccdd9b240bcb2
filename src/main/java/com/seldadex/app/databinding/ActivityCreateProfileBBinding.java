/*
 * Binds the four required views of the activity_create_profile_b layout, whose root must be a
 * LinearLayout, to typed fields. inflate builds the layout and calls bind. bind checks
 * btn_continue, edt_otp, tv_send_otp and tv_true_caller in that order and stops at the first
 * missing one with a NullPointerException that carries its resource name.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityCreateProfileBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText edtOtp;

  @NonNull
  public final TextView tvSendOtp;

  @NonNull
  public final TextView tvTrueCaller;

  private ActivityCreateProfileBBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull EditText edtOtp, @NonNull TextView tvSendOtp,
      @NonNull TextView tvTrueCaller) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtOtp = edtOtp;
    this.tvSendOtp = tvSendOtp;
    this.tvTrueCaller = tvTrueCaller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProfileBBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProfileBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_profile_b, parent, false);
    if (attachToParent) {
      // Attaching after inflation, rather than through the inflater, keeps root as the layout's
      // own root for bind. parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProfileBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      EditText edtOtp = rootView.findViewById(id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.tv_send_otp;
      TextView tvSendOtp = rootView.findViewById(id);
      if (tvSendOtp == null) {
        break missingId;
      }

      id = R.id.tv_true_caller;
      TextView tvTrueCaller = rootView.findViewById(id);
      if (tvTrueCaller == null) {
        break missingId;
      }

      return new ActivityCreateProfileBBinding((LinearLayout) rootView, btnContinue, edtOtp,
          tvSendOtp, tvTrueCaller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a failed lookup gets here. If edt_otp were absent, for example, tv_send_otp and
    // tv_true_caller would never be looked up and the message would name edt_otp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
