/*
 * Holds typed references to the views of the activity_add_coins layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes it straight to bind. bind looks up every
 * required id and either builds the binding or throws, naming the first view it could not find.
 * Every field is final and set once, and getRoot returns the root passed to bind.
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

public final class ActivityAddCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCopy;

  @NonNull
  public final View viewDownload;

  @NonNull
  public final View viewRewards;

  @NonNull
  public final View viewShare;

  @NonNull
  public final View viewShareWhatsApp;

  @NonNull
  public final View viewYoutube;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null.
   */
  private ActivityAddCoinsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull View viewCopy, @NonNull View viewDownload,
      @NonNull View viewRewards, @NonNull View viewShare, @NonNull View viewShareWhatsApp,
      @NonNull View viewYoutube) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewCopy = viewCopy;
    this.viewDownload = viewDownload;
    this.viewRewards = viewRewards;
    this.viewShare = viewShare;
    this.viewShareWhatsApp = viewShareWhatsApp;
    this.viewYoutube = viewYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false here. The parent only supplies layout params, and the
    // returned view is the layout's own root rather than the parent. The root is then added by
    // hand when requested.
    View root = inflater.inflate(R.layout.activity_add_coins, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCoinsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // holding the first missing view, and later views are not searched. For example, if
    // view_download is absent, ivBack, tvTitle and viewCopy are found first. The break then
    // happens with id equal to R.id.view_download, and the message ends in that view's resource
    // name.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_copy;
      View viewCopy = rootView.findViewById(id);
      if (viewCopy == null) {
        break missingId;
      }

      id = R.id.view_download;
      View viewDownload = rootView.findViewById(id);
      if (viewDownload == null) {
        break missingId;
      }

      id = R.id.view_rewards;
      View viewRewards = rootView.findViewById(id);
      if (viewRewards == null) {
        break missingId;
      }

      id = R.id.view_share;
      View viewShare = rootView.findViewById(id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.view_share_whats_app;
      View viewShareWhatsApp = rootView.findViewById(id);
      if (viewShareWhatsApp == null) {
        break missingId;
      }

      id = R.id.view_youtube;
      View viewYoutube = rootView.findViewById(id);
      if (viewYoutube == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error below.
      return new ActivityAddCoinsBinding((LinearLayout) rootView, ivBack, tvTitle, viewCopy,
          viewDownload, viewRewards, viewShare, viewShareWhatsApp, viewYoutube);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.seldadex.app:id/view_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
