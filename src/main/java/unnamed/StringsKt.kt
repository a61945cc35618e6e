/*
 * Class whose private constructor stops it from being instantiated elsewhere.
 */
package unnamed

class StringsKt private constructor()
