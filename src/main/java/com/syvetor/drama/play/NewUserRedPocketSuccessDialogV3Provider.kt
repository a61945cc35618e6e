/*
 * Returns a new NewUserRedPocketSuccessDialogV3 bound to the play activity on each invocation.
 */
package com.syvetor.drama.play

internal class NewUserRedPocketSuccessDialogV3Provider(private val playActivity: DramaPlayActivity) : () -> NewUserRedPocketSuccessDialogV3 {

    override fun invoke(): NewUserRedPocketSuccessDialogV3 {
        return NewUserRedPocketSuccessDialogV3(playActivity)
    }
}
