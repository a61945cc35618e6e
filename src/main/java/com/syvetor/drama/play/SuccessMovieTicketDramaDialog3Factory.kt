/*
 * Creates a new SuccessMovieTicketDramaDialog3 for the given activity on every invocation.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog3Factory(
    private val activity: DramaPlayActivity) : () -> SuccessMovieTicketDramaDialog3 {

    override fun invoke(): SuccessMovieTicketDramaDialog3 {
        return SuccessMovieTicketDramaDialog3(activity)
    }


}
