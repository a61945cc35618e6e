/*
 * Finds the activity's fl_drama_play_ani FrameLayout on every call, throwing if it is absent.
 */
package com.syvetor.drama.play

import android.widget.FrameLayout
import com.syvetor.drama.R

internal class FlAniViewProvider(private val activity: DramaPlayActivity) : () -> FrameLayout {

    override fun invoke(): FrameLayout {
        return activity.findViewById<FrameLayout>(R.id.fl_drama_play_ani)!!
    }
}
