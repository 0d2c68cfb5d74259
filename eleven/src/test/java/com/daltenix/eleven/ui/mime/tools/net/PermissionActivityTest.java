/*
 * Robolectric test for PermissionActivity. Tapping the overlay entry must open the system
 * overlay-permission settings without a toast. Once the permission is granted, a pause and resume
 * must show the "permission open" toast.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    @Test
    public void grantedOverlayShowsTheToast() {
        try (ActivityController<PermissionActivity> c = Robolectric.buildActivity(PermissionActivity.class).setup()) {
            PermissionActivity a = c.get();
            // This tap only starts the settings screen. Nothing is shown yet.
            a.findViewById(R.id.constraintLayout3).performClick();
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
            assertNull(TestViews.toast());
            ShadowSettings.setCanDrawOverlays(true);
            // Resuming makes the activity check the permission again and show the toast.
            c.pause().resume();
            assertEquals(a.getString(R.string.net_time_permission_open), TestViews.toast());
        }
    }
}
