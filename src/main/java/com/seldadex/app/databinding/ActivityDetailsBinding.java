/*
 * Gives typed access to the views of the details layout: a top bar with back and edit icons, a
 * team name, an add-player row, and a TabLayout over a ViewPager. inflate creates the layout and
 * passes its root to bind. bind resolves eight children by id in a set order and throws a
 * NullPointerException naming the first one missing. If all are found, it returns an instance
 * holding them and the LinearLayout root that getRoot exposes.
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

public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Here layoutParent is a child found by id and typed as a RelativeLayout; it is not the root
   * view.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared as a LinearLayout, so callers get layout methods rather than TextView ones.
   */
  @NonNull
  public final LinearLayout tvAddNewPlayer;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout layoutTop, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tvAddNewPlayer, @NonNull TextView tvTeamName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.layoutParent = layoutParent;
    this.layoutTop = layoutTop;
    this.tabLayout = tabLayout;
    this.tvAddNewPlayer = tvAddNewPlayer;
    this.tvTeamName = tvTeamName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind gets the layout's own root. The optional parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise a
      // NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      // Unlike in some other layouts, layout_parent is a separate RelativeLayout under the root,
      // so it is looked up and checked like any other child.
      id = R.id.layout_parent;
      RelativeLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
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

      id = R.id.tv_add_new_player;
      LinearLayout tvAddNewPlayer = rootView.findViewById(id);
      if (tvAddNewPlayer == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children are found; a root of
      // another type throws ClassCastException here.
      return new ActivityDetailsBinding((LinearLayout) rootView, ivBack, ivEdit, layoutParent,
          layoutTop, tabLayout, tvAddNewPlayer, tvTeamName, viewPager);
    }
    // Names the id that failed. For example, if tab_layout is absent, the lookups stop there and
    // tv_add_new_player is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
