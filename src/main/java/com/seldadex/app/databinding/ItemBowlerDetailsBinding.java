/*
 * Binds the seven text views of the item_bowler_details layout, under a LinearLayout root, to
 * typed fields. inflate creates the tree and passes it to bind. bind looks up each id in turn,
 * from tv_bowler to tv_W, and throws a NullPointerException naming the first one that is absent.
 * It constructs the binding only when all seven exist.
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

public final class ItemBowlerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBowler;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEco;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvO;

  @NonNull
  public final TextView tvR;

  @NonNull
  public final TextView tvW;

  /**
   * The constructor is private, so every instance comes from bind with all views already found.
   */
  private ItemBowlerDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBowler,
      @NonNull TextView tvDescription, @NonNull TextView tvEco, @NonNull TextView tvM,
      @NonNull TextView tvO, @NonNull TextView tvR, @NonNull TextView tvW) {
    this.rootView = rootView;
    this.tvBowler = tvBowler;
    this.tvDescription = tvDescription;
    this.tvEco = tvEco;
    this.tvM = tvM;
    this.tvO = tvO;
    this.tvR = tvR;
    this.tvW = tvW;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBowlerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBowlerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the item itself. When attachToParent is true the item
    // is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bowler_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBowlerDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the remaining lookups and the return. For example, a layout lacking tv_eco
    // fails before tv_M, tv_O, tv_R or tv_W are searched.
    missingId: {
      id = R.id.tv_bowler;
      TextView tvBowler = rootView.findViewById(id);
      if (tvBowler == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_eco;
      TextView tvEco = rootView.findViewById(id);
      if (tvEco == null) {
        break missingId;
      }

      // Resource ids are matched exactly, so the layout must declare tv_M with this same
      // capitalisation for the lookup to succeed.
      id = R.id.tv_M;
      TextView tvM = rootView.findViewById(id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_O;
      TextView tvO = rootView.findViewById(id);
      if (tvO == null) {
        break missingId;
      }

      id = R.id.tv_R;
      TextView tvR = rootView.findViewById(id);
      if (tvR == null) {
        break missingId;
      }

      id = R.id.tv_W;
      TextView tvW = rootView.findViewById(id);
      if (tvW == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after every child is found, so a wrong root type throws
      // ClassCastException here, not a missing-id error.
      return new ItemBowlerDetailsBinding((LinearLayout) rootView, tvBowler, tvDescription, tvEco,
          tvM, tvO, tvR, tvW);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
