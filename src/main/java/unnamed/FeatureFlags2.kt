/*
 * Holds mutable on/off flags that all default to false, and as a data class its equality and copy
 * cover every flag.
 */
package unnamed

// 功能相关标志位
data class FeatureFlags2(
    var newUser: Boolean = false,
    var dismissed: Boolean = false,
    var awardReceived: Boolean = false,
    var loadingShown: Boolean = false,
    var tipShown: Boolean = false,
    var timberPaused: Boolean = false,
    var dialogShown: Boolean = false,
    var unlockShown: Boolean = false,
    var buyPageOpened: Boolean = false,
    var floatWindowShown: Boolean = false,
    var tabsShown: Boolean = false,
    var openTimber: Boolean = false,
    var visible: Boolean = false
) {
    /**
     * Sets four flags to true in one call and clears none, so flags already set stay set.
     */
    fun activateCore() {
        this.newUser = true
        this.tipShown = true
        this.timberPaused = true
        this.dialogShown = true
    }
}
