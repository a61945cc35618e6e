package com.syvetor.drama.datacenter

/**
 * Builds a DataCenter and runs its unlock check at once with Long.MIN_VALUE, discarding the
 * result.
 */
object DataCenterCompanionFactory : () -> DataCenter {
    override fun invoke(): DataCenter {
        return DataCenter().also {
            it.checkUnlocked(Long.MIN_VALUE, DataCenterCompanionBooleanIgnore)
        }
    }
}
