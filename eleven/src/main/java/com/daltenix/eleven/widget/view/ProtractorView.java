/*
 * Draws a half-circle protractor centred on the middle of the bottom edge and lets a touch drag a
 * red arm round it. onTouchEvent turns each touch point into an angle, stores it in angle, calls
 * invalidate and reports it. onDraw reads the same field for the arm, so the drawn arm and the
 * reported value match.
 */
package com.daltenix.eleven.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on-screen protractor: a half circle of degree ticks round the bottom centre and a red arm dragged round it;
 * the listener gets the arm's angle, 0° to 180° counter-clockwise from the right-hand baseline.
 */
public class ProtractorView extends View {
    /** Gets the arm's angle in degrees. */
    public interface OnAngleListener {
        void onAngle(float degrees);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Degrees counter-clockwise from the right-hand baseline, kept within 0 to 180 by
     * onTouchEvent; 0 until the first touch.
     */
    private float angle;
    private OnAngleListener listener;

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOnAngleListener(OnAngleListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 90% of the smaller of half the width and the full height, so the half
        // circle fits; e.g. a 360×200 view gives cx 180, cy 200, r 162.
        float cx = getWidth() / 2f, cy = getHeight(), r = Math.min(cx, cy) * 0.9f;
        paint.setColor(Color.BLACK);
        canvas.drawLine(cx - r, cy - 1, cx + r, cy - 1, paint);
        for (int d = 0; d <= 180; d++) {
            double a = Math.toRadians(d);
            float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
            // Ticks are 10% of the radius every 10°, 7% at the other multiples of 5° and 4%
            // elsewhere; e.g. 15° gets 0.07r.
            float len = r * (d % 10 == 0 ? 0.1f : d % 5 == 0 ? 0.07f : 0.04f);
            // y is subtracted because screen y grows downward, which puts 90° straight up.
            canvas.drawLine(cx + r * cos, cy - r * sin, cx + (r - len) * cos, cy - (r - len) * sin, paint);
            if (d % 10 == 0) {
                float t = r - len - paint.getTextSize();
                canvas.drawText(String.valueOf(d), cx + t * cos, cy - t * sin, paint);
            }
        }
        double a = Math.toRadians(angle);
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy, cx + r * (float) Math.cos(a), cy - r * (float) Math.sin(a), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double a = Math.toDegrees(Math.atan2(getHeight() - event.getY(), event.getX() - getWidth() / 2f));
        // atan2 gives -180 to 180. A touch below the bottom edge snaps to the nearer end:
        // atan2(-5, -10) ≈ -153° becomes 180, while -20° becomes 0.
        angle = (float) (a >= 0 ? a : a < -90 ? 180 : 0);
        invalidate();
        if (listener != null) listener.onAngle(angle);
        return true;
    }
}
