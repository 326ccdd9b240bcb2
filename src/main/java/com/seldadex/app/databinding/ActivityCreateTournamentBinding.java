/*
 * Gives typed, direct access to each view of the create-tournament layout. Callers get an instance
 * in one of two ways: call an inflate method, which builds the layout and passes its root to bind,
 * or call bind on a root that is already inflated. bind looks up each required child by id and
 * stops at the first one it cannot find. It then throws a NullPointerException that names that id.
 * All fields are final and point into the one view tree whose root getRoot returns, so an instance
 * stays tied to that tree.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityCreateTournamentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCreate;

  @NonNull
  public final Button btnDate1;

  @NonNull
  public final Button btnDate2;

  @NonNull
  public final AutoCompleteTextView edtLocation;

  @NonNull
  public final EditText edtTournament;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutImage;

  /**
   * Unlike the other fields, this is not a child found by id: bind stores the cast root here, so
   * it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutParent;

  private ActivityCreateTournamentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCreate, @NonNull Button btnDate1, @NonNull Button btnDate2,
      @NonNull AutoCompleteTextView edtLocation, @NonNull EditText edtTournament,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull RelativeLayout layoutImage,
      @NonNull LinearLayout layoutParent) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnDate1 = btnDate1;
    this.btnDate2 = btnDate2;
    this.edtLocation = edtLocation;
    this.edtTournament = edtTournament;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.layoutImage = layoutImage;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the returned root has no parent and gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout's root. The parent only supplies layout params, and the root is added by hand
    // below.
    View root = inflater.inflate(R.layout.activity_create_tournament, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTournamentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_create;
      ImageView btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_date1;
      Button btnDate1 = rootView.findViewById(id);
      if (btnDate1 == null) {
        break missingId;
      }

      id = R.id.btn_date2;
      Button btnDate2 = rootView.findViewById(id);
      if (btnDate2 == null) {
        break missingId;
      }

      id = R.id.edt_location;
      AutoCompleteTextView edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_tournament;
      EditText edtTournament = rootView.findViewById(id);
      if (edtTournament == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      // Needs no null check, because the root passed in is non-null. The cast throws
      // ClassCastException rather than yielding null if the root is not a LinearLayout.
      LinearLayout layoutParent = (LinearLayout) rootView;

      // Reached only after all eight lookups succeed. The root is cast a second time to fill the
      // private rootView field.
      return new ActivityCreateTournamentBinding((LinearLayout) rootView, btnCreate, btnDate1,
          btnDate2, edtLocation, edtTournament, ivBack, ivLogo, layoutImage, layoutParent);
    }
    // id still holds the last id that was tried, which is the missing one. For example, if
    // btn_date2 is absent, id was set to R.id.btn_date2 just before the break, so that resource's
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
