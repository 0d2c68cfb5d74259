package com.daltenix.eleven.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The picture of the magnifier, drawn as its background. setZoom(0..1) scales it about its centre from a
 * quarter to four times its size, 0.5 being its own size; the parent clips it.
 */
public class ZoomView extends View {

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoom(float zoom) {
        float scale = (float) Math.pow(4, 2 * zoom - 1);
        setScaleX(scale);
        setScaleY(scale);
    }
}
