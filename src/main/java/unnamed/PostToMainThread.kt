package unnamed

/** Runs the task on the main thread ([ThreadHelper.postToMainThread]). */
fun postToMainThread(task: () -> Unit) {
    // task is wrapped in a new lambda matching ThreadHelper's parameter type.
    ThreadHelper.postToMainThread { task() }
}
