/*
 * Builds a multipart form upload from text fields and a video file, then posts it once on a
 * background task with identifying headers taken from stored prefs and the device. Callers add
 * parts through addString and addVideoFile and then call execute. The inner task shows the loader,
 * sends the request synchronously and hands the body text to onPostExecute. onPostExecute reads
 * the body's "code" field to pick the success or failure toast and, on success, finishes the
 * activity. The builder and client are shared fields that the task clears when it ends, so each
 * instance serves one upload.
 */
package com.seldadex.app.network;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.Toast;

import com.seldadex.app.R;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UploadRequest {

    public Activity activity;
    private OkHttpClient client;
    public MultipartBuilder builder;
    private Dialog dialogLoader;
    private SharedPrefesHelper sharedPrefesHelper;

    public UploadRequest(Activity activity) {
        this.activity = activity;
        builder = new MultipartBuilder();
        builder.type(MultipartBuilder.FORM);
        client = new OkHttpClient();
        sharedPrefesHelper = new SharedPrefesHelper(activity);
        // Connecting gives up after 20 seconds, but writing and reading each allow 5 minutes, so a
        // large video body has time to stream up and the server has time to answer.
        client.setConnectTimeout(20, TimeUnit.SECONDS);
        client.setWriteTimeout(5, TimeUnit.MINUTES);
        client.setReadTimeout(5, TimeUnit.MINUTES);
        initLoader();
    }

    /**
     * doInBackground runs on a worker thread, so showLoader and hideLoader post their dialog and
     * toast work to the UI thread instead of touching views here.
     */
    @SuppressWarnings("deprecation")
    public class send extends AsyncTask<UploadRequest, Void, String> {

        @Override
        protected String doInBackground(UploadRequest... multipartRequests) {
            String response = null;
            try {
                showLoader();
                Headers.Builder headerBuilder = new Headers.Builder();

                // These headers go alongside the form body; fb-id is whatever the prefs currently
                // hold, which the sign-in screen resets to "0" until an account signs in.
                headerBuilder.add("fb-id", sharedPrefesHelper.getFbId());
                headerBuilder.add("version", "1.0");
                headerBuilder.add("device", "android");
                headerBuilder.add("deviceid", Utilities.getAndroidId(activity));

                // Building fixes the parts added so far, so every addString and addVideoFile call
                // must come before execute; the builder is cleared once this run ends.
                RequestBody requestBody = builder.build();

                Request request = new Request.Builder()
                        .url(ApiClient.localUrl("https://api.example/reels/aps/indexV13.php?p=uploadVideo"))
                        .post(requestBody)
                        .headers(headerBuilder.build())
                        .build();

                Response httpResponse = client.newCall(request).execute();
                // A non-2xx status closes the body to free the connection and throws, which leaves
                // response null for onPostExecute.
                if (!httpResponse.isSuccessful()) {
                    httpResponse.body().close();
                    throw new IOException();
                } else {
                    response = httpResponse.isSuccessful() ? httpResponse.body().string() : null;
                }
            } catch (Exception e) {
                // no response: onPostExecute reports the failure once
            } finally {
                // the request is single-use; release the builder and client
                builder = null;
                if (client != null) {
                    client = null;
                }
                System.gc();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                // A null or non-JSON response throws here and lands in the catch, so HTTP errors,
                // network errors and bad bodies all end in the same failure toast.
                JSONObject object = new JSONObject(response);
                // Success needs the body's "code" to equal "200", ignoring case, on top of the
                // HTTP status already checked in doInBackground.
                if (object.getString("code").equalsIgnoreCase("200")) {
                    hideLoader("Video Successfully Uploaded!");
                    activity.finish();
                } else
                    hideLoader("Failed to upload video!");
            } catch (Exception e) {
                try {
                    hideLoader("Failed to upload video!");
                } catch (Exception ex) {
                }
            }
        }
    }

    public void addString(String key, String value) {
        // Adds a plain text form field to the shared builder.
        builder.addFormDataPart(key, value);
    }

    public void addVideoFile(String key, String filePath, String fileName) {
        // The file at filePath is sent as video/mp4 under the given field key, with fileName as
        // the part's file name; its bytes are read when the request is written, not at this call.
        builder.addFormDataPart(key, fileName,
                RequestBody.create(MediaType.parse("video/mp4"), new File(filePath)));
    }

    /**
     * Starts the upload and returns at once; the outcome reaches the user only through the toast
     * and finish in onPostExecute, not through the returned string.
     */
    public String execute() {
        new send().execute();
        return "";
    }

    private void initLoader() {
        dialogLoader = new Dialog(activity);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The no-title feature has to be requested before setContentView, which Android enforces.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only hideLoader can remove it.
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showLoader() {
        activity.runOnUiThread(() -> dialogLoader.show());
    }

    public void hideLoader(String message) {
        activity.runOnUiThread(() -> {
            dialogLoader.dismiss();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        });
    }
}
