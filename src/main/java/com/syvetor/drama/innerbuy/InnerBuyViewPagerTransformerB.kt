/*
 * Uses the same page scaling as the other transformer but with a milder minimum of 0.9. Pages in
 * [-1, 1] scale linearly between 0.9 and 1.0, pivoting on the edge nearest the centered page.
 * Pages beyond one page away stay at 0.9.
 */
package com.syvetor.drama.innerbuy

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformerB : ViewPager2.PageTransformer {
    private val mMinScale = 0.9f
    private val mDefaultScale = 1.0f

    override fun transformPage(view: View, position: Float) {
        val w: Int = view.width
        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (w / 2).toFloat()
        if (position < -1.0f) { // 左移出屏幕
            view.scaleX = mMinScale
            view.scaleY = mMinScale
            view.pivotX = w.toFloat() // 右对齐
        } else if (position <= 1.0f) { //左右移动在 (-1, 1)之间时调用，就是咱们居中显示图片的时候
            if (position < 0.0f) {  // 左侧图片往左移
                // For example, position -0.5 gives 0.9 + 0.5 × 0.1 = 0.95.
                val scaleFactor = mMinScale + (1 + position) * (mDefaultScale - mMinScale)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = w.toFloat()  // 右对齐
            } else {  // 右侧图片往右边移
                // For example, position 1.0 gives 0.9 + 0 × 0.1 = 0.9, which matches the
                // off-screen scale, so there is no jump at the boundary.
                val scaleFactor = mMinScale + (1 - position) * (mDefaultScale - mMinScale)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = 0f // 左对齐
            }
        } else { // 向右移出屏幕
            view.pivotX = 0f
            view.scaleX = mMinScale
            view.scaleY = mMinScale
        }
    }
}
