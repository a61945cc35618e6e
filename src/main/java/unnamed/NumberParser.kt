/*
 * Reads a Double from a string segment. It returns 1.0 for null or empty input, a negative index,
 * or any exception while splitting or parsing.
 */
package unnamed

/**
 * 数字解析。
 */
object NumberParser {

    fun parseSegment(segment: String?, parseIndex: Int): Double {
        var recoil = 1.0
        if (segment.isNullOrEmpty()) {
            return recoil
        }
        if (parseIndex < 0) {
            return recoil
        }
        try {
            val devices = segment.split(*emptyArray<String>())
            // When split yields one piece and the index is 0, the whole segment is parsed. An
            // index past the piece count throws, so the method falls through to 1.0.
            return if (devices.size == 1 && parseIndex == 0)
                segment.toDouble()
            else
                devices[parseIndex].toDouble().also {
                    recoil = if (it > 0) it else recoil
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return recoil
    }
}
