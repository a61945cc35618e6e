package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import unnamed.AppConfigProvider;
import unnamed.AppContext;
import unnamed.AppInitializer2;
import unnamed.ClassAliasRegistry;
import unnamed.ConfigHolder;
import unnamed.LaunchConfig;
import unnamed.ModuleManager;
import unnamed.RouteRegistry;

/**
 * The app's Application: hands itself to the app's context holders ({@link AppContext}, and {@link ConfigHolder}
 * that {@code AppHelper.getApplication()} reads), starts ARouter with the route classes, registers the app's
 * modules ({@link RouteRegistry}, {@link ClassAliasRegistry}: nothing else calls them) and makes them
 * ({@link ModuleManager}, where {@code ModuleManager.get} finds them), then runs the start of
 * {@link AppInitializer2}: its app-create step and the start with a launch configuration (the SDK init follows
 * when {@link MainActivity} is created, through the activity life cycle that the app-create step registers).
 * EventBus finds the subscriber methods by their annotations: {@code EventBusSubscriberIndex} names them by hidden
 * strings, which decode to nothing here, so an EventBus built with that index could not register them.
 */
public class MainApplication extends Application {

    /** The route classes (ARouter's own and the drama module's) that ARouter's register plugin names at build time. */
    private static final String[] ROUTE_CLASSES = {"ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$drama", "ARouter$$Providers$$drama"};

    @Override
    public void onCreate() {
        super.onCreate();
        // The holders are filled before any of the registrations and initializers below run.
        AppContext.appContext = this;
        ConfigHolder.getInstance().setConfig(new AppConfigProvider(this));
        // Must come before ARouter.init, which loads what register has recorded.
        registerRoutes();
        ARouter.init(this);
        RouteRegistry.registerAll();
        ClassAliasRegistry.registerAll();
        ModuleManager.init(this);
        // The app-create step runs before start, since it registers the activity life cycle that
        // the later SDK init follows.
        AppInitializer2.getInstance().onAppCreate();
        AppInitializer2.getInstance().start(new LaunchConfig());
    }

    /**
     * Makes the calls that ARouter's register plugin writes into {@link LogisticsCenter} (its other way, a scan of
     * the app's dex files, finds nothing on the JVM); before {@code ARouter.init}, which then finds its services.
     */
    private static void registerRoutes() {
        try {
            // register is not public, so it is reached by reflection. If ARouter lacks it, the
            // exception is rethrown as IllegalStateException and the app start fails.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : ROUTE_CLASSES) {
                // For example: "com.alibaba.android.arouter.routes.ARouter$$Root$$drama".
                register.invoke(null, "com.alibaba.android.arouter.routes." + name);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
