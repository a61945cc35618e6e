/*
 * Holds six string keys, each produced by StringDecoder.decode when the object first initializes
 * and exposed as a static field through @JvmField.
 */
package unnamed

object StringConstants {
    @JvmField
    val keyPrimary: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keySecondary: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyTertiary: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyQuaternary: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyQuinary: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keySenary: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
