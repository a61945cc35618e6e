@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or
import kotlin.experimental.xor

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmInline
public value class UShort @PublishedApi internal constructor(
    @PublishedApi
    internal val data: Short,
) : Comparable<UShort> {
    public companion object {
        /**
         * A constant holding the minimum value an instance of UShort can have.
         */
        public val MIN_VALUE: UShort = UShort(0.toShort())

        /**
         * A constant holding the maximum value an instance of UShort can have.
         */
        public val MAX_VALUE: UShort = UShort((-1).toShort())

        /**
         * The number of bytes used to represent an instance of UShort in a binary form.
         */
        public const val SIZE_BYTES: Int = 2

        /**
         * The number of bits used to represent an instance of UShort in a binary form.
         */
        public const val SIZE_BITS: Int = 16
    }

    /** Adds the other value to this value. */
    @kotlin.internal.InlineOnly
    public inline operator fun plus(other: UByte): UInt = toUInt().plus(other.toUInt())

    /** Adds the other value to this value. */
    @kotlin.internal.InlineOnly
    public inline operator fun plus(other: UShort): UInt = toUInt().plus(other.toUInt())

    /** Adds the other value to this value. */
    @kotlin.internal.InlineOnly
    public inline operator fun plus(other: UInt): UInt = toUInt().plus(other)

    /** Adds the other value to this value. */
    @kotlin.internal.InlineOnly
    public inline operator fun plus(other: ULong): ULong = toULong().plus(other)

    /** Subtracts the other value from this value. */
    @kotlin.internal.InlineOnly
    public inline operator fun minus(other: UByte): UInt = toUInt().minus(other.toUInt())

    /** Subtracts the other value from this value. */
    @kotlin.internal.InlineOnly
    public inline operator fun minus(other: UShort): UInt = toUInt().minus(other.toUInt())

    /** Subtracts the other value from this value. */
    @kotlin.internal.InlineOnly
    public inline operator fun minus(other: UInt): UInt = toUInt().minus(other)

    /** Subtracts the other value from this value. */
    @kotlin.internal.InlineOnly
    public inline operator fun minus(other: ULong): ULong = toULong().minus(other)


    /** Multiplies this value by the other value. */
    @kotlin.internal.InlineOnly
    public inline operator fun times(other: UByte): UInt = toUInt().times(other.toUInt())

    /** Multiplies this value by the other value. */
    @kotlin.internal.InlineOnly
    public inline operator fun times(other: UShort): UInt = toUInt().times(other.toUInt())

    /** Multiplies this value by the other value. */
    @kotlin.internal.InlineOnly
    public inline operator fun times(other: UInt): UInt = toUInt().times(other)

    /** Multiplies this value by the other value. */
    @kotlin.internal.InlineOnly
    public inline operator fun times(other: ULong): ULong = toULong().times(other)


    /** Divides this value by the other value. */
    @kotlin.internal.InlineOnly
    public inline operator fun div(other: UByte): UInt = toUInt().div(other.toUInt())

    /** Divides this value by the other value. */
    @kotlin.internal.InlineOnly
    public inline operator fun div(other: UShort): UInt = toUInt().div(other.toUInt())

    /** Divides this value by the other value. */
    @kotlin.internal.InlineOnly
    public inline operator fun div(other: UInt): UInt = toUInt().div(other)

    /** Divides this value by the other value. */
    @kotlin.internal.InlineOnly
    public inline operator fun div(other: ULong): ULong = toULong().div(other)


    /** Divides this value by the other value, rounding down. */
    @kotlin.internal.InlineOnly
    public inline fun floorDiv(other: UByte): UInt = toUInt().div(other.toUInt())

    /** Divides this value by the other value, rounding down. */
    @kotlin.internal.InlineOnly
    public inline fun floorDiv(other: UShort): UInt = toUInt().div(other.toUInt())

    /** Divides this value by the other value, rounding down. */
    @kotlin.internal.InlineOnly
    public inline fun floorDiv(other: UInt): UInt = toUInt().div(other)

    /** Divides this value by the other value, rounding down. */
    @kotlin.internal.InlineOnly
    public inline fun floorDiv(other: ULong): ULong = toULong().div(other)


    /**
     * Calculates the remainder of dividing this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun rem(other: UByte): UInt = toUInt() % other.toUInt()

    /**
     * Calculates the remainder of dividing this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun rem(other: UShort): UInt = toUInt() % other.toUInt()

    /**
     * Calculates the remainder of dividing this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun rem(other: UInt): UInt = toUInt() % other

    /**
     * Calculates the remainder of dividing this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun rem(other: ULong): ULong = toULong() % other


    /** Calculates the remainder of the rounded-down division of this value by the other value. */
    @kotlin.internal.InlineOnly
    public inline fun mod(other: UByte): UByte = (toUInt() % other.toUInt()).toUByte()

    /** Calculates the remainder of the rounded-down division of this value by the other value. */
    @kotlin.internal.InlineOnly
    public inline fun mod(other: UShort): UShort = UShort((toUInt() % other.toUInt()).toShort())

    /** Calculates the remainder of the rounded-down division of this value by the other value. */
    @kotlin.internal.InlineOnly
    public inline fun mod(other: UInt): UInt = toUInt() % other

    /** Calculates the remainder of the rounded-down division of this value by the other value. */
    @kotlin.internal.InlineOnly
    public inline fun mod(other: ULong): ULong = toULong() % other


    /** Increments this value. */
    @kotlin.internal.InlineOnly
    public inline operator fun inc(): UShort = UShort(data.inc())

    /** Decrements this value. */
    @kotlin.internal.InlineOnly
    public inline operator fun dec(): UShort = UShort(data.dec())


    /** Creates a range from this value to the specified [other] value. */
    @kotlin.internal.InlineOnly
    public inline operator fun rangeTo(other: UShort): UIntRange = UIntRange(this.toUInt(), other.toUInt())

    /** Performs a bitwise AND operation between the two values. */
    @kotlin.internal.InlineOnly
    public inline infix fun and(other: UShort): UShort = UShort(this.data and other.data)

    /** Performs a bitwise OR operation between the two values. */
    @kotlin.internal.InlineOnly
    public inline infix fun or(other: UShort): UShort = UShort(this.data or other.data)

    /** Performs a bitwise XOR operation between the two values. */
    @kotlin.internal.InlineOnly
    public inline infix fun xor(other: UShort): UShort = UShort(this.data xor other.data)

    /** Inverts the bits in this value. */
    @kotlin.internal.InlineOnly
    public inline fun inv(): UShort = UShort(data.inv())

    /** Compares this value with the specified value for order. Returns zero if this value is equal to the specified other value, a negative number if it's less than other, or a positive number if it's greater than other. */
    @kotlin.internal.InlineOnly
    public inline operator fun compareTo(other: UByte): Int = this.toInt().compareTo(other.toInt())

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other, or a positive number if it's greater than other.
     */
    @kotlin.internal.InlineOnly
    public override inline operator fun compareTo(other: UShort): Int = this.toInt().compareTo(other.toInt())

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other, or a positive number if it's greater than other.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun compareTo(other: UInt): Int = toUInt().compareTo(other)

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other, or a positive number if it's greater than other.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun compareTo(other: ULong): Int = toULong().compareTo(other)

    /** Converts this value to a [Byte], keeping its lowest 8 bits. */
    @kotlin.internal.InlineOnly
    public inline fun toByte(): Byte = data.toByte()

    /** Returns this value. */
    @kotlin.internal.InlineOnly
    public inline fun toShort(): Short = data

    @kotlin.internal.InlineOnly
    public inline fun toInt(): Int = data.toInt() and 0xffff

    @kotlin.internal.InlineOnly
    public inline fun toLong(): Long = data.toLong() and 0xffffL

    @kotlin.internal.InlineOnly
    public inline fun toUByte(): UByte = data.toByte().toUByte()

    @kotlin.internal.InlineOnly
    public inline fun toUShort(): UShort = this

    @kotlin.internal.InlineOnly
    public inline fun toUInt(): UInt = (data.toInt() and 0xffff).toUInt()

    @kotlin.internal.InlineOnly
    public inline fun toULong(): ULong = (data.toLong() and 0xffffL).toULong()

    @kotlin.internal.InlineOnly
    public inline fun toFloat(): Float = this.toInt().toFloat()

    @kotlin.internal.InlineOnly
    public inline fun toDouble(): Double = this.toInt().toDouble()

    public override fun toString(): String = toInt().toString()
}
