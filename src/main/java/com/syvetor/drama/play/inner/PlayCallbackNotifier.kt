/*
 * Ignores the status string and passes the base info's current episode to the play callback on
 * every call.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaModels

/**
 * 通知回调当前集数
 */
class PlayCallbackNotifier(
    private val fragment: InnerDramaPlayFragment,
    private val baseInfo: DramaModels.DramaEpisodes.DramaBaseInfo
) : (String) -> Unit {
    override fun invoke(status: String) {
        fragment.dramaPlayCallBack?.onTimeUpdated(baseInfo.current)
    }
}
