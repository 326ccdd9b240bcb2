/*
 * Shows an image status as its own thumbnail by loading the file into the icon. Every other type
 * keeps the parent's icon, and all taps keep the parent's open behavior.
 */
package io.github.fensalio.Ninja.Adapter;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import io.github.fensalio.Ninja.FileManager.MyFile;

import java.util.ArrayList;

/**
 * The statuses' grid cells: an image status shows itself; a tap opens the viewer.
 */
public class WhatsAppStatusRecyclerAdapter extends WhatsAppRecyclerAdapter {

    public WhatsAppStatusRecyclerAdapter(Activity activity, ArrayList<MyFile> list, String fileType, boolean showSampleDownload) {
        super(activity, list, fileType);
    }

    @Override
    protected void showIcon(ImageView icon, MyFile myFile) {
        // This check is case-sensitive, unlike the parent's: "images" gets the generic image icon,
        // not the file itself.
        if ("IMAGES".equals(fileType)) {
            icon.setImageURI(Uri.fromFile(myFile.getFile()));
        } else {
            super.showIcon(icon, myFile);
        }
    }
}
