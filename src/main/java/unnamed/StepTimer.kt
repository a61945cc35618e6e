package unnamed

object StepTimer {
    private var lastCallTime: Long = 0L

    @JvmField
    val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var callCount: Int = 1
    // Counter of the steps recorded after the first one.

    fun logStep(s: String) {
        /**
         * Builds a message for a step with the time elapsed since the previous step.
         * On the first call the message has no time difference.
         *
         * @param s The label for the step.
         */

        val currentTimeMillis = System.currentTimeMillis()

        if (this.lastCallTime == 0L) {
            this.lastCallTime = currentTimeMillis  // Set initial call time.
            StringBuilder().append(s).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            callCount++  // Increment the call counter.

        val sb = StringBuilder()
            sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            sb.append(callCount)
            sb.append(",")
            sb.append(s)
            sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (currentTimeMillis - this.lastCallTime))
        }

        // Update the last call time with the current timestamp.
        this.lastCallTime = currentTimeMillis
    }
}
