/*
 * Holds four string keys, each decoded once by StringDecoder.decode when the object first loads.
 */
package unnamed

object Constants {

    @JvmField
    val firstKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val secondKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val thirdKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val fourthKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

}
