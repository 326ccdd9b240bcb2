/*
 * Holds typed references to the game screen's views so callers can reach them without repeated
 * lookups. Callers either inflate the layout through one of the inflate methods, both of which end
 * in bind, or pass an already inflated root straight to bind. bind looks up ten child views by id
 * in a fixed order and fails on the first one that is absent. Otherwise it hands all of them to
 * the private constructor, and getRoot returns the outer LinearLayout for use as the content view.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityGameBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvOpt1;

  @NonNull
  public final TextView tvOpt2;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionNumber;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final Button tvTimers;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes through bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityGameBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewBanner, @NonNull ProgressBar progressBar,
      @NonNull TextView tvOpt1, @NonNull TextView tvOpt2, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionNumber, @NonNull TextView tvScore, @NonNull TextView tvTimer,
      @NonNull Button tvTimers, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.progressBar = progressBar;
    this.tvOpt1 = tvOpt1;
    this.tvOpt2 = tvOpt2;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvScore = tvScore;
    this.tvTimer = tvTimer;
    this.tvTimers = tvTimers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching means the parent only supplies layout params, and root
    // stays the inflated layout itself rather than the parent that inflate would return if it
    // attached.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_view_banner;
      RelativeLayout adViewBanner = rootView.findViewById(id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_opt_1;
      TextView tvOpt1 = rootView.findViewById(id);
      if (tvOpt1 == null) {
        break missingId;
      }

      id = R.id.tv_opt_2;
      TextView tvOpt2 = rootView.findViewById(id);
      if (tvOpt2 == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      TextView tvQuestionNumber = rootView.findViewById(id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_timers;
      Button tvTimers = rootView.findViewById(id);
      if (tvTimers == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast assumes the layout's top element
      // is a LinearLayout and throws ClassCastException for any other type.
      return new ActivityGameBinding((LinearLayout) rootView, adViewBanner, progressBar, tvOpt1,
          tvOpt2, tvQuestion, tvQuestionNumber, tvScore, tvTimer, tvTimers, tvTitle);
    }
    // If the layout lacks tv_score, the first six lookups succeed and the seventh leaves the block
    // with id still equal to R.id.tv_score, so its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
