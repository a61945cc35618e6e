/*
 * Step-one progression over raw Int bounds that also acts as a ClosedRange of UIntUtil, boxing
 * first and last on each access. Emptiness, membership, equality and hashing all work on the raw
 * bounds, with ordering decided by UIntMath.compare rather than signed Int comparison.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

@SinceKotlin("1.5")
@WasExperimental(markerClass = [ExperimentalUnsignedTypes::class])
class IntRange2 private constructor(start: Int, endInclusive: Int) : IntProgression(
  start,
  endInclusive, 1
), ClosedRange<UIntUtil> {
  override val start: UIntUtil
    get() = UIntUtil.box(first())

  override val endInclusive: UIntUtil
    get() = UIntUtil.box(last())

  override fun contains(value: UIntUtil): Boolean {
    return contains2(value.raw())
  }

  fun first(): Int {
    return rawFirst()
  }

  fun last(): Int {
    return rawLast()
  }

  private fun rawFirst(): Int = first

  private fun rawLast(): Int = last

  override fun equals(other: Any?): Boolean {
    if (other is IntRange2) {
      // Any two empty ranges are equal whatever their bounds, which keeps equals consistent with
      // hashCode giving -1 for every empty range.
      return (isEmpty() && other.isEmpty() ||
          rawFirst() == other.rawFirst() && rawLast() == other.rawLast())
    }
    return false
  }

  override fun hashCode(): Int {
    // For a non-empty range with first 2 and last 5 this gives 31 * 2 + 5 = 67.
    return if (isEmpty()) -1 else 31 * rawFirst() + rawLast()
  }

  override fun isEmpty(): Boolean {
    return UIntMath.compare(rawFirst(), rawLast()) > 0
  }

  fun contains2(element: Int): Boolean {
    return (UIntMath.compare(rawFirst(), element) <= 0
        && UIntMath.compare(element, rawLast()) <= 0)
  }

  override fun toString(): String {
    return "%s..%s".format(UIntUtil.toStringOf(rawFirst()), UIntUtil.toStringOf(rawLast()))
  }

  companion object {
    val empty: IntRange2
      get() = EMPTY

    private val EMPTY: IntRange2 = IntRange2(-1, 0)
  }
}
