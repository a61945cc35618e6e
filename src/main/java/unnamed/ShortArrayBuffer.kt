/*
 * Growable short buffer that writes each appended value at position() and returns array as a fresh
 * size()-length array filled by copy.
 */
package unnamed

class ShortArrayBuffer(size: Int) : BaseArrayBuffer<ShortArray>(size) {
  private var buffer = ShortArray(size)

  val array: ShortArray
    get() {
      val dest = ShortArray(size())
      return copy(buffer, dest)
    }

  override fun ShortArray.sizeOf(): Int {
    return size
  }

  public fun append(s: Short) {
    val index = position()
    ensureCapacity(index + 1)
    // The + 1 lets a zero-length buffer grow: length 0 becomes 1, 1 becomes 3, 3 becomes 7.
    if (index == buffer.size) buffer = buffer.copyOf(index * 2 + 1)
    buffer[index] = s
  }
}
