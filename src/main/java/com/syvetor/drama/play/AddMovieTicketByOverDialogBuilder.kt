/*
 * Configures a given BaseDialog with the balance bean, wires its close listener to the refresh
 * handler and its open listener to the navigate handler, then shows it.
 */
package com.syvetor.drama.play

import unnamed.BaseDialog
import unnamed.UserInfo4

class AddMovieTicketByOverDialogBuilder(
    private val movieTicketBalanceBean: UserInfo4,
    private val activity: DramaPlayActivity,
) : (BaseDialog) -> Unit {
    override fun invoke(dialog: BaseDialog) {
        dialog.setMovieTicketBalance(movieTicketBalanceBean)
        dialog.setOnCloseListener(AddMovieTicketByOverRefreshAnimEnd(activity, movieTicketBalanceBean))
        dialog.setOnOpenListener(AddMovieTicketByOverNavigateAnimEnd(activity, movieTicketBalanceBean))
        // The listeners are set before show(), so the dialog is fully wired by the time it
        // appears.
        dialog.show()
    }
}
