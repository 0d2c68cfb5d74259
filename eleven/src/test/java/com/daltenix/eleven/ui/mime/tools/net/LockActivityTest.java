/*
 * Robolectric tests for LockActivity. The overlay permission is granted so the lock view can be
 * added as a window. A helper fills one field of the latest dialog and confirms it, idling the
 * main looper around each step. One test lets a one-minute lock run out and checks the lock count
 * and total minutes. The other turns on supervision and checks that only the right password
 * unlocks early.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import static com.daltenix.eleven.ui.mime.tools.net.TestViews.lockView;
import static com.daltenix.eleven.ui.mime.tools.net.TestViews.text;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {
    private static void confirm(int field, String value) {
        // Idling first lets the dialog opened by the previous click appear. Idling after the
        // confirm click runs whatever it posted.
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(field)).setText(value);
        d.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void oneMinuteLockEndsAndRaisesCounts() {
        ShadowSettings.setCanDrawOverlays(true);
        try (ActivityController<LockActivity> c = Robolectric.buildActivity(LockActivity.class).setup()) {
            View screen = c.get().binding.getRoot();
            assertEquals("0", text(screen, R.id.tv_lock_count));
            screen.findViewById(R.id.layout_lock).performClick();
            confirm(R.id.edit_minutes, "1");
            // With no supervision, the lock view shows 01:00 and hides its unlock control.
            assertEquals("01:00", text(lockView(), R.id.tv_time_left));
            assertEquals(View.GONE, lockView().findViewById(R.id.tv_unlock).getVisibility());

            // Moves the clock 61 s, just past the 60 s lock, so the timer ends it.
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
            assertNull(lockView());
            assertEquals("1", text(screen, R.id.tv_lock_count));
            assertEquals("1分钟", text(screen, R.id.tv_time_count));
        }
    }

    @Test
    public void wrongSupervisionPasswordKeepsLock() {
        ShadowSettings.setCanDrawOverlays(true);
        try (ActivityController<LockActivity> c = Robolectric.buildActivity(LockActivity.class).setup()) {
            c.get().findViewById(R.id.layout_lock).performClick();
            ShadowLooper.idleMainLooper();
            // Checking supervision makes the minutes dialog lead to a second dialog that asks for
            // a password.
            ShadowDialog.getLatestDialog().findViewById(R.id.cb_supervision).performClick();
            confirm(R.id.edit_minutes, "30");
            confirm(R.id.edit_password, "1234");
            lockView().findViewById(R.id.tv_unlock).performClick();
            // A wrong password must show the toast and leave the lock in place.
            confirm(R.id.edit_password, "0000");
            assertEquals("密码错误，请重新输入", TestViews.toast());
            assertNotNull(lockView());

            // The correct password ends the 30-minute lock early, and it still adds one to the
            // lock count.
            confirm(R.id.edit_password, "1234");
            assertNull(lockView());
            assertEquals("1", text(c.get().binding.getRoot(), R.id.tv_lock_count));
        }
    }
}
