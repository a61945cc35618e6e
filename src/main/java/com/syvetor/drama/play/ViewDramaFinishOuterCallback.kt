/*
 * Ignores both callback arguments and asks UserUtil to check the new-user red pocket, passing a
 * finish callback for the same activity and episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil

class ViewDramaFinishOuterCallback(
    private val dramaActivity: DramaPlayActivity,
    private val episodeIndex: Int
) :Function2<Boolean,Int,Unit>{
    override fun invoke(p1: Boolean, p2: Int) {
        UserUtil.needShowNewUserRedPocket(
            ViewDramaFinishCallback(
                dramaActivity,
                episodeIndex
            )
        )
    }
}
