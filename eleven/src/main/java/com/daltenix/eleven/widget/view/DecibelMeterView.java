/*
 * Draws a meter of 40 short radial bars spread over a 270° arc, lighting bars in proportion to the
 * reading from setDb and writing the text from setValue in the centre. The two setters are
 * independent: the bars follow db, while the centre shows whatever value and unit were last
 * passed. Each setter calls invalidate so that onDraw repaints.
 */
package com.daltenix.eleven.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Segmented decibel meter: a ring of 40 bars lit up to the reading (0–120 dB), the value and unit in the middle. */
public class DecibelMeterView extends View {
    private static final int BARS = 40;
    /**
     * Screen angles run clockwise from the positive x axis, so the first bar sits at 135° (lower
     * left) and the sweep ends at 405°, which is 45° (lower right).
     */
    private static final float MAX = 120f, START = 135f, SWEEP = 270f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int db;
    private String text = "0";

    public DecibelMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The number shown in the middle, with its unit. */
    public void setValue(int value, String unit) {
        text = value + unit;
        invalidate();
    }

    /** The reading the bars show. */
    public void setDb(int db) {
        this.db = db;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        paint.setStrokeWidth(r / 25);
        // The reading is clamped to 0–120, then scaled to bars: 60 dB gives round(0.5 * 40) = 20
        // lit bars.
        int lit = Math.round(Math.max(0, Math.min(db, MAX)) / MAX * BARS);
        for (int i = 0; i < BARS; i++) {
            // Dividing by BARS - 1 puts the first and last bars exactly at the ends of the sweep,
            // 270/39 ≈ 6.9° apart.
            double a = Math.toRadians(START + SWEEP * i / (BARS - 1));
            float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
            // Lit bars 0–19 are green, 20–29 orange and 30–39 red; unlit bars are light grey.
            paint.setColor(i >= lit ? 0xFFDDE3EA : i < BARS / 2 ? 0xFF43A047 : i < BARS * 3 / 4 ? 0xFFFB8C00 : 0xFFE53935);
            // Each bar runs from 75% of the radius out to the full radius.
            canvas.drawLine(cx + cos * r * 0.75f, cy + sin * r * 0.75f, cx + cos * r, cy + sin * r, paint);
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(r / 3);
        // Moving the baseline down a third of the text size roughly centres the text vertically.
        canvas.drawText(text, cx, cy + paint.getTextSize() / 3, paint);
    }
}
