/*
 * Describes one main tab as mutable display fields plus the Fragment it hosts. Equality and
 * hashCode use the six display fields and ignore fragment, so tabs holding different fragments can
 * still be equal.
 */
package unnamed

import androidx.fragment.app.Fragment

class MainTab(fragment: Fragment) {

    var order = 0
    var title: String? = null
    var tabId: Int = 0
    var iconRes:Int = 0
    var selected = false // 是否是当前显示的tab

    var fragment: Fragment = fragment
    var index = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact same runtime class can match, so a subclass instance is never equal.
        if (javaClass != other?.javaClass) return false
        other as MainTab
        if (selected != other.selected) return false
        if (title != other.title) return false
        if (tabId != other.tabId) return false
        if (order != other.order) return false
        if (index != other.index) return false
        if (iconRes != other.iconRes) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field with a multiplier of 31, in the same field order as equals, and a null
        // title adds 0.
        val resultInit = selected.hashCode()
        val resultTitle = 31 * resultInit + (title?.hashCode() ?: 0)
        val resultTabId = 31 * resultTitle + tabId
        val resultOrder = 31 * resultTabId + order
        val resultIndex = 31 * resultOrder + index
        return 31 * resultIndex + iconRes
    }

}
