package com.pelmezo.ui.terms;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmezo.R;
import com.pelmezo.utils.Constants;

/**
 * Shows the terms and conditions (the app's asset page).
 */
public class ViewTnCActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnc_view);
        View progressBar = findViewById(R.id.progress_bar);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(Constants.TNC_PATH);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }
}
