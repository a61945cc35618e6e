/*
 * Resumes RadarRedPacketsCenter's instance only when the string is non-null and
 * DataCenter.containsKeyword2 accepts it; otherwise it does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

object ResumeScanRedPacketCallback : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        if (p1 != null && DataCenter.getInstance().containsKeyword2(p1)) {
            RadarRedPacketsCenter.instance.resume()
        }
    }
}
