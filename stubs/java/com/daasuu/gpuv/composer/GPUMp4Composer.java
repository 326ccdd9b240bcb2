// Stand-in for GPUVideo's GPUMp4Composer (a GL video renderer, not served): writes the source video
// to the destination unchanged, with no filter drawn, and reports completion on the main thread.
package com.daasuu.gpuv.composer;

import android.os.Handler;
import android.os.Looper;

import com.daasuu.gpuv.egl.filter.GlWatermarkFilter;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * GPUMp4Composer.java
 */
public class GPUMp4Composer {
    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private Listener listener;
    private volatile boolean canceled;

    public GPUMp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public GPUMp4Composer filter(GlWatermarkFilter filter) {
        return this;
    }

    public GPUMp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public GPUMp4Composer start() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
                    byte[] buffer = new byte[8192];
                    for (int n; !canceled && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onFailed(e);
                        }
                    });
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) return;
                        if (canceled) {
                            listener.onCanceled();
                        } else {
                            // Progress is reported once, as 1, just before completion; the library
                            // reports fractions from 0 to 1 while it encodes.
                            listener.onProgress(1);
                            listener.onCompleted();
                        }
                    }
                });
            }
        }).start();
        return this;
    }

    public void cancel() {
        canceled = true;
    }
}
