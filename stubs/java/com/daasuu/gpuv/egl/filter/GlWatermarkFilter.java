// Stand-in for GPUVideo's GlWatermarkFilter (a GL renderer, not served): holds the watermark; the
// stand-in composer draws nothing.
package com.daasuu.gpuv.egl.filter;

import android.graphics.Bitmap;

public class GlWatermarkFilter {
    public enum Position {
        LEFT_TOP
    }

    public GlWatermarkFilter(Bitmap bitmap, Position position) {
    }
}
