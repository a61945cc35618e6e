/*
 * Holds two strings that are decoded once, when the companion object initialises, and exposes them
 * as Java static fields.
 */
package unnamed

class Labels {
    companion object {
        @JvmField
        val label: String = StringCipher.decrypt(byteArrayOf(), byteArrayOf())

        @JvmField
        val description: String = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
    }
}
