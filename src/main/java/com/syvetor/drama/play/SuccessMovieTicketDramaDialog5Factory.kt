/*
 * Creates a new SuccessMovieTicketDramaDialog5 for the given activity on every invocation.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog5Factory(
    private val activity: DramaPlayActivity) : () -> SuccessMovieTicketDramaDialog5 {

    override fun invoke(): SuccessMovieTicketDramaDialog5 {
        return SuccessMovieTicketDramaDialog5(activity)
    }


}
