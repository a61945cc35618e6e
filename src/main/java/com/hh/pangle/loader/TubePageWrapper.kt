package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** Hands the host the fragment of a Kuaishou series (tube) page. */
class TubePageWrapper(private val page: KsTubePage?) : GZKsContentPage.PageWrapper {
    /**
     * Null when no page was loaded; the host then gets no fragment.
     */
    override fun getFragment(): Fragment? = page?.fragment
}
