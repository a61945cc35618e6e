package unnamed

/**
 * LifecycleController whose resume, pause and destroy calls do nothing.
 */
class NoOpLifecycle : LifecycleController {
    override fun resume() {}
    override fun pause() {}
    override fun destroy() {}
}
