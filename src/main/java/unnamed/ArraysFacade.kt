/*
 * A subclass of ArraysFacadeBase that adds no members; its private constructor stops other code
 * from creating instances.
 */
package unnamed

class ArraysFacade private constructor() : ArraysFacadeBase() {
}
