/*
 * Passes the episode id, even when it is null, to the wrapped red-envelope function only while the
 * presenter still has a page view; otherwise the call is dropped.
 */
package com.syvetor.drama.play

class RedEnvelopeAdClosedCallback(
    private val presenter: DramaPlayPresenter,
    private val watchRedEnvelopeAdFunction: Function1<String?, Unit>,
) : Function1<String?, Unit> {
    
    override fun invoke(episodeId: String?) {
        if (presenter.getPageView() != null) {
            watchRedEnvelopeAdFunction(episodeId)
        }
    }
}
