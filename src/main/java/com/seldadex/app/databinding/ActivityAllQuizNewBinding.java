/*
 * Wraps the inflated activity_all_quiz_new layout, whose root must be a DrawerLayout, in one
 * object with typed final references to its tab strip, pager, banner holder, drawer entries and
 * text views. A caller gets an instance in one of two ways: inflate builds the tree and then hands
 * its root to bind, or the caller calls bind directly on a tree it already holds. bind resolves
 * every reference once, in a fixed order. It either returns a binding with every field set or
 * throws naming the first id it could not find, so a returned instance never carries a null field.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;

public final class ActivityAllQuizNewBinding implements ViewBinding {
  /**
   * The view every lookup in bind ran against and the object getRoot hands out; bind casts it to
   * DrawerLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout adViewBanner;

  @NonNull
  public final LinearLayout communityGuidelines;

  @NonNull
  public final LinearLayout contactUs;

  /**
   * Points at the same object as rootView, not at a child; bind fills it by casting the root
   * instead of by id, so it can never be the id named as missing.
   */
  @NonNull
  public final DrawerLayout drawerLayoutNew;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivNewMenu;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout layoutCoinsNew;

  @NonNull
  public final LinearLayout layoutLogoutNew;

  @NonNull
  public final LinearLayout layoutMoreCoinsNew;

  @NonNull
  public final LinearLayout layoutNewDrawer;

  @NonNull
  public final LinearLayout layoutRateUsNew;

  @NonNull
  public final LinearLayout layoutRulesNew;

  @NonNull
  public final LinearLayout layoutShareAppNew;

  @NonNull
  public final LinearLayout layoutWithdraw;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final TabLayout quiztabs;

  @NonNull
  public final RelativeLayout rlGetCoinsNew;

  @NonNull
  public final RelativeLayout rlNewHome;

  @NonNull
  public final RelativeLayout rlNewLanguage;

  @NonNull
  public final RelativeLayout rlShareNew;

  @NonNull
  public final LinearLayout termsAndConditions;

  @NonNull
  public final TextView tvAuthenticate;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only caller in this class; it stores each reference as given, and the
   * non-null guarantee rests entirely on bind's checks.
   */
  private ActivityAllQuizNewBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout adViewBanner,
      @NonNull LinearLayout communityGuidelines, @NonNull LinearLayout contactUs,
      @NonNull DrawerLayout drawerLayoutNew, @NonNull ImageView ivHome, @NonNull ImageView ivNewMenu,
      @NonNull ImageView ivUser, @NonNull LinearLayout layoutCoinsNew,
      @NonNull LinearLayout layoutLogoutNew, @NonNull LinearLayout layoutMoreCoinsNew,
      @NonNull LinearLayout layoutNewDrawer, @NonNull LinearLayout layoutRateUsNew,
      @NonNull LinearLayout layoutRulesNew, @NonNull LinearLayout layoutShareAppNew,
      @NonNull LinearLayout layoutWithdraw, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout privacyPolicy, @NonNull TabLayout quiztabs,
      @NonNull RelativeLayout rlGetCoinsNew, @NonNull RelativeLayout rlNewHome,
      @NonNull RelativeLayout rlNewLanguage, @NonNull RelativeLayout rlShareNew,
      @NonNull LinearLayout termsAndConditions, @NonNull TextView tvAuthenticate,
      @NonNull TextView tvCoins, @NonNull TextView tvHome, @NonNull TextView tvLan,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPoints,
      @NonNull TextView tvVersion, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.communityGuidelines = communityGuidelines;
    this.contactUs = contactUs;
    this.drawerLayoutNew = drawerLayoutNew;
    this.ivHome = ivHome;
    this.ivNewMenu = ivNewMenu;
    this.ivUser = ivUser;
    this.layoutCoinsNew = layoutCoinsNew;
    this.layoutLogoutNew = layoutLogoutNew;
    this.layoutMoreCoinsNew = layoutMoreCoinsNew;
    this.layoutNewDrawer = layoutNewDrawer;
    this.layoutRateUsNew = layoutRateUsNew;
    this.layoutRulesNew = layoutRulesNew;
    this.layoutShareAppNew = layoutShareAppNew;
    this.layoutWithdraw = layoutWithdraw;
    this.llBottomView = llBottomView;
    this.privacyPolicy = privacyPolicy;
    this.quiztabs = quiztabs;
    this.rlGetCoinsNew = rlGetCoinsNew;
    this.rlNewHome = rlNewHome;
    this.rlNewLanguage = rlNewLanguage;
    this.rlShareNew = rlShareNew;
    this.termsAndConditions = termsAndConditions;
    this.tvAuthenticate = tvAuthenticate;
    this.tvCoins = tvCoins;
    this.tvHome = tvHome;
    this.tvLan = tvLan;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPoints = tvPoints;
    this.tvVersion = tvVersion;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root DrawerLayout, which is the same object as drawerLayoutNew.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root gets no parent-supplied layout params and is attached nowhere, so the
   * caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityAllQuizNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * the addView call below throw NullPointerException.
   */
  @NonNull
  public static ActivityAllQuizNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root itself comes back for bind; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_all_quiz_new, parent, false);
    // Attaching is done here by hand after inflation, so the root is both returned for binding and
    // added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants, so an id repeated in the tree binds to the
   * first match found. A view with the right id but the wrong class fails with ClassCastException
   * at its assignment, not with the missing-view message.
   */
  @NonNull
  public static ActivityAllQuizNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets each failed check jump straight to the shared error path below, with
    // id still naming that lookup; falling through to the return means every view was found.
    missingId: {
      id = R.id.ad_view_banner;
      RelativeLayout adViewBanner = rootView.findViewById(id);
      if (adViewBanner == null) {
        break missingId;
      }

      // This id and several below are read from a different R class than the layout and the ids
      // around them; findViewById only compares the int, so the inflated view must carry exactly
      // that value.
      id = com.pelmezo.R.id.communityGuidelines;
      LinearLayout communityGuidelines = rootView.findViewById(id);
      if (communityGuidelines == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.contact_us;
      LinearLayout contactUs = rootView.findViewById(id);
      if (contactUs == null) {
        break missingId;
      }

      // The root fills this field, so no id is checked here; if the root is not a DrawerLayout
      // this cast throws ClassCastException before any later lookup runs.
      DrawerLayout drawerLayoutNew = (DrawerLayout) rootView;

      // Example: if the tree lacks iv_home, id still holds R.id.iv_home when the break fires, and
      // the exception text ends with that id's name in package:id/iv_home form.
      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.iv_new_menu;
      ImageView ivNewMenu = rootView.findViewById(id);
      if (ivNewMenu == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.layout_coins_new;
      LinearLayout layoutCoinsNew = rootView.findViewById(id);
      if (layoutCoinsNew == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.layout_logout_new;
      LinearLayout layoutLogoutNew = rootView.findViewById(id);
      if (layoutLogoutNew == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.layout_more_coins_new;
      LinearLayout layoutMoreCoinsNew = rootView.findViewById(id);
      if (layoutMoreCoinsNew == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so when several views are absent only the earliest in this
      // order is reported; reordering these blocks changes which id a broken layout names.
      id = R.id.layout_new_drawer;
      LinearLayout layoutNewDrawer = rootView.findViewById(id);
      if (layoutNewDrawer == null) {
        break missingId;
      }

      id = R.id.layout_rate_us_new;
      LinearLayout layoutRateUsNew = rootView.findViewById(id);
      if (layoutRateUsNew == null) {
        break missingId;
      }

      id = R.id.layout_rules_new;
      LinearLayout layoutRulesNew = rootView.findViewById(id);
      if (layoutRulesNew == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.layout_share_app_new;
      LinearLayout layoutShareAppNew = rootView.findViewById(id);
      if (layoutShareAppNew == null) {
        break missingId;
      }

      id = R.id.layout_withdraw;
      LinearLayout layoutWithdraw = rootView.findViewById(id);
      if (layoutWithdraw == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.privacy_policy;
      LinearLayout privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The tab strip and the pager are both required, but nothing here connects them; wiring the
      // tabs to the pager is left to whoever holds the binding.
      id = com.pelmezo.R.id.quiztabs;
      TabLayout quiztabs = rootView.findViewById(id);
      if (quiztabs == null) {
        break missingId;
      }

      id = R.id.rl_get_coins_new;
      RelativeLayout rlGetCoinsNew = rootView.findViewById(id);
      if (rlGetCoinsNew == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.rl_new_home;
      RelativeLayout rlNewHome = rootView.findViewById(id);
      if (rlNewHome == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.rl_new_language;
      RelativeLayout rlNewLanguage = rootView.findViewById(id);
      if (rlNewLanguage == null) {
        break missingId;
      }

      id = R.id.rl_share_new;
      RelativeLayout rlShareNew = rootView.findViewById(id);
      if (rlShareNew == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.termsAndConditions;
      LinearLayout termsAndConditions = rootView.findViewById(id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.tv_authenticate;
      TextView tvAuthenticate = rootView.findViewById(id);
      if (tvAuthenticate == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.tv_coins;
      TextView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_lan;
      TextView tvLan = rootView.findViewById(id);
      if (tvLan == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The last check; passing it is the only way to reach the constructor call.
      id = com.pelmezo.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and drawerLayoutNew end up
      // as the same DrawerLayout.
      return new ActivityAllQuizNewBinding((DrawerLayout) rootView, adViewBanner, communityGuidelines,
          contactUs, drawerLayoutNew, ivHome, ivNewMenu, ivUser, layoutCoinsNew, layoutLogoutNew,
          layoutMoreCoinsNew, layoutNewDrawer, layoutRateUsNew, layoutRulesNew, layoutShareAppNew,
          layoutWithdraw, llBottomView, privacyPolicy, quiztabs, rlGetCoinsNew, rlNewHome,
          rlNewLanguage, rlShareNew, termsAndConditions, tvAuthenticate, tvCoins, tvHome, tvLan,
          tvName, tvNumber, tvPoints, tvVersion, viewPager);
    }
    // Reached only through a break, so id is the first missing view in lookup order;
    // getResourceName turns the int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
