/*
 * Reports the activity-7 red packet tracking event. It passes the drama activity's item, module
 * name, module order and search keywords, then a decoded label, with the received string as the
 * last argument.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 赚钱进度红包打点
 */
class ProgressRedpackTrackLambda(private val dramaActivity: DramaPlayActivity) :
    Function1<String?, Unit> {
    override fun invoke(t: String?) {
        // Null input skips reporting entirely.
        t?.let {
            DramaTrackReporter.trackActivity7Redpacket(
                dramaActivity.dramaItem,
                dramaActivity.moduleName,
                dramaActivity.moduleOrder,
                dramaActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                t
            )
        }
    }
}
