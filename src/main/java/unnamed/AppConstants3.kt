/*
 * Holds one name string, produced by StringDecoder.decode when the object initializes.
 */
package unnamed

object AppConstants3 {
    @JvmField
    val defaultName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
