/*
 * Each call builds a new DoubleItSuccessRedEnvelopeViewDialog bound to the context given to the
 * constructor.
 */
package com.syvetor.drama.play

import android.content.Context

class DoubleItSuccessRedEnvelopeViewDialogFactory(private val context: Context) : () -> DoubleItSuccessRedEnvelopeViewDialog {
    override fun invoke(): DoubleItSuccessRedEnvelopeViewDialog {
        return DoubleItSuccessRedEnvelopeViewDialog(context)
    }
}
