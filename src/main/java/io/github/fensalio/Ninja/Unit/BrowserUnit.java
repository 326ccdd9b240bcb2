package io.github.fensalio.Ninja.Unit;

import android.content.Context;
import android.content.Intent;

import io.github.fensalio.Ninja.Service.ServiceDownloader;

public class BrowserUnit {
    /**
     * Starts downloading url into the folder location as fileName (either may be null: the
     * downloader then picks the app's folder and a name from the address).
     */
    public static void downloadHungdh(Context context, String url, String location, String fileName) {
        Intent intent = new Intent(context, ServiceDownloader.class);
        intent.putExtra("url", url);
        intent.putExtra("location", location);
        intent.putExtra("name_file", fileName);
        context.startService(intent);
    }
}
