/*
 * Growable char buffer: append writes each char at position(), and array fills a fresh array of
 * size() chars through copy.
 */
package unnamed

class CharArrayBuffer(size: Int) : BaseArrayBuffer<CharArray>(size) {
  private var buffer = CharArray(size)

  val array: CharArray
    get() {
      val dest = CharArray(size())
      return copy(buffer, dest)
    }

  override fun CharArray.sizeOf(): Int {
    return size
  }

  public fun append(c: Char) {
    val index = position()
    ensureCapacity(index + 1)
    // When full it grows to index * 2 + 1, so an empty buffer reaches length 1 and a full 4
    // becomes 9.
    if (index == buffer.size) buffer = buffer.copyOf(index * 2 + 1)
    buffer[index] = c
  }
}
