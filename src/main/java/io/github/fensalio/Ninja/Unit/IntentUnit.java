package io.github.fensalio.Ninja.Unit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hand-offs between the Ninja screens, and opening a file in another app.
 */
public class IntentUnit {
    /** Set by the QR scanner with the decoded text; the browser reads and clears it on resume. */
    public static boolean isFromQrActivity;
    public static String scannedText;
    /** Which file-manager entry opened the WhatsApp files screen. */
    public static boolean isFromFiles;

    /** Opens the file in an app that views its type, through the app's FileProvider. */
    public static void openFile(Context context, File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, file.getName(), Toast.LENGTH_SHORT).show();
        }
    }
}
