/*
 * Makes a vertical ScrollView act as a nested-scrolling parent that shares drag distance with a
 * scrolling child inside the list container. On an upward child scroll (positive dy), this view
 * scrolls first and passes on only what it could not use. On a downward scroll, it takes what the
 * child leaves over once the child is back at its start. Child views are looked up once after
 * inflation, and every path that uses them checks for null first. onMeasure makes the list
 * container exactly as tall as this view, and the tab row's background changes when its pinned
 * state flips.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import unnamed.DimensionUtils
import unnamed.StringDecoder

/**
 * 首页桥接神剧滑动
 */
class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var isInSameEvent = false
    private var mDownX: Int = 0
    private var mDownY: Int = 0
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLayoutHeight = 0
    private val tabOutLocation = IntArray(2)
    private var dramaTotalListLl: View? = null
    private var dramaTabLl: View? = null
    private var mTopMargin: Int = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_88)

    private var scaledTouchSlop = 0

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        scaledTouchSlop = viewConfiguration.scaledTouchSlop

    }

    /**
     * Creates the helper on first use and reuses it afterwards, so the accepted and stopped calls
     * share one instance.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper!!
    }

    private fun getTabCanScrollY(): Int {
        return Math.max(getTabTopToWindow() - mTopMargin, 0)
    }

    private fun getTabTopToWindow(): Int {
        dramaTotalListLl?.apply {
            getLocationInWindow(tabOutLocation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]

            return tabOutLocation[1]
        }
        return 0
    }

    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin
    }
    /**
     * Tab 是否吸顶
     */
    private var isTabOnTheTop: Boolean = false


    /**
     * ScrollView clamps scrollBy to its range, so the real movement can be smaller than dy. For
     * example, dy = 30 with 10 px left gives realScrollY = 10, and consumed[1] grows by 10,
     * leaving 20 for the child. A null consumed array is simply not updated.
     */
    private fun onNestedScrollInternal(
        dy: Int,
        consumed: IntArray?
    ): Int {
        val scrollYOld = scrollY
        scrollBy(0, dy)
        val scrollYNew = scrollY
        val realScrollY = scrollYNew - scrollYOld
        consumed?.run { consumed[1] += realScrollY }
        return realScrollY
    }

    /**
     * Only acts when the state changes, so repeated scroll callbacks do not reset the background
     * each frame.
     */
    private fun setTabOnTheTop(onTop: Boolean) {
        if (isTabOnTheTop != onTop) {
            isTabOnTheTop = onTop
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop

            if (isTabOnTheTop) {
                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLl?.background = null
            }
        }
    }

    /**
     * A direction of -1 asks whether the target still has content toward its start.
     */
    private fun viewCanScrollDown(target: View): Boolean {
        return target.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(target: View): Boolean {
        return target.canScrollVertically(1)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // These lookups run once after inflation; until then the fields stay null and the
        // nested-scroll handlers do nothing.
        dramaTotalListLl = findViewById<View>(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        // A null event leaves intercept false.
        ev?.run {
            val x = this.x
            val y = this.y
            val eventX: Int = x.toInt()
            val eventY: Int = y.toInt()
            when (this.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = eventY
                    mDownX = eventX
                    isInSameEvent = false
                    // The result is ignored, but the call lets ScrollView record its own down
                    // state for a later drag.
                    super.onInterceptTouchEvent(ev)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Only the first move of a gesture is tested; isInSameEvent then blocks
                    // further checks until the next down or up, so later moves return false.
                    if (!isInSameEvent) {
                        val lastMoveVerDis = eventY - mDownY
                        val lastMoveHorDis = eventX - mDownX
                        //检查是否是上下滑动
                        if (Math.abs(lastMoveVerDis) > Math.abs(lastMoveHorDis)) {
                            dramaTotalListLl?.run {
                                // Converts the touch y into content coordinates to compare with
                                // the container's top. For example, scrollY 200 plus eventY 150
                                // gives 350, which is below top 500, so the gesture is intercepted
                                // and this view drags itself.
                                val tabCanSeeY: Int = this@HomeNestedScrollViewB.scrollY + eventY
                                //tab上面
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@HomeNestedScrollViewB.scrollY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top

                                if (tabCanSeeY < top) {
                                    intercept = true
                                }
                            }

                        }
                    }
                    isInSameEvent = true
                }

                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
        }
        return intercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.run {
            val layoutParams = this.layoutParams
            // Writing layoutParams asks for a new layout, so the height is set only when it
            // differs, which avoids a measure loop. With a measured height of 1800, the container
            // becomes 1800 tall.
            if (layoutParams.height != this@HomeNestedScrollViewB.measuredHeight) {
                layoutParams.height = this@HomeNestedScrollViewB.measuredHeight
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@HomeNestedScrollViewB.measuredHeight

                this.layoutParams = layoutParams
            }
        }

        dramaTabLayout?.run {
            dramaTabLayoutHeight = measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    // 手指滑动RecyclerView之前，RecyclerView移动之前，滚动之前响应的事件
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Nothing is consumed before the container is found, so the child scrolls alone.
        if (dramaTotalListLl == null) return
        if (isScrollUp(dy)) {

            val consumedY = onNestedScrollInternal(dy, consumed)

            //全部神剧不能完全展示
            if (consumedY <= 0) {
                setTabOnTheTop(true)
            }
        }

    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        //手指滑动RecyclerView滚动之后, 拖动RecyclerView滚动之后响应的事件

        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            // Runs only when the child has reached its start and still has downward distance left
            // over; this view then scrolls back by that amount and the tab is no longer pinned.
            onNestedScrollInternal(dyUnconsumed, consumed)
            //是否吸顶
            setTabOnTheTop(false)
        }

    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        // The helper tracks the accepted axes and type; this class does not read them itself.
        getScrollingParentHelper()
            .onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper().onStopNestedScroll(target, type)
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int) = dy > 0


    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Returning false lets the child fling by itself without this view taking any velocity.
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    //NestedScrollingParent3 方法
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {

    }

    /**
     * Every nested scroll is accepted, whatever its axes or type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }


}
