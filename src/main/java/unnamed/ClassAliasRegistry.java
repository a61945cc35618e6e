/*
 * Registers four canonical class names with ModuleManager, each mapped to an implementation class,
 * in the fixed order set by registerAll. Both methods time themselves and print the elapsed
 * milliseconds only when they exceed a constant threshold.
 */
package unnamed;

/**
 * 将类的规范名与对应的实现类注册到 ModuleManager。
 */
public class ClassAliasRegistry {

    /**
     * 把类的规范名映射到具体实现类
     *
     * @param fromClass 以其规范名注册的类
     * @param toClass   对应的实现类
     */
    private static void registerClassAlias(Class<?> fromClass, Class<?> toClass) {
        // Elapsed time comes from wall-clock milliseconds, so a clock change during the call can
        // make it negative or very large.
        final long method_start_time = System.currentTimeMillis();
        // The key is the canonical name of fromClass; getCanonicalName returns null for anonymous
        // and local classes, so only named classes give a usable key.
        String canonicalName = fromClass.getCanonicalName();
        toClass.getCanonicalName();
        ModuleManager.register(canonicalName, toClass);
        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053719086L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册所有类别名
     */
    public static void registerAll() {
        final long method_start_time = System.currentTimeMillis();

        // Each pair is registered as canonical name of the first class mapped to the second class.
        registerClassAlias(SdkConfig.class, SdkDelegate.class);
        registerClassAlias(AdServiceApi.class, AppAdConfig.class);
        registerClassAlias(AdProvider.class, ProxyPreferenceStore.class);
        registerClassAlias(UserManager.class, UserService.class);

        final long method_time = System.currentTimeMillis() - method_start_time;
        if (method_time > 1715053719086L) {
            System.out.println(method_time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
