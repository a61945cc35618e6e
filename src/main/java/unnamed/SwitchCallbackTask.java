package unnamed;

/**
 * Applies the switch result to the config manager; posted to the main thread.
 */
public class SwitchCallbackTask implements Runnable {

    public final SwitchCallback switchCallback;
    public final boolean enabled;

    public SwitchCallbackTask(SwitchCallback switchCallback, boolean enabled) {
        this.switchCallback = switchCallback;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        switchCallback.configManager.onConfigChecked(switchCallback.params, enabled);
    }
}
