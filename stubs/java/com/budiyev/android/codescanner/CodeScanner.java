// Stand-in for the budiyev code-scanner's CodeScanner (a camera device, not served): there is no
// camera here, so the preview shows nothing and nothing is ever decoded.
package com.budiyev.android.codescanner;

import android.content.Context;

public class CodeScanner {
    public CodeScanner(Context context, CodeScannerView view) {
    }

    public void setDecodeCallback(DecodeCallback callback) {
    }

    public void startPreview() {
    }

    public void releaseResources() {
    }
}
