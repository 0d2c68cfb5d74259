/*
 * Robolectric tests for ProofreadActivity, the tilt screen. Helpers add fake sensors to the
 * application's SensorManager and push readings to every registered listener. One test gives the
 * device an orientation sensor and reads its roll directly. The other test has no orientation
 * sensor. It checks the missing-sensor toast and a roll computed from the accelerometer and
 * magnetometer. Sensors must be added before setup so the activity finds them.
 */
package com.daltenix.eleven.ui.mime.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProofreadActivityTest {
    /**
     * Robolectric resets the environment between tests, so each test adds its own sensors.
     */
    private final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);

    private Sensor add(int type) {
        Sensor s = ShadowSensor.newInstance(type);
        shadowOf(sensors).addSensor(s);
        return s;
    }

    private void send(Sensor s, float... values) {
        // Delivers the reading to every listener registered for any sensor. The activity must tell
        // readings apart by the sensor they carry.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(values).build());
    }

    @Test
    public void showsRollFromOrientationSensor() {
        add(Sensor.TYPE_ACCELEROMETER);
        add(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor orientation = add(Sensor.TYPE_ORIENTATION);
        try (ActivityController<ProofreadActivity> c = Robolectric.buildActivity(ProofreadActivity.class).setup()) {
            ShadowLooper.idleMainLooper();
            // No toast means the activity accepted the sensor set.
            assertNull(ShadowToast.getTextOfLatestToast());
            // The third value, 12.5, is the roll. It must appear both as the text and as the
            // rotation of vr1.
            send(orientation, 0, 5, 12.5f);
            assertEquals("12.5", c.get().binding.tvJd.getText().toString());
            assertEquals(12.5f, c.get().binding.vr1.getRotation(), 0f);
        }
    }

    @Test
    public void withoutOrientationSensorComputesRollOrReportsMissingSensors() {
        try (ActivityController<ProofreadActivity> c = Robolectric.buildActivity(ProofreadActivity.class).setup()) {
            // With no sensors added, setup must show the missing-sensor toast.
            assertEquals("当前设备不支持此功能(缺少必要的传感器", ShadowToast.getTextOfLatestToast());
        }
        Sensor acc = add(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = add(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor gyro = add(Sensor.TYPE_GYROSCOPE);
        try (ActivityController<ProofreadActivity> c = Robolectric.buildActivity(ProofreadActivity.class).setup()) {
            // gravity tilted 30° about the device's y axis
            send(acc, -4.905f, 0, 8.496f);
            send(mag, 0, 22, -40);
            // The gyroscope reads zero, so it adds no rotation to the computed angle.
            send(gyro, 0, 0, 0);
            assertEquals(30f, Float.parseFloat(c.get().binding.tvJd.getText().toString()), 0.1f);
        }
    }
}
