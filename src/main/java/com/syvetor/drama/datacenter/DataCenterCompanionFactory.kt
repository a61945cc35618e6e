package com.syvetor.drama.datacenter

object DataCenterCompanionFactory : () -> DataCenter {
    override fun invoke(): DataCenter {
        return DataCenter().also {
            it.requestIndexConfig(Long.MIN_VALUE, DataCenterCompanionBooleanIgnore)
        }
    }
}
