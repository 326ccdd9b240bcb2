/*
 * Wraps the fragment_prize layout, a LinearLayout root with one required ImageView whose id is iv.
 * inflate builds the tree, and bind looks up that single view.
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

public final class FragmentPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  private FragmentPrizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when asked, so bind always sees the layout
    // root. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The cast happens only after iv is found, so a missing iv is reported ahead of a root of
      // the wrong type.
      return new FragmentPrizeBinding((LinearLayout) rootView, iv);
    }
    // With a single lookup, R.id.iv is the only id that can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
