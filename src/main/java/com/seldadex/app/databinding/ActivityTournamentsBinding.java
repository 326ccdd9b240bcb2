/*
 * Binds the activity_tournaments layout: a back image, a top bar, a TabLayout, an
 * add-new-tournament text and a ViewPager under a LinearLayout root. inflate creates the tree and
 * bind resolves the five views in order, producing a binding with every field set or a
 * NullPointerException naming the first id it could not find. Fields are final and never
 * reassigned after construction.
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

public final class ActivityTournamentsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddNewTournament;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind constructs this, once every view below has been found.
   */
  private ActivityTournamentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutTop, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAddNewTournament, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTop = layoutTop;
    this.tabLayout = tabLayout;
    this.tvAddNewTournament = tvAddNewTournament;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching; attaching happens on the
    // next line only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_tournaments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree works as long as each id below resolves under rootView and the root itself is a
   * LinearLayout.
   */
  @NonNull
  public static ActivityTournamentsBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Every lookup writes its id first, so a break leaves id naming the view that could not be
    // found.
    missingId: {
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

      id = R.id.tv_add_new_tournament;
      TextView tvAddNewTournament = rootView.findViewById(id);
      if (tvAddNewTournament == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the LinearLayout cast can still throw if the
      // root is of another type.
      return new ActivityTournamentsBinding((LinearLayout) rootView, ivBack, layoutTop, tabLayout,
          tvAddNewTournament, viewPager);
    }
    // Example: if iv_back, layout_top and tab_layout resolve but tv_add_new_tournament does not,
    // the fourth lookup breaks and the message names tv_add_new_tournament.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
