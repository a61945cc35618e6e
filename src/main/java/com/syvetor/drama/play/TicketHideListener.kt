/*
 * When an animation on the movie-ticket panel ends, this detaches itself from the panel's
 * animator. It then schedules a slide-down 2000 ms later and resumes red-packet scanning.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TicketHideListener(private val playActivity: DramaPlayActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The hide animation reuses this animator, so clearing the listener keeps that animation
        // from calling back into this method in a loop.
        playActivity.flUseMovieTicket.animate().setListener(null)
        playActivity.flUseMovieTicket.animate().cancel()
        // The handler is null while the view is detached from a window; then no hide is scheduled,
        // but scanning still resumes.
        if (playActivity.flUseMovieTicket.handler != null) {
            val hideRunnable = playActivity.flUseMovieTicketHideRunnable
            if (hideRunnable != null) {
                // Removing the earlier runnable leaves at most one pending hide.
                playActivity.flUseMovieTicket.handler.removeCallbacks(hideRunnable)
            }
            playActivity.flUseMovieTicketHideRunnable = Runnable { hideTicket(playActivity) }
            playActivity.flUseMovieTicket.handler.postDelayed(playActivity.flUseMovieTicketHideRunnable!!, 2000)
        }
        //开始扫描红包
        playActivity.resumeScanRedPacked()
    }

    companion object {
        private fun hideTicket(playActivity: DramaPlayActivity) {
            // Translating by the panel's own height moves it down by exactly its size over 300 ms;
            // for example, a 120 px panel ends 120 px below its laid-out position.
            val distance: Int = playActivity.flUseMovieTicket.height
            playActivity.flUseMovieTicket.animate().translationY(distance.toFloat())
                    .setDuration(300)
                    .start()
        }
    }
}
