/*
 * Finds the activity's DramaBalanceView and returns it typed as FeedFragmentHost, throwing if the
 * view is absent.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.FeedFragmentHost

class DramaBalanceViewLookup(
    private val dramaActivity:DramaPlayActivity
) :Function0<FeedFragmentHost>{
    override fun invoke(): FeedFragmentHost {
        return dramaActivity.findViewById<DramaBalanceView>(R.id.drama_balance_view)!!
    }
}
