package io.github.fensalio.Ninja.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.github.fensalio.Ninja.Adapter.PagerAdapterWhatsAppStatus;
import io.github.fensalio.Ninja.R;

/**
 * The status saver: image and video statuses in two tabs. The chooser (cv_popup) picks whose
 * statuses show, WhatsApp ("WAS") or WhatsApp Business ("WABS"), kept in prefs "whatsAppPref",
 * key "selectedApp"; a touch on the page hides it.
 */
public class WhatsAppStatusActivity extends AppCompatActivity {
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_status);
        viewPager = findViewById(R.id.view_pager);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        viewPager.setAdapter(new PagerAdapterWhatsAppStatus(getSupportFragmentManager()));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose("WAS");
            }
        });
        findViewById(R.id.tv_whatsapp_business).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose("WABS");
            }
        });
    }

    /** Keeps the choice and shows that app's statuses. */
    private void choose(String app) {
        getSharedPreferences("whatsAppPref", Context.MODE_PRIVATE).edit().putString("selectedApp", app).apply();
        findViewById(R.id.cv_popup).setVisibility(View.GONE);
        int page = viewPager.getCurrentItem();
        viewPager.setAdapter(new PagerAdapterWhatsAppStatus(getSupportFragmentManager()));
        viewPager.setCurrentItem(page);
    }
}
