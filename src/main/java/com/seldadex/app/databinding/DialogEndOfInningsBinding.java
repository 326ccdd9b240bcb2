/*
 * Wraps the end-of-innings dialog layout, holding its LinearLayout root and eight TextViews so
 * callers reach them without repeated lookups. Both inflate methods end in bind, and a caller with
 * an already inflated view can call bind directly. bind looks up every view once and either builds
 * the immutable holder or throws, so after construction each public field is non-null.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogEndOfInningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOvers;

  @NonNull
  public final TextView tvRuns;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWickets;

  private DialogEndOfInningsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvExtras, @NonNull TextView tvOk, @NonNull TextView tvOvers,
      @NonNull TextView tvRuns, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvWickets) {
    // The constructor is private and bind is its only caller, so every argument has already passed
    // the null checks there.
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvExtras = tvExtras;
    this.tvOk = tvOk;
    this.tvOvers = tvOvers;
    this.tvRuns = tvRuns;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWickets = tvWickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so a dialog that shows this view shows the
    // bound widgets.
    return rootView;
  }

  @NonNull
  public static DialogEndOfInningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to
    // resolve against until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndOfInningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from the root's
    // layout attributes while the adding is left to the step below.
    View root = inflater.inflate(R.layout.dialog_end_of_innings, parent, false);
    // With attachToParent true, parent must be non-null, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndOfInningsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id still holding that view's id, and a full pass
    // returns from inside, so the lines after the block run only on failure. For example, if
    // tv_extras is absent, the search stops there and the message names tv_extras even when later
    // views are absent too.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_extras;
      TextView tvExtras = (TextView) rootView.findViewById(id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_overs;
      TextView tvOvers = (TextView) rootView.findViewById(id);
      if (tvOvers == null) {
        break missingId;
      }

      id = R.id.tv_runs;
      TextView tvRuns = (TextView) rootView.findViewById(id);
      if (tvRuns == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wickets;
      TextView tvWickets = (TextView) rootView.findViewById(id);
      if (tvWickets == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here instead of the NullPointerException below.
      return new DialogEndOfInningsBinding((LinearLayout) rootView, tvCancel, tvExtras, tvOk,
          tvOvers, tvRuns, tvSubtitle, tvTitle, tvWickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
