/*
 * Looks up the activity's double-it red envelope view on each call, throwing if the layout lacks
 * it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

class DoubleItRedEnvelopeViewLargePayoutsLookup(
    private val dramaActivity:DramaPlayActivity
) :Function0<DoubleItRedEnvelopeView>{
    override fun invoke(): DoubleItRedEnvelopeView {
        return dramaActivity.findViewById<DoubleItRedEnvelopeView>(R.id.double_it_red_envelope_view)!!
    }
}
