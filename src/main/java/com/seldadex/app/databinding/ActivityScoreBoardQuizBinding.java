/*
 * Gives typed access to the views of the activity_score_board_quiz layout, whose root is a
 * LinearLayout. inflate creates the tree from that resource and hands it to bind. bind finds each
 * required child by ID in a fixed order and keeps it in a public final field, and it throws as
 * soon as one is absent, so a constructed binding has no null fields. iv_back is also looked up by
 * the other binding; the ID is searched only under this binding's own root, so the two do not
 * clash.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;

public final class ActivityScoreBoardQuizBinding implements ViewBinding {
  /**
   * Holds the view given to bind after it is cast to LinearLayout, which is the type getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPlayers;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMyImage;

  @NonNull
  public final ImageView ivWinner1;

  @NonNull
  public final ImageView ivWinner2;

  @NonNull
  public final LinearLayout layoutGetCoins;

  @NonNull
  public final LinearLayout layoutPrizes;

  /**
   * A TabLayout from the Material Components library; this class only finds it and does not
   * connect it to either ViewPager.
   */
  @NonNull
  public final TabLayout tabLayoutQuiz;

  @NonNull
  public final TextView tvMyCoins;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final TextView tvPlayers;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWinner1;

  @NonNull
  public final TextView tvWinner1Coins;

  @NonNull
  public final TextView tvWinner2;

  @NonNull
  public final TextView tvWinner2Coins;

  /**
   * Both pagers are only referenced here; adapters and any link to tabLayoutQuiz must be set up by
   * the caller.
   */
  @NonNull
  public final ViewPager vpPlayers;

  @NonNull
  public final ViewPager vpQuizPlayers;

  private ActivityScoreBoardQuizBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPlayers, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMyImage, @NonNull ImageView ivWinner1, @NonNull ImageView ivWinner2,
      @NonNull LinearLayout layoutGetCoins, @NonNull LinearLayout layoutPrizes,
      @NonNull TabLayout tabLayoutQuiz, @NonNull TextView tvMyCoins, @NonNull TextView tvMyName,
      @NonNull TextView tvMyRank, @NonNull TextView tvPlayers, @NonNull TextView tvRefresh,
      @NonNull TextView tvStatus, @NonNull TextView tvWinner1, @NonNull TextView tvWinner1Coins,
      @NonNull TextView tvWinner2, @NonNull TextView tvWinner2Coins, @NonNull ViewPager vpPlayers,
      @NonNull ViewPager vpQuizPlayers) {
    this.rootView = rootView;
    this.cvPlayers = cvPlayers;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivMyImage = ivMyImage;
    this.ivWinner1 = ivWinner1;
    this.ivWinner2 = ivWinner2;
    this.layoutGetCoins = layoutGetCoins;
    this.layoutPrizes = layoutPrizes;
    this.tabLayoutQuiz = tabLayoutQuiz;
    this.tvMyCoins = tvMyCoins;
    this.tvMyName = tvMyName;
    this.tvMyRank = tvMyRank;
    this.tvPlayers = tvPlayers;
    this.tvRefresh = tvRefresh;
    this.tvStatus = tvStatus;
    this.tvWinner1 = tvWinner1;
    this.tvWinner1Coins = tvWinner1Coins;
    this.tvWinner2 = tvWinner2;
    this.tvWinner2Coins = tvWinner2Coins;
    this.vpPlayers = vpPlayers;
    this.vpQuizPlayers = vpQuizPlayers;
  }

  /**
   * Returns the LinearLayout the binding was built from, the same object the fields' views live
   * under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not applied until a container
   * adds the root.
   */
  @NonNull
  public static ActivityScoreBoardQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is first inflated unattached and then added by addView only when requested, which
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityScoreBoardQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build LayoutParams for the root without attaching it.
    View root = inflater.inflate(R.layout.activity_score_board_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view that contains these IDs below it can be bound, and lookup covers the whole subtree
   * under rootView.
   */
  @NonNull
  public static ActivityScoreBoardQuizBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from this block jumps past the return to the exception code at the end of the
    // method.
    missingId: {
      // Each step stores the ID before searching, so if the search fails, id identifies the view
      // that is missing.
      id = R.id.cv_players;
      CardView cvPlayers = rootView.findViewById(id);
      if (cvPlayers == null) {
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

      id = R.id.iv_my_image;
      ImageView ivMyImage = rootView.findViewById(id);
      if (ivMyImage == null) {
        break missingId;
      }

      id = R.id.iv_winner_1;
      ImageView ivWinner1 = rootView.findViewById(id);
      if (ivWinner1 == null) {
        break missingId;
      }

      id = R.id.iv_winner_2;
      ImageView ivWinner2 = rootView.findViewById(id);
      if (ivWinner2 == null) {
        break missingId;
      }

      id = R.id.layout_get_coins;
      LinearLayout layoutGetCoins = rootView.findViewById(id);
      if (layoutGetCoins == null) {
        break missingId;
      }

      id = R.id.layout_prizes;
      LinearLayout layoutPrizes = rootView.findViewById(id);
      if (layoutPrizes == null) {
        break missingId;
      }

      id = R.id.tab_layout_quiz;
      TabLayout tabLayoutQuiz = rootView.findViewById(id);
      if (tabLayoutQuiz == null) {
        break missingId;
      }

      id = R.id.tv_my_coins;
      TextView tvMyCoins = rootView.findViewById(id);
      if (tvMyCoins == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = rootView.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_rank;
      TextView tvMyRank = rootView.findViewById(id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tv_players;
      TextView tvPlayers = rootView.findViewById(id);
      if (tvPlayers == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_winner_1;
      TextView tvWinner1 = rootView.findViewById(id);
      if (tvWinner1 == null) {
        break missingId;
      }

      id = R.id.tv_winner_1_coins;
      TextView tvWinner1Coins = rootView.findViewById(id);
      if (tvWinner1Coins == null) {
        break missingId;
      }

      id = R.id.tv_winner_2;
      TextView tvWinner2 = rootView.findViewById(id);
      if (tvWinner2 == null) {
        break missingId;
      }

      id = R.id.tv_winner_2_coins;
      TextView tvWinner2Coins = rootView.findViewById(id);
      if (tvWinner2Coins == null) {
        break missingId;
      }

      id = R.id.vp_players;
      ViewPager vpPlayers = rootView.findViewById(id);
      if (vpPlayers == null) {
        break missingId;
      }

      id = R.id.vp_quiz_players;
      ViewPager vpQuizPlayers = rootView.findViewById(id);
      if (vpQuizPlayers == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root given to bind is of
      // another type.
      return new ActivityScoreBoardQuizBinding((LinearLayout) rootView, cvPlayers, ivBack, ivLogo,
          ivMyImage, ivWinner1, ivWinner2, layoutGetCoins, layoutPrizes, tabLayoutQuiz, tvMyCoins,
          tvMyName, tvMyRank, tvPlayers, tvRefresh, tvStatus, tvWinner1, tvWinner1Coins, tvWinner2,
          tvWinner2Coins, vpPlayers, vpQuizPlayers);
    }
    // Converts the ID that was not found into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
