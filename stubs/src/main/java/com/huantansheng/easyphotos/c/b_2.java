package com.huantansheng.easyphotos.c;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** Stand-in for the EasyPhotos album's result callback (not served by any registry). */
public abstract class b_2 {
    /** The album was closed with nothing chosen. */
    public abstract void a();

    /** The photos chosen. */
    public abstract void b(ArrayList<Photo> photos, boolean isOriginal);
}
