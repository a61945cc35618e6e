package unnamed

/** An unsigned 32-bit value kept in an Int: the boxed bounds of IntRange2. */
class UIntUtil private constructor(private val data: Int) : Comparable<UIntUtil> {

  fun raw(): Int = data

  /**
   * Orders by unsigned value, so box(-1) sorts after box(1).
   */
  override fun compareTo(other: UIntUtil): Int = UIntMath.compare(data, other.data)

  override fun equals(other: Any?): Boolean = other is UIntUtil && other.data == data

  /**
   * The same bits give the same hash, in line with equals.
   */
  override fun hashCode(): Int = data

  override fun toString(): String = toStringOf(data)

  companion object {
    @JvmStatic
    fun box(value: Int): UIntUtil = UIntUtil(value)

    // Masking to 32 bits prints -1 as 4294967295.
    @JvmStatic
    fun toStringOf(value: Int): String = (value.toLong() and 0xFFFFFFFFL).toString()
  }
}
