/*
 * Uploads a display count through StatisticNetModel only when it exceeds the last count stored in
 * MMKV, and saves it on success so that equal or smaller counts are skipped later. The stored
 * count is read lazily into cachedCount, and saveCount updates memory and MMKV together.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * 次数上报，并缓存已上报的次数。
 *
 */
object ShowCountManager {

    @JvmField
    val LOG_PREFIX = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    const val STATUS_DEFAULT = -1
    const val STATUS_UNKNOWN = -2
    const val STATUS_FAILED = -3
    const val STATUS_NOT_SHOWN = -4
    @JvmField
    val KEY_SHOW_COUNT = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun reportShowCount(local: Int) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + local +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedCount
        // Example: with 3 cached, reporting 3 returns early and reporting 4 uploads. Nothing is
        // saved until the success callback runs, so a failed upload leaves the cache at 3.
        if (local <= cachedCount) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            StatisticNetModel.Companion.getInstance().uploadShowCount(local,
                { onReportSuccess(local, it) },
                { onReportError(local, it) })
        } catch (e: Exception) {
            e.stackTrace
            val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }

    private fun onReportSuccess(local: Int, data: JSONObject) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + local
        saveCount(local)
    }

    private fun onReportError(local: Int, error: VolleyError) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + local
    }

    // -5 表示尚未从 MMKV 读取。
    private var cachedCount = -5
        get() {
            // -5 is also the result when the key is absent or MMKV is unavailable, so in that case
            // the store is read again on each access.
            if (field == -5) {
                field = MMKV.defaultMMKV()?.getInt(KEY_SHOW_COUNT, -5) ?: -5
            }
            return field
        }

    private fun saveCount(count: Int) {
        cachedCount = count
        MMKV.defaultMMKV()?.putInt(KEY_SHOW_COUNT, count)
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count
    }
}
