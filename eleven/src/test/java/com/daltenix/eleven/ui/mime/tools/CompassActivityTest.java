/*
 * Runs CompassActivity against Robolectric's location and sensor shadows. locate runs before each
 * test: it grants the location permissions, enables GPS, injects one fix and keeps the sensor
 * manager. One test adds both sensors and feeds readings that point the device east, then checks
 * the direction text and the needle's rotation. The other test adds no sensors and expects the
 * unsupported message.
 */
package com.daltenix.eleven.ui.mime.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {
    private SensorManager sensors;

    @Before
    public void locate() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.4);
        fix.setLatitude(39.9);
        fix.setTime(1000);
        // The fix is sent before the activity exists, so the position text checked right after
        // setup must come from this fix.
        shadowOf(lm).simulateLocation(fix);
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    }

    @Test
    public void headingEastReadsZhengDong() {
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(acc);
        shadowOf(sensors).addSensor(mag);
        try (ActivityController<CompassActivity> c = Robolectric.buildActivity(CompassActivity.class).setup()) {
            CompassActivity a = c.get();
            // Longitude comes first, with six spaces between the two parts.
            assertEquals("经度116.4      纬度39.9", a.binding.tvDz.getText().toString());
            // lying flat, magnetic north on the device's left: the top points east
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[]{0, 0, 9.81f}).build());
            // With gravity along +z, east is field × gravity = (-22, 0, -40) × (0, 0, 9.81) = (0,
            // 216, 0), which is the device's +y and a heading of 90°. The -40 is the field's
            // downward dip and does not move the heading.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mag).setValues(new float[]{-22, 0, -40}).build());
            // Allows 89 or 90, so rounding either way of a heading near 90° passes; the text
            // itself serves as the failure message.
            assertTrue(a.binding.tvFx.getText().toString(), a.binding.tvFx.getText().toString().matches("正东(89|90)"));
            assertEquals(90f, a.binding.ivZnz.getRotation(), 0.5f);
        }
    }

    @Test
    public void missingSensorShowsUnsupported() {
        try (ActivityController<CompassActivity> c = Robolectric.buildActivity(CompassActivity.class).setup()) {
            // No sensors are added in this test, so the activity finds neither.
            assertEquals("当前设备不支持指南针，请检查是否存在加速度和磁场传感器", c.get().binding.tvFx.getText().toString());
        }
    }
}
