package com.huantansheng.easyphotos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the EasyPhotos album (not served by any registry): a dialog lists the device's images
 * (MediaStore, newest first) and hands the chosen ones to the callback once {@link #e(int)} are picked.
 * The camera entry is not offered.
 */
public class b_2 {
    private final Activity activity;
    private final ImageEngine engine;
    private int count = 1;

    private b_2(Activity activity, ImageEngine engine) {
        this.activity = activity;
        this.engine = engine;
    }

    /** Creates the album for the activity, its thumbnails drawn by the engine. */
    public static b_2 a(Activity activity, boolean showCamera, boolean useWidth, ImageEngine engine) {
        // showCamera and useWidth are dropped, so no camera tile appears even when showCamera is
        // true, as it would in EasyPhotos.
        return new b_2(activity, engine);
    }

    /** How many photos to pick. */
    public b_2 e(int count) {
        this.count = count;
        return this;
    }

    /** The FileProvider authority, used by the camera entry only. */
    public b_2 f(String authority) {
        return this;
    }

    /** Shows the album. */
    public void j(com.huantansheng.easyphotos.c.b_2 callback) {
        List<Photo> photos = new ArrayList<>();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor c = activity.getContentResolver().query(images, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                photos.add(new Photo(c.getString(1), ContentUris.withAppendedId(images, c.getLong(0))));
            }
        }
        int side = activity.getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(activity);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return photos.size(); }
            @Override public Object getItem(int i) { return photos.get(i); }
            @Override public long getItemId(int i) { return i; }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                ImageView iv = convertView == null ? new ImageView(activity) : (ImageView) convertView;
                iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                engine.loadPhoto(activity, photos.get(i).uri, iv);
                return iv;
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(photos.isEmpty() ? "没有图片" : "选择图片")
                .setView(grid)
                .setOnCancelListener(d -> callback.a())
                .setNegativeButton("取消", (d, w) -> callback.a())
                .show();
        ArrayList<Photo> chosen = new ArrayList<>();
        grid.setOnItemClickListener((parent, view, i, id) -> {
            if (!chosen.remove(photos.get(i))) chosen.add(photos.get(i));
            view.setAlpha(chosen.contains(photos.get(i)) ? 0.5f : 1f);
            if (chosen.size() == count) {
                dialog.dismiss();
                callback.b(chosen, false);
            }
        });
    }
}
