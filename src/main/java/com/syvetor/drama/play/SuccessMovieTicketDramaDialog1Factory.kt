/*
 * Creates a new SuccessMovieTicketDramaDialog1 for the given activity on every invocation.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog1Factory(
    private val activity: DramaPlayActivity) : () -> SuccessMovieTicketDramaDialog1 {

    override fun invoke(): SuccessMovieTicketDramaDialog1 {
        return SuccessMovieTicketDramaDialog1(activity)
    }


}
