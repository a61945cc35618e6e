/*
 * In-memory MetricsStore that keeps one Metrics per groupId in a HashMap. insert and update both
 * overwrite any earlier entry. findByName scans every stored value, and getAll returns a new list
 * of the current values.
 */
package unnamed

import java.util.HashMap

class MetricsCache : MetricsStore {
    private val cache = HashMap<String, Metrics>()

    override fun clear() {
        cache.clear()
    }

    override fun get(groupId: String): Metrics? = cache[groupId]

    override fun getAll(): List<Metrics> = cache.values.toList()

    override fun insert(groupId: String, metrics: Metrics) {
        cache[groupId] = metrics
    }

    /**
     * Compares name against each value's getName(), so a store with n entries costs n checks per
     * call.
     */
    override fun findByName(name: String): List<Metrics> =
        cache.values.filter { name == it.getName() }

    override fun update(groupId: String, metrics: Metrics) =
        insert(groupId, metrics)
}
