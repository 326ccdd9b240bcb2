/*
 * Binds an item_total_questions card: a CardView root holding a text view and a LinearLayout, each
 * located by id. inflate builds the tree and passes it to bind. bind checks livetotalQuestions
 * first and t_que second, and throws on the first one absent. The two ids come from different R
 * classes, yet both must resolve inside this one view tree.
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

public final class ItemTotalQuestionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView livetotalQuestions;

  @NonNull
  public final LinearLayout tQue;

  private ItemTotalQuestionsBinding(@NonNull CardView rootView,
      @NonNull TextView livetotalQuestions, @NonNull LinearLayout tQue) {
    this.rootView = rootView;
    this.livetotalQuestions = livetotalQuestions;
    this.tQue = tQue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the card; when attachToParent is true, addView
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_total_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.pelmezo.R rather than the app's R, but it is searched in
      // the same view tree.
      id = com.pelmezo.R.id.livetotalQuestions;
      TextView livetotalQuestions = rootView.findViewById(id);
      if (livetotalQuestions == null) {
        break missingId;
      }

      // Looked up only after livetotalQuestions was found; if both are absent, only
      // livetotalQuestions is reported.
      id = R.id.t_que;
      LinearLayout tQue = rootView.findViewById(id);
      if (tQue == null) {
        break missingId;
      }

      return new ItemTotalQuestionsBinding((CardView) rootView, livetotalQuestions, tQue);
    }
    // id holds whichever id failed, from either R class, and is resolved to a name through the
    // root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
