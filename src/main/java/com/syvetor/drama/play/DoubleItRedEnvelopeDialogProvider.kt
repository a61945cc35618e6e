/*
 * Builds a fresh DoubleItRedEnvelopeView2Dialog on the stored context each time it is invoked.
 */
package com.syvetor.drama.play

import android.content.Context

internal class DoubleItRedEnvelopeDialogProvider(
    private val context: Context
) : Function0<DoubleItRedEnvelopeView2Dialog> {
    override fun invoke(): DoubleItRedEnvelopeView2Dialog {
        return DoubleItRedEnvelopeView2Dialog(context)
    }
}
