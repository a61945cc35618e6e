/*
 * Min and max helpers for Byte, Short, Int, Long, Float, Double and any Comparable type, in
 * two-argument, three-argument and vararg forms. Three-argument forms nest the two-argument one as
 * f(a, f(b, c)), and vararg forms fold the two-argument one left to right starting from a. The
 * file-level suppression lets the file use kotlin.internal.InlineOnly, which the standard library
 * keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.InlineOnly

@SinceKotlin("1.1")
@InlineOnly
public inline fun minOf(a: Short, b: Short): Short {
    // Shorts are widened to Int for Math.min; the result is always one of the two inputs, so
    // narrowing back with toShort never changes it, e.g. min(-5, 3) gives -5.
    return Math.min(a.toInt(), b.toInt()).toShort()
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun minOf(a: Short, b: Short, c: Short): Short {
    return minOf(a, minOf(b, c))
}

@SinceKotlin("1.1")
public fun <T : Comparable<T>> minOf(a: T, b: T): T {
    // Ties return a, since a > b is false when the two compare equal, so of two distinct but equal
    // objects the first one wins.
    return if (a > b) b else a
}

@SinceKotlin("1.4")
public fun minOf(a: Short, vararg other: Short): Short {
    var min = a
    // With no extra arguments the loop does not run and a is returned unchanged.
    for (element in other) min = minOf(min, element)
    return min
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun minOf(a: Long, b: Long, c: Long): Long {
    return minOf(a, minOf(b, c))
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun maxOf(a: Double, b: Double): Double {
    // Math.max returns NaN if either argument is NaN and ranks 0.0 above -0.0, so maxOf(-0.0, 0.0)
    // gives 0.0.
    return Math.max(a, b)
}

@SinceKotlin("1.4")
public fun maxOf(a: Short, vararg other: Short): Short {
    var max = a
    for (element in other) max = maxOf(max, element)
    return max
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun maxOf(a: Long, b: Long, c: Long): Long {
    return maxOf(a, (maxOf(b, c)))
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun maxOf(a: Short, b: Short): Short {
    return Math.max(a.toInt(), b.toInt()).toShort()
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun maxOf(a: Int, b: Int): Int {
    return Math.max(a, b)
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun maxOf(a: Float, b: Float): Float {
    // The Float Math.max follows the same NaN and signed-zero rules as the Double one.
    return Math.max(a, b)
}

@SinceKotlin("1.4")
public fun maxOf(a: Double, vararg other: Double): Double {
    var max = a
    for (element in other) max = maxOf(max, element)
    return max
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun minOf(a: Float, b: Float): Float {
    return Math.min(a, b)
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun minOf(a: Byte, b: Byte): Byte {
    return Math.min(a.toInt(), b.toInt()).toByte()
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun minOf(a: Double, b: Double, c: Double): Double {
    // Calls the Double min declared further down rather than minOf; both go to Math.min, so a NaN
    // in any position makes the result NaN.
    return min(a, min(b, c))
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun maxOf(a: Long, b: Long): Long {
    return Math.max(a, b)
}

@SinceKotlin("1.4")
public fun minOf(a: Float, vararg other: Float): Float {
    var min = a
    for (element in other) min = minOf(min, element)
    return min
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun minOf(a: Long, b: Long): Long {
    return Math.min(a, b)
}

@SinceKotlin("1.4")
public fun minOf(a: Byte, vararg other: Byte): Byte {
    var min = a
    for (element in other) min = minOf(min, element)
    return min
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun maxOf(a: Byte, b: Byte): Byte {
    return Math.max(a.toInt(), b.toInt()).toByte()
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun maxOf(a: Int, b: Int, c: Int): Int {
    return maxOf(a, maxOf(b, c))
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun maxOf(a: Float, b: Float, c: Float): Float {
    return maxOf(a, maxOf(b, c))
}

@SinceKotlin("1.1")
public fun <T : Comparable<T>> maxOf(a: T, b: T): T {
    // Ties return a here too, because a < b is false for equal values, matching minOf's choice of
    // the first argument.
    return if (a < b) b else a
}

@SinceKotlin("1.4")
public fun maxOf(a: Long, vararg other: Long): Long {
    var max = a
    for (element in other) max = maxOf(max, element)
    return max
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun minOf(a: Int, b: Int): Int {
    return Math.min(a, b)
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun maxOf(a: Byte, b: Byte, c: Byte): Byte {
    return maxOf(a, maxOf(b, c))
}

@SinceKotlin("1.4")
public fun minOf(a: Int, vararg other: Int): Int {
    var min = a
    for (element in other) min = minOf(min, element)
    return min
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun minOf(a: Int, b: Int, c: Int): Int {
    return minOf(a, minOf(b, c))
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun minOf(a: Byte, b: Byte, c: Byte): Byte {
    return minOf(a, minOf(b, c))
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun minOf(a: Float, b: Float, c: Float): Float {
    return minOf(a, minOf(b, c))
}

@SinceKotlin("1.4")
public fun <T : Comparable<T>> minOf(a: T, vararg other: T): T {
    var min = a
    for (element in other) min = minOf(min, element)
    // Each step keeps the current min on a tie, so among equal elements the earliest one is
    // returned.
    return min
}

@SinceKotlin("1.4")
public fun <T : Comparable<T>> maxOf(a: T, vararg other: T): T {
    var max = a
    for (element in other) max = maxOf(max, element)
    return max
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun min(a: Double, b: Double): Double {
    return Math.min(a, b)
}

@SinceKotlin("1.4")
public fun maxOf(a: Int, vararg other: Int): Int {
    var max = a
    for (element in other) max = maxOf(max, element)
    return max
}

@SinceKotlin("1.4")
public fun maxOf(a: Byte, vararg other: Byte): Byte {
    var max = a
    for (element in other) max = maxOf(max, element)
    return max
}

@SinceKotlin("1.4")
public fun maxOf(a: Float, vararg other: Float): Float {
    var max = a
    for (element in other) max = maxOf(max, element)
    return max
}

@SinceKotlin("1.4")
public fun minOf(a: Double, vararg other: Double): Double {
    var min = a
    // Uses min instead of minOf, which gives the same Math.min result, e.g. minOf(1.0, 3.0,
    // Double.NaN) returns NaN.
    for (element in other) min = min(min, element)
    return min
}

@SinceKotlin("1.4")
public fun minOf(a: Long, vararg other: Long): Long {
    var min = a
    for (element in other) min = minOf(min, element)
    return min
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun maxOf(a: Double, b: Double, c: Double): Double {
    return maxOf(a, maxOf(b, c))
}

@SinceKotlin("1.1")
@InlineOnly
public inline fun maxOf(a: Short, b: Short, c: Short): Short {
    return maxOf(a, maxOf(b, c))
}

@SinceKotlin("1.1")
public fun <T : Comparable<T>> minOf(a: T, b: T, c: T): T {
    // b is compared with c first, then a with that result, so a still wins any tie and all-equal
    // inputs return a.
    return minOf(a, minOf(b, c))
}

@SinceKotlin("1.1")
public fun <T : Comparable<T>> maxOf(a: T, b: T, c: T): T {
    return maxOf(a, maxOf(b, c))
}
