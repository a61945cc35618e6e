/*
 * Fills the fragment's routing fields from its arguments bundle when ARouter injects the target.
 * The target must be an InnerDramaPlayFragment and must have arguments, since the cast and the !!
 * on arguments throw otherwise.
 */
package com.syvetor.drama.play.inner

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `InnerDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * 辅助序列化，用于传参
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as InnerDramaPlayFragment
        // Each getter passes the field's current value as its default, so a key missing from the
        // bundle leaves the field unchanged. The keys come from StringDecoder.decode.
        substitute.dramaId = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.dramaId)
        substitute.moduleName = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleName)
        substitute.moduleOrder = substitute.arguments!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleOrder)
        substitute.searchKeywords = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.searchKeywords)
        substitute.continueEntrance = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.continueEntrance)
    }
    
}
