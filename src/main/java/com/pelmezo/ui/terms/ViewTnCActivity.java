/*
 * Shows the page in a WebView, with a spinner until the first load finishes; the back icon simply
 * finishes.
 */
package com.pelmezo.ui.terms;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmezo.utils.Constants;
import com.seldadex.app.databinding.ActivityTncViewBinding;

/**
 * Shows the terms and conditions (the asset at Constants.TNC_PATH). Opened from the terms gate
 * and from the quiz sign-up.
 */
public class ViewTnCActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTncViewBinding binding = ActivityTncViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(view -> finish());
        // onPageFinished can fire more than once. Hiding an already hidden spinner changes
        // nothing.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        // The load starts only after the client is set, so the finish event of the first page
        // reaches the spinner.
        binding.webView.loadUrl(Constants.TNC_PATH);
    }
}
