/*
 * Builds a fresh RadarRedPacketsBigViewDialog on the stored context each time it is invoked.
 */
package com.syvetor.drama.play

import android.content.Context

internal class RadarRedPacketsBigViewDialogProvider(
    private val context: Context
) : Function0<RadarRedPacketsBigViewDialog> {
    override fun invoke(): RadarRedPacketsBigViewDialog {
        return RadarRedPacketsBigViewDialog(context)
    }
}
