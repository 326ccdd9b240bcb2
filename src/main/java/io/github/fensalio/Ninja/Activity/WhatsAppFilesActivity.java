/*
 * Shows tabbed pages from PagerAdapterWhatsApp in a ViewPager linked to a TabLayout, with a back
 * icon that closes the screen. onCreate runs initViews, initClickListeners and setPagerData in
 * that order, because the later two use the view fields the first one sets. When a permission
 * request with code 0 returns, the screen closes if the first permission was denied, and otherwise
 * runs the same three setup steps again.
 */
package io.github.fensalio.Ninja.Activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.github.fensalio.Ninja.Adapter.PagerAdapterWhatsApp;
import io.github.fensalio.Ninja.R;

public class WhatsAppFilesActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_files);
        initViews();
        initClickListeners();
        setPagerData();
    }

    private void setPagerData() {
        PagerAdapterWhatsApp pagerAdapter = new PagerAdapterWhatsApp(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(4);
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        ivBack = findViewById(R.id.iv_back);
    }

    private void initClickListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0: {
                // A denied first permission closes the screen. An empty result array, such as from
                // a cancelled request, is not treated as a denial and goes to the else branch.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    finish();
                } else {
                    // Repeats the whole setup, replacing the adapter and listener that onCreate
                    // already set.
                    initViews();
                    initClickListeners();
                    setPagerData();
                }
            }
        }
    }
}
