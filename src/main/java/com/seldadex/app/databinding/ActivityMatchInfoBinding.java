/*
 * Binds the activity_match_info layout, whose root is a LinearLayout, to final, non-null fields
 * for the views the screen needs. inflate builds the tree and passes its root to bind, and bind
 * can also be applied to an existing tree. bind checks each required ID in a fixed order and
 * throws NullPointerException naming the first one absent. layoutParent is not looked up at all,
 * because it is the root itself.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;

/**
 * This class holds all the view objects of {@code activity_match_info}
 * The root view is {@link LinearLayout}
 */
public final class ActivityMatchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  /**
   * Parent layout view of this activity
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; its only caller is bind, which passes the cast root both as rootView and as
   * layoutParent.
   */
  private ActivityMatchInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewBanner, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutParent, @NonNull LinearLayout layoutTop,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.layoutParent = layoutParent;
    this.layoutTop = layoutTop;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the same instance exposed as layoutParent.
    return rootView;
  }

  @NonNull
  public static ActivityMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only to supply matching LayoutParams; the addView below
    // performs any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ad_view_banner;
      RelativeLayout adViewBanner = rootView.findViewById(id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so this view cannot be missing; a root that is
      // not a LinearLayout throws ClassCastException at this point.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object already held in
      // layoutParent.
      return new ActivityMatchInfoBinding((LinearLayout) rootView, adViewBanner, ivBack, ivShare,
          layoutParent, layoutTop, tabLayout, viewPager);
    }
    // Example: if tab_layout is absent, the three earlier lookups succeed and the break leaves id
    // at R.id.tab_layout, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
