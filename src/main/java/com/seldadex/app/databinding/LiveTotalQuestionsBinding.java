/*
 * Inflates or wraps the live_total_questions layout, exposing its CardView root, the LinearLayout
 * tQue and the TextView totalque. bind looks up t_que and then totalque. It builds the binding
 * only when both exist, and otherwise throws naming the first id not found.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class LiveTotalQuestionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout tQue;

  @NonNull
  public final TextView totalque;

  private LiveTotalQuestionsBinding(@NonNull CardView rootView, @NonNull LinearLayout tQue,
      @NonNull TextView totalque) {
    this.rootView = rootView;
    this.tQue = tQue;
    this.totalque = totalque;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTotalQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTotalQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but attaching is left to addView below, so the returned view
    // is the CardView root; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.live_total_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTotalQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.t_que;
      LinearLayout tQue = rootView.findViewById(id);
      if (tQue == null) {
        break missingId;
      }

      id = R.id.totalque;
      TextView totalque = rootView.findViewById(id);
      if (totalque == null) {
        break missingId;
      }

      // The CardView cast comes after both lookups, so a root of another type throws
      // ClassCastException only once both children are found.
      return new LiveTotalQuestionsBinding((CardView) rootView, tQue, totalque);
    }
    // If t_que is found but totalque is not, id holds R.id.totalque and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
