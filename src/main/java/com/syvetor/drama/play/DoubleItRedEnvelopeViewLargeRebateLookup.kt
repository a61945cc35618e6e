/*
 * Looks up the second double-it red envelope view as a RadarRedPacketsView on each call, throwing
 * if absent.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

class DoubleItRedEnvelopeViewLargeRebateLookup(
    private val dramaActivity:DramaPlayActivity
) :Function0<RadarRedPacketsView>{
    override fun invoke(): RadarRedPacketsView {
        return dramaActivity.findViewById<RadarRedPacketsView>(R.id.double_it_red_envelope_view2)!!
    }
}
