/*
 * Scans a code with the camera and hands the decoded text back through the static fields
 * IntentUnit.isFromQrActivity and IntentUnit.scannedText, then finishes. It does not return a
 * result intent. The preview starts in onResume and the camera is released in onPause, so the
 * camera is held only while the screen is in front.
 */
package io.github.fensalio.Ninja.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.Unit.IntentUnit;

public class QrScannerActivity extends AppCompatActivity {

    private CodeScanner codeScanner;
    private CodeScannerView codeScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);

        codeScannerView = findViewById(R.id.scanner_view);
        codeScanner = new CodeScanner(this, codeScannerView);
        codeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(final Result result) {
                // The flag is set alongside the text so the next screen can tell a scan result
                // apart from other input.
                IntentUnit.isFromQrActivity = true;
                IntentUnit.scannedText = result.getText();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        codeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Releases the camera before super.onPause so it is freed while this activity is still
        // pausing.
        codeScanner.releaseResources();
        super.onPause();
    }
}
