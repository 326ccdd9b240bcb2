/*
 * Gives calling code typed references to the prizes screen's back image, tab strip and pager.
 * inflate builds the layout and passes its root to bind; bind can also wrap an existing tree. The
 * three children are looked up in order, and the first absent one aborts bind with an exception,
 * so a returned binding has all fields set. getRoot returns the LinearLayout root.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;

public final class ActivityPrizesBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayoutQuiz;

  @NonNull
  public final ViewPager vpQuizPlayers;

  /**
   * Private, so only bind constructs instances, after it has checked every view for null.
   */
  private ActivityPrizesBBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TabLayout tabLayoutQuiz, @NonNull ViewPager vpQuizPlayers) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayoutQuiz = tabLayoutQuiz;
    this.vpQuizPlayers = vpQuizPlayers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizesBBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizesBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below instead of here, so this call yields the layout's own root
    // for bind.
    View root = inflater.inflate(R.layout.activity_prizes_b, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizesBBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id on the failed lookup, which the code after the block reports.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_layout_quiz;
      TabLayout tabLayoutQuiz = rootView.findViewById(id);
      if (tabLayoutQuiz == null) {
        break missingId;
      }

      id = R.id.vp_quiz_players;
      ViewPager vpQuizPlayers = rootView.findViewById(id);
      if (vpQuizPlayers == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPrizesBBinding((LinearLayout) rootView, ivBack, tabLayoutQuiz,
          vpQuizPlayers);
    }
    // Maps the failing ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
