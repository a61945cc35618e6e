/*
 * Adds a fixed amount to the current experience, then fetches the current level's range so a
 * callback can save the new total.
 */
package com.syvetor.drama.datacenter

class AddUserExpAction(private val addExp: Long, private val center: DataCenter) : (Long, Int) -> Unit {
    override fun invoke(currentExp: Long, curLevel: Int) {
        val totalExp = currentExp + addExp
        center.getExpRangeForLv(
            curLevel,
            AddUserExpCallback(center, totalExp, curLevel)
        )
    }
}
