/*
 * Runs a two-step pattern entry on one lock view, with firstPattern as the state between draws.
 * The first accepted draw is held, and the second must match it before it is written to shared
 * preferences. A mismatch drops the held draw and starts over. A draw shorter than 4 characters is
 * refused, but only at the first step.
 */
package io.github.fensalio.Ninja.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amnix.materiallockview.MaterialLockView;

import io.github.fensalio.Ninja.R;
import io.github.fensalio.Ninja.View.NinjaToast;

import java.util.List;

/**
 * Sets a new pattern for the private sites: drawn twice alike, of 4 cells or more, it replaces the
 * old one (prefs "setting", key "privatesite").
 */
public class ChangePassWordPrivateSiteActivity extends AppCompatActivity {
    /**
     * Null while waiting for the first draw; holds that draw while waiting for the confirming one.
     */
    private String firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_private_site);
        final TextView warning = findViewById(R.id.warning_private_site);
        final MaterialLockView lockView = findViewById(R.id.pattern);
        lockView.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> cells, String pattern) {
                // Example: a 3-character first draw only shows the warning and leaves firstPattern
                // null, so the next draw is again a first draw.
                if (firstPattern == null && pattern.length() < 4) {
                    warning.setText(R.string.warning_lock_private_site);
                } else if (firstPattern == null) {
                    firstPattern = pattern;
                    warning.setText(R.string.warning_lock_private_site_again);
                } else if (firstPattern.equals(pattern)) {
                    // commit() finishes the write before finish() closes the screen.
                    getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("privatesite", pattern).commit();
                    NinjaToast.show(ChangePassWordPrivateSiteActivity.this, R.string.save_pattern_lock_success);
                    finish();
                } else {
                    firstPattern = null;
                    NinjaToast.show(ChangePassWordPrivateSiteActivity.this, R.string.save_pattern_lock_falied);
                    warning.setText(R.string.warning_lock_private_site);
                }
                // Runs after every branch, so each draw starts on an empty grid.
                lockView.clearPattern();
            }
        });
    }
}
