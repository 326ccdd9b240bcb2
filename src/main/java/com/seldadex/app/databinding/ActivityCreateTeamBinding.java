/*
 * Binds the activity_create_team layout to typed fields. Both inflate methods inflate that layout
 * and pass its root to bind, which looks up seven required views by id in order and throws a
 * NullPointerException naming the first one absent. Unlike the other fields, layoutParent is the
 * root itself rather than a child found by id, so it and getRoot return the same LinearLayout.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityCreateTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Typed as AutoCompleteTextView, so the view with id edt_location must be one or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView edtLocation;

  @NonNull
  public final EditText edtTeam;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutImage;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView tvDone;

  private ActivityCreateTeamBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull AutoCompleteTextView edtLocation, @NonNull EditText edtTeam, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout layoutImage,
      @NonNull LinearLayout layoutParent, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edtLocation = edtLocation;
    this.edtTeam = edtTeam;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.layoutImage = layoutImage;
    this.layoutParent = layoutParent;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is added to parent below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_create_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edt_location;
      AutoCompleteTextView edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_team;
      EditText edtTeam = rootView.findViewById(id);
      if (edtTeam == null) {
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

      // No id lookup and no null check: the root is cast directly, after the first six lookups
      // pass and before tv_done is checked. A root that is not a LinearLayout therefore fails here
      // with ClassCastException even if tv_done is also missing.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      return new ActivityCreateTeamBinding((LinearLayout) rootView, checkbox, edtLocation, edtTeam,
          ivBack, ivLogo, layoutImage, layoutParent, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break; the message names the first missing id, so later ones stay
    // unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
