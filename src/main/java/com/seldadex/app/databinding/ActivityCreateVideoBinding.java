/*
 * Gives typed access to the views of the create-video layout: a description field, a back image,
 * three text views and a VideoView. An instance comes from inflate, which builds the layout and
 * hands its root to bind, or from bind called directly on an inflated root. bind checks six ids in
 * a fixed order and throws a NullPointerException naming the first one that is absent. Otherwise
 * it wraps the root and the found views in an instance whose getRoot returns that same root.
 */
package com.seldadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldadex.app.R;

public final class ActivityCreateVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAddAudio;

  @NonNull
  public final TextView tvAddVideo;

  @NonNull
  public final TextView tvUploadVideo;

  @NonNull
  public final VideoView videoView;

  private ActivityCreateVideoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtDescription, @NonNull ImageView ivBack, @NonNull TextView tvAddAudio,
      @NonNull TextView tvAddVideo, @NonNull TextView tvUploadVideo, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.edtDescription = edtDescription;
    this.ivBack = ivBack;
    this.tvAddAudio = tvAddAudio;
    this.tvAddVideo = tvAddVideo;
    this.tvUploadVideo = tvUploadVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout's own root, which bind needs.
    // The parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_create_video, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation. A true flag with a null parent ends in a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.edt_description;
      EditText edtDescription = rootView.findViewById(id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_add_audio;
      TextView tvAddAudio = rootView.findViewById(id);
      if (tvAddAudio == null) {
        break missingId;
      }

      id = R.id.tv_add_video;
      TextView tvAddVideo = rootView.findViewById(id);
      if (tvAddVideo == null) {
        break missingId;
      }

      id = R.id.tv_upload_video;
      TextView tvUploadVideo = rootView.findViewById(id);
      if (tvUploadVideo == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It is reached only
      // once all six views are found.
      return new ActivityCreateVideoBinding((LinearLayout) rootView, edtDescription, ivBack,
          tvAddAudio, tvAddVideo, tvUploadVideo, videoView);
    }
    // Turns the id that failed into its resource name for the message. For example, a missing
    // tv_add_audio stops the checks before tv_add_video is ever looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
