/*
 * Wraps the loader layout's RelativeLayout root and its one required TemplateView. Both inflate
 * overloads inflate the layout and hand the root to bind. bind returns a binding when the template
 * view is found and otherwise throws a NullPointerException naming its id.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.seldadex.app.R;

public final class ActivityLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateView templateView;

  private ActivityLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView templateView) {
    this.rootView = rootView;
    this.templateView = templateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the loader layout itself; attaching follows only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.template_view;
      TemplateView templateView = rootView.findViewById(id);
      if (templateView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ActivityLoaderBinding((RelativeLayout) rootView, templateView);
    }
    // Only the template_view lookup can reach this point, so that id's full name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
