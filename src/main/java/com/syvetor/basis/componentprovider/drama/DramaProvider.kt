package com.syvetor.basis.componentprovider.drama

import android.content.Context
import com.hh.pangle.center.PangleContentADHelper
import unnamed.DramaInfo
import unnamed.IndexNeedConfig
import unnamed.ThreadHelper

/**
 * The drama provider that the data centre asks ([com.syvetor.basis.componentprovider.ComponentManager.getDramaProvider]):
 * drama details through the Pangle content SDK ([PangleContentADHelper]), and the index config of the episodes
 * that need no unlock, which no source of this app serves: it answers with none (null).
 */
class DramaProvider(private val helper: PangleContentADHelper) {

    /** Details of the dramas of the ids, on the main thread. */
    fun requestDramaDetail(context: Context, dramaIds: List<Long>, callback: (List<DramaInfo>?) -> Unit) {
        helper.requestDrama(context, dramaIds, callback)
    }

    /** The index config of the episodes that need no unlock: none, on the main thread. */
    fun requestIndexNeedConfig(callback: (IndexNeedConfig?) -> Unit) {
        // Posted so that this answer also comes on the main thread. Callers must accept null.
        ThreadHelper.postToMainThread { callback(null) }
    }

    /** All the dramas the content SDK serves, on the main thread. */
    fun fetchAllDramas(context: Context, callback: @JvmSuppressWildcards (List<DramaInfo>) -> Unit) {
        // @JvmSuppressWildcards keeps the callback type without wildcards for Java callers, as
        // Function1<List<DramaInfo>, Unit>.
        helper.requestAllDrama(context, callback)
    }
}
