/*
 * Fills two fields of a DramaInnerBuyFragmentB from its arguments Bundle when ARouter injects it,
 * keeping each field's current value as the default when its key is missing.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaInnerBuyFragmentB$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(obj: Any?) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // obj must be a DramaInnerBuyFragmentB with non-null arguments, otherwise the cast or the
        // !! throws.
        val dramaInnerBuyFragmentB = obj as DramaInnerBuyFragmentB
        dramaInnerBuyFragmentB.activityPageEntry = dramaInnerBuyFragmentB.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaInnerBuyFragmentB.activityPageEntry)
        dramaInnerBuyFragmentB.isNewUser = dramaInnerBuyFragmentB.arguments!!.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaInnerBuyFragmentB.isNewUser)
    }
}
