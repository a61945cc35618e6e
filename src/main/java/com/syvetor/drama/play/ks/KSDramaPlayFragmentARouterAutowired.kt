package com.syvetor.drama.play.ks

import com.alibaba.android.arouter.facade.template.ISyringe

/** Autowired injector for KSDramaPlayFragment's @Autowired fields, as ARouter's annotation processor would write it. */
class `KSDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as KSDramaPlayFragment
        // With no arguments, every field keeps its default.
        val args = substitute.arguments ?: return
        // A missing key keeps the field's current value. The keys must match those the route puts.
        substitute.moduleName = args.getString("MODULE_NAME", substitute.moduleName)
        substitute.moduleOrder = args.getInt("MODULE_ORDER", substitute.moduleOrder)
        substitute.searchKeywords = args.getString("SEARCH_KEYWORDS", substitute.searchKeywords)
        substitute.continueEntrance = args.getString("CONTINUE_ENTRANCE", substitute.continueEntrance)
    }
}
