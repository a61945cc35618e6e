/*
 * Resets the red pocket image to the big red pocket drawable. It serves as the radar animation's
 * end action.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

internal class RedPacketImageResetCallback(
    private val view: RadarRedPacketsView
) : Function0<Unit> {
    override fun invoke() {
        view.ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
    }
}
