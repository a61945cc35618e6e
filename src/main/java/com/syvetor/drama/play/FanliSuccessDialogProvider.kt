/*
 * Builds a fresh FanliSuccessRedEnvelopeViewDialog on the stored context each time it is invoked.
 */
package com.syvetor.drama.play

import android.content.Context

internal class FanliSuccessDialogProvider(
    private val context: Context
) : Function0<FanliSuccessRedEnvelopeViewDialog> {
    override fun invoke(): FanliSuccessRedEnvelopeViewDialog {
        return FanliSuccessRedEnvelopeViewDialog(context)
    }
}
