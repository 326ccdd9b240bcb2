/*
 * Gives typed access to the views of the filter layout: a banner container, a back icon, a top
 * bar, Apply and Reset text views, and a TabLayout over a ViewPager. inflate builds the layout and
 * passes its root to bind, or bind can be called on a root that is already inflated. bind resolves
 * seven children by id in a set order and throws a NullPointerException naming the first one
 * missing. Otherwise it returns an instance whose getRoot gives back that same LinearLayout root.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout looked up and null-checked like every other child, so the layout must contain
   * ad_view_banner for bind to succeed.
   */
  @NonNull
  public final RelativeLayout adViewBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewBanner, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutTop, @NonNull TabLayout tabLayout, @NonNull TextView tvApply,
      @NonNull TextView tvReset, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.ivBack = ivBack;
    this.layoutTop = layoutTop;
    this.tabLayout = tabLayout;
    this.tvApply = tvApply;
    this.tvReset = tvReset;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that the returned view is the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      // Adds the root to the parent by hand; this needs a non-null parent, or it throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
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

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all seven children are found.
      return new ActivityFilterBinding((LinearLayout) rootView, adViewBanner, ivBack, layoutTop,
          tabLayout, tvApply, tvReset, viewPager);
    }
    // Reports the id held at the break. For example, a missing tv_apply stops the checks before
    // tv_reset and view_pager are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
