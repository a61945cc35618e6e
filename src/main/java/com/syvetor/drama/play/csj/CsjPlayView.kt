/*
 * Decides, per gesture, whether touches are taken from the children of a player container or left
 * to them and its parents. DOWN records the start point, each MOVE updates a flag from the step
 * just moved, and UP uses the whole distance plus that flag to decide; a gesture that stays within
 * the touch slop runs clickAction instead.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs

class CsjPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var clickAction: Runnable? = null

    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Set on each MOVE but only read when UP arrives with a mostly vertical drag; DOWN resets it.
     */
    private var shouldIntercept: Boolean = false

    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f

    private var downX: Float = 0f
    private var downY: Float = 0f

    // 纵向滑动最大距离限制，设为屏幕高度的1/4
    private var maxVerticalDistance: Int = ScreenUtils.getScreenHeight() / 4

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                shouldIntercept = false
                downX = ev.x
                downY = ev.y
                lastTouchX = ev.x
                lastTouchY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - lastTouchX
                val dy = ev.y - lastTouchY
                // Horizontal motion counts half, so with a slop of 8, a step of dx=20 and dy=4
                // gives absDx=10 and absDy=4, which passes the slop, is under 3 times absDx, and
                // sets the flag to true.
                val absDx = abs(dx) * 0.5f
                val absDy = abs(dy) * 1.0f

                lastTouchX = ev.x
                lastTouchY = ev.y

                if (absDx > touchSlop || absDy > touchSlop) {
                    // Steps where dy is 3 to 5 times the weighted dx fall through to the absDx
                    // tests below.
                    if (absDy > absDx * 5) {
                        //垂直滑动幅度比横向滑动大 5 倍时，不做任何处理，事件向上分发，父控件可以处理滑动事件
                        shouldIntercept = false
                    } else if (absDy < absDx * 3) {
                        //纵向滑动幅度小于横向滑动的 3 倍时，自行处理，不分发事件。
                        shouldIntercept = true
                    } else if (absDy < absDx) {
                        shouldIntercept = true
                    } else if (absDx < touchSlop) {
                        shouldIntercept = false
                    } else if (absDx > touchSlop * 1.5) {
                        shouldIntercept = true
                    }
                    else {
                        shouldIntercept = false
                    }
                } else {
                    // A step too small to judge sets the flag to true.
                    shouldIntercept = true
                }
            }

            MotionEvent.ACTION_UP -> {
                val totalDx = ev.x - downX
                val totalDy = ev.y - downY
                val absTotalDx = abs(totalDx) * 0.5f
                val absTotalDy = abs(totalDy) * 1.0f
                if (absTotalDx > touchSlop || absTotalDy > touchSlop) {
                    // Horizontal drags are always taken on UP; vertical ones only if shorter than
                    // maxVerticalDistance and the last MOVE set the flag.
                    return if (absTotalDy > absTotalDx) {
                        if (absTotalDy > maxVerticalDistance) {
                            false
                        } else {
                            shouldIntercept
                        }
                    } else {
                        true
                    }
                } else {
                    // 仅在点击逻辑下执行点击事件
                    clickAction?.run()
                    // Returning true here takes the tap away from the children.
                    return true
                }
            }
        }
        // DOWN and MOVE always return false, so no stream is taken before UP.
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 布局更新时，重新计算垂直距离限制（高度变化时生效）
        maxVerticalDistance = height / 4
    }
}
