/*
 * Adapts a tube-load listener for paged requests so that a non-null callback is answered on both
 * outcomes. Errors and a null tubeList both yield an empty list, while successful entries are
 * mapped by DramaMapper.toDramaInfo with nulls dropped.
 */
package com.hh.pangle.loader

import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.StringDecoder
import unnamed.TubeInfo

class TubeListCallback(
    private val callback: ((List<TubeInfo>) -> Unit)?
) : KSTubeLoadListener {

    override fun onError(code: Int, msg: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        // An empty list is what ends DramaKSLoader.requestNextPage, so an error on any page
        // finishes the full fetch with the pages gathered before it.
        callback?.invoke(ArrayList())
    }

    override fun onSuccess(tubeResult: KSTubeResult) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
        val list = tubeResult.tubeList?.mapNotNull {
            DramaKSLoader.DramaMapper.toDramaInfo(it)
        }
        callback?.invoke(list ?: ArrayList())
    }
}
