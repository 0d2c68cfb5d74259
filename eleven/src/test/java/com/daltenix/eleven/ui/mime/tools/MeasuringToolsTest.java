/*
 * Robolectric tests for three measuring screens. Touch and sensor input are fed into each screen,
 * and the test reads the text it shows. Fake touches come from a shared drag helper that stops at
 * a MOVE event. The ruler must turn a drag of one inch of pixels into cm and in. The protractor
 * must turn an arm position into an angle. The AR ruler must combine a typed height with the
 * accelerometer's pitch.
 */
package com.daltenix.eleven.ui.mime.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MeasuringToolsTest {

    /**
     * Sends a DOWN at the horizontal centre of the top edge, then a MOVE to (x, y) 50 ms later. No
     * UP is sent, so the view reads the gesture while it is still in progress.
     */
    private static void drag(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
    }

    @Test
    public void rulerReadsTheDraggedMark() {
        RulerActivity a = Robolectric.buildActivity(RulerActivity.class).setup().get();
        assertEquals("0.00 cm  /  0.00 in", a.binding.tvLength.getText().toString());
        // A drag of ydpi pixels downward is one inch, so the reading must be 1.00 in, which is
        // 2.54 cm.
        drag(a.binding.rulerView, 10, a.getResources().getDisplayMetrics().ydpi);
        assertEquals("2.54 cm  /  1.00 in", a.binding.tvLength.getText().toString());
    }

    @Test
    public void protractorReadsTheDraggedArm() {
        ProtractorActivity a = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        View v = a.binding.protractorView;
        // This point lies 60 px right of centre and 60 px above the bottom edge. With the arm
        // measured from the bottom centre, atan(60 / 60) gives 45°. The mirrored point at −60
        // gives 180 − 45 = 135°.
        drag(v, v.getWidth() / 2f + 60, v.getHeight() - 60);
        assertEquals("45.0°", a.binding.tvAngle.getText().toString());
        drag(v, v.getWidth() / 2f - 60, v.getHeight() - 60);
        assertEquals("135.0°", a.binding.tvAngle.getText().toString());
    }

    @Test
    public void arRulerGivesHeightTimesTanPitch() {
        // Only create() runs at this point. The sensor is added before start and resume, so it
        // exists when the activity looks for it.
        ActivityController<ArRulerActivity> c = Robolectric.buildActivity(ArRulerActivity.class).create();
        SensorManager sm = (SensorManager) c.get().getSystemService(Context.SENSOR_SERVICE);
        Sensor s = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(s);
        ArRulerActivity a = c.start().resume().get();
        a.binding.includeHeight.etHeight.setText("2");
        // y = 5 and z = 5 give a pitch of atan(5 / 5) = 45°. The distance is then the height × tan
        // 45° = 2 × 1 = 2.00 m.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(s, new float[]{0, 5, 5}).build());
        assertEquals("俯仰角 45.0°   距离 2.00 米", a.binding.tvDistance.getText().toString());
    }
}
