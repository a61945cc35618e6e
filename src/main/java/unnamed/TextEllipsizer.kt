/*
 * Cuts strings longer than maxLength to maxLength - 3 characters plus StringDecoder's result; e.g.
 * 10 characters with maxLength 8 keep 5.
 */
package unnamed

object TextEllipsizer {
  fun truncate(str: String, maxLength: Int): String {
    return if (str.length > maxLength) {
      str.substring(
          0,
          maxLength - 3
      ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    } else str
  }
}
