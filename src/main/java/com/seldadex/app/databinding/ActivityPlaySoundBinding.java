/*
 * Binds the activity_play_sound layout's views to typed fields. The inflate overloads inflate that
 * layout and pass the root to bind, which resolves each child by ID and builds the instance only
 * when all are present. A missing view stops binding at once and raises a NullPointerException
 * carrying that ID's resource name. The root must be a LinearLayout, since bind casts it before
 * constructing.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityPlaySoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSoundImage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ToggleButton tgBtnPlayPause;

  @NonNull
  public final TextView tvAllSounds;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSoundDescription;

  @NonNull
  public final TextView tvSoundName;

  /**
   * Private, so every instance comes from bind with all views already found; the constructor only
   * stores them.
   */
  private ActivityPlaySoundBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreate,
      @NonNull ImageView ivBack, @NonNull ImageView ivSoundImage, @NonNull SeekBar seekBar,
      @NonNull ToggleButton tgBtnPlayPause, @NonNull TextView tvAllSounds,
      @NonNull TextView tvDuration, @NonNull TextView tvSoundDescription,
      @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.ivBack = ivBack;
    this.ivSoundImage = ivSoundImage;
    this.seekBar = seekBar;
    this.tgBtnPlayPause = tgBtnPlayPause;
    this.tvAllSounds = tvAllSounds;
    this.tvDuration = tvDuration;
    this.tvSoundDescription = tvSoundDescription;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaySoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is detached and has no container layout params, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still provides layout params here, and attaching is done only by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_play_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaySoundBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so after a break it still holds the ID that was not
    // found.
    int id;
    // A null lookup breaks out of this block and skips the return. For example, with no seek_bar
    // view, id remains R.id.seek_bar and the exception names it.
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sound_image;
      ImageView ivSoundImage = rootView.findViewById(id);
      if (ivSoundImage == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tg_btn_play_pause;
      ToggleButton tgBtnPlayPause = rootView.findViewById(id);
      if (tgBtnPlayPause == null) {
        break missingId;
      }

      id = R.id.tv_all_sounds;
      TextView tvAllSounds = rootView.findViewById(id);
      if (tvAllSounds == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_sound_description;
      TextView tvSoundDescription = rootView.findViewById(id);
      if (tvSoundDescription == null) {
        break missingId;
      }

      id = R.id.tv_sound_name;
      TextView tvSoundName = rootView.findViewById(id);
      if (tvSoundName == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new ActivityPlaySoundBinding((LinearLayout) rootView, btnCreate, ivBack, ivSoundImage,
          seekBar, tgBtnPlayPause, tvAllSounds, tvDuration, tvSoundDescription, tvSoundName);
    }
    // Produces a name in the form package:id/entry for the failed ID and reports it as a
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
