/*
 * Looks up the fl_use_movie_ticket_common_user2 TextView in the activity each call; `!!` throws
 * when absent.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R

internal class FlUseMovieTicketCommonUser2ViewProvider(private val activity: DramaPlayActivity) : () -> TextView {

    override fun invoke(): TextView {
        return activity.findViewById<TextView>(R.id.fl_use_movie_ticket_common_user2)!!
    }
}
