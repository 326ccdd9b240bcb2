/*
 * Wraps the job layout's LinearLayout root and its one required TemplateView, templateViewjob.
 * Both inflate overloads inflate the layout and pass its root to bind. bind returns a binding only
 * if that view is found and otherwise throws a NullPointerException naming its id.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.seldadex.app.R;

public final class ActivityJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView templateViewjob;

  private ActivityJobBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateView templateViewjob) {
    this.rootView = rootView;
    this.templateViewjob = templateViewjob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is a separate step and
    // fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.pelmezo.R.id.template_viewjob;
      TemplateView templateViewjob = rootView.findViewById(id);
      if (templateViewjob == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws.
      return new ActivityJobBinding((LinearLayout) rootView, templateViewjob);
    }
    // Only the templateViewjob lookup can get here, so its resource name is the one in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
