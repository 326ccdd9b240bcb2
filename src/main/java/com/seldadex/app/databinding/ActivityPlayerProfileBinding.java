/*
 * Gives calling code typed references to the views of the player-profile layout, so it needs no
 * lookups of its own. An instance comes from inflate, which builds the layout and hands its root
 * to bind, or from calling bind directly on a view tree that already exists. bind finds every
 * required child by ID, so no field of a finished binding is ever null. If any child is absent,
 * bind throws instead of returning. The root must be a LinearLayout, and getRoot returns it, for
 * example to set as a content view.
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;

public final class ActivityPlayerProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPlayerProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayout layoutTop,
      @NonNull TabLayout tabLayout, @NonNull TemplateView templateView,
      @NonNull TextView tvPlayerName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutParent = layoutParent;
    this.layoutTop = layoutTop;
    this.tabLayout = tabLayout;
    this.templateView = templateView;
    this.tvPlayerName = tvPlayerName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here because the parent only supplies layout parameters. The
    // call therefore returns the inflated root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_player_profile, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating. parent must be non-null whenever attachToParent is true,
      // or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the ID that
    // failed, so the code after the block knows which one to name.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.template_view;
      TemplateView templateView = rootView.findViewById(id);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      // This ID is read from com.pelmezo.R, not from the app's own R class.
      id = com.pelmezo.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityPlayerProfileBinding((LinearLayout) rootView, ivBack, layoutParent,
          layoutTop, tabLayout, templateView, tvPlayerName, viewPager);
    }
    // Only reached through a break. The numeric ID becomes a readable name in package:type/entry
    // form, so a missing tab_layout is reported by that entry rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
