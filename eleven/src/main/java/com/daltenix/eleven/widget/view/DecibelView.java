/*
 * Draws a dial for readings from 0 to 120 dB over a 240° arc. It shows a grey track, a blue arc up
 * to the reading, labels every 20 dB, a red dot at maxDb, a green dot at minDb, a needle and the
 * reading as text. The setters only store a value and call invalidate, and onDraw works out all
 * geometry from the current view size.
 */
package com.daltenix.eleven.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/** Dial of the decibel meter: a 0–120 dB scale, the reading's arc and needle, and marks at the max and min. */
public class DecibelView extends View {
    /**
     * Starting at 150° and sweeping 240° clockwise ends at 30°, so the gap in the dial is at the
     * bottom.
     */
    private static final float MAX = 120f, START = 150f, SWEEP = 240f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float db;
    private int maxDb, minDb;

    public DecibelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDb(float db) {
        this.db = db;
        invalidate();
    }

    public void setMaxDb(int maxDb) {
        this.maxDb = maxDb;
        invalidate();
    }

    public void setMinDb(int minDb) {
        this.minDb = minDb;
        invalidate();
    }

    private static double angle(float value) {
        // Maps a value, clamped to 0–120, to its screen angle in radians; 60 dB gives 150 + 240 *
        // 0.5 = 270°, straight up.
        return Math.toRadians(START + SWEEP * Math.max(0, Math.min(value, MAX)) / MAX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f, stroke = r / 10;
        // The arc's bounds are inset by one stroke width so the thick line stays inside the view.
        oval.set(cx - r + stroke, cy - r + stroke, cx + r - stroke, cy + r - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFDDE3EA);
        canvas.drawArc(oval, START, SWEEP, false, paint);
        paint.setColor(0xFF1E88E5);
        // The sweep is the reading's angle minus the start, so 30 dB gives 210 - 150 = 60°; the
        // clamp in angle keeps the sweep within 0–240.
        canvas.drawArc(oval, START, (float) Math.toDegrees(angle(db)) - START, false, paint);
        paint.setTextSize(r / 9);
        // Draws labels 0, 20 … 120, placed three stroke widths inside the outer radius.
        for (int v = 0; v <= MAX; v += 20) {
            double a = angle(v);
            float x = cx + (float) Math.cos(a) * (r - stroke * 3), y = cy + (float) Math.sin(a) * (r - stroke * 3);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(v), x, y + paint.getTextSize() / 3, paint);
        }
        // Both dots sit on radius r - stroke, the track's centre line; the min dot is drawn last,
        // so it covers the max dot when the two are equal.
        mark(canvas, cx, cy, r - stroke, maxDb, 0xFFE53935, stroke);
        mark(canvas, cx, cy, r - stroke, minDb, 0xFF43A047, stroke);
        paint.setColor(Color.DKGRAY);
        // The needle is a third of the track width thick and reaches 60% of the radius, with a hub
        // circle at the centre.
        paint.setStrokeWidth(stroke / 3);
        double a = angle(db);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r * 0.6f, cy + (float) Math.sin(a) * r * 0.6f, paint);
        canvas.drawCircle(cx, cy, stroke / 2, paint);
        paint.setTextSize(r / 4);
        // Locale.US keeps a dot as the decimal separator, and the text sits 60% of the radius
        // below the centre.
        canvas.drawText(String.format(Locale.US, "%.1f dB", db), cx, cy + r * 0.6f, paint);
    }

    private void mark(Canvas canvas, float cx, float cy, float r, int value, int color, float size) {
        double a = angle(value);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r, size / 2, paint);
    }
}
