/*
 * Optional view exposure settings; @JvmOverloads gives Java callers constructors that omit
 * trailing defaults.
 */
package unnamed

data class ViewExposureConfig @JvmOverloads constructor(
    // 曝光面积比例
    val areaRatio: Float? = null,
    // 是否开启视图研判
    val visualDiagnosis: Boolean? = false,
)
