/*
 * Keeps a name-to-class registry of modules and turns it into live instances once. register fills
 * the class map; init creates each registered class through its no-argument constructor, gives it
 * the Application and stores it under the same name; get looks instances up by the canonical name
 * of the requested class, so registration must use that name for get to find the module. Classes
 * registered after init has stored any instance are never created, because init returns early once
 * the instance map is non-empty.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleManager {
    /**
     * Both maps are static and shared by every caller; keys are module names.
     */
    private static final Map<String, Class<?>> moduleClasses = new HashMap<>();
    private static final Map<String, ApplicationHolder2> modules = new HashMap<>();

    public static void init(Application application) {
        long startTime = System.currentTimeMillis();
        // Repeated init calls do nothing once at least one module exists; if every instantiation
        // failed, the map stays empty and a later call tries again.
        if (!modules.isEmpty()) {
            long localTime = System.currentTimeMillis() - startTime;
            if (localTime > 1715053719307L) {
                System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
            return;
        }
        for (Map.Entry<String, Class<?>> entry : moduleClasses.entrySet()) {
            String moduleName = entry.getKey();
            Class<?> moduleClass = entry.getValue();
            ApplicationHolder2 module = null;
            try {
                // Needs an accessible no-argument constructor; any failure, including a class that
                // is not an ApplicationHolder2, is logged and that module is skipped.
                module = (ApplicationHolder2) moduleClass.newInstance();
            } catch (Exception e) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}
                ) +
                        moduleClass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (module != null) {
                module.setApplication(application);
                modules.put(moduleName, module);
            }
        }
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719307L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register(String moduleName, Class<?> moduleClass) {
        long startTime = System.currentTimeMillis();
        moduleClasses.put(moduleName, moduleClass);
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719307L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    @Nullable
    public static <T extends ApplicationHolder2> T get(Class<T> clazz) {
        long startTime = System.currentTimeMillis();
        Object obj = modules.get(clazz.getCanonicalName());
        // Returns null when nothing is stored under that name; the cast to T is unchecked here.
        T result = obj != null ? (T) obj : null;
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719307L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
