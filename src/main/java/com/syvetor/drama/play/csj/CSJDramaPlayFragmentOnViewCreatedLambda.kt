/*
 * Moves the arrow and episode title down when the bar is shown in state 2. Both views share one
 * margin value.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CSJDramaPlayFragmentOnViewCreatedLambda(
    private val fragment: CSJDramaPlayFragment
) : Lambda<Unit>(2), Function2<Boolean, Int, Unit> {

    override fun invoke(isShow: Boolean, height: Int) {
        // 根据状态计算箭头和剧集标题的顶部边距
        val topMargin: Ref.IntRef = Ref.IntRef()
        topMargin.element = fragment.dp16
        // isShow true with height 2 gives dp62. isShow true with height 1, or isShow false, keeps
        // dp16.
        if (isShow && height == 2) {
            topMargin.element = fragment.dp62
        }

        // 如果 ivArrow 存在，就通过 post 更新其顶部边距
        val ivArrow: ImageView? = fragment.ivArrow
        if (ivArrow != null) {
            // post defers the change until the view's queue runs. The cast throws unless the
            // parent gives FrameLayout params.
            ivArrow.post {
                (ivArrow.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin.element
                ivArrow.requestLayout()
            }
        }

        // 如果 topDramaEpisode 存在，就通过 post 更新其顶部边距
        val topDramaEpisode: TextView? = fragment.topDramaEpisode
        if (topDramaEpisode != null) {
            topDramaEpisode.post {
                (topDramaEpisode.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin.element
                topDramaEpisode.requestLayout()
            }
        }
    }
}
