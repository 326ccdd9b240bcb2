/*
 * Holds typed references into an inflated item_sounds row: a thumbnail image, a play/pause
 * ToggleButton and three text views under a LinearLayout root. The inflate overloads create the
 * tree and delegate to bind. bind resolves each child by id in a fixed order and either returns a
 * complete binding or throws, naming the first id it could not find. Fields are final and set
 * once, so a binding stays tied to the view tree it was built from.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ItemSoundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSoundThumb;

  @NonNull
  public final ToggleButton tgBtnPlayPause;

  @NonNull
  public final TextView tvAddSound;

  @NonNull
  public final TextView tvSoundDescription;

  @NonNull
  public final TextView tvSoundName;

  private ItemSoundsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSoundThumb,
      @NonNull ToggleButton tgBtnPlayPause, @NonNull TextView tvAddSound,
      @NonNull TextView tvSoundDescription, @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.ivSoundThumb = ivSoundThumb;
    this.tgBtnPlayPause = tgBtnPlayPause;
    this.tvAddSound = tvAddSound;
    this.tvSoundDescription = tvSoundDescription;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root; attaching through
    // addView afterwards means bind never sees the parent, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundsBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and falls through to the error path with id still set to the
    // lookup that failed, for example R.id.tv_add_sound when only that text view is absent.
    missingId: {
      id = R.id.iv_sound_thumb;
      ImageView ivSoundThumb = rootView.findViewById(id);
      if (ivSoundThumb == null) {
        break missingId;
      }

      id = R.id.tg_btn_play_pause;
      ToggleButton tgBtnPlayPause = rootView.findViewById(id);
      if (tgBtnPlayPause == null) {
        break missingId;
      }

      id = R.id.tv_add_sound;
      TextView tvAddSound = rootView.findViewById(id);
      if (tvAddSound == null) {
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

      // The unchecked cast requires a LinearLayout root; unlike the child lookups, a wrong root
      // type surfaces as a ClassCastException, not the missing-id message.
      return new ItemSoundsBinding((LinearLayout) rootView, ivSoundThumb, tgBtnPlayPause,
          tvAddSound, tvSoundDescription, tvSoundName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
