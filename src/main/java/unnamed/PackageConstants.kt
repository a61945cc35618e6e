/*
 * Exposes one string, decoded by StringDecoder when the companion initialises, as a static field
 * that Java can read.
 */
package unnamed

class PackageConstants {
    companion object {
        @JvmField
        val packageName: String = StringDecoder.decode(
     byteArrayOf(),
     byteArrayOf()
  )
    }
}
