/*
 * Lazily creates one shared JsonResultListener: getInstance uses double-checked locking on the
 * JsonResultListener class object, and initInstance chooses the implementation from the SdkConfig
 * module. Once set, the instance is never replaced, so later SdkConfig changes have no effect.
 */
package unnamed;

/**
 * JsonResultListener 实例提供者
 * 日志功能未启用且配置了自定义实现类时，通过反射创建该类的实例，否则使用默认的EventTracker2实例
 */
public class ImplLoader {

    // 使用volatile关键字确保多线程间变量的可见性
    private static volatile JsonResultListener instance;

    /**
     * 获取JsonResultListener的单例实例
     * @return JsonResultListener的实例
     */
    public static JsonResultListener getInstance() {
        long startTime = System.currentTimeMillis();

        try {
            // 双重检查锁定初始化单例
            if (instance == null) {
                // Locking on JsonResultListener.class means any other code that synchronizes on
                // that class object contends with this initialization.
                synchronized (JsonResultListener.class) {
                    if (instance == null) {
                        // 初始化单例的逻辑
                        initInstance();
                    }
                }
            }
            JsonResultListener result = instance;
            return result;
        } finally {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1715053718278L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 初始化单例实例的私有方法
    private static void initInstance() {
        // Runs only under the lock taken in getInstance. It assumes ModuleManager returns a
        // non-null SdkConfig; otherwise a NullPointerException propagates out of getInstance and
        // instance stays null.
        long startTime = System.currentTimeMillis();
        // 获取SDK配置模块
        SdkConfig sdkConfig = ModuleManager.get(SdkConfig.class);
        // 日志功能已启用或不存在自定义实现类时使用默认实现
        if (sdkConfig.isLogEnabled() || sdkConfig.getActivityClass() == null) {
            // 初始化默认的EventTracker2实例
            instance = new EventTracker2();
        } else {
            // 获取自定义实现类的Class对象
            Class<? extends JsonResultListener> implClass = sdkConfig.getActivityClass();
            try {
                // 反射创建实例
                instance = implClass.newInstance();
            } catch (Exception e) {
                // 创建失败时回退到默认的EventTracker2实例
                instance = new EventTracker2();
            }
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1715053718278L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
