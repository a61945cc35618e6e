package com.syvetor.drama.datacenter

/**
 * Accepts a boolean result and discards it, for callers that need no answer.
 */
object DataCenterCompanionBooleanIgnore : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = Unit
}
