/*
 * Supplies a Runnable that reports a popup tracking event for the current drama, posts
 * RefreshEvent(0) on the default EventBus and then shows the activity's up-level dialog.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

class UpLevelDramaDialogRunnableFactory(
    private val activity: DramaPlayActivity) : () -> Runnable {

    override fun invoke(): Runnable {
        return Runnable { showUpLevelDramaDialog(activity) }
    }

    private companion object {
        private fun showUpLevelDramaDialog(activity: DramaPlayActivity) {
            // The Runnable can run after the activity has been destroyed, and in that case it
            // skips the tracking, the refresh event and the dialog.
            if (activity.isDestroyed()) {
                return
            }
            DramaTrackReporter.trackActivity50WithPopup(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            EventBus.getDefault().post(RefreshEvent(0))
            activity.upLevelDramaDialog.show()
        }
    }

}
