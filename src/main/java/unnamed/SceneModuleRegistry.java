/*
 * Keeps one shared instance per plugin interface, keyed by that interface's canonical name. The
 * static initializer fills the map once when the class loads, creating each implementation
 * reflectively. getModule then looks instances up by interface, and initModules passes the
 * Application and ContentOptions to every stored instance. Interfaces whose implementation cannot
 * be created are left out, so getModule returns null for them.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

public final class SceneModuleRegistry {
    /**
     * Hashtable synchronizes each access and cannot hold null, so only instances that were
     * actually created are stored. Its iteration order is not defined, so initModules calls init
     * in no fixed order.
     */
    private static final Map<String, Plugin> modules = new Hashtable<>();

    static {
        // Each call pairs an interface key with a fixed implementation class name; this runs once,
        // on first use of the class.
        registerModule(ExtendedListable.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentAdLoader.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentAdapter.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentProvider.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoader2.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static <T extends Plugin> T getModule(Class<T> cls) {
        long time = System.currentTimeMillis();
        // Lookup uses the canonical name, so it must be the same interface that was used at
        // registration; an unregistered one gives null. The cast is unchecked here, so a type
        // mismatch surfaces at the caller's assignment.
        T t = (T) modules.get(cls.getCanonicalName());
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725622L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return t;
    }

    public static void initModules(Application app, ContentOptions opts) {
        long time = System.currentTimeMillis();
        for (Map.Entry<String, Plugin> entry : modules.entrySet()) {
            Plugin module = entry.getValue();
            if (module != null) {
                // init runs on each stored instance every time initModules is called; nothing here
                // guards against a second call.
                module.init(app, opts);
            }
        }

        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725622L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void registerModule(String key, String module) {
        long time = System.currentTimeMillis();
        Plugin instance;
        try {
            // Needs a public no-argument constructor. A missing class, a failing constructor, or a
            // class that is not a Plugin all land in the catch.
            instance = (Plugin) Class.forName(module).newInstance();
        } catch (Exception e) {
            try {
                // As a fallback, the interface name plus a fixed suffix is tried as the
                // implementation class name.
                instance = (Plugin) Class.forName(key + StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();
            } catch (Exception ignored) {
                // Both attempts failed, so the key stays unregistered and the error is dropped.
                instance = null;
            }
        }

        if (instance != null) {
            modules.put(key, instance);
        }

        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725622L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
