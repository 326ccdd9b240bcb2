/*
 * Gives typed access to the seven child views of the activity_teams_list layout and to its
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up each view in turn
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find, so a binding never holds a null field.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;

public final class ActivityTeamsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a layout with a different root
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddNewTeam;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after all seven views were found.
   */
  private ActivityTeamsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivVideo, @NonNull LinearLayout layoutTop, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAddNewTeam, @NonNull TextView tvTeamName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVideo = ivVideo;
    this.layoutTop = layoutTop;
    this.tabLayout = tabLayout;
    this.tvAddNewTeam = tvAddNewTeam;
    this.tvTeamName = tvTeamName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built against parent but not attached by the inflater. The manual addView below
    // does the attaching, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teams_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for a freshly inflated tree or one already on screen, as long as every id below resolves
   * somewhere under rootView.
   */
  @NonNull
  public static ActivityTeamsListBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // id is updated before each lookup, so after a break it points at the exact view that was
    // missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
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

      id = R.id.tv_add_new_team;
      TextView tvAddNewTeam = rootView.findViewById(id);
      if (tvAddNewTeam == null) {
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

      // Only reached with every lookup non-null; the LinearLayout cast is the last thing that can
      // fail.
      return new ActivityTeamsListBinding((LinearLayout) rootView, ivBack, ivVideo, layoutTop,
          tabLayout, tvAddNewTeam, tvTeamName, viewPager);
    }
    // For example, a tree lacking tab_layout but holding iv_back, iv_video and layout_top stops at
    // the fourth lookup, and the message names tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
