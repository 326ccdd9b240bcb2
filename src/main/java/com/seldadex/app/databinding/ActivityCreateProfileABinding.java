/*
 * Binds the five required views of the activity_create_profile_a layout to typed fields. The two
 * inflate methods inflate that layout and pass its root to bind. bind finds btn_continue, cb_tnc,
 * edt_phone, tv_tnc and tv_true_caller under the root in that order and throws a
 * NullPointerException naming the first one absent. Otherwise it returns an instance whose getRoot
 * yields the root as a LinearLayout.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityCreateProfileABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox cbTnc;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TextView tvTnc;

  @NonNull
  public final TextView tvTrueCaller;

  private ActivityCreateProfileABinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull CheckBox cbTnc, @NonNull EditText edtPhone,
      @NonNull TextView tvTnc, @NonNull TextView tvTrueCaller) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbTnc = cbTnc;
    this.edtPhone = edtPhone;
    this.tvTnc = tvTnc;
    this.tvTrueCaller = tvTrueCaller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProfileABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProfileABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Since attachToRoot is false, the inflater returns the
    // layout root, which bind needs. Attaching happens below only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_create_profile_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProfileABinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so execution falls to the throw with id naming
    // the lookup that returned null.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cb_tnc;
      CheckBox cbTnc = rootView.findViewById(id);
      if (cbTnc == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.tv_tnc;
      TextView tvTnc = rootView.findViewById(id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.tv_true_caller;
      TextView tvTrueCaller = rootView.findViewById(id);
      if (tvTrueCaller == null) {
        break missingId;
      }

      // The root is narrowed to LinearLayout only after all five lookups succeed, so a root of
      // another type gives a ClassCastException here.
      return new ActivityCreateProfileABinding((LinearLayout) rootView, btnContinue, cbTnc,
          edtPhone, tvTnc, tvTrueCaller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
