/*
 * Pairs an event name and JSON properties with an exposure config; config is var, so it can be
 * replaced after construction.
 */
package unnamed

import org.json.JSONObject

data class ViewExposureData(
    val eventName: String? = null,
    val properties: JSONObject? = null,
    var config: ViewExposureConfig? = null,
)
