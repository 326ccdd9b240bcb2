/*
 * Binds the three required views of the activity_create_profile_c layout, btn_continue, edt_name
 * and tv_true_caller, to typed fields over a LinearLayout root. inflate builds the layout and
 * passes its root to bind, which looks the views up in that order and throws a
 * NullPointerException naming the first that is missing.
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

public final class ActivityCreateProfileCBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvTrueCaller;

  /**
   * Private, so every instance comes from bind and holds three non-null views found under
   * rootView.
   */
  private ActivityCreateProfileCBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull EditText edtName, @NonNull TextView tvTrueCaller) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtName = edtName;
    this.tvTrueCaller = tvTrueCaller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProfileCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProfileCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_profile_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProfileCBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      // A view with this id that is not a Button fails the assignment with ClassCastException
      // rather than returning null.
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.tv_true_caller;
      TextView tvTrueCaller = rootView.findViewById(id);
      if (tvTrueCaller == null) {
        break missingId;
      }

      return new ActivityCreateProfileCBinding((LinearLayout) rootView, btnContinue, edtName,
          tvTrueCaller);
    }
    // id still holds the lookup that returned null, so its resource name tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
