/*
 * Binds the dialog_quiz_language layout, a LinearLayout root with two RadioButtons, into an object
 * that exposes both buttons. bind throws a NullPointerException naming rb_english or rb_hindi,
 * whichever is checked first and absent, so callers get either a complete binding or none.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogQuizLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the buttons are bound; no RadioGroup holding them is referenced, so keeping just one of
   * them checked depends on the layout or on caller code.
   */
  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbHindi;

  private DialogQuizLanguageBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbEnglish,
      @NonNull RadioButton rbHindi) {
    this.rootView = rootView;
    this.rbEnglish = rbEnglish;
    this.rbHindi = rbHindi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuizLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuizLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only on request; bind then runs the same way whether or
    // not the root was attached.
    View root = inflater.inflate(R.layout.dialog_quiz_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuizLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rb_english;
      RadioButton rbEnglish = rootView.findViewById(id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rb_hindi;
      RadioButton rbHindi = rootView.findViewById(id);
      if (rbHindi == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the root cast then requires a
      // LinearLayout.
      return new DialogQuizLanguageBinding((LinearLayout) rootView, rbEnglish, rbHindi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
