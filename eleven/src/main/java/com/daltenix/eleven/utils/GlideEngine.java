/*
 * Gives the photo picker library one image loader: loadPhoto has Glide fetch the uri, centre-crop
 * it to fill the ImageView and show it.
 */
package com.daltenix.eleven.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/** The album's image engine: thumbnails through Glide. */
public class GlideEngine implements ImageEngine {
    /**
     * A single stateless instance serves every caller.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).centerCrop().into(imageView);
    }
}
