/*
 * Creates a new SuccessMovieTicketDramaDialog2 for the given activity on every invocation.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDramaDialog2Factory(
    private val activity: DramaPlayActivity) : () -> SuccessMovieTicketDramaDialog2 {

    override fun invoke(): SuccessMovieTicketDramaDialog2 {
        return SuccessMovieTicketDramaDialog2(activity)
    }


}
