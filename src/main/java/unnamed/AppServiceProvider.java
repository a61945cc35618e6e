/*
 * Base for JSON result listeners that gives subclasses the SdkConfig module; getAppService looks
 * it up from ModuleManager on every call instead of caching it.
 */
package unnamed;

public abstract class AppServiceProvider implements JsonResultListener {
    public SdkConfig getAppService() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkConfig sdkConfig = ModuleManager.get(SdkConfig.class);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkConfig;
    }
}
