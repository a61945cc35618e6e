package unnamed

/** Base of the primitive array buffers: counts the elements written and copies them out. */
abstract class BaseArrayBuffer<T : Any>(private val capacity: Int) {
  private var count = 0

  protected abstract fun T.sizeOf(): Int

  /** Index of the next element. */
  protected fun position(): Int = count

  /** Number of elements written. */
  protected fun size(): Int = count

  /** Marks the first [required] elements as written. */
  protected fun ensureCapacity(required: Int) {
    if (required > count) count = required
  }

  /** Copies the first elements of [source] into [dest], as many as [dest] holds. */
  protected fun copy(source: T, dest: T): T {
    System.arraycopy(source, 0, dest, 0, dest.sizeOf())
    return dest
  }
}
