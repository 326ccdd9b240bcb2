/*
 * Plays a video from a URL passed in the launching intent and offers share and download buttons
 * for that same URL. onCreate reads the "url", "location" and "name_file" extras, registers the
 * activity as the player's callback and sets the player's source. The share button sends the URL
 * as plain text through a chooser. The download button passes the URL, location and file name to
 * BrowserUnit.downloadHungdh. Of the player callbacks, only onError does anything, and onPause
 * pauses playback.
 */
package io.github.fensalio.Ninja.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.afollestad.materialdialogs.MaterialDialog;

import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.Unit.BrowserUnit;

public class PlayVideoOnlineActivity extends AppCompatActivity implements EasyVideoCallback {
    private EasyVideoPlayer player;
    private ImageView btnShare, btnDownload;
    /**
     * Stays null when the intent has no "url" extra, so both click handlers check it before
     * acting.
     */
    private String url_video;
    private String location;
    private String name_file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_video_online_activity);
        player = (EasyVideoPlayer) findViewById(R.id.player);
        btnShare = (ImageView) findViewById(R.id.btnShare);
        btnDownload = (ImageView) findViewById(R.id.btnDownload);

        Intent intent = getIntent();
        // With no intent, the callback and source are never set, so the player has nothing to
        // play.
        if (intent != null) {
            url_video = intent.getStringExtra("url");
            location = intent.getStringExtra("location");
            name_file = intent.getStringExtra("name_file");

            player.setCallback(this);
            player.setSource(Uri.parse(url_video));
        }

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against the missing-extra case, so a tap does nothing instead of sharing
                // null.
                if (url_video != null) {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url_video);
                    startActivity(Intent.createChooser(shareIntent, "Share Video"));
                }
            }
        });
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (url_video != null) {
                    // location and name_file are passed as read from the intent and may be null if
                    // those extras were absent.
                    BrowserUnit.downloadHungdh(PlayVideoOnlineActivity.this, url_video, location, name_file);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Make sure the player stops playing if the user presses the home button.
        player.pause();
    }

    /**
     * Required by EasyVideoCallback and left empty on purpose; the playback events below need no
     * handling here.
     */
    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void onPaused(EasyVideoPlayer player) {

    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {
    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        // Shows the player's exception message to the user; the dialog only offers OK and takes no
        // further action.
        new MaterialDialog.Builder(this)
                .title("Error !")
                .content(e.getMessage())
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {
    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }
}
