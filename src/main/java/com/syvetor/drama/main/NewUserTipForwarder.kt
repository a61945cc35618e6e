/*
 * Passes a boolean new-user result straight through to an optional callback; when the callback is
 * null, each call does nothing.
 */
package com.syvetor.drama.main

class NewUserTipForwarder(
    private val callback: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(isNew: Boolean) {
        if (isNew) {
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }
}
