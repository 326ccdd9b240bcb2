/*
 * Shows a screen holding a native ad and, when the launching intent carries a non-empty
 * deeplink_url, opens that address in a Custom Tab tinted purple_200 through
 * HomeAdapter.openCustomTab, which falls back to any app that can view the link.
 */
package com.seldadex.app.ui.main;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.seldadex.app.R;
import com.seldadex.app.ads.NativeAdHelper;
import com.seldadex.app.databinding.ActivityJobBinding;
import com.seldadex.app.ui.main.home.adapter.HomeAdapter;

/** Opens the page a notification or banner links to (extra deeplink_url), with a native ad below. */
public class JobActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityJobBinding binding = ActivityJobBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        NativeAdHelper.initNativeAd(this, binding.templateViewjob);

        String url = getIntent().getStringExtra("deeplink_url");
        // A missing or empty extra leaves only the ad screen; nothing is launched.
        if (url != null && !url.isEmpty()) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200));
            HomeAdapter.openCustomTab(this, builder.build(), Uri.parse(url));
        }
    }
}
