/*
 * Exposes the twenty views of the activity_withdraw layout, including two EditText inputs, three
 * LinearLayout sections and one RadioButton, as typed fields under a LinearLayout root. Both
 * inflate overloads inflate the layout and delegate to bind, the single place where instances are
 * built. bind checks ids in a fixed order and throws on the first absent one. Two of the ids come
 * from a different R class than the rest, and the layout must still contain views carrying them.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Returned by getRoot; comes from the cast in bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtBal;

  @NonNull
  public final EditText edtOtp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivUser;

  /**
   * layoutPay, layoutStatus and layoutVerify are all LinearLayouts; each is found by its own id
   * and is not required to be a direct child of the root.
   */
  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutVerify;

  /**
   * Typed as RadioButton; the view with id radio_paytm must be a RadioButton or a subclass, or the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton radioPaytm;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOtp;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private and called only from bind once all twenty views are found, so no field is ever null.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText edtBal,
      @NonNull EditText edtOtp, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivDismiss, @NonNull ImageView ivUser, @NonNull LinearLayout layoutPay,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutVerify,
      @NonNull RadioButton radioPaytm, @NonNull TextView tvAmount, @NonNull TextView tvBal,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvNote,
      @NonNull TextView tvOtp, @NonNull TextView tvPhone, @NonNull TextView tvResend,
      @NonNull TextView tvTitle, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.edtBal = edtBal;
    this.edtOtp = edtOtp;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDismiss = ivDismiss;
    this.ivUser = ivUser;
    this.layoutPay = layoutPay;
    this.layoutStatus = layoutStatus;
    this.layoutVerify = layoutVerify;
    this.radioPaytm = radioPaytm;
    this.tvAmount = tvAmount;
    this.tvBal = tvBal;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvOtp = tvOtp;
    this.tvPhone = tvPhone;
    this.tvResend = tvResend;
    this.tvTitle = tvTitle;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout file are not applied
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout's own root, which bind needs;
    // attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // parent must be non-null when attachToParent is true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw, skipping the constructor call, with
    // id left at the view that was not found.
    missingId: {
      id = R.id.edt_bal;
      EditText edtBal = rootView.findViewById(id);
      if (edtBal == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      EditText edtOtp = rootView.findViewById(id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      // Resolved from com.pelmezo.R, not the app's R. The layout must hold a view with
      // that id.
      id = com.pelmezo.R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      LinearLayout layoutPay = rootView.findViewById(id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = rootView.findViewById(id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_verify;
      LinearLayout layoutVerify = rootView.findViewById(id);
      if (layoutVerify == null) {
        break missingId;
      }

      id = R.id.radio_paytm;
      RadioButton radioPaytm = rootView.findViewById(id);
      if (radioPaytm == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bal;
      TextView tvBal = rootView.findViewById(id);
      if (tvBal == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Also taken from com.pelmezo.R.
      id = com.pelmezo.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_otp;
      TextView tvOtp = rootView.findViewById(id);
      if (tvOtp == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all twenty
      // child lookups have already passed.
      return new ActivityWithdrawBinding((LinearLayout) rootView, edtBal, edtOtp, ivBack, ivClose,
          ivDismiss, ivUser, layoutPay, layoutStatus, layoutVerify, radioPaytm, tvAmount, tvBal,
          tvDate, tvName, tvNote, tvOtp, tvPhone, tvResend, tvTitle, tvWithdraw);
    }
    // Converts the numeric id back to its package:id/name string; for example, a tree lacking
    // edt_otp stops at the second lookup and reports that id, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout mismatch as soon as binding happens, instead of a null field turning up
    // later when a view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
