/*
 * Binds the item_polls layout, a RelativeLayout holding a progress bar and two text views for an
 * option and its percentage. inflate creates the tree and hands it to bind. bind checks the three
 * children before building the holder.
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

public final class ItemPollsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fed by casting the root in bind, so this and getRoot() are the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutPoll;

  @NonNull
  public final ProgressBar progressBarPoll;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvPercent;

  /**
   * Reached only from bind once its three lookups have passed.
   */
  private ItemPollsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutPoll,
      @NonNull ProgressBar progressBarPoll, @NonNull TextView tvOption,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.layoutPoll = layoutPoll;
    this.progressBarPoll = progressBarPoll;
    this.tvOption = tvOption;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching happens in the next step, and a true
    // attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollsBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException first,
      // whatever its children are.
      RelativeLayout layoutPoll = (RelativeLayout) rootView;

      // Lookup order is progress bar, option, percent. The first null among them decides the ID in
      // the message.
      id = R.id.progress_bar_poll;
      ProgressBar progressBarPoll = rootView.findViewById(id);
      if (progressBarPoll == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      return new ItemPollsBinding((RelativeLayout) rootView, layoutPoll, progressBarPoll, tvOption,
          tvPercent);
    }
    // Resolves the failing ID to its resource name for the message. For example, a missing
    // tv_percent gives a name ending in id/tv_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
