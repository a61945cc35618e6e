/*
 * Handles a failed award request. The message is not used; unless quiet is set, the attached view,
 * if any, is told the award failed and gets no result.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class ReceiveAwardFailureCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : Function1<String, Unit> {

    override fun invoke(message: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if(!quiet) {
            presenter.getView()?.receiveAward(false, null)
        }
    }

}
