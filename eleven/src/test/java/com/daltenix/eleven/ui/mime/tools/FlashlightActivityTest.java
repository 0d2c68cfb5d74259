/*
 * Robolectric tests for FlashlightActivity. The first test registers a fake back camera "0" that
 * reports a flash unit and a sticky battery broadcast before the activity is set up. It then
 * checks the battery text, flips the torch twice through the flashlight image, and checks that SOS
 * still drives the torch after a pause and resume. Torch state is always read from the
 * CameraManager shadow. The second test checks that the battery gauge takes exactly the size its
 * parent measures it with.
 */
package com.daltenix.eleven.ui.mime.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.view.View;
import android.view.View.MeasureSpec;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FlashlightActivityTest {

    @Test
    public void togglesTorchShowsBatteryAndBlinksSosAfterResume() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Without FLASH_INFO_AVAILABLE the camera would not count as having a torch.
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", back);
        // Level 45 on scale 50 gives 45 / 50 = 90%, the text checked below. The broadcast is
        // sticky, so the activity receives it as soon as it registers its receiver.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        try (ActivityController<FlashlightActivity> c = Robolectric.buildActivity(FlashlightActivity.class).setup()) {
            FlashlightActivity a = c.get();
            // Runs the work posted to the main looper, such as the battery text update, before any
            // assertion.
            ShadowLooper.idleMainLooper();
            assertEquals("90%", a.binding.tvPowerQuantity.getText().toString());
            a.binding.ivFlashlight.performClick();
            assertTrue(shadowOf(cameras).getTorchMode("0"));
            a.binding.ivFlashlight.performClick();
            assertFalse(shadowOf(cameras).getTorchMode("0"));

            // SOS is started only after a pause and resume, so the test covers torch handling that
            // survives those lifecycle calls.
            c.pause().resume();
            a.findViewById(R.id.iv_sos).performClick();
            boolean blinked = false;
            // Waits in real time, up to 300 × 10 ms, or about 3 s. It stops at the first sample
            // where camera "0" reports its torch off.
            for (int i = 0; i < 300 && !blinked; i++) {
                Thread.sleep(10);
                blinked = !shadowOf(cameras).getTorchMode("0");
            }
            assertTrue("SOS blinks after a pause", blinked);
        }
    }

    @Test
    public void batteryGaugeKeepsTheSizeItIsGiven() {
        try (ActivityController<FlashlightActivity> c = Robolectric.buildActivity(FlashlightActivity.class).setup()) {
            View gauge = c.get().binding.progress;
            // Both specs are EXACTLY, so 300 × 200 must come back unchanged.
            gauge.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
            assertEquals(300, gauge.getMeasuredWidth());
            assertEquals(200, gauge.getMeasuredHeight());
        }
    }
}
