/*
 * Holds typed references to the views of the activity_choose_language layout, whose root is a
 * RelativeLayout. The two inflate overloads inflate that layout and delegate to bind. bind can
 * also wrap a hierarchy inflated elsewhere. It looks up eight child views by id in a fixed order
 * and builds the binding only when all are found; the first missing id is named in the exception
 * it throws.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityChooseLanguageBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to RelativeLayout there, so a root of another class ends
   * bind with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseLanguageText;

  @NonNull
  public final ImageView englishImage;

  @NonNull
  public final LinearLayout englishSelect;

  @NonNull
  public final TextView englishTitle;

  @NonNull
  public final ImageView hindiImage;

  @NonNull
  public final LinearLayout hindiSelect;

  @NonNull
  public final TextView hindiTitle;

  @NonNull
  public final TextView tvStartLanguage;

  /**
   * The constructor is private and is reached only from bind after every lookup has returned
   * non-null, so no public field is ever null.
   */
  private ActivityChooseLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseLanguageText, @NonNull ImageView englishImage,
      @NonNull LinearLayout englishSelect, @NonNull TextView englishTitle,
      @NonNull ImageView hindiImage, @NonNull LinearLayout hindiSelect,
      @NonNull TextView hindiTitle, @NonNull TextView tvStartLanguage) {
    this.rootView = rootView;
    this.chooseLanguageText = chooseLanguageText;
    this.englishImage = englishImage;
    this.englishSelect = englishSelect;
    this.englishTitle = englishTitle;
    this.hindiImage = hindiImage;
    this.hindiSelect = hindiSelect;
    this.hindiTitle = hindiTitle;
    this.tvStartLanguage = tvStartLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. With no parent, the root's layout params from
    // the XML are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent, and bind can
    // search from it. Attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    // If parent is null while attachToParent is true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with chooseLanguageText found but english_image missing, id holds that image's id
    // when the block is left, and nothing after it is looked up.
    missingId: {
      id = R.id.chooseLanguageText;
      TextView chooseLanguageText = rootView.findViewById(id);
      if (chooseLanguageText == null) {
        break missingId;
      }

      // Four of the eight ids, this one included, come from the R class of another package. Each
      // of them matches only if its constant equals the id set on the view in this layout.
      id = com.pelmezo.R.id.english_image;
      ImageView englishImage = rootView.findViewById(id);
      if (englishImage == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.english_select;
      LinearLayout englishSelect = rootView.findViewById(id);
      if (englishSelect == null) {
        break missingId;
      }

      id = R.id.english_title;
      TextView englishTitle = rootView.findViewById(id);
      if (englishTitle == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.hindi_image;
      ImageView hindiImage = rootView.findViewById(id);
      if (hindiImage == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.hindi_select;
      LinearLayout hindiSelect = rootView.findViewById(id);
      if (hindiSelect == null) {
        break missingId;
      }

      id = R.id.hindi_title;
      TextView hindiTitle = rootView.findViewById(id);
      if (hindiTitle == null) {
        break missingId;
      }

      id = com.pelmezo.R.id.tv_start_language;
      TextView tvStartLanguage = rootView.findViewById(id);
      if (tvStartLanguage == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new ActivityChooseLanguageBinding((RelativeLayout) rootView, chooseLanguageText,
          englishImage, englishSelect, englishTitle, hindiImage, hindiSelect, hindiTitle,
          tvStartLanguage);
    }
    // Turns the int id into its package:type/entry name for the message. An id that is not a
    // resource makes getResourceName throw NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
