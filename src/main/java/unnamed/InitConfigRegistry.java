/*
 * Remembers which InitConfig objects have been marked, in a static insertion-ordered map shared by
 * all callers.
 */
package unnamed;

import com.bytedance.applog.InitConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class InitConfigRegistry {

    public static final InitConfigRegistry INSTANCE = new InitConfigRegistry();

    public static final Map<InitConfig, Boolean> handledConfigs = new LinkedHashMap();

    @JvmStatic
    @NotNull
    public static final Object markConfigHandled(@NotNull InitConfig config) {
        // On the first call for a config it stores TRUE and returns CollectionsJVM.INSTANCE; later
        // calls find the stored entry and return that Boolean instead.
        Map<InitConfig, Boolean> map = handledConfigs;
        Object value = (Boolean) map.get(config);
        if (value == null) {
            map.put(config, Boolean.TRUE);
            value = CollectionsJVM.INSTANCE;
        }
        return value;
    }

    @JvmStatic
    public static final boolean isConfigHandled(@NotNull InitConfig config) {
        Boolean value = (Boolean) handledConfigs.get(config);
        // A config that was never marked reads as false.
        return value != null ? value : false;
    }
}
