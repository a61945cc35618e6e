package unnamed

 class ThrottleTask(val checkTask: Runnable) : ExposureStrategy() {

    @Volatile
    var ready = true

    override fun execute() {
        if (ready) {
            ready = false
            handler.removeCallbacks(checkTask)
            // the check runs after the delay; further calls are ignored until then
            val runnable = {
                checkTask.run()
                ready = true
            }
            handler.postDelayed(runnable, 500L)
        }
    }
}
