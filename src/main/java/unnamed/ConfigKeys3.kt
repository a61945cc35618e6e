/*
 * Three string keys are computed once from StringDecoder.decode and exposed to Java as static
 * fields.
 */
package unnamed

class ConfigKeys3 {
    companion object {
        @JvmField
        val keyOne = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val keyTwo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val keyThree = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
