// Stand-in for hu2di's FileUtils (a class of another app, not a library): its three methods, written small.
package com.blogspot.hu2di.mybrowser.controller.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static long getLastModified(File file) {
        return file.lastModified();
    }

    /** Moves a file into the folder toDir, under its name; copies across file systems where a rename can't. */
    public static boolean moveFile(String from, String toDir) {
        File source = new File(from);
        File target = new File(toDir, source.getName());
        if (source.renameTo(target)) return true;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            target.delete();
            return false;
        }
        return source.delete();
    }

    /** Tells the media store that the file at this path was added, changed or removed. */
    public static void scanMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
