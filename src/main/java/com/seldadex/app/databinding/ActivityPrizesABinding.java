/*
 * Gives calling code typed references to the four views of the prizes layout that it needs: a back
 * image, a text view and two views typed only as plain View. inflate builds the layout and passes
 * its root to bind, or a caller can bind an existing tree directly. bind returns only when all
 * four children are present, and otherwise throws, naming the first missing ID. getRoot returns
 * the LinearLayout root.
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

public final class ActivityPrizesABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView refCode;

  @NonNull
  public final View viewPlay;

  @NonNull
  public final View viewWatchVideo;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private ActivityPrizesABinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView refCode, @NonNull View viewPlay, @NonNull View viewWatchVideo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refCode = refCode;
    this.viewPlay = viewPlay;
    this.viewWatchVideo = viewWatchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizesABinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizesABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, so the inflated root itself comes back for
    // bind.
    View root = inflater.inflate(R.layout.activity_prizes_a, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizesABinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ref_code;
      TextView refCode = rootView.findViewById(id);
      if (refCode == null) {
        break missingId;
      }

      // Typed as View, so any widget with this ID satisfies the check.
      id = R.id.view_play;
      View viewPlay = rootView.findViewById(id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.view_watch_video;
      View viewWatchVideo = rootView.findViewById(id);
      if (viewWatchVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityPrizesABinding((LinearLayout) rootView, ivBack, refCode, viewPlay,
          viewWatchVideo);
    }
    // Reached only after a break; it names the missing view by its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
