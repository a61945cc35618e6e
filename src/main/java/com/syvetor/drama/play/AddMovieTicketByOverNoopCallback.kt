/*
 * Error handler that ignores errMsg, for callers needing no failure handling.
 */
package com.syvetor.drama.play

internal object AddMovieTicketByOverNoopCallback : (String) -> Unit {
    override fun invoke(errMsg: String) = Unit
}
