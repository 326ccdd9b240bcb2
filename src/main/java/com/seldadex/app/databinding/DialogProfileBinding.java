/*
 * Binds the dialog_profile layout, a LinearLayout root with one ImageView, six ToggleButtons, six
 * TextViews and two plain Views, into an object with a public final field for each. bind looks the
 * fifteen children up in a fixed order and throws for the first absent one, so a returned object
 * never holds a null field. Two of the IDs are read from a different R class than the rest. bind
 * treats them no differently, since findViewById matches on the integer alone.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ToggleButton tg1;

  @NonNull
  public final ToggleButton tg2;

  @NonNull
  public final ToggleButton tg3;

  @NonNull
  public final ToggleButton tg4;

  @NonNull
  public final ToggleButton tg5;

  @NonNull
  public final ToggleButton tg6;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private DialogProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUser,
      @NonNull ToggleButton tg1, @NonNull ToggleButton tg2, @NonNull ToggleButton tg3,
      @NonNull ToggleButton tg4, @NonNull ToggleButton tg5, @NonNull ToggleButton tg6,
      @NonNull TextView tvCancel, @NonNull TextView tvName, @NonNull TextView tvOk,
      @NonNull TextView tvProfile, @NonNull TextView tvRemove, @NonNull TextView tvVerify,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tg1 = tg1;
    this.tg2 = tg2;
    this.tg3 = tg3;
    this.tg4 = tg4;
    this.tg5 = tg5;
    this.tg6 = tg6;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvProfile = tvProfile;
    this.tvRemove = tvRemove;
    this.tvVerify = tvVerify;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_profile detached, attaches only on request, then reuses bind so both entry
    // paths run the same checks.
    View root = inflater.inflate(R.layout.dialog_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This ID is read from another package's R class rather than the app's own; findViewById
      // compares only the integer, so the layout's view must carry that exact value.
      id = com.pelmezo.R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      // The six toggles are checked from tg_1 to tg_6; a layout missing several reports the
      // lowest-numbered one, since the first break ends the search.
      id = R.id.tg_1;
      ToggleButton tg1 = rootView.findViewById(id);
      if (tg1 == null) {
        break missingId;
      }

      id = R.id.tg_2;
      ToggleButton tg2 = rootView.findViewById(id);
      if (tg2 == null) {
        break missingId;
      }

      id = R.id.tg_3;
      ToggleButton tg3 = rootView.findViewById(id);
      if (tg3 == null) {
        break missingId;
      }

      id = R.id.tg_4;
      ToggleButton tg4 = rootView.findViewById(id);
      if (tg4 == null) {
        break missingId;
      }

      id = R.id.tg_5;
      ToggleButton tg5 = rootView.findViewById(id);
      if (tg5 == null) {
        break missingId;
      }

      id = R.id.tg_6;
      ToggleButton tg6 = rootView.findViewById(id);
      if (tg6 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Like iv_user, tv_name is resolved through the other package's R class, while the
      // neighbouring TextViews use the app's.
      id = com.pelmezo.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // view1 and view2 are fetched as plain Views, so their class in the layout never causes a
      // cast failure; only their absence does.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The fifteen references reach the constructor in the same order as the fields; swapping two
      // of the same type, such as tg1 and tg2, would still compile but bind the wrong toggles.
      return new DialogProfileBinding((LinearLayout) rootView, ivUser, tg1, tg2, tg3, tg4, tg5, tg6,
          tvCancel, tvName, tvOk, tvProfile, tvRemove, tvVerify, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
