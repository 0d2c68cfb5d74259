/*
 * Draws a fixed ring track, an arc over it sized by the share of time left, and the time left as
 * text centred in the ring. setTotalTime fills the arc and updateTime shrinks it. Both store a
 * value and invalidate, and onDraw recomputes the sweep and text from the two fields each frame.
 * Times are in milliseconds, as getTimeText divides by 1000.
 */
package com.prilania.tai_chi.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/** A countdown ring: the arc shrinks with the time left, which is shown as mm:ss in its middle. */
public class CircularCountdownView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long totalTime;
    private long timeLeft;

    public CircularCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(12 * density);
        trackPaint.setColor(0x55FFFFFF);
        // The arc copies the track's anti-aliasing, stroke style and width, then gets its own
        // colour and a round cap.
        arcPaint.set(trackPaint);
        arcPaint.setColor(0xFF7FD6C2);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(40 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        // Resetting the time left here makes the arc start full, at 360 degrees.
        this.timeLeft = totalTime;
        invalidate();
    }

    public void updateTime(long timeLeft) {
        this.timeLeft = timeLeft;
        invalidate();
    }

    /** The time left as shown in the ring, mm:ss rounded up to the second. */
    public String getTimeText() {
        // Adding 999 before dividing rounds up. For example, 61001 ms gives 62000 / 1000 = 62 s,
        // shown as "01:02", and 0 ms shows "00:00".
        long seconds = (timeLeft + 999) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The ring's arc in degrees: 360 at the start, 0 at the end. */
    public float getSweepAngle() {
        // The 360f makes the product a float before the division, so 15000 left of 60000 gives 90
        // degrees rather than a truncated long. A total of zero or less draws no arc.
        return totalTime <= 0 ? 0 : 360f * timeLeft / totalTime;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke width so the stroke stays inside a square of the
        // shorter side. The offset then centres that square in the view.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        canvas.drawOval(oval, trackPaint);
        // Starting at -90 puts the arc's start at twelve o'clock, and a positive sweep runs
        // clockwise from there.
        canvas.drawArc(oval, -90, getSweepAngle(), false, arcPaint);
        // ascent is negative, so subtracting half of ascent plus descent puts the text's vertical
        // middle on the ring's centre.
        float baseline = oval.centerY() - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(getTimeText(), oval.centerX(), baseline, textPaint);
    }
}
