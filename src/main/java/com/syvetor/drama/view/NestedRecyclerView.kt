/*
 * Extends RecyclerView so that each nested-scrolling call it makes as a child, plus touch
 * interception, goes through an override that forwards to the RecyclerView implementation and
 * returns that result unchanged. Around each forward, the override joins the call's arguments or
 * result into a local string, so scrolling behaves as in a plain RecyclerView. Distances follow
 * the usual order: startNestedScroll opens a session, dispatchNestedPreScroll offers the parent
 * the distance first, dispatchNestedScroll reports what was used and what is left, and the two
 * fling methods follow on release.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import unnamed.DimensionUtils
import unnamed.StringDecoder

class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Resolved once per instance during construction, as a pixel count taken from the gz_dp_84
     * dimension resource.
     */
    private var minTop = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_84)
    override fun isNestedScrollingEnabled(): Boolean {
        val result = super.isNestedScrollingEnabled()
        // Debug messages are built but not written anywhere
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
        return result
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * type tells touch-driven scrolling apart from non-touch scrolling such as a fling
     * (ViewCompat.TYPE_TOUCH or TYPE_NON_TOUCH). A true result means a cooperating
     * nested-scrolling parent was found.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        val result = super.startNestedScroll(axes, type)
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
        return result
    }

    /**
     * This typed overload reports to the parent both the distance this view scrolled and the
     * distance left over. The untyped overload below serves callers that pass no type.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        val result = super.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
        return result
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        // consumed is read before super runs, so these values are what the caller passed in, not
        // what the parent takes. Indices 0 and 1 assume the usual two-element x/y array.
        consumed?.let {
            val consumedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it[0] + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it[1]
        }
        // The parent writes its share into consumed. For example, with dy = 30 and a parent that
        // takes 20, consumed[1] becomes 20 and RecyclerView scrolls the remaining 10 itself.
        val result = super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
        return result
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        val result = super.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
        return result
    }

    /**
     * Both fling methods forward straight to the superclass with no added step.
     */
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // super runs first, so the interception decision is RecyclerView's own and the branches
        // below only read it. A null event skips them and still returns result. Actions other than
        // DOWN, MOVE and UP, such as CANCEL, match no branch.
        val result = super.onInterceptTouchEvent(e)
        e?.let {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
                }
                MotionEvent.ACTION_MOVE -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
                }
                MotionEvent.ACTION_UP -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
                }
            }
        }
        return result
    }
}
