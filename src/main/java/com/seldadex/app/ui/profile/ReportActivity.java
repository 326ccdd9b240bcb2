/*
 * Sends a report about a video or a user with a chosen reason and an optional comment, then swaps
 * to a success layout. The comment views show only while the Other option is checked. report
 * checks the choice, builds the JSON and posts it, and keeps the button disabled until the server
 * answers.
 */
package com.seldadex.app.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.seldadex.app.databinding.ActivityReportBinding;
import com.seldadex.app.databinding.ActivityReportSuccessBinding;
import com.seldadex.app.model.ReportResponse;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.utils.SharedPrefesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a video (extra VIDEOID) or a user (extra REPORTUSER): a reason from the radio group, or
 * "Other" with a text, then the success screen.
 */
public class ReportActivity extends AppCompatActivity {

    private ActivityReportBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both comment views start hidden because no option is checked yet.
        binding.othercomment.setVisibility(View.GONE);
        binding.commentReport.setVisibility(View.GONE);
        binding.radiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Picking any option other than Other hides the comment views again, but their text
            // stays and is still sent.
            int visibility = checkedId == binding.other.getId() ? View.VISIBLE : View.GONE;
            binding.othercomment.setVisibility(visibility);
            binding.commentReport.setVisibility(visibility);
        });
        binding.reportivBack.setOnClickListener(v -> finish());
        binding.reportButton.setOnClickListener(v -> report());
    }

    private void report() {
        int checked = binding.radiogroup.getCheckedRadioButtonId();
        // -1 is what the radio group returns when no button is checked.
        if (checked == -1) {
            Toast.makeText(this, "Please select a reason!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The reason sent is the checked button's label text.
        String reason = ((RadioButton) findViewById(checked)).getText().toString();
        String comment = binding.commentReport.getText().toString().trim();
        // A comment is required only for Other; for the other reasons it may be empty.
        if (checked == binding.other.getId() && comment.isEmpty()) {
            Toast.makeText(this, "Please tell us the reason!", Toast.LENGTH_SHORT).show();
            return;
        }
        String videoId = getIntent().getStringExtra("VIDEOID");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", new SharedPrefesHelper(this).getFbId());
        // A VIDEOID extra marks a video report; without it, the REPORTUSER extra gives the id of
        // the reported user.
        jsonObject.addProperty("type", videoId != null ? "video" : "user");
        jsonObject.addProperty("report_id", videoId != null ? videoId : getIntent().getStringExtra("REPORTUSER"));
        jsonObject.addProperty("reason", reason);
        jsonObject.addProperty("comment", comment);
        binding.progressScore.setVisibility(View.VISIBLE);
        // The progress view and the disabled button stop repeated reports while the request runs.
        binding.reportButton.setEnabled(false);
        ApiClient.getRetrofit("https://backend.example/reels/aps/").create(ApiInterface.class)
                .reportAbuse("application/json; charset=utf-8", jsonObject).enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                if (isDestroyed()) return;
                binding.progressScore.setVisibility(View.GONE);
                binding.reportButton.setEnabled(true);
                if (response.code() == 200 && response.body() != null && "200".equals(response.body().getCode())) {
                    ActivityReportSuccessBinding success = ActivityReportSuccessBinding.inflate(getLayoutInflater());
                    // The success layout replaces the whole screen, and its back button only
                    // closes the activity.
                    setContentView(success.getRoot());
                    success.scoreIvBack.setOnClickListener(v -> finish());
                } else {
                    Toast.makeText(ReportActivity.this, "Something went wrong! Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                // A failed request restores the form so the user can try again.
                if (isDestroyed()) return;
                binding.progressScore.setVisibility(View.GONE);
                binding.reportButton.setEnabled(true);
                Toast.makeText(ReportActivity.this, "Failed to report! Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
