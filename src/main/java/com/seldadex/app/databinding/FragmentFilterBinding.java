/*
 * Binds the fragment_filter layout, a LinearLayout root with an EditText and a RecyclerView, to
 * final fields, and exposes the root a second time as layoutParent. inflate ends in bind. bind
 * finds the two children by id and either returns the binding or throws with the name of the first
 * missing one.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  /**
   * Same object as the private root; bind takes it from the view passed in, not from an id.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull LinearLayout layoutParent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.layoutParent = layoutParent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      // Casts the root and throws ClassCastException if it is not a LinearLayout; this runs only
      // after edt_search was found.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The second cast yields the same instance as layoutParent, so getRoot() and layoutParent
      // refer to one view.
      return new FragmentFilterBinding((LinearLayout) rootView, edtSearch, layoutParent,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
