/*
 * No-argument function object that cancels the toast through ToastHelper, passable as a callback.
 */
package com.syvetor.drama.play

import unnamed.ToastHelper

internal object CancelToastRunnable : () -> Unit {
    override fun invoke() {
        ToastHelper.cancel()
    }
}
