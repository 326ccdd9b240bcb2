/*
 * Binds the match option dialog, a LinearLayout root with four TextViews kept in final fields.
 * Callers inflate through either overload or bind an existing view, and both paths check every
 * view before the holder exists.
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

public final class DialogMatchOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvResume;

  @NonNull
  public final TextView tvScoreBoard;

  private DialogMatchOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvDelete, @NonNull TextView tvResume, @NonNull TextView tvScoreBoard) {
    // Private and reached only from bind, so the four TextViews are already known to be non-null.
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvDelete = tvDelete;
    this.tvResume = tvResume;
    this.tvScoreBoard = tvScoreBoard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's LayoutParams; the root is added below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_match_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups stop at the first absent view, for example at tv_resume when tv_resume is
    // missing, with id left on it for the exception message.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_resume;
      TextView tvResume = (TextView) rootView.findViewById(id);
      if (tvResume == null) {
        break missingId;
      }

      id = R.id.tv_score_board;
      TextView tvScoreBoard = (TextView) rootView.findViewById(id);
      if (tvScoreBoard == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogMatchOptionBinding((LinearLayout) rootView, tvClose, tvDelete, tvResume,
          tvScoreBoard);
    }
    // Reached only after a break, so getResourceName receives the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
