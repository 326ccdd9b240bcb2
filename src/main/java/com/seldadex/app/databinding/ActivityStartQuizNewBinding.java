/*
 * Holds typed references to the views of the activity_start_quiz_new layout, so callers use fields
 * instead of repeated lookups. Callers either call inflate, which builds the view tree and passes
 * it to bind, or call bind on a tree they already have. bind looks up all 25 child views in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that view. Otherwise it passes every view to the private constructor. After that, each
 * field stays fixed and non-null, and getRoot returns the RelativeLayout at the top of the tree.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;

public final class ActivityStartQuizNewBinding implements ViewBinding {
  /**
   * Top of the tree, private and exposed only through getRoot; it is typed as RelativeLayout
   * because bind casts the root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout llQuiz;

  @NonNull
  public final ProgressBar progressSpots;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final CoordinatorLayout top2;

  @NonNull
  public final TextView tvEntryCoins;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlayers;

  @NonNull
  public final TextView tvPrcnt;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvQuizTitle;

  @NonNull
  public final TextView tvSpots;

  @NonNull
  public final TextView tvSpotsLeft;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpto;

  @NonNull
  public final TextView tvWinningCoins;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; the
   * constructor only stores references and looks nothing up itself.
   */
  private ActivityStartQuizNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull ImageView ivWallet,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout llQuiz,
      @NonNull ProgressBar progressSpots, @NonNull TabLayout tabLayout, @NonNull LinearLayout top,
      @NonNull CoordinatorLayout top2, @NonNull TextView tvEntryCoins, @NonNull TextView tvPlay,
      @NonNull TextView tvPlayers, @NonNull TextView tvPrcnt, @NonNull TextView tvPrize,
      @NonNull TextView tvQuizTitle, @NonNull TextView tvSpots, @NonNull TextView tvSpotsLeft,
      @NonNull TextView tvStart, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvUpto, @NonNull TextView tvWinningCoins, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivWallet = ivWallet;
    this.layoutShare = layoutShare;
    this.llQuiz = llQuiz;
    this.progressSpots = progressSpots;
    this.tabLayout = tabLayout;
    this.top = top;
    this.top2 = top2;
    this.tvEntryCoins = tvEntryCoins;
    this.tvPlay = tvPlay;
    this.tvPlayers = tvPlayers;
    this.tvPrcnt = tvPrcnt;
    this.tvPrize = tvPrize;
    this.tvQuizTitle = tvQuizTitle;
    this.tvSpots = tvSpots;
    this.tvSpotsLeft = tvSpotsLeft;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUpto = tvUpto;
    this.tvWinningCoins = tvWinningCoins;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent, so the root is built detached and no
   * parent shapes its layout params.
   */
  @NonNull
  public static ActivityStartQuizNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartQuizNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params
    // suited to that parent without adding the view. Adding happens on the next lines only when
    // asked, and bind always gets the root of this layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_start_quiz_new, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, including one inflated elsewhere. rootView itself
   * must be a RelativeLayout, or the cast before construction throws a ClassCastException.
   */
  @NonNull
  public static ActivityStartQuizNewBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call. id always holds
    // the id tried last, and the code after the block reports that id.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // order is reported.
      id = R.id.appbar_layout;
      // findViewById checks rootView and its descendants, so a view with this id nested anywhere
      // in the tree counts as found.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = rootView.findViewById(id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.ll_quiz;
      LinearLayout llQuiz = rootView.findViewById(id);
      if (llQuiz == null) {
        break missingId;
      }

      id = R.id.progress_spots;
      ProgressBar progressSpots = rootView.findViewById(id);
      if (progressSpots == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top2;
      CoordinatorLayout top2 = rootView.findViewById(id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.tv_entry_coins;
      TextView tvEntryCoins = rootView.findViewById(id);
      if (tvEntryCoins == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_players;
      TextView tvPlayers = rootView.findViewById(id);
      if (tvPlayers == null) {
        break missingId;
      }

      id = R.id.tv_prcnt;
      TextView tvPrcnt = rootView.findViewById(id);
      if (tvPrcnt == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_quiz_title;
      TextView tvQuizTitle = rootView.findViewById(id);
      if (tvQuizTitle == null) {
        break missingId;
      }

      id = R.id.tv_spots;
      TextView tvSpots = rootView.findViewById(id);
      if (tvSpots == null) {
        break missingId;
      }

      id = R.id.tv_spots_left;
      TextView tvSpotsLeft = rootView.findViewById(id);
      if (tvSpotsLeft == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upto;
      TextView tvUpto = rootView.findViewById(id);
      if (tvUpto == null) {
        break missingId;
      }

      id = R.id.tv_winning_coins;
      TextView tvWinningCoins = rootView.findViewById(id);
      if (tvWinningCoins == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view.
      return new ActivityStartQuizNewBinding((RelativeLayout) rootView, appbarLayout,
          collapsingToolbarLayout, ivBack, ivLogo, ivWallet, layoutShare, llQuiz, progressSpots,
          tabLayout, top, top2, tvEntryCoins, tvPlay, tvPlayers, tvPrcnt, tvPrize, tvQuizTitle,
          tvSpots, tvSpotsLeft, tvStart, tvStatus, tvTitle, tvUpto, tvWinningCoins, viewPager);
    }
    // Example: if appbar_layout and collapsing_toolbar_layout are found but iv_back is not, id
    // still holds R.id.iv_back. getResourceName then turns it into the full package:id/iv_back
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
