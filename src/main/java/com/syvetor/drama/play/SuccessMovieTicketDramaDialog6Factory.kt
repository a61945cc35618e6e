/*
 * Creates a new SuccessMovieTicketDramaDialog6 for the given activity on every invocation.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog6Factory(
    private val activity: DramaPlayActivity) : () -> SuccessMovieTicketDramaDialog6 {

    override fun invoke(): SuccessMovieTicketDramaDialog6 {
        return SuccessMovieTicketDramaDialog6(activity)
    }


}
