/*
 * Shows one media file named by intent extras, either as a still image or through an ExoPlayer
 * video player, and offers back, share and save actions. onCreate reads the "fileType" and
 * "filePath" extras once into fields that the share and save listeners reuse later, so both extras
 * must be present when the activity starts. Only the video branch creates the player, which
 * onPause pauses and onDestroy releases; in image mode the player stays null. Saving copies the
 * file byte for byte into a fixed folder under external storage and then asks the media scanner to
 * index the copy.
 */
package io.github.fensalio.Ninja.Activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import io.github.fensalio.Ninja.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ImageViewActivity extends AppCompatActivity {

    private PlayerView playerView;
    private ImageView imageView;
    /**
     * Created only when fileType is not "IMAGES", which is why both lifecycle methods check it for
     * null.
     */
    private SimpleExoPlayer player;

    private String filePath;
    private String fileType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_view);
        // The light status bar flag asks for dark status bar icons, for contrast with the color
        // set on the next line.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.ppl));
        // getExtras() is used without a check, so launching without extras throws; the comparison
        // below also needs fileType to be non-null.
        fileType = getIntent().getExtras().getString("fileType");
        filePath = getIntent().getExtras().getString("filePath");
        imageView = findViewById(R.id.image_view);
        playerView = findViewById(R.id.player_view);
        // The match ignores case, and any other value falls through to video playback. The unused
        // view is set to GONE so it takes no layout space.
        if (fileType.equalsIgnoreCase("IMAGES")){
            playerView.setVisibility(View.GONE);
            imageView.setImageURI(Uri.fromFile(new File(filePath)));
        }else {
            imageView.setVisibility(View.GONE);
            TrackSelector trackSelector = new DefaultTrackSelector();
            LoadControl loadControl = new DefaultLoadControl();
            // The track selector and the load control both use the library defaults.
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getResources().getString(R.string.app_name)));
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // The video path is parsed as a URI string, while the image branch wraps it with
            // Uri.fromFile. The default extractors factory picks a container parser by reading the
            // file's contents.
            MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).setExtractorsFactory(extractorsFactory).createMediaSource(Uri.parse(filePath));
            playerView.setPlayer(player);
            playerView.setUseController(true);
            // prepare only starts loading the source; the controller enabled above gives the user
            // the play control.
            player.prepare(videoSource);
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The authority is the package name plus ".fileprovider" and must match a
                    // provider declared for the app. A file outside that provider's configured
                    // paths makes getUriForFile throw, and the catch turns that into the failure
                    // toast.
                    Uri path = FileProvider.getUriForFile(ImageViewActivity.this, getPackageName() + ".fileprovider", new File(filePath));
                    // The intent starts as ACTION_MAIN and is switched to ACTION_SEND below,
                    // before it reaches the chooser, so receiving apps see the send action.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.putExtra(Intent.EXTRA_TEXT, "Download करें India का अपना browser app *” iC Browser ”*\"\n" +
                            "\"\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47 -https://play.google.com/store/apps/details?id=com.example.browser \"\n" +
                            "\"\\n\\n“अब लोकल के लिए वोकल बनना है” - Narendra Modi\"");
                    intent.putExtra(Intent.EXTRA_STREAM, path);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType(fileType.equalsIgnoreCase("IMAGES") ? "image/png" : "video/*");
                    // Gives the chosen app temporary read access to the content URI; without it
                    // that app could not open the shared file.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Choose App"));
                } catch (Exception e) {
                    Toast.makeText(ImageViewActivity.this, "Unable to share file", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileChannel source = null;
                FileChannel destination = null;
                String fileName = "";
                if (fileType.equalsIgnoreCase("IMAGES")) {
                    // The 13-digit millisecond time forms the name. For example, 1700000123456
                    // gives WhatsAppStatus_1700000123456.jpg.
                    fileName = "/iC Browser/WhatsAppStatus_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                }else {
                    fileName = "/iC Browser/WhatsAppStatus_" + String.valueOf(System.currentTimeMillis()) + ".mp4";
                }
                // The copy goes under the root of shared external storage. mkdirs on the parent
                // creates the fixed folder the first time and does nothing once it exists.
                String outputPath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
                new File(outputPath).getParentFile().mkdirs();
                try {
                    source = new FileInputStream(filePath).getChannel();
                    destination = new FileOutputStream(outputPath).getChannel();
                    // Copies the whole source, from offset 0 to its size, in one
                    // channel-to-channel transfer.
                    source.transferTo(0, source.size(), destination);
                    Toast.makeText(ImageViewActivity.this, "File Saved!", Toast.LENGTH_SHORT).show();
                    try {
                        // Scanning the new path lets gallery and media apps list the copy. The
                        // completion callback does nothing, and a failed scan request is ignored
                        // after the saved toast has already been shown.
                        MediaScannerConnection.scanFile(ImageViewActivity.this, new String[]{new File(outputPath).getAbsolutePath()},
                                null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });
                    } catch (Exception e){}
                } catch (Exception ignored) {
                    // Any exception while opening or copying, such as a missing source or no write
                    // access, ends in the not-saved toast instead of a crash.
                    ignored.printStackTrace();
                    Toast.makeText(ImageViewActivity.this, "File not saved!", Toast.LENGTH_SHORT).show();
                } finally {
                    // destination is opened only after source, so a null source means neither
                    // channel was opened and there is nothing to close.
                    if (source != null) {
                        try {
                            source.close();
                            if (destination != null) {
                                destination.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        if (player != null) {
            // Pauses rather than releases, so the prepared player can continue when the activity
            // comes back.
            player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Frees the player's decoders and buffers; the player is not used after this.
            player.release();
        }
        super.onDestroy();
    }
}
