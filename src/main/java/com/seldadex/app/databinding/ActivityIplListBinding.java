/*
 * Gives typed access to the nineteen child views of the ipl list layout, among them two
 * TabLayouts, a ViewPager, a ViewPager2 and a TemplateView, plus the LinearLayout at its root. The
 * inflate methods inflate the layout and delegate to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves each id in declaration order and stops at the first missing
 * view with a NullPointerException naming it. As a result, an instance exists only when all
 * nineteen views were found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;

public final class ActivityIplListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvIPL;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMatches;

  @NonNull
  public final RelativeLayout layoutMatch;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlMatches;

  @NonNull
  public final LinearLayout svHome;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabPager;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMatches;

  /**
   * Bound from tv_title, while tvTitle1 comes from tv_Title; the two ids differ only in letter
   * case and are separate resources, so a layout edit must keep both present and distinct.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager2 vpMatches;

  /**
   * Private, so instances come only from bind after every argument has been checked against null.
   */
  private ActivityIplListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvIPL,
      @NonNull ImageView ivBack, @NonNull ImageView ivHome, @NonNull ImageView ivMatches,
      @NonNull RelativeLayout layoutMatch, @NonNull LinearLayout llBottomView,
      @NonNull RelativeLayout rlHome, @NonNull RelativeLayout rlMatches,
      @NonNull LinearLayout svHome, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tabPager, @NonNull TemplateView templateView, @NonNull TextView tvDate,
      @NonNull TextView tvHome, @NonNull TextView tvMatches, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull ViewPager viewPager, @NonNull ViewPager2 vpMatches) {
    this.rootView = rootView;
    this.cvIPL = cvIPL;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivMatches = ivMatches;
    this.layoutMatch = layoutMatch;
    this.llBottomView = llBottomView;
    this.rlHome = rlHome;
    this.rlMatches = rlMatches;
    this.svHome = svHome;
    this.tabLayout = tabLayout;
    this.tabPager = tabPager;
    this.templateView = templateView;
    this.tvDate = tvDate;
    this.tvHome = tvHome;
    this.tvMatches = tvMatches;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.viewPager = viewPager;
    this.vpMatches = vpMatches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIplListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIplListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is done separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ipl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIplListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.cv_IPL;
      CardView cvIPL = rootView.findViewById(id);
      if (cvIPL == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_matches;
      ImageView ivMatches = rootView.findViewById(id);
      if (ivMatches == null) {
        break missingId;
      }

      id = R.id.layout_match;
      RelativeLayout layoutMatch = rootView.findViewById(id);
      if (layoutMatch == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.rl_home;
      RelativeLayout rlHome = rootView.findViewById(id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rl_matches;
      RelativeLayout rlMatches = rootView.findViewById(id);
      if (rlMatches == null) {
        break missingId;
      }

      id = R.id.sv_home;
      LinearLayout svHome = rootView.findViewById(id);
      if (svHome == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_pager;
      TabLayout tabPager = rootView.findViewById(id);
      if (tabPager == null) {
        break missingId;
      }

      id = R.id.template_view;
      TemplateView templateView = rootView.findViewById(id);
      if (templateView == null) {
        break missingId;
      }

      // The id is tv_Date with a capital D, which differs from the lowercase style of most ids
      // here.
      id = R.id.tv_Date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_matches;
      TextView tvMatches = rootView.findViewById(id);
      if (tvMatches == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vp_matches;
      ViewPager2 vpMatches = rootView.findViewById(id);
      if (vpMatches == null) {
        break missingId;
      }

      // Reached only with all nineteen views found; the cast requires the layout's top element to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityIplListBinding((LinearLayout) rootView, cvIPL, ivBack, ivHome, ivMatches,
          layoutMatch, llBottomView, rlHome, rlMatches, svHome, tabLayout, tabPager, templateView,
          tvDate, tvHome, tvMatches, tvTitle, tvTitle1, viewPager, vpMatches);
    }
    // If only vp_matches is missing, all eighteen earlier lookups succeed and the block is left
    // with id at R.id.vp_matches, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
