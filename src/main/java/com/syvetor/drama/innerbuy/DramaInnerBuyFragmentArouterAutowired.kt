/*
 * Copies the page-entry string from a DramaInnerBuyFragment's arguments into its activityPageEntry
 * field.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaInnerBuyFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        (target as DramaInnerBuyFragment).activityPageEntry =
            target.getArguments()!!
                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.activityPageEntry)
    }
}
