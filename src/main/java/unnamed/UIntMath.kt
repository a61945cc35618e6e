package unnamed

/** Unsigned arithmetic on 32-bit values kept in an Int. */
object UIntMath {
  /**
   * -1 is 4294967295 unsigned, so compare(-1, 1) is positive.
   */
  @JvmStatic
  fun compare(v1: Int, v2: Int): Int = Integer.compareUnsigned(v1, v2)
}
