/*
 * Groups routing keys and codes: one route key on RouteConstants, two compile-time integer codes
 * in CodeConstants and thirty-one parameter keys in ParamKeys. Every string comes from
 * StringDecoder.decode and is evaluated when its companion is first initialized. @JvmField exposes
 * each string as a static field, so Java callers read it without a getter.
 */
package unnamed

class RouteConstants {
    /**
     * routeKey is computed once, when this companion initializes, separately from the nested
     * classes' companions.
     */
    companion object {
        @JvmField
        val routeKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    class CodeConstants {
        companion object {
            /**
             * As const values, codeOne and codeTwo are inlined into calling code, so callers must
             * be recompiled to see changed numbers.
             */
            const val codeOne = 1
            const val codeTwo = 2
        }
    }

    class ParamKeys {
        /**
         * All thirty-one keys are initialized together the first time any one of them is read,
         * each by its own StringDecoder.decode call. An exception in any decode fails
         * initialization of the whole companion, and every key becomes unreadable.
         */
        companion object {
            @JvmField
            val paramKey1: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey3: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey4: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey5: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey6: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey7: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey8: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey9: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey10: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey11: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey12: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey13: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey14: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey15: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey16: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey17: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey18: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey19: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey20: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey21: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey22: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey23: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey24: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey25: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey26: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey27: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey28: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey29: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey30: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val paramKey31: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
