/*
 * Stand-in for CoachMark's com.rizafu.coachmark.CoachMark (not served by any registry here): a
 * dimmed overlay over the activity with a hole around the target view (a rectangle, or a circle)
 * and a tooltip holding the given child, below or above the target, with a pointer at its middle.
 * A tap on the target runs the click callback (or dismisses); other taps are held back.
 */
package com.rizafu.coachmark

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Builder.show creates the CoachMark and attaches its Overlay to the activity's decor view;
 * dismiss detaches it, and isShowing only tests whether the overlay has a parent, so a second show
 * adds nothing. On each layout the target's window position is taken relative to the overlay and
 * widened by markerPadding into the hole, squared around its centre for a circle mark. The tooltip
 * is centred on the hole, clamped within the overlay's width, and set off by tooltipMargin plus
 * the pointer size. Without a target the layout step stops early, so neither hole nor tooltip is
 * positioned.
 */
class CoachMark private constructor(private val builder: Builder) {

    private val overlay = Overlay(builder.activity)

    fun isShowing(): Boolean = overlay.parent != null

    fun show(): CoachMark {
        if (!isShowing()) {
            (builder.activity.window.decorView as ViewGroup).addView(overlay,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return this
    }

    fun dismiss() {
        (overlay.parent as? ViewGroup)?.removeView(overlay)
    }

    @SuppressLint("ViewConstructor")
    private inner class Overlay(context: Context) : FrameLayout(context) {

        private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xB3000000.toInt() }
        private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val hole = RectF()
        private val tooltip = FrameLayout(context)
        private val pointerSize = 8 * resources.displayMetrics.density

        init {
            setWillNotDraw(false)
            val color = builder.tooltipBackgroundColor?.let { Color.parseColor(it) } ?: Color.WHITE
            pointerPaint.color = color
            val padding = (12 * resources.displayMetrics.density).toInt()
            tooltip.setPadding(padding, padding, padding, padding)
            tooltip.background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = 4 * resources.displayMetrics.density
            }
            builder.tooltipChild?.let { tooltip.addView(it) }
            addView(tooltip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            val target = builder.target ?: return
            val targetAt = IntArray(2).also { target.getLocationInWindow(it) }
            val overlayAt = IntArray(2).also { getLocationInWindow(it) }
            val x = (targetAt[0] - overlayAt[0]).toFloat()
            val y = (targetAt[1] - overlayAt[1]).toFloat()
            val padding = builder.markerPadding.toFloat()
            hole.set(x - padding, y - padding, x + target.width + padding, y + target.height + padding)
            if (builder.circleMark) {
                val radius = Math.max(target.width, target.height) / 2f + padding
                hole.set(hole.centerX() - radius, hole.centerY() - radius, hole.centerX() + radius, hole.centerY() + radius)
            }
            val width = tooltip.measuredWidth
            val height = tooltip.measuredHeight
            val tooltipLeft = Math.max(0, Math.min(getWidth() - width, (hole.centerX() - width / 2f).toInt()))
            val gap = builder.tooltipMargin + pointerSize
            val tooltipTop = if (builder.tooltipAlignment == TARGET_TOP) (hole.top - gap - height).toInt()
            else (hole.bottom + gap).toInt()
            tooltip.layout(tooltipLeft, tooltipTop, tooltipLeft + width, tooltipTop + height)
        }

        override fun onDraw(canvas: Canvas) {
            val path = Path().apply {
                fillType = Path.FillType.EVEN_ODD
                addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
                if (builder.circleMark) addOval(hole, Path.Direction.CW) else addRect(hole, Path.Direction.CW)
            }
            canvas.drawPath(path, dimPaint)
            if (builder.tooltipPointer == POINTER_MIDDLE) {
                val middle = (tooltip.left + tooltip.right) / 2f
                val above = builder.tooltipAlignment == TARGET_TOP
                val base = if (above) tooltip.bottom.toFloat() else tooltip.top.toFloat()
                val tip = if (above) base + pointerSize else base - pointerSize
                canvas.drawPath(Path().apply {
                    moveTo(middle - pointerSize, base)
                    lineTo(middle + pointerSize, base)
                    lineTo(middle, tip)
                    close()
                }, pointerPaint)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_UP && hole.contains(event.x, event.y)) {
                builder.onClickTarget?.invoke(this@CoachMark) ?: dismiss()
            }
            return true
        }
    }

    class Builder(internal val activity: Activity) {

        internal var target: View? = null
        internal var tooltipChild: View? = null
        internal var tooltipAlignment = TARGET_BOTTOM
        internal var tooltipPointer = 0L
        internal var tooltipBackgroundColor: String? = null
        internal var onClickTarget: ((CoachMark) -> Unit)? = null
        internal var circleMark = false
        internal var markerPadding = 0
        internal var tooltipMargin = 0

        fun setTarget(target: View) = apply { this.target = target }

        fun addTooltipChild(child: View) = apply { tooltipChild = child }

        fun setTooltipAlignment(alignment: Long) = apply { tooltipAlignment = alignment }

        fun setTooltipPointer(pointer: Long) = apply { tooltipPointer = pointer }

        fun setTooltipBackgroundColor(color: String) = apply { tooltipBackgroundColor = color }

        fun setOnClickTarget(onClick: (CoachMark) -> Unit) = apply { onClickTarget = onClick }

        fun setCircleMark() = apply { circleMark = true }

        fun setMarkerPadding(padding: Int) = apply { markerPadding = padding }

        fun setTooltipMargin(margin: Int) = apply { tooltipMargin = margin }

        fun show(): CoachMark = CoachMark(this).show()
    }

    companion object {
        const val POINTER_MIDDLE = 2L
        const val TARGET_TOP = 4L
        const val TARGET_BOTTOM = 5L
    }
}
