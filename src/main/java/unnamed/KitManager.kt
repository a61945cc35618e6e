/*
 * Offers a Java-callable static facade whose methods all have empty bodies. Calls to initialise,
 * configure, start, stop or release kits keep no state and need no particular order.
 */
package unnamed

import android.app.Application
import kotlin.jvm.JvmStatic

/**
 * No-op kit manager: every entry point accepts its arguments and does nothing.
 */
object KitManager {

    @JvmStatic
    fun initKits(app: Application, listKits: List<PaymentKit>) {
    }

    @JvmStatic
    fun initWithKits(app: Application, listKits: List<PaymentKit>, productId: String) {
    }

    @JvmStatic
    fun initWithKitMap(app: Application, mapKits: LinkedHashMap<String, List<PaymentKit>>) {
    }

    @JvmStatic
    fun initWithKitMapAndId(app: Application, mapKits: LinkedHashMap<String, List<PaymentKit>>, productId: String) {
    }

    @JvmStatic
    fun init(app: Application, productId: String) {
    }

    @JvmStatic
    fun setCallback(callback: FileExportListener) {
    }

    @JvmStatic
    fun release() {
    }

    @JvmStatic
    fun addInterceptor(interceptor: KitInterceptor) {
    }

    @JvmStatic
    fun addExtInterceptor(extInterceptorProxy: ExtInterceptors.ExtInterceptorProxy) {
    }

    @JvmStatic
    fun setPort(port: Int) {
    }

    @JvmStatic
    fun setListener(callback: KitEvents.Listener2?) {
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        // Always reports disabled, so callers that check isEnabled() before doing work will skip
        // it.
        return false
    }

    @JvmStatic
    fun start() {
    }

    @JvmStatic
    fun stop() {
    }

    @JvmStatic
    fun warmUp() {
    }

    @JvmStatic
    fun prepare() {
    }

    @JvmStatic
    fun setup(app: Application) {
    }

    @JvmStatic
    fun setAlwaysShow(alwaysShow: Boolean) {
    }

    @JvmStatic
    fun enableAnalytics() {
    }

    @JvmStatic
    fun setExtraParams(map: MutableMap<String, String>) {
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
    }

}
