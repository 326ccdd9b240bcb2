/*
 * Inflates or wraps the layout_water_mark layout and exposes only its LinearLayout root, with no
 * child references; bind accepts any non-null LinearLayout.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class LayoutWaterMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutWaterMarkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root; addView then attaches it when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterMarkBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument a NullPointerException naming rootView, since
    // @NonNull alone does not stop null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWaterMarkBinding((LinearLayout) rootView);
  }
}
