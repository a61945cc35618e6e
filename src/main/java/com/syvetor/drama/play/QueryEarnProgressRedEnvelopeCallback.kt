/*
 * Forwards one red packet from a query result to the presenter's page view, if a view is present.
 */
package com.syvetor.drama.play

import unnamed.RedpackInfo

class QueryEarnProgressRedEnvelopeCallback(private val presenter: DramaPlayPresenter) :
    (RedpackInfo?) -> Unit {
    override fun invoke(info: RedpackInfo?) {

        // A null result leaves the view unchanged.
        if (info == null) return

        // The progress red packet takes priority. When it is present, the radar packet is never
        // applied, even if it is also set.
        val mProgressRedpack = info.progressRedpack
        if (mProgressRedpack != null) {
            presenter.getPageView()?.also {
                it.applyProgressRedpackBean(mProgressRedpack)
            }
            return
        }

        val mRadarRedpack = info.radarRedpack
        if (mRadarRedpack != null) {
            presenter.getPageView()?.also {
                it.applyRadarRedpackBean(mRadarRedpack)
            }
        }
    }
}
