/*
 * Wraps the bottom_sheet_layout view tree, rooted at a LinearLayout, and exposes one Button and
 * one TextView. inflate turns the layout into views and passes the root to bind. bind finds both
 * children by id, the Button first, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button algoButton;

  @NonNull
  public final TextView termsandconditionbottom;

  private BottomSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button algoButton,
      @NonNull TextView termsandconditionbottom) {
    this.rootView = rootView;
    this.algoButton = algoButton;
    this.termsandconditionbottom = termsandconditionbottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's root rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // If both ids were absent, the error names algo_button, because it is checked first.
    missingId: {
      id = R.id.algo_button;
      Button algoButton = rootView.findViewById(id);
      if (algoButton == null) {
        break missingId;
      }

      id = R.id.termsandconditionbottom;
      TextView termsandconditionbottom = rootView.findViewById(id);
      if (termsandconditionbottom == null) {
        break missingId;
      }

      // The root cast is unchecked, so a non-LinearLayout root throws ClassCastException.
      return new BottomSheetLayoutBinding((LinearLayout) rootView, algoButton,
          termsandconditionbottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
