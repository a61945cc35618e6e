/*
 * Turns a ScrollView into a nested-scrolling parent for a page with a header, a tab bar and a list
 * container. On an upward drag, the header scrolls away before the child list moves. Once this
 * view cannot scroll any further, the tab is marked as pinned and gets a background. Downward
 * distance the child cannot use scrolls this view back and clears the pin. onMeasure gives the
 * list container this view's own height. Touch interception takes vertical drags that start above
 * the container, so the header area moves this view directly. Both children are found by id in
 * onFinishInflate, and every path checks them for null.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.annotation.NonNull
import androidx.annotation.Px
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import unnamed.DimensionUtils
import unnamed.StringDecoder
import kotlin.math.abs

class HomeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3  {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Creates the helper on first use and then reuses it.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if(mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    // 是否是tab置顶
    private var isTabOnTheTop = false

    private var dramaTabLayout: TabLayout? = null

    private var dramaTabLayoutHeight = 0

    private var dramaTotalListLl: View? = null

    /**
     * Buffer reused by getLocationInWindow, so no array is allocated per query.
     */
    private val tabOutLocation = IntArray(2)

    private var mTopMargin = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_88)

    private val tabCanScrollY: Int
        get() = Math.max(tabTopToWindow - mTopMargin, 0)

    private val tabTopToWindow: Int
        get() {
            // Gives the container's top in window coordinates, or 0 when the container is missing.
            dramaTotalListLl?.let {
                it.getLocationInWindow(tabOutLocation)
                val location = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
                return tabOutLocation[1]
            }
            return 0
        }

    // tab已经滚动到顶部边距以内
    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && tabTopToWindow <= mTopMargin
    }

    /**
     * Accepts every nested scroll, on any axis and of either type, so this parent sees touch and
     * fling scrolling from the child.
     */
    override fun onStartNestedScroll(child: View, target: View, @ViewCompat.ScrollAxis axes: Int, @ViewCompat.NestedScrollType type: Int): Boolean {
        val result = true
        return result
    }

    override fun onNestedScroll(target: View, @Px dxConsumed: Int, @Px dyConsumed: Int, @Px dxUnconsumed: Int, @Px dyUnconsumed: Int, @ViewCompat.NestedScrollType type: Int) {
    }

    override fun onNestedPreScroll(target: View, @Px dx: Int, @Px dy: Int, @Px consumed: IntArray, @ViewCompat.NestedScrollType type: Int) {
        if(dramaTotalListLl == null) {
            return
        }

        // 向上移动
        if(isScrollUp(dy)) {
            // The amount this view actually moved comes back; because scrollBy clamps at the end
            // of the range, 0 means the header is gone. Example: scrollY 300, maximum 320, dy 50
            // moves 20 and adds 20 to consumed[1], so the child gets 30; the next event moves 0
            // and pins the tab.
            if(onNestedScrollInternal(dy, consumed) <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    override fun onNestedScroll(target: View, @Px dxConsumed: Int, @Px dyConsumed: Int, @Px dxUnconsumed: Int, @Px dyUnconsumed: Int, @ViewCompat.NestedScrollType type: Int, @NonNull consumed: IntArray) {
        // Only distance the child left unused, and only once the child is at its own top, so the
        // list returns to its start before the header comes back.
        if(isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            // The pin is cleared on every such event, even when this view is already at scrollY 0
            // and did not move.
            setTabOnTheTop(false)
        }
    }

    private fun isScrollDown(dyUnconsumed: Int): Boolean {
        return dyUnconsumed < 0
    }

    /**
     * Returning false passes fling velocity to the child instead of consuming it here.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean
            = false

    override fun onNestedScrollAccepted(child: View, target: View, @ViewCompat.ScrollAxis axes: Int, @ViewCompat.NestedScrollType type: Int) {
        // Delegated to the helper, which records the accepted axes.
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, @ViewCompat.NestedScrollType type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean = false

    //----------------------------------------------------------

    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        // Consumption is measured from the change in scrollY, not from dy, because scrollBy clamps
        // to the scroll range.
        val oldScrollY = scrollY
        scrollBy(0, dy)

        val myConsumed = scrollY - oldScrollY
        consumed?.let {
            // Added rather than assigned, keeping whatever earlier consumers already put in the
            // array.
            it[1] += myConsumed
        }
        return myConsumed
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    private fun viewCanScrollUp(target: View): Boolean {
        return target.canScrollVertically(1)
    }

    /**
     * canScrollVertically(-1) asks whether the content can still move toward its start.
     */
    private fun viewCanScrollDown(target: View): Boolean {
        return target.canScrollVertically(-1)
    }

    /**
     * 设置tab是否已经移动到了顶部
     */
    private fun setTabOnTheTop(onTop: Boolean) {
        // Skips background work when the state is unchanged.
        if(isTabOnTheTop != onTop) {
            isTabOnTheTop = onTop
            val state = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if(onTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If either id is absent, its field stays null and the behaviour that depends on it is
        // skipped.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.apply {
            val layoutParams = this.layoutParams
            // Assigns new layout params only when the height differs, since doing so requests
            // another layout. Example: this view measures 1800 px, so the container becomes 1800
            // px tall and fills the viewport once the tab is pinned.
            if(layoutParams.height != this@HomeNestedScrollView.measuredHeight) {
                layoutParams.height = this@HomeNestedScrollView.measuredHeight
                this.layoutParams = layoutParams
                val heightString = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@HomeNestedScrollView.measuredHeight
            }
        }
        dramaTabLayout?.apply {
            dramaTabLayoutHeight = this.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var mDownX = 0
    private var mDownY = 0
    private var isInSameEvent = false
    private var scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        ev?.let { motionEvent ->
            val xd = motionEvent.x.toInt()
            val yd = motionEvent.y.toInt()
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = yd
                    mDownX = xd
                    isInSameEvent = false
                    // Lets ScrollView record its own start of the gesture; its result is ignored,
                    // so DOWN is never intercepted here.
                    super.onInterceptTouchEvent(motionEvent)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        val dY: Int = yd - mDownY
                        val dX: Int = xd - mDownX
                        // Only a move that is more vertical than horizontal is examined, so
                        // horizontal swipes reach the children.
                        if(abs(dY) > abs(dX)) {
                            dramaTotalListLl?.let {
                                val upString = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + yd + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        it.top
                                // Adding scrollY converts the touch y into scrolled content
                                // coordinates, which are compared with the container's top in its
                                // parent. Example: scrollY 100, y 200 and top 500 gives 300 < 500,
                                // so the drag starts on the header and is intercepted.
                                if(scrollY + yd < it.top) {
                                    intercept = true
                                }
                            }
                        }
                        // The check runs once per gesture; later MOVE events return false without
                        // checking again.
                        isInSameEvent = true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // DOWN also resets this flag, so each gesture starts with a fresh check.
                    isInSameEvent = false
                }
                else -> {}
            }
        }

        return intercept
    }
}
