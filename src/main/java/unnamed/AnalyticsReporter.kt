/*
 * Builds small JSON analytics events and hands each to trackEvent together with an event name from
 * StringDecoder.decode. buildEvent fills every event with the same three fields: a level string, a
 * numeric type and the current EventReporter2.isEnabled() value. The start, type-two and
 * type-three reports each go out at most once per process, because an atomic flag gates them. The
 * count, result and details reports go out on every call, with their arguments joined into the
 * level string.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AnalyticsHelper.trackEvent
import org.json.JSONException
import org.json.JSONObject

object AnalyticsReporter {
    private val startReported: AtomicBoolean = AtomicBoolean(false)
    private val typeTwoReported: AtomicBoolean = AtomicBoolean(false)
    private val typeThreeReported: AtomicBoolean = AtomicBoolean(false)
    private val spareFlag: AtomicBoolean = AtomicBoolean(false)

    /**
     * Puts the level, the type and the live isEnabled() value under three keys from
     * StringDecoder.decode. A JSONException is printed, and the object is still returned with
     * whatever fields went in before the failure.
     */
    private fun buildEvent(level: String, type: Int): JSONObject {
        val obj = JSONObject()

        try {
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), level)
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            obj.put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
            EventReporter2.isEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return obj
    }

    fun reportTypeTwo(level: String) {
        // compareAndSet lets only the first caller on any thread through and blocks every later
        // call; nothing here sets the flag back to false.
        if (this.typeTwoReported.compareAndSet(false, true)) {
            val event = this.buildEvent(level, 2)
            trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    fun reportTypeThree(level: String) {
        if (this.typeThreeReported.compareAndSet(false, true)) {
            val event = this.buildEvent(level, 3)
            trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    fun reportStart() {
        if (this.startReported.compareAndSet(false, true)) {
            val event = this.buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    fun reportCount(count: Int) {
        // The level is a decoded prefix followed by the count, so a count of 7 gives that prefix
        // plus "7"; the type is 5.
        val event = this.buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count, 5)
        trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    fun reportResult(count: Int, success: Boolean) {
        // The level is the count, then a decoded separator, then one of two decoded strings chosen
        // by success; the type is 4.
        val event = this.buildEvent(count.toString() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (if (success)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else
                StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            4)
        trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    fun reportDetails(count: Int, first: Boolean, second: Boolean, third: Boolean) {
        // The level is the count, a decoded separator and the three flags joined by underscores,
        // so 3, true, false, true ends in "3" + separator + "true_false_true"; the type is 6.
        val event = buildEvent(count.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + first + "_" + second + "_" + third, 6)
        trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }
}
