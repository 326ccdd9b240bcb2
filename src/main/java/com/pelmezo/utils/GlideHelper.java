/*
 * Loads image URLs into ImageViews through Glide and starts a failed load again while the network
 * is reported available. The instance method uses the context given to the constructor and caches
 * both source and resized images. The static method takes a context per call, bypasses the memory
 * cache and stores only the source image on disk.
 */
package com.pelmezo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideHelper {

    private Context context;

    public GlideHelper(Context context) {
        this.context = context;
    }

    public void loadPaintingImage(final String url, final ImageView image) {
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // The same load is restarted for as long as Utilities.isNetworkAvailable
                        // reports a connection; returning false still lets Glide apply its own
                        // failure handling to the target.
                        if (Utilities.isNetworkAvailable(context))
                            loadPaintingImage(url, image);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false leaves Glide to place the drawable on the ImageView
                        // itself.
                        return false;
                    }
                })
                .into(image);
    }

    public static void loadPaintingImage(final Context context, final String url, final ImageView image) {
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (Utilities.isNetworkAvailable(context))
                            loadPaintingImage(context, url, image);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(image);
    }
}
