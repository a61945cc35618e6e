/*
 * A subclass of CollectionsKt___CollectionsKt that adds no members; its private constructor stops
 * other code from creating instances.
 */
package unnamed

import kotlin.collections.CollectionsKt___CollectionsKt

class CollectionsFacade private constructor() : CollectionsKt___CollectionsKt() {
}
