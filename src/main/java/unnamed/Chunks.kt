/*
 * Splits a list into consecutive chunks of a fixed size, with a shorter chunk at the end if
 * needed.
 */
package unnamed

class Chunks {
    companion object {
        /**
         * For 10 items and chunkSize 4, count is (10+3)/4 = 3, giving chunks 0..4, 4..8 and 8..10.
         * An empty list gives no chunks. A chunkSize of zero throws ArithmeticException. Each
         * chunk is a subList view of the input.
         */
        fun <T> chunked(list: List<T>, chunkSize: Int): List<List<T>> {
            val size = list.size
            val count = (size + chunkSize - 1) / chunkSize
            val result = ArrayList<List<T>>(count)
            for (i in 0 until count) {
                val start = i * chunkSize
                val end = minOf((i + 1) * chunkSize, size)
                result.add(list.subList(start, end))
            }
            return result
        }
    }
}
