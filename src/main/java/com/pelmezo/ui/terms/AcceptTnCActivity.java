/*
 * Shows the terms-and-conditions acceptance screen and carries any deep-link ids through it to the
 * splash menu. Tapping the terms text opens ViewTnCActivity, and tapping the link image opens a
 * store page. The agree button records acceptance in SharedPrefsHelper, then starts
 * SplashMenuActivity with activity_id and item_id and finishes. initDeepLinkData fills those ids
 * from the launching intent during onCreate, so they are set before any tap can read them.
 */
package com.pelmezo.ui.terms;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelmezo.R;
import com.pelmezo.ui.splash.SplashMenuActivity;
import com.pelmezo.utils.NativeAdsHelper;
import com.pelmezo.utils.SharedPrefsHelper;
import com.pelmezo.utils.Utilities;

public class AcceptTnCActivity extends AppCompatActivity {

    private TextView textViewTNC;

    private Button buttonAgree;

    private SharedPrefsHelper sharedPrefsHelper;

    /**
     * Both start empty and are replaced from the launching extras; Bundle.getString yields null
     * for a missing key, so a null id can be forwarded.
     */
    private String activityId = "", itemId = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnc_accept);
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark status-bar icons so they
        // stay visible on the light colour set below.
        getWindow().getDecorView().setSystemUiVisibility(8192);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.softWhite));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.softWhite));

        sharedPrefsHelper = new SharedPrefsHelper(this);
        textViewTNC = findViewById(R.id.tv_tnc);
        buttonAgree = findViewById(R.id.btn_agree);

        textViewTNC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(AcceptTnCActivity.this, ViewTnCActivity.class));
            }
        });
        buttonAgree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Acceptance is saved before the next screen starts, and finish() removes this
                // screen from the back stack so Back from the splash menu does not return here.
                sharedPrefsHelper.setTncAccepted();
                Intent intent = new Intent(getApplicationContext(), SplashMenuActivity.class);
                intent.putExtra("activity_id", activityId);
                intent.putExtra("item_id", itemId);
                startActivity(intent);
                finish();
            }
        });
        findViewById(R.id.iv_link).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The generic VIEW action lets the system pick whichever installed app handles the
                // URL.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.localpe")));
            }
        });
        initDeepLinkData();
        Utilities.logScreen(this, "Accept T&C Screen", "AcceptTnCActivity");
        new NativeAdsHelper(this, getWindow().getDecorView().getRootView(), sharedPrefsHelper.getNativeAd()).initNativeAds();
    }

    private void initDeepLinkData() {
        // When the intent carries no extras, getExtras() returns null, the exception is swallowed
        // and both ids stay empty.
        try {
            this.activityId = getIntent().getExtras().getString("activity_id");
            this.itemId = getIntent().getExtras().getString("item_id");
        } catch (Exception unused) {
        }
    }
}
