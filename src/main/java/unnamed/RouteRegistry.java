/*
 * Registers five class pairs with ModuleManager, each keyed by the first class's canonical name
 * and mapped to the second class.
 */
package unnamed;

public class RouteRegistry {

    private static void registerClassMapping(Class<?> source, Class<?> target) {
        // getCanonicalName returns null for local or anonymous classes, which would then be
        // registered under a null key.
        String sourceClassName = source.getCanonicalName();
        target.getCanonicalName();
        ModuleManager.register(sourceClassName, target);
    }

    public static void registerAll(){
        registerClassMapping(UpdateUi.class, AlipayAuthHelper.class);
        registerClassMapping(InnerBuyConfig.class, InnerBuyConfigImpl.class);
        registerClassMapping(ServiceConstants.class, SdkInitializer2.class);
        registerClassMapping(ContextInitializer.class,AdPreloader.class);
        registerClassMapping(AdListener3.class,WxLoginPayHandler.class);
    }

}
