package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Обёртка, которая разрешает единоразово вызвать [Sequence.iterator]
 * и проксирует вызов на нижестоящую [Sequence].
 */
class ConsumeOnceSequence<T>(
        sequence: Sequence<T>
) : Sequence<T> {

  private val sequence: AtomicReference<Sequence<T>> = AtomicReference(sequence)

  override fun iterator(): Iterator<T> = sequence
          .getAndSet(null)
          ?.iterator()
          ?: error("This sequence can be consumed only once.")

}
