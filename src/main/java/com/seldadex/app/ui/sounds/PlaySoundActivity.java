/*
 * Plays one sound named by public static fields and offers a dialog that moves on to video
 * creation. The toggle drives playback: checked calls playSound, unchecked calls releasePlayer,
 * and onCreate clicks it once so playback starts on open. A CountDownTimer ticking every 500 ms
 * shows elapsed and total whole seconds, moves the seek bar and releases the player at the end of
 * playback. onPause and onDestroy both release the player, so leaving the screen stops the sound
 * and unchecks the toggle.
 */
package com.seldadex.app.ui.sounds;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.seldadex.app.R;
import com.seldadex.app.ui.create.CreateVideoActivity;
import com.seldadex.app.utils.DataCommutor;
import com.seldadex.app.utils.Utilities;

import java.io.IOException;

public class PlaySoundActivity extends AppCompatActivity {

    private ToggleButton tgBtnPlayPause;
    private TextView tvDuration;
    private TextView tvTitle;
    private TextView tvDescription;
    private ImageView imageView;

    /**
     * Whole seconds of duration and position, refreshed on each tick; total keeps its value after
     * release for the "0/total" text.
     */
    private int total = 0;
    private int current = 0;

    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    /**
     * Static, so the values outlive any one instance; onResume reads title, description and image,
     * and playSound reads audioUrl.
     */
    public static String audioUrl = "";
    public static String image = "";
    public static String title = "";
    public static String description = "";

    private CountDownTimer countDownTimer;
    private Dialog dialogVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_sound);

        initVideoDialog();

        tgBtnPlayPause = findViewById(R.id.tg_btn_play_pause);
        tvTitle = findViewById(R.id.tv_sound_name);
        tvDescription = findViewById(R.id.tv_sound_description);
        tvDuration = findViewById(R.id.tv_duration);
        imageView =findViewById(R.id.iv_sound_image);
        seekBar = findViewById(R.id.seek_bar);

        tgBtnPlayPause.setOnClickListener(view -> {
            if (tgBtnPlayPause.isChecked()) {
                playSound();
            } else {
               releasePlayer();
            }
        });

        // performClick flips the unchecked button to checked before the listener runs, so the
        // listener calls playSound as soon as the screen opens.
        tgBtnPlayPause.performClick();

        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });

        findViewById((R.id.tv_all_sounds)).setOnClickListener(view -> {
            SoundListActivity.from = "1";
            startActivity(new Intent(PlaySoundActivity.this, SoundListActivity.class));
        });

        findViewById(R.id.btn_create).setOnClickListener(v -> {
            dialogVideo.show();
        });

        // Polls the player every half second to update the progress display
        countDownTimer = new CountDownTimer(1000000000, 500L) {
            @Override
            public void onTick(long millisUntilFinished) {
                runOnUiThread(() -> {
                    if (mediaPlayer != null) {
                        // A duration of 95,400 ms and position of 47,900 ms give total 95 and
                        // current 47, shown as "47/95" with progress 47*100/95 = 49; requiring
                        // both to be above zero keeps the division from using a zero total.
                        total = mediaPlayer.getDuration() / 1000;
                        current = mediaPlayer.getCurrentPosition() / 1000;
                        if ((current > 0) && (total > 0)) {
                            tvDuration.setText(current + "/" + total);
                            seekBar.setProgress((current * 100) / total);
                        }

                        // Releases the player once playback has really ended, not just when the
                        // whole-second values match.
                        if ((current > 0) && current == total && !mediaPlayer.isPlaying()) {
                            releasePlayer();
                        }

                    } else {
                        seekBar.setProgress(0);
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Creates a new player for each start; prepareAsync returns at once and start runs in the
     * prepared listener. Errors from setDataSource or from the player go to discardPlayer, and
     * returning true marks a player error as handled.
     */
    public void playSound() {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                // Comparing with the field ignores errors from a player that has already been
                // replaced or released.
                if (mp == this.mediaPlayer) {
                    discardPlayer();
                }
                return true;
            });
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mediaPlayer -> this.mediaPlayer.start());
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            discardPlayer();
        }
    }

    /**
     * Unlike releasePlayer, it releases without calling stop and leaves the seek bar and time text
     * unchanged.
     */
    private void discardPlayer() {
        mediaPlayer.release();
        mediaPlayer = null;
        tgBtnPlayPause.setChecked(false);
    }

    public void releasePlayer() {
        // The null check makes later calls, such as onDestroy after onPause, do nothing once the
        // player is gone.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            tgBtnPlayPause.setChecked(false);
            seekBar.setProgress(0);
            tvDuration.setText("0/" + total);
        }
    }

    /**
     * Each button goes ahead only when its permission check passes; it sets DataCommutor.VideoType
     * to 1 for gallery or 0 for recording, opens CreateVideoActivity and finishes this screen.
     */
    private void initVideoDialog() {
        dialogVideo = new Dialog(PlaySoundActivity.this);
        dialogVideo.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogVideo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogVideo.setCancelable(false);
        dialogVideo.setContentView(R.layout.dialog_select_video);
        Button btnSelectVideoFromGallery = (Button) dialogVideo.findViewById(R.id.btn_select_from_gallery);
        Button btnRecordVideo = (Button) dialogVideo.findViewById(R.id.btn_record_new_video);
        ImageView imageView = (ImageView) dialogVideo.findViewById(R.id.iv_back);

        btnSelectVideoFromGallery.setOnClickListener((View v) -> {
            if (Utilities.isFilePermissionGranted(PlaySoundActivity.this)) {
                dialogVideo.dismiss();
                DataCommutor.VideoType = 1;
                startActivity(new Intent(PlaySoundActivity.this, CreateVideoActivity.class));
                finish();
            }

        });

        btnRecordVideo.setOnClickListener((View v) -> {
            if (Utilities.isCameraPermissionGranted(PlaySoundActivity.this)) {
                dialogVideo.dismiss();
                DataCommutor.VideoType = 0;
                startActivity(new Intent(PlaySoundActivity.this, CreateVideoActivity.class));
                finish();
            }

        });


        imageView.setOnClickListener((View v) -> {
            dialogVideo.dismiss();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears CreateVideoActivity's static file and uri fields each time this screen comes to
        // the front, so no value from an earlier creation remains.
        CreateVideoActivity.mainFile = null;
        CreateVideoActivity.videoFile = null;
        CreateVideoActivity.uri = null;

        tvTitle.setText(title);
        tvDescription.setText(description);
        Glide.with(PlaySoundActivity.this).load(image).placeholder(getResources().getDrawable(R.drawable.ic_sound)).into(imageView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // Cancelling the timer stops its ticks from touching views after the activity is
        // destroyed.
        countDownTimer.cancel();
    }
}
