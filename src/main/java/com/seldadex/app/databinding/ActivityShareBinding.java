/*
 * Exposes the four child views of the activity_share layout, whose root is a LinearLayout. inflate
 * builds the tree and hands it to bind, which looks up each child by ID. bind throws with the
 * failing resource name if any child is absent and otherwise constructs the object.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class under this ID satisfies the lookup; callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View viewCopy;

  /**
   * Also a plain View, under the same rule as viewCopy.
   */
  @NonNull
  public final View viewShareWhatsApp;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull View viewCopy, @NonNull View viewShareWhatsApp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewCopy = viewCopy;
    this.viewShareWhatsApp = viewShareWhatsApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; attaching, when asked for,
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_copy;
      View viewCopy = rootView.findViewById(R.id.view_copy);
      if (viewCopy == null) {
        break missingId;
      }

      id = R.id.view_share_whats_app;
      View viewShareWhatsApp = rootView.findViewById(R.id.view_share_whats_app);
      if (viewShareWhatsApp == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityShareBinding((LinearLayout) rootView, ivBack, tvTitle, viewCopy,
          viewShareWhatsApp);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
