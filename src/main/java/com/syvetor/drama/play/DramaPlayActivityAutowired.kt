/*
 * Implements ARouter's ISyringe to fill DramaPlayActivity's routed fields from its launch intent.
 * inject casts the target, then reads drama id, from, module name, module order, search keywords,
 * continue entrance and drama source type under decoded keys. Each read falls back to the field's
 * current value, so a missing extra leaves the field unchanged.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/**
 * The class name follows ARouter's lookup pattern for autowired injectors; ARouter finds this
 * class by that name.
 */
class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other target type.
        val substitute = target as DramaPlayActivity
        // getString's default covers a missing or null entry, and ?: keeps the field when the
        // intent carries no extras bundle at all.
        substitute.dramaId = substitute.intent.extras?.getString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), substitute.dramaId
        ) ?: substitute.dramaId
        // Int fields use getIntExtra, which returns the current field value when the key is
        // absent, so no null check is needed.
        substitute.from = substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.from)
        substitute.moduleName = substitute.intent.extras?.getString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), substitute.moduleName
        ) ?: substitute.moduleName
        substitute.moduleOrder = substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleOrder)
        substitute.searchKeywords = substitute.intent.extras?.getString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), substitute.searchKeywords
        ) ?: substitute.searchKeywords
        substitute.continueEntrance = substitute.intent.extras?.getString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), substitute.continueEntrance
        ) ?: substitute.continueEntrance
        // The request-path animation-end handler compares this value against 1 to decide whether
        // to post RefreshEvent.
        substitute.dramaSourceType = substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.dramaSourceType)
    }
}
