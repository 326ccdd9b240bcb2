/*
 * Wraps the dialog_more layout, exposing six LinearLayouts and one ImageView under a LinearLayout
 * root. The inflate methods produce the view tree and pass it to bind, which is also usable on a
 * view inflated elsewhere. bind resolves the ids in order and builds the holder only if all seven
 * are present. Otherwise it throws with the first missing id's name.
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

import com.seldadex.app.R;

public final class DialogMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangeBowler;

  @NonNull
  public final LinearLayout llChangeStrike;

  @NonNull
  public final LinearLayout llEndInning;

  @NonNull
  public final LinearLayout llFullScoreCard;

  @NonNull
  public final LinearLayout llReviseOver;

  @NonNull
  public final LinearLayout llSwapBatsman;

  @NonNull
  public final ImageView viewBlank;

  private DialogMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChangeBowler,
      @NonNull LinearLayout llChangeStrike, @NonNull LinearLayout llEndInning,
      @NonNull LinearLayout llFullScoreCard, @NonNull LinearLayout llReviseOver,
      @NonNull LinearLayout llSwapBatsman, @NonNull ImageView viewBlank) {
    // Reached only from bind after every reference has been checked, so the fields are all
    // non-null.
    this.rootView = rootView;
    this.llChangeBowler = llChangeBowler;
    this.llChangeStrike = llChangeStrike;
    this.llEndInning = llEndInning;
    this.llFullScoreCard = llFullScoreCard;
    this.llReviseOver = llReviseOver;
    this.llSwapBatsman = llSwapBatsman;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to build LayoutParams from the root's attributes; the add
    // happens below so the binding is made from the same root either way.
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block: a null lookup breaks out with id on that view, and success returns from
    // inside, so the throw below runs only for a missing view.
    missingId: {
      id = R.id.ll_change_bowler;
      LinearLayout llChangeBowler = (LinearLayout) rootView.findViewById(id);
      if (llChangeBowler == null) {
        break missingId;
      }

      id = R.id.ll_change_strike;
      LinearLayout llChangeStrike = (LinearLayout) rootView.findViewById(id);
      if (llChangeStrike == null) {
        break missingId;
      }

      id = R.id.ll_end_inning;
      LinearLayout llEndInning = (LinearLayout) rootView.findViewById(id);
      if (llEndInning == null) {
        break missingId;
      }

      id = R.id.ll_full_score_card;
      LinearLayout llFullScoreCard = (LinearLayout) rootView.findViewById(id);
      if (llFullScoreCard == null) {
        break missingId;
      }

      id = R.id.ll_revise_over;
      LinearLayout llReviseOver = (LinearLayout) rootView.findViewById(id);
      if (llReviseOver == null) {
        break missingId;
      }

      id = R.id.ll_swap_batsman;
      LinearLayout llSwapBatsman = (LinearLayout) rootView.findViewById(id);
      if (llSwapBatsman == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // The cast requires an ImageView under this id; any other widget type throws
      // ClassCastException instead of the missing-view error.
      ImageView viewBlank = (ImageView) rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogMoreBinding((LinearLayout) rootView, llChangeBowler, llChangeStrike,
          llEndInning, llFullScoreCard, llReviseOver, llSwapBatsman, viewBlank);
    }
    // The full resource name of the first missing id is added to the message, so it identifies
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
