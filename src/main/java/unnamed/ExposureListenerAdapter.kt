package unnamed

/**
 * ExposureListenerAdapter is a base class that provides default implementations for various
 * exposure event callbacks.
 * Developers can extend this class and override the methods they are interested in, without needing
 * to implement all callback methods.
 */
abstract class ExposureListenerAdapter {


    /**
     * Callback triggered when the exposure event's content duration data becomes available.
     * @param dramaId The ID of the exposed content/drama.
     * @param duration The duration data.
     */
    open fun onExposureDuration(dramaId: Int, duration: Long) {}


    /**
     * Callback triggered when the first exposure event occurs.
     * @param properties Optional parameters associated with the event.
     */
    open fun onFirstExposure(properties: Map<String, Any?>?) {}


    /**
     * Callback for when an item selection event occurs.
     * @param dramaInfo The information of the drama content, encapsulated in a DramaInfo object.
     * @param listener The interface to receive a callback when the drama is rewarded.
     * @param properties Optional properties associated with the event.
     */
    open fun onExposureEvent(dramaInfo: DramaInfo?, listener: DramaRewardListener?, properties: Map<String, Any?>?) {}


    /**
     * Callback triggered when the second exposure event occurs.
     * @param properties Optional parameters associated with the event.
     */
    open fun onSecondExposure(properties: Map<String, Any?>?) {}


    /**
     * Callback triggered when the third exposure event occurs.
     * @param properties Optional parameters associated with the event.
     */
    open fun onThirdExposure(properties: Map<String, Any?>?) {}


    /**
     * Callback triggered when exposure starts.
     */
    open fun onExposureStart() {}


    /**
     * Callback triggered when exposure events are sent in a batch.
     * @param events A list of exposure event maps.
     */
    open fun onExposureBatch(events: List<Map<String, Any?>>?) {}


    /**
     * Callback triggered when an exposure error occurs.
     * @param errorCode The error code.
     * @param errorMessage The error message.
     * @param properties Optional parameters associated with the event.
     */
    open fun onExposureError(errorCode: Int, errorMessage: String?, properties: Map<String, Any?>?) {}

    /**
     * Callback triggered when a new exposure check occurs.
     * @param dramaInfo The information about the drama being exposed.
     * @param preCheck The pre-exposure check status.
     * @param properties Optional parameters associated with the event.
     * @return Whether the next operation should proceed.
     */
    open fun onExposureCheck(dramaInfo: DramaInfo?, preCheck: Int, properties: Map<String, Any?>?): Boolean {
        return false
    }

    /**
     * Callback triggered when the exposure event's content details data becomes available.
     * @param properties Optional parameters associated with the event.
     */
    open fun onExposureDetail(properties: Map<String, Any?>?) {}

    /**
     * Callback triggered when the exposure event's content information is updated.
     * @param properties Optional parameters associated with the event.
     */
    open fun onExposureUpdate(properties: Map<String, Any?>?) {}

    /**
     * Callback triggered when an exposure event is closed.
     * @param properties Optional parameters associated with the event.
     */
    open fun onExposureClose(properties: Map<String, Any?>?) {}

    /**
     * Callback triggered when the exposure event's content count data becomes available.
     * @param dramaId The ID of the exposed content/drama.
     * @param properties Optional parameters associated with the event.
     */
    open fun onExposureCount(dramaId: Int, properties: Map<String, Any?>?) {}

    /**
     * Interface for listening to drama reward events.
     */
    interface DramaRewardListener {
        /**
         * Called when the drama reward is received.
         */
        fun onDramaRewardArrived()
    }
}
