/*
 * Binds the views of the all_quiz_live layout, whose root is a LinearLayout, into final typed
 * fields. inflate inflates the layout, optionally attaches it to a parent, and passes the root to
 * bind. bind resolves fourteen children by id in declaration order and returns a binding only if
 * every one is found. On the first null lookup it throws a NullPointerException carrying that id's
 * resource name. The private constructor sets every field once.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class AllQuizLiveBinding implements ViewBinding {
  /**
   * The view bind received, held as a LinearLayout. Unlike the children, it is only cast, never
   * looked up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allEntryCoins;

  @NonNull
  public final TextView allPercentSpots;

  /**
   * The only ProgressBar here. Apart from allQuizBackground, every other child field is a
   * TextView.
   */
  @NonNull
  public final ProgressBar allProgressSpots;

  /**
   * A LinearLayout found by id. findViewById also checks the root itself, so this is the root only
   * if the layout gives the root this id.
   */
  @NonNull
  public final LinearLayout allQuizBackground;

  @NonNull
  public final TextView allQuizTimer;

  @NonNull
  public final TextView allSpotsLeft;

  @NonNull
  public final TextView allUptoPosition;

  @NonNull
  public final TextView allWinningCoins;

  @NonNull
  public final TextView contestColor;

  @NonNull
  public final TextView firstPrize;

  @NonNull
  public final TextView readyUpcoming;

  @NonNull
  public final TextView totalAllSpots;

  @NonNull
  public final TextView tvQuizDateNew;

  @NonNull
  public final TextView upcomingContest;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private AllQuizLiveBinding(@NonNull LinearLayout rootView, @NonNull TextView allEntryCoins,
      @NonNull TextView allPercentSpots, @NonNull ProgressBar allProgressSpots,
      @NonNull LinearLayout allQuizBackground, @NonNull TextView allQuizTimer,
      @NonNull TextView allSpotsLeft, @NonNull TextView allUptoPosition,
      @NonNull TextView allWinningCoins, @NonNull TextView contestColor,
      @NonNull TextView firstPrize, @NonNull TextView readyUpcoming,
      @NonNull TextView totalAllSpots, @NonNull TextView tvQuizDateNew,
      @NonNull TextView upcomingContest) {
    this.rootView = rootView;
    this.allEntryCoins = allEntryCoins;
    this.allPercentSpots = allPercentSpots;
    this.allProgressSpots = allProgressSpots;
    this.allQuizBackground = allQuizBackground;
    this.allQuizTimer = allQuizTimer;
    this.allSpotsLeft = allSpotsLeft;
    this.allUptoPosition = allUptoPosition;
    this.allWinningCoins = allWinningCoins;
    this.contestColor = contestColor;
    this.firstPrize = firstPrize;
    this.readyUpcoming = readyUpcoming;
    this.totalAllSpots = totalAllSpots;
    this.tvQuizDateNew = tvQuizDateNew;
    this.upcomingContest = upcomingContest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllQuizLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllQuizLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root instead of parent. bind needs that root,
    // and attaching is done separately.
    View root = inflater.inflate(R.layout.all_quiz_live, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllQuizLiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The id variable is reassigned before each lookup, so when a break leaves the block it holds
    // the id of the lookup that just failed, for example R.id.all_quiz_timer if only that view is
    // absent.
    missingId: {
      id = R.id.all_entry_coins;
      TextView allEntryCoins = rootView.findViewById(id);
      if (allEntryCoins == null) {
        break missingId;
      }

      id = R.id.all_percent_spots;
      TextView allPercentSpots = rootView.findViewById(id);
      if (allPercentSpots == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result to ProgressBar inserts a cast. If the
      // view exists but has another type, bind fails here with ClassCastException rather than the
      // missing-view error.
      id = R.id.all_progress_spots;
      ProgressBar allProgressSpots = rootView.findViewById(id);
      if (allProgressSpots == null) {
        break missingId;
      }

      id = R.id.all_quiz_background;
      LinearLayout allQuizBackground = rootView.findViewById(id);
      if (allQuizBackground == null) {
        break missingId;
      }

      id = R.id.all_quiz_timer;
      TextView allQuizTimer = rootView.findViewById(id);
      if (allQuizTimer == null) {
        break missingId;
      }

      id = R.id.all_spots_left;
      TextView allSpotsLeft = rootView.findViewById(id);
      if (allSpotsLeft == null) {
        break missingId;
      }

      id = R.id.all_upto_position;
      TextView allUptoPosition = rootView.findViewById(id);
      if (allUptoPosition == null) {
        break missingId;
      }

      id = R.id.all_winning_coins;
      TextView allWinningCoins = rootView.findViewById(id);
      if (allWinningCoins == null) {
        break missingId;
      }

      id = R.id.contest_color;
      TextView contestColor = rootView.findViewById(id);
      if (contestColor == null) {
        break missingId;
      }

      id = R.id.first_prize;
      TextView firstPrize = rootView.findViewById(id);
      if (firstPrize == null) {
        break missingId;
      }

      id = R.id.ready_upcoming;
      TextView readyUpcoming = rootView.findViewById(id);
      if (readyUpcoming == null) {
        break missingId;
      }

      id = R.id.total_all_spots;
      TextView totalAllSpots = rootView.findViewById(id);
      if (totalAllSpots == null) {
        break missingId;
      }

      id = R.id.tv_quiz_date_new;
      TextView tvQuizDateNew = rootView.findViewById(id);
      if (tvQuizDateNew == null) {
        break missingId;
      }

      id = R.id.upcoming_contest;
      TextView upcomingContest = rootView.findViewById(id);
      if (upcomingContest == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout raises
      // ClassCastException at this point.
      return new AllQuizLiveBinding((LinearLayout) rootView, allEntryCoins, allPercentSpots,
          allProgressSpots, allQuizBackground, allQuizTimer, allSpotsLeft, allUptoPosition,
          allWinningCoins, contestColor, firstPrize, readyUpcoming, totalAllSpots, tvQuizDateNew,
          upcomingContest);
    }
    // Turns the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
