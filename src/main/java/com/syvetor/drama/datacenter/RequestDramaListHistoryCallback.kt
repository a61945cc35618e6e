/*
 * On a background thread, walks the data center's dramaList records in order and matches each one
 * to an item in the received list by id. It copies viewing progress, unlocked and finished
 * episodes and view order onto each matched item. Up to eight matched items are then delivered on
 * the main thread.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda
import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.ThreadHelper

class RequestDramaListHistoryCallback(
    private val center: DataCenter,
    private val callback: (List<DramaItem>) -> Unit,
) : Lambda<Unit>(1), Function1<List<DramaItem>, Unit> {

    override fun invoke(list: List<DramaItem>) {
        BackgroundExecutor.getInstance().execute {
            val history = ArrayList<DramaItem>()
            val viewedRules = center.dramaList
            // A null dramaList gives the callback an empty history.
            if (viewedRules != null) {
                for (viewed in viewedRules) {
                    val item = center.findItemById(viewed.id, list)
                    if (item != null) {
                        item.setCurrentProgress(viewed.lastViewNo)
                        item.lastViewNo = viewed.lastViewNo
                        item.lastViewTime = viewed.lastViewTime
                        item.unlockedEpisodes = viewed.unLockEpisodes
                        item.finishedEpisodes = viewed.finishEpisodes
                        item.viewOrder = viewed.viewOrder
                        history.add(item)
                    }
                    // The limit is checked after each record, so the eighth match ends the loop.
                    if (history.size >= 8) {
                        break
                    }
                }
            }
            ThreadHelper.postToMainThread {
                callback.invoke(history)
            }
        }
    }
}
