/*
 * Delegate contract adding setValue to ReadOnlyProperty, so a var property can delegate both reads
 * and writes to an implementation.
 */
package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    public operator fun setValue(thisRef: T, property: KProperty<*>, value: V)

    public override operator fun getValue(thisRef: T, property: KProperty<*>): V
}
