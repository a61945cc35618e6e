/*
 * Creates a new ConfigLoader for the given module name on every call, with no caching, and prints
 * the elapsed time if it passes a fixed threshold.
 */
package unnamed;

/**
 * Describe:模块工厂
 */
public final class ModuleFactory {
    public static ConfigLoader create(String module) {
        long time = System.currentTimeMillis();
        ConfigLoader module1 = new ConfigLoader(module);
        long delay = System.currentTimeMillis() - time;
        if (delay > 1715053725633L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return module1;
    }
}
