package com.daltenix.eleven.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltenix.eleven.ui.mime.main.MainActivity;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private static void press(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) v.performClick();
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) press(((ViewGroup) v).getChildAt(i), text);
        }
    }

    private static Dialog consent() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PermissionsDialog && d.isShowing());
        return d;
    }

    @Test
    public void agreeReachesMainAndTheNextLaunchSkipsTheDialog() {
        LauncherActivity first = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        press(consent().getWindow().getDecorView(), "同意");
        Intent main = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(first.isFinishing());
        ShadowDialog.reset();
        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineEndsTheApp() {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        press(consent().getWindow().getDecorView(), "不同意");
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
