/*
 * Pauses the radar red-packet center only when the string is non-null and DataCenter's
 * containsKeyword2 returns true; otherwise it does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

val PauseScanRedPackedAction : (String?) -> Unit =  { s ->
    val containsKeyword: Boolean? = s?.let { DataCenter.getInstance().containsKeyword2(it) }
    if (containsKeyword != null && containsKeyword) {
        val radarRedPacketsCenter: RadarRedPacketsCenter = RadarRedPacketsCenter.instance
        radarRedPacketsCenter.pause()
    }
}
