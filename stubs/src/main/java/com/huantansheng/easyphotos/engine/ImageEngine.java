package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Stand-in for the EasyPhotos album's image engine (not served by any registry): loads a thumbnail. */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
