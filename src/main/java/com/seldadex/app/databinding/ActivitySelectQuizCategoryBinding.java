/*
 * Gives typed access to the five child views of the activity_select_quiz_category layout, whose
 * root is a ConstraintLayout. inflate builds the layout and calls bind. bind resolves each child
 * by ID in field order and constructs the object only after all five are found; otherwise it
 * throws with the failing ID's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivitySelectQuizCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView selectcategorie;

  private ActivitySelectQuizCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView continueButton,
      @NonNull LinearLayout linearlayout, @NonNull RecyclerView recyclerview,
      @NonNull TextView selectcategorie) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.linearlayout = linearlayout;
    this.recyclerview = recyclerview;
    this.selectcategorie = selectcategorie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectQuizCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is not added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectQuizCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself rather
    // than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_select_quiz_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectQuizCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are absent
    // only the first one is named, in the order back_button, continue_button, linearlayout,
    // recyclerview, selectcategorie.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.continue_button;
      TextView continueButton = rootView.findViewById(com.pelmezo.R.id.continue_button);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = rootView.findViewById(R.id.linearlayout);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.selectcategorie;
      TextView selectcategorie = rootView.findViewById(R.id.selectcategorie);
      if (selectcategorie == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivitySelectQuizCategoryBinding((ConstraintLayout) rootView, backButton,
          continueButton, linearlayout, recyclerview, selectcategorie);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
