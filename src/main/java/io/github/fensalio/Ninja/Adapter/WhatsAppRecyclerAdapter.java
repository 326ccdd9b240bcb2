/*
 * Specializes the document rows by media type. Images and videos get their own icons and open in
 * ImageViewActivity, with the type and the absolute path as extras. Any other type falls back to
 * the base adapter's document icon and its open-in-another-app behavior.
 */
package io.github.fensalio.Ninja.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import io.github.fensalio.Ninja.Activity.ImageViewActivity;
import io.github.fensalio.Ninja.FileManager.MyFile;
import io.github.fensalio.Ninja.R;

import java.util.ArrayList;

/**
 * Rows of WhatsApp media of one type ("IMAGES", "VIDEOS", "DOCUMENTS", "OTHERS"). Images and videos
 * open in the viewer (share, save a copy); other files in another app.
 */
public class WhatsAppRecyclerAdapter extends DocsRecyclerAdapter {

    public WhatsAppRecyclerAdapter(Activity activity, ArrayList<MyFile> list, String fileType) {
        super(activity, list, fileType);
    }

    @Override
    protected void showIcon(ImageView icon, MyFile myFile) {
        // The type checks ignore case.
        if ("IMAGES".equalsIgnoreCase(fileType)) {
            icon.setImageResource(R.drawable.file_icon_image);
        } else if ("VIDEOS".equalsIgnoreCase(fileType)) {
            icon.setImageResource(R.drawable.file_icon_video);
        } else {
            super.showIcon(icon, myFile);
        }
    }

    @Override
    protected void open(MyFile myFile) {
        // Example: a fileType of "videos" matches here and opens the viewer.
        if ("IMAGES".equalsIgnoreCase(fileType) || "VIDEOS".equalsIgnoreCase(fileType)) {
            Intent intent = new Intent(activity, ImageViewActivity.class);
            intent.putExtra("fileType", fileType);
            // The absolute path lets the viewer find the file without knowing any base directory.
            intent.putExtra("filePath", myFile.getFile().getAbsolutePath());
            activity.startActivity(intent);
        } else {
            super.open(myFile);
        }
    }
}
