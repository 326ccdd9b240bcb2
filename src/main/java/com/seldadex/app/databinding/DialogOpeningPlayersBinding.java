/*
 * Wraps the dialog_opening_players layout in an object holding typed references to its three
 * AutoCompleteTextView inputs and four TextViews beneath a LinearLayout root. Both inflate
 * overloads end in bind, which can also take a view the caller inflated itself. bind searches for
 * each child once, and afterwards the object only hands out the stored references.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class DialogOpeningPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView edtBowler;

  @NonNull
  public final AutoCompleteTextView edtNonStriker;

  @NonNull
  public final AutoCompleteTextView edtStriker;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitles;

  private DialogOpeningPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView edtBowler, @NonNull AutoCompleteTextView edtNonStriker,
      @NonNull AutoCompleteTextView edtStriker, @NonNull TextView tvClose, @NonNull TextView tvDone,
      @NonNull TextView tvTitle, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.edtBowler = edtBowler;
    this.edtNonStriker = edtNonStriker;
    this.edtStriker = edtStriker;
    this.tvClose = tvClose;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpeningPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, and
    // the caller must place it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpeningPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here so the inflater still derives layout params from parent, and
    // the root is added by hand below; attachToParent true therefore needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_opening_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpeningPlayersBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step writes its ID to id before searching, so after a break id still names the view
    // that was not found; checks follow field order, so if several views are missing only the
    // first is reported.
    missingId: {
      id = R.id.edt_bowler;
      AutoCompleteTextView edtBowler = rootView.findViewById(id);
      if (edtBowler == null) {
        break missingId;
      }

      id = R.id.edt_non_striker;
      AutoCompleteTextView edtNonStriker = rootView.findViewById(id);
      if (edtNonStriker == null) {
        break missingId;
      }

      id = R.id.edt_striker;
      AutoCompleteTextView edtStriker = rootView.findViewById(id);
      if (edtStriker == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogOpeningPlayersBinding((LinearLayout) rootView, edtBowler, edtNonStriker,
          edtStriker, tvClose, tvDone, tvTitle, tvTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
