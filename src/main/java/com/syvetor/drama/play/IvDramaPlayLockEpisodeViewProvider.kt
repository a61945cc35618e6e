/*
 * Finds the iv_drama_play_lock_episode view in the activity on each call, throwing if missing.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.R

internal class IvDramaPlayLockEpisodeViewProvider(private val activity: DramaPlayActivity) : () -> View {

    override fun invoke(): View {
        return activity.findViewById<View>(R.id.iv_drama_play_lock_episode)!!
    }
}
