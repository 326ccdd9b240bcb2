/*
 * Binds the fragment_ground layout, a RelativeLayout root, to final fields for ten child views
 * found by id, plus layoutParent, which is the root itself. inflate creates the hierarchy and
 * hands it to bind. bind checks each id in order, casts the root when it reaches layoutParent, and
 * builds the binding only when every lookup succeeded; otherwise it throws with the name of the
 * first missing id. The root is stored twice, as the private field behind getRoot and as
 * layoutParent.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class FragmentGroundBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same instance as layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivLooking;

  @NonNull
  public final ImageView ivPen;

  @NonNull
  public final RelativeLayout layoutLocation;

  /**
   * Not looked up by id: bind casts the root view into this field.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Private; instances come only from bind, which has null-checked every child it passes.
   */
  private FragmentGroundBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flProgress,
      @NonNull ImageView ivLooking, @NonNull ImageView ivPen,
      @NonNull RelativeLayout layoutLocation, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvLocation, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivLooking = ivLooking;
    this.ivPen = ivPen;
    this.layoutLocation = layoutLocation;
    this.layoutParent = layoutParent;
    this.layoutTop = layoutTop;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.tvLocation = tvLocation;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here only sets the root's layout params; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_ground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // The four lookups before layoutParent run first, so a missing fl_progress, iv_looking, iv_pen
    // or layout_location is reported even when the root is not a RelativeLayout.
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_looking;
      ImageView ivLooking = rootView.findViewById(id);
      if (ivLooking == null) {
        break missingId;
      }

      id = R.id.iv_pen;
      ImageView ivPen = rootView.findViewById(id);
      if (ivPen == null) {
        break missingId;
      }

      id = R.id.layout_location;
      RelativeLayout layoutLocation = rootView.findViewById(id);
      if (layoutLocation == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a RelativeLayout, before
      // layout_top and the later ids are searched.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      // layoutParent is passed as both the root and the public field, so getRoot() and
      // layoutParent are one view.
      return new FragmentGroundBinding(layoutParent, flProgress, ivLooking, ivPen, layoutLocation,
          layoutParent, layoutTop, progressBar, recyclerView, srl, tvLocation, tvRefresh);
    }
    // Reached only via a break; for example, if srl is missing, the seven id lookups before it
    // succeeded, id holds R.id.srl, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
