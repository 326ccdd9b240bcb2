/*
 * Binds the dialog_wallet layout's root LinearLayout and its five named child views to final
 * fields. The inflate overloads inflate the layout and delegate to bind. bind resolves each child
 * by id in declaration order and either returns a fully populated binding or throws, naming the
 * first missing id.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogWalletBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind obtains it by casting the view it is given, not through
   * an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvWinCash;

  @NonNull
  public final ImageView viewBlank;

  /**
   * Reached only from bind after all five lookups succeeded, so no argument is null.
   */
  private DialogWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llWithdraw, @NonNull TextView tvCash, @NonNull TextView tvWinCash,
      @NonNull ImageView viewBlank) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llWithdraw = llWithdraw;
    this.tvCash = tvCash;
    this.tvWinCash = tvWinCash;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params here, and attaching happens below; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      LinearLayout llWithdraw = rootView.findViewById(id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_win_cash;
      TextView tvWinCash = rootView.findViewById(id);
      if (tvWinCash == null) {
        break missingId;
      }

      id = R.id.view_blank;
      ImageView viewBlank = rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, so bind works
      // only on a hierarchy whose root has that type.
      return new DialogWalletBinding((LinearLayout) rootView, ivClose, llWithdraw, tvCash, tvWinCash,
          viewBlank);
    }
    // Reached only via a break; for example, if tv_cash is missing, the lookups of iv_close and
    // ll_withdraw succeeded, id equals R.id.tv_cash, and the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
