/*
 * Reports a quit-tracking event each time the app goes to the background, passing the play
 * activity's current drama item, module name, module order and search keywords; coming to the
 * foreground does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class AppStatusListener(private val playActivity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {

    override fun onForeground(activity: Activity?) {

    }

    override fun onBackground(activity: Activity?) {
        DramaTrackReporter.trackActivity52Quit(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
