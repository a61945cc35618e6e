package com.syvetor.drama.datacenter

import kotlin.Pair

class AddUserExpCallback(private val center: DataCenter, private val totalExp: Long, private val curLevel: Int) :
    (Pair<Long, Long>?) -> Unit {
    override fun invoke(levelRange: Pair<Long, Long>?) {
        // Move to the next level once the total reaches the second value of the range
        val up = (levelRange != null && totalExp >= levelRange.second)
        center.saveProgress(totalExp, if (up) (curLevel + 1) else curLevel)
    }
}
