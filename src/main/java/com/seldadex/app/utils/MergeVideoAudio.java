package com.seldadex.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.seldadex.app.ui.create.CreateVideoActivity;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Puts a sound under a video: writes a new mp4 with the video track of the video and the audio
 * track of the sound, cut at the video's end. The result becomes the video to play and upload;
 * when the sound list started the merge it closes, back to CreateVideoActivity.
 */
public class MergeVideoAudio extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Activity activity;

    public MergeVideoAudio(Activity activity) {
        this.activity = activity;
    }

    /**
     * strings: the sound file, the video file and the file to write. It also hands the result to
     * the screen, on the main thread.
     */
    @Override
    protected String doInBackground(String... strings) {
        File out = new File(strings[2]);
        MediaExtractor audio = null;
        MediaExtractor video = null;
        MediaMuxer muxer = null;
        try {
            audio = new MediaExtractor();
            audio.setDataSource(strings[0]);
            video = new MediaExtractor();
            video.setDataSource(strings[1]);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int videoTrack = muxer.addTrack(selectTrack(video, "video/"));
            int audioTrack = muxer.addTrack(selectTrack(audio, "audio/"));
            muxer.start();
            long end = copySamples(video, muxer, videoTrack, Long.MAX_VALUE);
            copySamples(audio, muxer, audioTrack, end);
            muxer.stop();
        } catch (Exception e) {
            activity.runOnUiThread(() -> Toast.makeText(activity, "Failed to add sound!", Toast.LENGTH_SHORT).show());
            return null;
        } finally {
            if (muxer != null)
                muxer.release();
            if (audio != null)
                audio.release();
            if (video != null)
                video.release();
        }
        activity.runOnUiThread(() -> {
            CreateVideoActivity.videoFile = out;
            CreateVideoActivity.uri = Uri.fromFile(out);
            if (DataCommutor.mergeFromActivity == 1)
                activity.finish();
            else if (activity instanceof CreateVideoActivity)
                ((CreateVideoActivity) activity).playMergedVideo();
        });
        return out.getPath();
    }

    /** Selects the first track whose mime type starts with the prefix and gives its format. */
    private static MediaFormat selectTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            if (format.getString(MediaFormat.KEY_MIME).startsWith(mimePrefix)) {
                extractor.selectTrack(i);
                return format;
            }
        }
        throw new IllegalArgumentException("no " + mimePrefix + " track");
    }

    /** Copies the selected track's samples up to the time end (microseconds); gives the last time. */
    private static long copySamples(MediaExtractor extractor, MediaMuxer muxer, int track, long end) {
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long last = 0;
        for (int size; (size = extractor.readSampleData(buffer, 0)) >= 0; extractor.advance()) {
            long time = extractor.getSampleTime();
            if (time > end)
                break;
            info.set(0, size, time, extractor.getSampleFlags());
            muxer.writeSampleData(track, buffer, info);
            last = Math.max(last, time);
        }
        return last;
    }
}
