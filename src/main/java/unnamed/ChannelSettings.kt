/*
 * Keeps one process-wide string setting, cached in memory and persisted in an MMKV store named by
 * storeName under settingKey. getValue loads the stored value lazily and saveValue writes cache
 * and store together. observeValue fills an empty setting from ComponentManager's app provider,
 * then passes the current value to a callback. navigateToRoute opens an ARouter destination with
 * routePath as an extra.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class ChannelSettings private constructor() {

    companion object {
        @JvmField
        val storeName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val settingKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Reading Holder.settings forces the nested object to initialize, so the single instance
         * is created once, under JVM class-initialization locking.
         */
        private val instance: ChannelSettings = Holder.settings

        @JvmStatic
        fun getInstance(): ChannelSettings {
            return instance
        }
    }

    object Holder {
        val settings: ChannelSettings = ChannelSettings()
    }

    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val initFlag = AtomicBoolean(false)
    var routePath: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var cachedValue = ""

    // Loaded from MMKV on first read
    fun getValue(): String {
        if (cachedValue.isEmpty()) {
            // While the cache is empty, every call reads MMKV again; a missing or null stored
            // value becomes the empty string.
            cachedValue = MmkvManager.getInstance().getMMKV(storeName)
                .decodeString(settingKey, "") ?: ""
        }
        return cachedValue
    }

    fun saveValue(newValue: String) {
        // Empty input is ignored, so the value can be replaced but never cleared here.
        if (newValue.isNotEmpty()) {
            cachedValue = newValue
            MmkvManager.getInstance().getMMKV(storeName).encode(settingKey, cachedValue)
        }
    }

    private fun queryComponentValue(): String {
        return ComponentManager.getInstance().getAppProvider().getChannel() ?: ""
    }

    fun observeValue(listener: (String) -> Unit) {
        // If the provider also yields null or empty, saveValue skips it and the listener receives
        // an empty string.
        if (getValue().isEmpty()) {
            saveValue(queryComponentValue())
        }
        listener.invoke(getValue())
    }

    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    fun navigateToRoute() {
        // Nothing is opened while routePath is empty.
        if (routePath.isNotEmpty())
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routePath)
                .navigation()
    }
}
