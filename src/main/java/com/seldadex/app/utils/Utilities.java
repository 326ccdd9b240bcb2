/*
 * Static helpers that screens call for status bar styling, sharing videos and images through send
 * intents, loading images with Glide, permission checks, starting capture and pick screens,
 * merging audio into a recorded video, readable counts and elapsed times, network and keyboard
 * handling, and strict date checks. Sharing an image runs in stages: sharePost checks storage
 * permission and shows a blocking loader while Glide fetches the bitmap; share then either saves
 * it and passes the path to scanAndShare, or attaches the app icon. scanAndShare and shareVideo
 * both wait for the media scanner's callback to get a Uri before opening the chooser. Capture and
 * pick results come back with request codes 203 and 201, and permission prompts with 102, so the
 * calling Activity's handlers must use these codes.
 */
package com.seldadex.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.seldadex.app.R;
import com.seldadex.app.ui.create.CreateVideoActivity;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Utilities {


    /**
     * setSystemUiVisibility replaces every system UI flag on the decor view with this single flag,
     * which draws dark status icons so they stay visible on the white bar; the navigation bar is
     * made white as well.
     */
    public static void setStatusBarTheme1(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity,
                android.R.color.white));
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, android.R.color.white));
    }

    /**
     * Same light-icon flag as setStatusBarTheme1, but with the primary dark colour, and the
     * navigation bar is left as it was.
     */
    public static void setStatusBarTheme2(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity,
                R.color.colorPrimaryDark));
    }

    /**
     * Same as setStatusBarTheme2 except for the colour resource.
     */
    public static void setStatusBarTheme3(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity,
                R.color.colorBrownDim));
    }

    /**
     * The file is scanned first so the intent can carry the Uri the scanner reports; the lambda
     * runs only when scanning completes, so the share opens after a delay rather than at once.
     */
    public static void shareVideo(final Activity activity, final String packageName, final String fileUrl) {
        MediaScannerConnection.scanFile(activity, new String[]{fileUrl}, null,
                (path, uri) -> {
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("video/*");
                    whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Score 11");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=com.pelmezo");
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // A non-empty packageName sends straight to that app, and if it cannot be
                    // started the chooser opens instead. An empty packageName opens the chooser
                    // instead. A null packageName throws here.
                    if (!packageName.isEmpty()) {
                        try {
                            whatsappIntent.setPackage(packageName);
                            activity.startActivity(whatsappIntent);
                        } catch (Exception e) {
                            // setPackage(null) clears the target app so that the chooser lists
                            // every app that can handle the intent.
                            activity.startActivity(Intent.createChooser(whatsappIntent.setPackage(null), "Choose App"));
                        }
                    } else {
                        activity.startActivity(Intent.createChooser(whatsappIntent, "Choose App"));
                    }
                });
    }

    /**
     * Returns without sharing while storage permission is missing; the prompt that
     * isFilePermissionGranted raises does not resume the share, so the caller must call again once
     * permission is granted.
     */
    public static void sharePost(final Activity activity, final String share, final String matchType, final String imageUrl) {
        if (!isFilePermissionGranted(activity)) {
            return;
        }

        // The loader cannot be cancelled, so it stays until one of the Glide callbacks below
        // dismisses it.
        Dialog dialogLoader = new Dialog(activity);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
        dialogLoader.show();

        Glide.with(activity).load(imageUrl)
                .asBitmap().into(new SimpleTarget<Bitmap>() {
            // Set on success or failure so that a later onLoadCleared does not share a second
            // time; if the request is cleared before either callback, that method shares without
            // an image unless the activity is finishing.
            private boolean shared;

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                shared = true;
                dialogLoader.dismiss();
                share(activity, share, matchType, true, resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                shared = true;
                dialogLoader.dismiss();
                // A failed download still shares, but with the app icon in place of the image.
                share(activity, share, matchType, false, null);
            }


            @Override
            public void onLoadCleared(Drawable placeholder) {
                super.onLoadCleared(placeholder);
                dialogLoader.dismiss();
                if (!shared && !activity.isFinishing())
                    share(activity, share, matchType, false, null);
            }
        });
    }

    /**
     * The message joins a fixed line, matchType and a store link. When isImage is true the bitmap
     * is saved and the path goes to scanAndShare, which builds its own intent; otherwise the app
     * icon is put into the media store and attached. Any exception thrown in either branch shows
     * the toast.
     */
    public static void share(final Activity activity, final String share, final String matchType, boolean isImage, Bitmap bitmap) {
        String message = "*\u092d\u093e\u0908 \u0917\u095b\u092c \u0915\u093e App \u0939\u0948 \u0905\u092d\u0940 \u0924\u0941\u0930\u0902\u0924 \u0907\u0928\u094d\u0938\u094d\u091f\u093e\u0932 \u0915\u0930\u094b*\n" +
                matchType + "\n" + "https://play.google.com/store/apps/details?id=com.pelmezo";

        try {
            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            // The action given to the constructor is replaced here, so the intent that is started
            // is a send action.
            sendIntent.setAction(Intent.ACTION_SEND);


            if (isImage) {
                String path = ViewToImage.saveBitmap(activity, bitmap).getPath();
                scanAndShare(activity, path, message);
            } else {
                // Stays null when insertImage returns null or a NullPointerException is caught,
                // and the intent then carries the text with no image.
                Uri screenshotUri = null;
                try {
                    Bitmap bitmap1 = BitmapFactory.decodeResource(
                            activity.getResources(), R.drawable.ic_app_icon);
                    String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                            bitmap1, null, null);
                    if (path != null)
                        screenshotUri = Uri.parse(path);
                } catch (NullPointerException e) {
                }

                sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                sendIntent.setType("image/*");
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(sendIntent, "Choose App"));
            }
        } catch (Exception e) {
            showToast(activity, "Unable to share");
        }
    }

    /**
     * Works like shareVideo's scan-then-send, but for images, always through the chooser, and with
     * the caller's message as the text.
     */
    public static void scanAndShare(Activity activity, String fileUrl, String message) {
        MediaScannerConnection.scanFile(activity, new String[]{fileUrl}, null,
                (path, uri) -> {
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("image/*");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, message);
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(whatsappIntent, "Choose App"));
                });
    }

    /**
     * The background colour comes from six digits of the current time and acts as a placeholder
     * behind the image. For example, 1700000123456 gives substring(6,12) "012345" and so
     * "#012345". The digits are always 0 to 9, so parseColor always gets valid hex. The memory
     * cache is skipped and the source is cached on disk, so repeat loads read from disk.
     */
    public static void loadImage(Activity activity, final String imgUrl, final ImageView imageView) {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String color = timeStamp.substring(6, 12);
        imageView.setBackgroundColor(Color.parseColor("#" + color));
        Glide.with(activity).load(imgUrl).dontAnimate().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model,
                                               Target<GlideDrawable> target, boolean isFirstResource) {
                        // On a failed load, while a network connection is reported, the image is
                        // asked for once more, without this listener, so an image that never loads
                        // is not asked for forever.
                        if (isNetworkAvailable(activity))
                            Glide.with(activity).load(imgUrl).dontAnimate().skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
                        // Returning false lets Glide continue with its usual failure handling on
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model,
                                                   Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide set the drawable on the view itself.
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * exp is the number of whole thousands in the power, and it picks the suffix. For example,
     * 1500 gives exp 1, 1.5 and 'k', so "1.5 k"; 2500000 gives exp 2 and "2.5 M". Counts below
     * 1000, including zero and negatives, come back as plain digits. The format uses the default
     * locale, so the decimal separator can be a comma.
     */
    public static String getCountInStandard(long count) {
        if (count < 1000)
            return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%.1f %c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    /**
     * On API 23 and above, this returns true only when both permissions are already granted;
     * otherwise it raises the prompt and returns false straight away, without waiting for the
     * answer. Below API 23 it always returns true.
     */
    public static boolean isFilePermissionGranted(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                String[] permissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                activity.requestPermissions(permissions, 102);
            }
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * Uses ContextCompat and ActivityCompat so it works on every API level. On denial it requests
     * with code 102, the same code the storage check uses, and returns false.
     */
    public static boolean isCameraPermissionGranted(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA}, 102);

            return false;
        } else
            return true;
    }

    /**
     * The duration limit is given in seconds, so recordings stop at 45 seconds; the result reaches
     * onActivityResult with code 203.
     */
    public static void recordVideo(Activity activity) {
        int recordingTime = 45;
        Intent intent1 = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent1.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordingTime);
        intent1.putExtra(MediaStore.EXTRA_FULL_SCREEN, true);
        activity.startActivityForResult(intent1, 203);
    }

    public static void pickVideo(Activity activity) {
        // setType clears the data Uri set by the constructor, so the picker is chosen by
        // ACTION_PICK and the MIME type alone.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/mp4");
        activity.startActivityForResult(intent, 201);
    }

    /**
     * Shares request code 201 with pickVideo, so the caller has to track which one it launched to
     * read the result.
     */
    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 201);
    }

    /**
     * Finishes the activity when CreateVideoActivity.mainFile is null. Otherwise the audio file is
     * looked up by fileName in the temp folder, and the output gets a name from the current time
     * at the storage root. The task receives the audio path, the video path and the output path,
     * in that order. Exceptions are printed, and no merge starts.
     */
    public static void mergeVideo(Activity activity, String fileName) {
        if (CreateVideoActivity.mainFile == null) {
            activity.finish();
            return;
        }

        File audio = new File(Environment.getExternalStorageDirectory().getPath()
                + "/Score 11/temp_files/" + fileName);
        MergeVideoAudio mergeAudioVideo = new MergeVideoAudio(activity);
        try {
            // The merge runs on the task's background thread, off the screen's main thread.
            mergeAudioVideo.execute(FileUtils.from(activity,
                    Uri.fromFile(audio)).getPath(),
                    CreateVideoActivity.mainFile.getPath(),
                    new File(Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".mp4").getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, 1700000000 seconds is below the threshold and becomes 1700000000000 ms. A time
     * in the future or at or below zero returns null, so callers must handle null. A diff of
     * 150000 ms gives "2 minutes ago", and 9000000 ms gives "2 hours ago" because the division
     * drops the fraction.
     */
    public static String getTimeAgo(long time) {
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }

        long now = System.currentTimeMillis();
        if (time > now || time <= 0) {
            return null;
        }

        // thresholds in milliseconds: 1 min, 2 min, 50 min, 90 min, 24 h, 48 h
        final long diff = now - time;
        if (diff < 60000L) {
            return "just now";
        } else if (diff < 120000L) {
            return "a minute ago";
        } else if (diff < 3000000L) {
            return diff / 60000L + " minutes ago";
        } else if (diff < 5400000L) {
            return "an hour ago";
        } else if (diff < 86400000L) {
            return diff / 3600000L + " hours ago";
        } else if (diff < 172800000L) {
            return "yesterday";
        } else {
            return diff / 86400000L + " days ago";
        }
    }

    /**
     * The suppression only silences the lint warning about reading a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Any exception gives false. The result says only whether the active network reports itself as
     * connected, not whether a server can be reached.
     */
    public static boolean isNetworkAvailable(Context activity) {
        boolean check = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            check = (activeNetworkInfo != null && activeNetworkInfo.isConnected());
        } catch (Exception e) {
        }
        return check;
    }

    /**
     * toggleSoftInput hides the keyboard when it is already shown, so a call while it is open
     * closes it.
     */
    public static void openKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * With no focused view, getCurrentFocus returns null; the resulting exception is caught and
     * nothing happens.
     */
    public static void closeKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    public static void showToast(Context activity, final String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Strict parsing of the pattern given to the constructor; an invalid pattern is only detected
     * in isValid, where SimpleDateFormat throws IllegalArgumentException, and that exception is
     * not caught.
     */
    public static class DateValidatorUsingDateFormat implements DateValidator {
        private String dateFormat;

        public DateValidatorUsingDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
        }

        @Override
        public boolean isValid(String dateStr) {
            DateFormat sdf = new SimpleDateFormat(this.dateFormat);
            // With leniency off, a day 30 in month 02 is rejected instead of rolling into the next
            // month.
            sdf.setLenient(false);
            try {
                // parse need not use the whole string, so a valid date followed by extra
                // characters still counts as valid.
                sdf.parse(dateStr);
            } catch (ParseException e) {
                return false;
            }
            return true;
        }
    }

    /**
     * A single-method contract, so callers can switch to another validator without changing how
     * they call it.
     */
    public interface DateValidator {
        boolean isValid(String dateStr);
    }
}
