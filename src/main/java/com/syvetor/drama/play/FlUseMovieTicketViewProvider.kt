/*
 * Finds the fl_use_movie_ticket ViewGroup in the activity on each call, throwing if missing.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R

internal class FlUseMovieTicketViewProvider(private val activity: DramaPlayActivity) : () -> ViewGroup {

    override fun invoke(): ViewGroup {
        return activity.findViewById<ViewGroup>(R.id.fl_use_movie_ticket)!!
    }
}
