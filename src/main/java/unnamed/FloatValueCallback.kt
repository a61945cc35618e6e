package unnamed

interface FloatValueCallback {
    /**
     * Callback interface for handling float values.
     */

    fun onStartChanged(value: Float)

    fun onEndChanged(value: Float)

    fun onProgressChanged(value: Float)
}
