/*
 * Follows one picture from the camera preview's album to MagnifierBitmapActivity. Media is
 * registered under the media authority and answers every query with the same single row, so the
 * album dialog lists one picture; clicking it must start the magnifier with that row's path. That
 * recorded intent then builds the second activity, where the seek bar drives zoom in one mode and
 * window brightness in the other, each keeping its own value.
 */
package com.daltenix.eleven.ui.mime.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewActivityTest {

    /** The device's media store, holding one picture. */
    static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection and sort order, so every media query sees this
         * one row.
         */
        @Override public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{7L, "/sdcard/DCIM/flower.jpg"});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickedPictureOpensMagnifierBitmapWithZoomAndBrightness() {
        // All three permissions are granted up front, so no permission request interrupts the
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("media");
        // media is the MediaStore authority, so the activity's image queries reach Media.
        ShadowContentResolver.registerProviderInternal("media", new Media());
        Intent next;
        // Closing the controller destroys the activity when the block ends.
        try (ActivityController<CameraPreviewActivity> c = Robolectric.buildActivity(CameraPreviewActivity.class).setup()) {
            ShadowLooper.idleMainLooper();
            c.get().findViewById(R.id.iv_switch).performClick();
            c.get().findViewById(R.id.iv_photo_album).performClick();
            ShadowLooper.idleMainLooper();
            // The shadow exposes the dialog's custom view, here a GridView of the album.
            GridView album = (GridView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
            // Clicks position 0 directly through the item click listener, without a touch.
            album.performItemClick(album.getChildAt(0), 0, 0);
            // The intent is read before the block closes the first activity.
            next = shadowOf(c.get()).getNextStartedActivity();
        }
        assertEquals(MagnifierBitmapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/flower.jpg", next.getStringExtra("path"));

        try (ActivityController<MagnifierBitmapActivity> c = Robolectric.buildActivity(MagnifierBitmapActivity.class, next).setup()) {
            MagnifierBitmapActivity a = c.get();
            a.binding.seekBar.setProgress(100);
            // Full progress must give a 4× scale.
            assertEquals(4f, a.binding.iv.getScaleX(), 0.01f);
            a.findViewById(R.id.iv_brightness).performClick();
            assertEquals("亮度", a.binding.tvBottomTitle.getText().toString());
            a.binding.seekBar.setProgress(80);
            // In brightness mode, a progress of 80 must give a window brightness of 0.8, while the
            // zoom scale stays at 4.
            assertEquals(0.8f, a.getWindow().getAttributes().screenBrightness, 0.001f);
            assertEquals(4f, a.binding.iv.getScaleX(), 0.01f);
            a.findViewById(R.id.iv_magnify).performClick();
            // Back in zoom mode, the bar shows the zoom's value of 100 again, not the brightness
            // value.
            assertEquals(100, a.binding.seekBar.getProgress());
        }
    }
}
