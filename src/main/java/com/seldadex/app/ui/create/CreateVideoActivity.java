/*
 * Lets the user record or pick a video, checks its length, optionally merges it with a chosen
 * sound, previews it and uploads it with a description. The video file, uri, sound name and sound
 * id live in public static fields that outlive this activity instance. onResume reads them again,
 * replays the current uri and relabels the add buttons. onCreate starts capture straight away
 * according to DataCommutor.VideoType, and the select dialog changes that type and calls
 * createVideo again. Upload runs only once both uri and videoFile are set and a description has
 * been typed.
 */
package com.seldadex.app.ui.create;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldadex.app.R;
import com.seldadex.app.network.UploadRequest;
import com.seldadex.app.ui.sounds.SoundListActivity;
import com.seldadex.app.utils.DataCommutor;
import com.seldadex.app.utils.FileUtils;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;

import java.io.File;

public class CreateVideoActivity extends AppCompatActivity {

    private TextView tvAddVideo, tvAddSound, tvUploadVideo;
    /**
     * Static, so the chosen file and sound survive leaving and recreating this activity; onCreate
     * does not reset them, so a new instance starts with the previous selection.
     */
    public static File videoFile;
    public static File mainFile;
    public static Uri uri;
    private Dialog dialogVideo, dialogLoader;
    public static String soundFileName = "";
    public static String soundId = "";
    private EditText edtDescription;
    private ImageView ivClose;
    private SharedPrefesHelper sharedPrefesHelper;
    private VideoView mVideoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_video);
        mVideoView = (VideoView) findViewById(R.id.video_view);
        tvAddVideo = findViewById(R.id.tv_add_video);
        tvAddSound = findViewById(R.id.tv_add_audio);
        tvUploadVideo = findViewById(R.id.tv_upload_video);

        edtDescription = findViewById(R.id.edt_description);
        ivClose = findViewById(R.id.iv_back);

        sharedPrefesHelper = new SharedPrefesHelper(CreateVideoActivity.this);

        ivClose.setOnClickListener(v -> {
            finish();
        });

        tvAddVideo.setOnClickListener(v -> {
            // dialogVideo is built later in onCreate by initVideoDialog; the lambda reads it only
            // on click, by which time it is set.
            dialogVideo.show();
        });

        tvAddSound.setOnClickListener(v -> {
            SoundListActivity.from = "0";
            startActivity(new Intent(CreateVideoActivity.this, SoundListActivity.class));
        });

        tvUploadVideo.setOnClickListener(v -> {
            // With no video selected the tap does nothing and shows no message.
            if (uri != null && videoFile != null) {
                if (!edtDescription.getText().toString().isEmpty()) {
                    uploadVideo();
                } else {
                    showToast("Please write a short description!");
                }
            }
        });

        createVideo();
        initLoader();
        initVideoDialog();
    }

    private void createVideo() {
        // Type 0 records with the camera and any other value opens the picker. Recording needs
        // both file and camera permission, picking needs only file permission, and without them
        // nothing is launched here.
        if (DataCommutor.VideoType == 0) {
            if (Utilities.isFilePermissionGranted(CreateVideoActivity.this)) {
                if (Utilities.isCameraPermissionGranted(CreateVideoActivity.this)) {
                    Utilities.recordVideo(CreateVideoActivity.this);
                }
            }
        } else {
            if (Utilities.isFilePermissionGranted(CreateVideoActivity.this)) {
                Utilities.pickVideo(CreateVideoActivity.this);
            }
        }
    }

    private void initVideoDialog() {

        dialogVideo = new Dialog(this);
        dialogVideo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogVideo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogVideo.setCancelable(false);
        dialogVideo.setContentView(R.layout.dialog_select_video);

        Button btnSelectFromGallery = (Button) dialogVideo.findViewById(R.id.btn_select_from_gallery);
        Button btnNewVideo = (Button) dialogVideo.findViewById(R.id.btn_record_new_video);
        ImageView ivClose = (ImageView) dialogVideo.findViewById(R.id.iv_back);

        btnSelectFromGallery.setOnClickListener(v -> {
            DataCommutor.VideoType = 1;
            dialogVideo.dismiss();
            createVideo();
        });

        btnNewVideo.setOnClickListener(v -> {
            DataCommutor.VideoType = 0;
            dialogVideo.dismiss();
            createVideo();
        });

        ivClose.setOnClickListener(v -> {
            dialogVideo.dismiss();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request codes 201 and 203 that come back RESULT_OK are handled; a
        // cancelled pick leaves the previous selection in place.
        if ((requestCode == 201 || requestCode == 203) && resultCode == RESULT_OK) {
            try {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(FileUtils.from(CreateVideoActivity.this, data.getData()).getPath());
                // Duration metadata is a millisecond string, so a clip of thirty and a half
                // seconds gives 30500. A missing value makes parseLong throw, and the catch below
                // swallows it.
                long timeInmillisec = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

                //reject videos that are too long
                if (timeInmillisec > 46000) {
                    showToast("Max duration of 45 seconds allowed!");
                } else {
                    mainFile = FileUtils.from(CreateVideoActivity.this, data.getData());
                    videoFile = FileUtils.from(CreateVideoActivity.this, data.getData());
                    uri = data.getData();
                    // Without a chosen sound the clip is previewed directly; with one, it goes to
                    // Utilities.mergeVideo along with the sound name instead of being played here.
                    if (soundFileName.isEmpty()) {
                        playVideo(data.getData());
                    } else {
                        DataCommutor.mergeFromActivity = 0;
                        Utilities.mergeVideo(CreateVideoActivity.this, CreateVideoActivity.soundFileName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the sound list closes, so the
        // labels follow the static sound and video fields.
        playMergedVideo();
    }

    public void playMergedVideo() {
        if (uri != null) {
            playVideo(uri);
        }

        if (soundFileName.isEmpty()) {
            tvAddSound.setText("Add Sound");
        } else {
            tvAddSound.setText("Change Sound");
        }

        if (videoFile == null) {
            tvAddVideo.setText("Select Video");
        } else {
            tvAddVideo.setText("Change Video");
        }
    }

    /**
     * Sends the form through UploadRequest, including soundId even when it is still empty. The
     * file name is the current time in milliseconds, so 1700000000123 gives 1700000000123.mp4.
     */
    public void uploadVideo() {
        UploadRequest uploadRequest = new UploadRequest(this);
        uploadRequest.addString("fb_id", sharedPrefesHelper.getFbId());
        uploadRequest.addString("sound_id", soundId);
        uploadRequest.addString("description", edtDescription.getText().toString());
        uploadRequest.addString("privacy_type", "public");
        uploadRequest.addString("allow_comments", "true");
        uploadRequest.addString("allow_duet", "1");
        uploadRequest.addString("duet", "0");
        uploadRequest.addVideoFile("uploaded_file", videoFile.getPath(), System.currentTimeMillis() + ".mp4");
        uploadRequest.execute();
    }

    private void initLoader() {

        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    /**
     * Each call replaces the source and attaches a fresh MediaController before starting playback.
     */
    public void playVideo(Uri uri) {
        mVideoView.setVideoURI(uri);
        mVideoView.setMediaController(new MediaController(CreateVideoActivity.this));
        mVideoView.requestFocus();
        mVideoView.start();
    }

    public void showToast(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
