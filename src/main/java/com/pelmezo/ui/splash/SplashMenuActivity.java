/*
 * Forwards the ACTIVITY_ID and ITEM_ID string extras unchanged to MainActivity, then finishes so
 * it is not kept on the back stack. A missing extra is forwarded as null.
 */
package com.pelmezo.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmezo.ui.main.MainActivity;
import com.pelmezo.utils.Constants;

/**
 * After the terms: opens the home screen with the deep-link ids it was given.
 */
public class SplashMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new intent is built rather than reusing the incoming one, so only these two extras
        // reach MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(Constants.ACTIVITY_ID, getIntent().getStringExtra(Constants.ACTIVITY_ID));
        intent.putExtra(Constants.ITEM_ID, getIntent().getStringExtra(Constants.ITEM_ID));
        startActivity(intent);
        finish();
    }
}
