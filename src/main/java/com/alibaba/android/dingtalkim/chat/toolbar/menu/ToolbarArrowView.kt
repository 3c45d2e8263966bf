/*
 * Draws the toolbar menu's small triangular pointer, with a flat top edge and its tip pointing
 * down, under a screen X coordinate passed to setArrowPositionX. Each onDraw turns that coordinate
 * into a view-local X and clamps it clear of the rounded corners. It then rebuilds one Path and
 * paints it twice, first as an outline and then as a fill.
 */
package com.alibaba.android.dingtalkim.chat.toolbar.menu

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.alibaba.android.dingtalkui.dark.ThemeHelper

import unnamed.AppContextHolder
import unnamed.DensityUtils
import unnamed.LayoutConstants
import unnamed.R

class ToolbarArrowView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var arrowLeft = 0

    private var arrowWidth = LayoutConstants.arrowSize

    /**
     * The halving is done on integers before the conversion, so an arrowSize of 15 gives 7f and
     * the drawn base spans 14 px.
     */
    private var arrowHalfWidth = (arrowWidth / 2).toFloat()

    private var arrowHeight = LayoutConstants.arrowSize

    private var paint: Paint
    private var fillPaint: Paint

    private var arrowPositionX = 0

    private var cornerWidth = AppContextHolder.getDimensionPixelSize(R.dimen.chat_tool_bar_menu_corner_width)

    /**
     * This is half of LayoutConstants.lineWidth by shifting, truncated: 3 gives 1 and 1 gives 0.
     */
    private var strokeWidth = LayoutConstants.lineWidth shr 1

    private var path: Path
    private val locationOnScreen = IntArray(2)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Raises the view by 20dp so it casts a shadow on Lollipop and above; older versions
            // get no elevation.
            elevation = DensityUtils.dpToPx(context, 20f)
        }

        path = Path()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // In light mode a gray outline sets the arrow apart from what lies behind it; in dark mode
        // the stroke is transparent and only the fill shows.
        paint.color = if (ThemeHelper.isDarkMode()) {
            // 不需要描边
            AppContextHolder.getColor(android.R.color.transparent)
        } else {
            AppContextHolder.getColor(R.color.ui_common_gray3_color)
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()

        fillPaint = Paint(Paint.DITHER_FLAG)
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = AppContextHolder.getColor(R.color.ui_common_fg_z1_color)
    }

    /**
     * Takes a screen X coordinate. The setter does not invalidate the view, so the new value shows
     * only on the next draw.
     */
    fun setArrowPositionX(x: Int) {
        arrowPositionX = x
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        getLocationOnScreen(locationOnScreen)
        // Subtracting this view's own screen X from the stored screen X gives the tip's local X.
        arrowLeft = arrowPositionX - locationOnScreen[0]

        // 最左和最右位置通过: 带圆角的位置以及箭头中点位置计算
        val minX = cornerWidth + arrowHalfWidth
        val maxX = width - cornerWidth - arrowHalfWidth
        // Example: cornerWidth 12 and arrowHalfWidth 10 give minX 22; with a width of 300, maxX is
        // 278, so a local X of 5 becomes 22 and 290 becomes 278. If the view is narrower than both
        // margins together, maxX falls below minX and the second check wins.
        if (arrowLeft < minX) {
            arrowLeft = minX.toInt()
        }
        if (arrowLeft > maxX) {
            arrowLeft = maxX.toInt()
        }

        path.apply {
            reset()
            // The path starts at the top-left of the base, goes down to the tip at (arrowLeft,
            // arrowHeight), climbs back to the top-right and closes along the top edge.
            moveTo(arrowLeft - arrowHalfWidth, 0f)
            rLineTo(arrowHalfWidth, arrowHeight.toFloat())
            rLineTo(arrowHalfWidth, -arrowHeight.toFloat())
            close()
        }
        canvas?.drawPath(path, paint)
        // The fill is drawn after the stroke, so it covers the stroke's inner half and leaves only
        // its outer half visible.
        canvas?.drawPath(path, fillPaint)
    }
}
