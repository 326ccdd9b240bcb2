/*
 * Keeps direct references to the child views of the quiz_all_quiz_live layout, so callers look
 * each view up only once. A binding comes from inflate, which builds the layout and passes its
 * root to bind, or from calling bind on a view that is already inflated. bind finds each of the
 * eleven child views by id and creates the instance only when all of them are present; otherwise
 * it throws and names the first id that was not found. getRoot returns the root LinearLayout,
 * which the caller adds to a screen or list.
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

/**
 * A view binding class for the layout R.layout.quiz_all_quiz_live.
 */
@SuppressWarnings("Unused")
public final class QuizAllQuizLiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind fills it by casting the view
   * it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allEntryCoins;

  @NonNull
  public final TextView allPercentSpots;

  /**
   * The only ProgressBar in this binding; if the view with this id has another type, the cast in
   * bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final ProgressBar allProgressSpots;

  /**
   * A LinearLayout found by id under the root, held in addition to rootView itself.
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
  public final TextView firstPrize;

  @NonNull
  public final TextView totalAllSpots;

  @NonNull
  public final TextView tvQuizDateNew;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private QuizAllQuizLiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allEntryCoins, @NonNull TextView allPercentSpots,
      @NonNull ProgressBar allProgressSpots, @NonNull LinearLayout allQuizBackground,
      @NonNull TextView allQuizTimer, @NonNull TextView allSpotsLeft,
      @NonNull TextView allUptoPosition, @NonNull TextView allWinningCoins,
      @NonNull TextView firstPrize, @NonNull TextView totalAllSpots,
      @NonNull TextView tvQuizDateNew) {
    this.rootView = rootView;
    this.allEntryCoins = allEntryCoins;
    this.allPercentSpots = allPercentSpots;
    this.allProgressSpots = allProgressSpots;
    this.allQuizBackground = allQuizBackground;
    this.allQuizTimer = allQuizTimer;
    this.allSpotsLeft = allSpotsLeft;
    this.allUptoPosition = allUptoPosition;
    this.allWinningCoins = allWinningCoins;
    this.firstPrize = firstPrize;
    this.totalAllSpots = totalAllSpots;
    this.tvQuizDateNew = tvQuizDateNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizAllQuizLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from the XML, so the container it is later
    // added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizAllQuizLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root is returned rather than the
    // parent. The parent still supplies the layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.quiz_all_quiz_live, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizAllQuizLiveBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.all_entry_coins;
      TextView allEntryCoins = (TextView) rootView.findViewById(id);
      if (allEntryCoins == null) {
        break missingId;
      }

      id = R.id.all_percent_spots;
      TextView allPercentSpots = (TextView) rootView.findViewById(id);
      if (allPercentSpots == null) {
        break missingId;
      }

      id = R.id.all_progress_spots;
      ProgressBar allProgressSpots = (ProgressBar) rootView.findViewById(id);
      if (allProgressSpots == null) {
        break missingId;
      }

      id = R.id.all_quiz_background;
      LinearLayout allQuizBackground = (LinearLayout) rootView.findViewById(id);
      if (allQuizBackground == null) {
        break missingId;
      }

      id = R.id.all_quiz_timer;
      TextView allQuizTimer = (TextView) rootView.findViewById(id);
      if (allQuizTimer == null) {
        break missingId;
      }

      id = R.id.all_spots_left;
      TextView allSpotsLeft = (TextView) rootView.findViewById(id);
      if (allSpotsLeft == null) {
        break missingId;
      }

      id = R.id.all_upto_position;
      TextView allUptoPosition = (TextView) rootView.findViewById(id);
      if (allUptoPosition == null) {
        break missingId;
      }

      id = R.id.all_winning_coins;
      TextView allWinningCoins = (TextView) rootView.findViewById(id);
      if (allWinningCoins == null) {
        break missingId;
      }

      id = R.id.first_prize;
      TextView firstPrize = (TextView) rootView.findViewById(id);
      if (firstPrize == null) {
        break missingId;
      }

      id = R.id.total_all_spots;
      TextView totalAllSpots = (TextView) rootView.findViewById(id);
      if (totalAllSpots == null) {
        break missingId;
      }

      id = R.id.tv_quiz_date_new;
      TextView tvQuizDateNew = (TextView) rootView.findViewById(id);
      if (tvQuizDateNew == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the root view to be a
      // LinearLayout.
      return new QuizAllQuizLiveBinding((LinearLayout) rootView, allEntryCoins, allPercentSpots,
          allProgressSpots, allQuizBackground, allQuizTimer, allSpotsLeft, allUptoPosition,
          allWinningCoins, firstPrize, totalAllSpots, tvQuizDateNew);
    }
    // Reached only through a break, so id still holds the failing resource id. For example, if
    // all_entry_coins is absent, the message names that id and none of the later ids are looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
