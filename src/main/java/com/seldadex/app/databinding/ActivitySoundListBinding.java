/*
 * Provides typed fields for the seven child views of the activity_sound_list layout, whose root is
 * a LinearLayout. bind resolves them by ID in declaration order and stops at the first null to
 * throw with that ID's resource name; otherwise it passes the full set to the private constructor.
 * The inflate methods only build the tree and delegate to bind.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivitySoundListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSound;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTopView;

  /**
   * A separate ProgressBar from progressBar: this one is bound from the ID progress, the other
   * from progress_bar.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSounds;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes every reference as already checked by bind; no lookups or checks happen here.
   */
  private ActivitySoundListBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSound,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTopView, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSounds,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.edtSound = edtSound;
    this.ivBack = ivBack;
    this.llTopView = llTopView;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rvSounds = rvSounds;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; bind relies on getting
    // that root, not the parent.
    View root = inflater.inflate(R.layout.activity_sound_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_sound;
      EditText edtSound = rootView.findViewById(R.id.edt_sound);
      if (edtSound == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayout llTopView = rootView.findViewById(R.id.ll_top_view);
      if (llTopView == null) {
        break missingId;
      }

      // Both progress IDs are checked independently, so a layout with only one of them fails here
      // or at the next lookup.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_sounds;
      RecyclerView rvSounds = rootView.findViewById(R.id.rv_sounds);
      if (rvSounds == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only after
      // all seven lookups pass.
      return new ActivitySoundListBinding((LinearLayout) rootView, edtSound, ivBack, llTopView,
          progress, progressBar, rvSounds, tvUserName);
    }
    // id is the last ID tried, so a missing rv_sounds, for example, yields a message ending in
    // id/rv_sounds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
