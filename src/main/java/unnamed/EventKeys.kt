/*
 * Holds two event key strings in a companion object, each decoded by StringDecoder.decode when the
 * class initializes.
 */
package unnamed

class EventKeys {

    companion object {
        @JvmField
        val firstEventKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val secondEventKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }
}
