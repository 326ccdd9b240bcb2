/*
 * Wraps the activity_start_quiz layout, whose root is a LinearLayout, and exposes its nine child
 * views as final fields. The inflate methods build the tree and delegate to bind, which looks up
 * each child by ID. bind stops at the first missing child and throws with its resource name;
 * otherwise it hands all references to the private constructor. After that the fields are fixed,
 * and getRoot returns the same root.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityStartQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, a container that callers can add child views to.
   */
  @NonNull
  public final RelativeLayout adViewBanner;

  @NonNull
  public final TextView categorytext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWinningCoins;

  /**
   * Private, and bind is its only caller, so every argument has already passed its null check.
   */
  private ActivityStartQuizBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewBanner, @NonNull TextView categorytext,
      @NonNull ImageView ivBack, @NonNull ImageView ivIcon, @NonNull ImageView ivWallet,
      @NonNull TextView tvCurrentBalance, @NonNull TextView tvStart, @NonNull TextView tvTitle,
      @NonNull TextView tvWinningCoins) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.categorytext = categorytext;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivWallet = ivWallet;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.tvWinningCoins = tvWinningCoins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start_quiz, parent, false);
    // Requires a non-null parent when true; the view is added after inflation so that bind still
    // gets the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartQuizBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block; when all views are absent, the first
    // lookup, ad_view_banner, decides the message.
    missingId: {
      id = R.id.ad_view_banner;
      RelativeLayout adViewBanner = rootView.findViewById(R.id.ad_view_banner);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.categorytext;
      TextView categorytext = rootView.findViewById(R.id.categorytext);
      if (categorytext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = rootView.findViewById(R.id.iv_wallet);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tv_current_balance;
      TextView tvCurrentBalance = rootView.findViewById(R.id.tv_current_balance);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.tv_start;
      TextView tvStart = rootView.findViewById(com.pelmezo.R.id.tv_start);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_winning_coins;
      TextView tvWinningCoins = rootView.findViewById(R.id.tv_winning_coins);
      if (tvWinningCoins == null) {
        break missingId;
      }

      // Reached only after all nine lookups have passed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityStartQuizBinding((LinearLayout) rootView, adViewBanner, categorytext,
          ivBack, ivIcon, ivWallet, tvCurrentBalance, tvStart, tvTitle, tvWinningCoins);
    }
    // Turns id, the last ID tried, into its package:type/entry name, so a missing tv_winning_coins
    // is reported with a name ending in id/tv_winning_coins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
