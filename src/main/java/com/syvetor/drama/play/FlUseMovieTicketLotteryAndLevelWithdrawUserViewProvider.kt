/*
 * Finds the fl_use_movie_ticket_lotteryAndLevelWithdraw_user ViewGroup in the activity on every
 * call, throwing if the layout lacks it.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R

internal class FlUseMovieTicketLotteryAndLevelWithdrawUserViewProvider(private val activity: DramaPlayActivity) : () -> ViewGroup {

    override fun invoke(): ViewGroup {
        return activity.findViewById<ViewGroup>(R.id.fl_use_movie_ticket_lotteryAndLevelWithdraw_user)!!
    }
}
