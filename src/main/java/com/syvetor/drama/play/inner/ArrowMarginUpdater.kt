/*
 * Moves the fragment's arrow view and top episode view to one shared top margin: fragment.dp62
 * when full screen in landscape, and fragment.dp16 in every other case.
 */
package com.syvetor.drama.play.inner

import android.content.res.Configuration
import android.widget.FrameLayout

class ArrowMarginUpdater(private val fragment: InnerDramaPlayFragment) : (Boolean, Int) -> Unit {
    override fun invoke(isInFullScreen: Boolean, screenOrientation: Int) {
        val margin = if (isInFullScreen && screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            fragment.dp62
        } else {
            fragment.dp16
        }
        fragment.ivArrow?.let { ivArrow ->
            ivArrow.post {
                val layoutParams = ivArrow.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = margin
                ivArrow.requestLayout()
            }
        }

        fragment.topDramaEpisode?.let { topDramaEpisode ->
            topDramaEpisode.post {
                val layoutParams = topDramaEpisode.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = margin
                topDramaEpisode.requestLayout()
            }
        }
    }
}
