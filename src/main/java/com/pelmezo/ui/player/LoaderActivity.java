/*
 * A loading screen whose onCreate and retry text both call loadVideos. loadVideos shows the
 * spinner and hands this activity to Utilities.getVideosApiCall. The result comes back through the
 * public showFailure, which swaps the spinner for the retry text, or through startNewActivity,
 * which opens the player.
 */
package com.pelmezo.ui.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmezo.R;
import com.pelmezo.utils.SharedPrefsHelper;
import com.pelmezo.utils.Utilities;

/**
 * Opened from a notification: fetches the related reels (Utilities.getVideosApiCall) and plays
 * them from the first, or says it could not and offers a retry.
 */
public class LoaderActivity extends AppCompatActivity {

    private View progressBar;
    private TextView textViewRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pelmezo_activity_loader);
        progressBar = findViewById(R.id.progress_bar);
        textViewRetry = findViewById(R.id.tv_retry);
        textViewRetry.setOnClickListener(view -> loadVideos());
        loadVideos();
    }

    private void loadVideos() {
        // Retry is hidden while a request runs, so it cannot be tapped again until showFailure
        // shows it.
        textViewRetry.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        Utilities.getVideosApiCall(this);
    }

    public void showFailure() {
        progressBar.setVisibility(View.GONE);
        textViewRetry.setVisibility(View.VISIBLE);
    }

    public void startNewActivity() {
        // Static fields on SharedPrefsHelper carry the start state to VideoPlayerActivity: index 0
        // and no category.
        SharedPrefsHelper.itemPosition = 0;
        SharedPrefsHelper.categoryId = null;
        startActivity(new Intent(this, VideoPlayerActivity.class));
        // Finishing takes the loader off the back stack, so Back from the player does not return
        // here.
        finish();
    }
}
