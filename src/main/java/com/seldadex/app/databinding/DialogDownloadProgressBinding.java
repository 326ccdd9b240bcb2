/*
 * Binds the dialog_download_progress layout, rooted at a RelativeLayout, to a ProgressBar, two
 * TextViews and one plain View. The inflate overloads inflate the layout, optionally attach it to
 * a parent, and call bind. bind looks up the four children in order and throws a
 * NullPointerException naming the first id that yields null. When all four are found, it passes
 * them and the cast root to the private constructor.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogDownloadProgressBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed only as View, so any widget type in the layout satisfies the lookup, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind after every child is confirmed non-null.
   */
  private DialogDownloadProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarDownload, @NonNull TextView tvCancel,
      @NonNull TextView tvProgress, @NonNull View view1) {
    this.rootView = rootView;
    this.progressBarDownload = progressBarDownload;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root, not parent, so bind receives the tree it
    // searches.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // If both tv_cancel and view1 were absent, the error reports tv_cancel, because it is looked
    // up earlier.
    missingId: {
      id = R.id.progress_bar_download;
      ProgressBar progressBarDownload = rootView.findViewById(id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Assigned to plain View, so no type mismatch can fail this lookup; only a missing id can.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogDownloadProgressBinding((RelativeLayout) rootView, progressBarDownload,
          tvCancel, tvProgress, view1);
    }
    // Converts the failed id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
