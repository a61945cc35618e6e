/*
 * Stores one value for a delegated property and lets subclasses veto or react to writes. setValue
 * passes the old and new values to beforeChange; a false result discards the write. Otherwise the
 * value is stored and afterChange runs with both values.
 */
package unnamed

/**
 * 可观察的委托。
 */
abstract class ObservableDelegate<V>(initialValue: V) : ReadWriteDelegate<Any?, V> {
    private var value: V = initialValue

    /**
     * Called before the value is changed.
     *
     * value改变前调用。
     *
     */
    open fun beforeChange(property: PropertyHandle<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * Called after the value was changed.
     *
     * value改变后调用。
     *
     */
    open fun afterChange(property: PropertyHandle<*>, oldValue: V, newValue: V): Unit {}

    override fun getValue(thisRef: Any?, property: PropertyHandle<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: PropertyHandle<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }
}
