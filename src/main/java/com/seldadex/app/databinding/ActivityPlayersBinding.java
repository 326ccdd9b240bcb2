/*
 * Gives calling code typed references to the views of the players layout, including a search bar,
 * tabs and a pager, so none of them has to be looked up by hand. inflate builds the layout and
 * routes its root into bind; bind can also be called on a view tree that is already inflated. bind
 * checks the eight required children in a fixed order and either returns a binding with all of
 * them set or throws, naming the first one it could not find. getRoot hands back the LinearLayout
 * root that the caller places on screen.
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
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;

public final class ActivityPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind can create an instance, after it has confirmed that every argument is
   * non-null.
   */
  private ActivityPlayersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layout, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout layoutTop, @NonNull SearchView searchBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTeamName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layout = layout;
    this.layoutParent = layoutParent;
    this.layoutTop = layoutTop;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
    this.tvTeamName = tvTeamName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the view gets no parent layout parameters and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attachment is done separately below, so the
    // returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_players, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent with attachToParent set to true fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check below leaves id set to the view that failed. Control then skips the
    // constructor and goes to the error path after the block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // layout and layoutTop are both LinearLayouts but are separate entries, each found by its
      // own ID.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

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

      id = R.id.search_bar;
      SearchView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID is taken from com.pelmezo.R.
      id = com.pelmezo.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityPlayersBinding((LinearLayout) rootView, ivBack, layout, layoutParent,
          layoutTop, searchBar, tabLayout, tvTeamName, viewPager);
    }
    // Resolves the failing ID to its resource name, in package:type/entry form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
