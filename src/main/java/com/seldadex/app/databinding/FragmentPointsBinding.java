/*
 * Binds the fragment_points layout, a LinearLayout root holding one required RecyclerView, to
 * typed fields. The root is exposed twice, as layoutParent and through getRoot, and rv_batsman_a
 * is the only lookup that has to succeed.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RecyclerView rvBatsmanA;

  private FragmentPointsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull RecyclerView rvBatsmanA) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.rvBatsmanA = rvBatsmanA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and needs no id, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup. No break can happen before id is set below.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.rv_batsman_a;
      RecyclerView rvBatsmanA = rootView.findViewById(id);
      if (rvBatsmanA == null) {
        break missingId;
      }

      return new FragmentPointsBinding((LinearLayout) rootView, layoutParent, rvBatsmanA);
    }
    // rv_batsman_a is the only lookup that can break, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
