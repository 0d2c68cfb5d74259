/*
 * Checks LauncherActivity's consent dialog. Accepting starts MainActivity and finishes the
 * launcher, and a second launch in the same test goes straight on with no dialog. Declining
 * finishes without starting anything.
 */
package com.daltenix.eleven.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.daltenix.eleven.StartEleven;
import com.daltenix.eleven.ui.mime.main.MainActivity;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private static View consent() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is a PermissionsDialog that is still showing.
        assertTrue(d instanceof PermissionsDialog && d.isShowing());
        return d.getWindow().getDecorView();
    }

    @Test
    public void agreeReachesMainAndTheNextLaunchSkipsTheDialog() {
        LauncherActivity first = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        StartEleven.click(consent(), "同意");
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        // Clears the recorded dialogs, so the null check below proves that the second launch
        // showed none.
        ShadowDialog.reset();
        // Runs in the same application as the first launch, so the accepted consent carries over;
        // Robolectric resets that state between test methods, so declineEndsTheApp starts fresh.
        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineEndsTheApp() {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        StartEleven.click(consent(), "不同意");
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
