package com.daltenix.eleven.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on-screen ruler scaled by the display's ydpi: millimetre ticks down the left edge, eighth-inch ticks down the
 * right, zero at the top edge, and a red mark dragged along it; the listener gets the mark's distance in inches.
 */
public class RulerView extends View {
    /** Gets the mark's distance from the top edge, in inches. */
    public interface OnMarkListener {
        void onMark(float inches);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float markY;
    private OnMarkListener listener;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOnMarkListener(OnMarkListener listener) {
        this.listener = listener;
    }

    private float ppi() {
        return getResources().getDisplayMetrics().ydpi;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), step = ppi() / 25.4f, text = paint.getTextSize();
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        for (int mm = 0; mm * step <= h; mm++) {
            float y = mm * step, len = mm % 10 == 0 ? w / 6 : mm % 5 == 0 ? w / 9 : w / 14;
            canvas.drawLine(0, y, len, y, paint);
            if (mm % 10 == 0) canvas.drawText(mm / 10 + " cm", len + 4, y + text, paint);
        }
        step = ppi() / 8;
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int e = 0; e * step <= h; e++) {
            float y = e * step, len = e % 8 == 0 ? w / 6 : e % 4 == 0 ? w / 9 : w / 14;
            canvas.drawLine(w - len, y, w, y, paint);
            if (e % 8 == 0) canvas.drawText(e / 8 + " in", w - len - 4, y + text, paint);
        }
        paint.setColor(Color.RED);
        canvas.drawLine(0, markY, w, markY, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        markY = Math.max(0, Math.min(event.getY(), getHeight()));
        invalidate();
        if (listener != null) listener.onMark(markY / ppi());
        return true;
    }
}
