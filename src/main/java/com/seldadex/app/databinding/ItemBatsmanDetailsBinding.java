/*
 * Holds typed references to the seven text views of the item_batsman_details layout under a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind searches the seven ids in
 * a fixed order, tv_4s first and tv_sr last. The first id that is not found stops the search and
 * is reported in a NullPointerException. Otherwise all views go to the private constructor
 * together.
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

public final class ItemBatsmanDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv4s;

  @NonNull
  public final TextView tv6s;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBatsman;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvSr;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the seven fields is ever
   * null.
   */
  private ItemBatsmanDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tv4s,
      @NonNull TextView tv6s, @NonNull TextView tvBall, @NonNull TextView tvBatsman,
      @NonNull TextView tvDescription, @NonNull TextView tvRun, @NonNull TextView tvSr) {
    this.rootView = rootView;
    this.tv4s = tv4s;
    this.tv6s = tv6s;
    this.tvBall = tvBall;
    this.tvBatsman = tvBatsman;
    this.tvDescription = tvDescription;
    this.tvRun = tvRun;
    this.tvSr = tvSr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatsmanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatsmanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent instead of the new item; the item is attached
    // to parent below when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_batsman_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatsmanDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order decides which id is reported when several are missing. For example, if
    // tv_6s and tv_run are both absent, only tv_6s appears in the message.
    missingId: {
      id = R.id.tv_4s;
      TextView tv4s = rootView.findViewById(id);
      if (tv4s == null) {
        break missingId;
      }

      id = R.id.tv_6s;
      TextView tv6s = rootView.findViewById(id);
      if (tv6s == null) {
        break missingId;
      }

      id = R.id.tv_ball;
      TextView tvBall = rootView.findViewById(id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tv_batsman;
      TextView tvBatsman = rootView.findViewById(id);
      if (tvBatsman == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_run;
      TextView tvRun = rootView.findViewById(id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tv_sr;
      TextView tvSr = rootView.findViewById(id);
      if (tvSr == null) {
        break missingId;
      }

      // The root is cast only at this point, after all lookups, so a root of the wrong type shows
      // up as ClassCastException here.
      return new ItemBatsmanDetailsBinding((LinearLayout) rootView, tv4s, tv6s, tvBall, tvBatsman,
          tvDescription, tvRun, tvSr);
    }
    // id still holds the value from the lookup that returned null, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
