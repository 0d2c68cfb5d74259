package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/** Stand-in for the EasyPhotos album's photo (not served by any registry): one image of the device. */
public class Photo {
    public final String path;
    public final Uri uri;

    public Photo(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }
}
