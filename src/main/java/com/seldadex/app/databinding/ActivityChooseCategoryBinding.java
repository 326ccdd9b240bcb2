/*
 * Holds typed references to the views of the activity_choose_category layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass it to bind. bind resolves
 * eight child views by id in order and returns a binding only if all eight are present; otherwise
 * it throws with the name of the first missing id.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityChooseCategoryBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout there. A root of another class causes
   * a ClassCastException, and no binding is returned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView btnStartMatch;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ImageView cricLogo;

  @NonNull
  public final TextView cricText;

  @NonNull
  public final TextView orsign;

  @NonNull
  public final TextView selectcategorie;

  @NonNull
  public final TextView tvStart;

  /**
   * The constructor is private, so the only way to get an instance is through bind, once every
   * view has been found.
   */
  private ActivityChooseCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView btnStartMatch,
      @NonNull TextView categoryText, @NonNull ImageView cricLogo, @NonNull TextView cricText,
      @NonNull TextView orsign, @NonNull TextView selectcategorie, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnStartMatch = btnStartMatch;
    this.categoryText = categoryText;
    this.cricLogo = cricLogo;
    this.cricText = cricText;
    this.orsign = orsign;
    this.selectcategorie = selectcategorie;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the root's own layout params
    // from the XML are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind expects, rather
    // than the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_choose_category, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if back_button is present but btn_start_match is not, the block is left with id
    // equal to R.id.btn_start_match, and the later ids are never searched.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_start_match;
      ImageView btnStartMatch = rootView.findViewById(id);
      if (btnStartMatch == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.cric_logo;
      ImageView cricLogo = rootView.findViewById(id);
      if (cricLogo == null) {
        break missingId;
      }

      id = R.id.cric_text;
      TextView cricText = rootView.findViewById(id);
      if (cricText == null) {
        break missingId;
      }

      id = R.id.orsign;
      TextView orsign = rootView.findViewById(id);
      if (orsign == null) {
        break missingId;
      }

      id = R.id.selectcategorie;
      TextView selectcategorie = rootView.findViewById(id);
      if (selectcategorie == null) {
        break missingId;
      }

      // Unlike the ids above, this one is read from the R class of another package. The lookup
      // finds the view only if that constant equals the id set on it in this layout.
      id = com.pelmezo.R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // All eight lookups have succeeded here, so the constructor receives only non-null views.
      return new ActivityChooseCategoryBinding((ConstraintLayout) rootView, backButton,
          btnStartMatch, categoryText, cricLogo, cricText, orsign, selectcategorie, tvStart);
    }
    // Converts the failed int id into its resource name for the message. An id that is not a
    // resource makes getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
