/*
 * Draws a ring gauge: a cyan arc spanning 2 × startAngle degrees, with a white arc over it whose
 * sweep shows progress. onMeasure builds the arc bounds, updateProgress turns a percentage into a
 * sweep angle and redraws, and onDraw paints both arcs from one start angle.
 */
package com.daltenix.eleven.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

class ArcRoundProgressbar : View {
    var paint: Paint? = null
    var w = 200
    var h = 200
    var centerY = 0
    var halfWidth = 0
    var colorRoundRect: RectF? = null
    var colorRoundMatrix: Matrix? = null
    var strokeWidth = SizeUtils.dp2px(4f)
    var startAngle = 155f
    /**
     * Holds sweep degrees, not percent, so the white arc covers 155 of 310° until updateProgress
     * runs.
     */
    var progress = startAngle.toInt()
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        paint?.isAntiAlias = true
        paint?.style = Paint.Style.STROKE
        paint?.strokeWidth = strokeWidth.toFloat()
        paint?.color = Color.parseColor("#47ECFF")
        colorRoundMatrix = Matrix()
    }



    /**
     * 更新进度驱动
     * @param progress
     */
    fun updateProgress(context: Context, progress: Int) {
        // Maps 0–100 onto 0–310°: for example, 50 gives 50/100 × 2 × 155 = 155. The value is not
        // clamped.
        this.progress = (progress / 100f * 2 * startAngle).toInt()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.save()
        paint?.color = Color.parseColor("#47ECFF")
        colorRoundMatrix?.setRotate(270 - startAngle, halfWidth.toFloat(), centerY.toFloat())
        // Starts at 270 − 155 = 115° and sweeps 310° to 65°, leaving a 50° gap at the bottom.
        // colorRoundRect comes from onMeasure, so drawing needs measure to have run first.
        canvas?.drawArc(colorRoundRect!!, 270 - startAngle, 2 * startAngle, false, paint!!)
        paint?.color = Color.WHITE
        canvas?.drawArc(colorRoundRect!!, 270 - startAngle, progress.toFloat(), false, paint!!)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measuredWidth,
            measuredHeight
        )
        w = measuredWidth - strokeWidth
        h = measuredHeight - strokeWidth
        // Both right and bottom use height minus stroke, so the ring's size follows the view's
        // height.
        halfWidth = h
        centerY = w / 2
        colorRoundRect = RectF()
        colorRoundRect?.left = strokeWidth.toFloat()
        colorRoundRect?.top = strokeWidth.toFloat()
        colorRoundRect?.right = halfWidth.toFloat()
        colorRoundRect?.bottom = halfWidth.toFloat()
    }
}
