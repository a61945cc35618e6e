/*
 * Looks up the movie-ticket user TextView by id in the activity on each call and returns null when
 * no view has that id.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R

class TvFlUseMovieTicketLotteryAndLevelWithdrawUserLookup(
    private val activity: DramaPlayActivity) : () -> TextView? {

    override fun invoke(): TextView? {
        return activity.findViewById(R.id.tv_fl_use_movie_ticket_lotteryAndLevelWithdraw_user)
    }

}
