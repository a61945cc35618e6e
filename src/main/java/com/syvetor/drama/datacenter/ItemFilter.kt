package com.syvetor.drama.datacenter

/** The list filter that DataCenter hands its cached lists through (index list, flag, timestamps). */
typealias ItemFilter = (List<*>?, Boolean?, List<*>?) -> Any?
