/*
 * Registers Baidu content as a content loader that reports the fixed code 3001. nativeInit
 * registers an activity lifecycle tracker on its first call and loads the module config on every
 * call, and its result tells whether that load succeeded. Once initialized, loadInfo hands the
 * caller's listener a BaiduContentProvider together with a list of channel ids. createLoader
 * builds the same provider directly, with no initialization or listener checks.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaiduContentProvider;
import unnamed.ContentLoadListener;
import unnamed.ContentFragmentFactory;
import unnamed.LoadConfig;
import unnamed.BaseInitializer;
import unnamed.ContentLoaderFactory;
import unnamed.StringDecoder;
import unnamed.ConfigLoader;
import unnamed.ModuleFactory;
import unnamed.ContentOptions;
import unnamed.ActivityLifecycleTracker2;

/**
 * 百度加载器.
 */
public final class BaiduModule extends BaseInitializer implements ContentLoaderFactory {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * true：第一次注册应用生命周期.
     */
    private boolean lifecycleRegistered = true;

    /**
     * Returns the decoded code name afresh on each call.
     */
    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Builds a new provider on every call and keeps no reference to it.
     */
    @Override
    public ContentFragmentFactory createLoader(Context context, LoadConfig params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        BaiduContentProvider baiduContentProviderJavaClass = new BaiduContentProvider(context, params, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduContentProviderJavaClass;
    }

    /**
     * Constant 3001, independent of any state or initialization.
     */
    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    /**
     * Delivers the provider through the LoadConfig's loader. Both guards return silently, so the
     * caller gets no callback when the module is not initialized or no loader is set.
     */
    @Override
    public void loadInfo(Context context, LoadConfig params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        if (!checkInit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 未初始化.
            return;
        }
        ContentLoadListener contentLoadListener = params.getLoader();
        if (contentLoadListener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 未设置回调.
            return;
        }
        // Only a null list is replaced. An empty channelIds list is passed on empty.
        List<String> strings = config.channelIds;
        if (strings == null) {
            strings = new ArrayList<>();
            // The default is the single channel "1090".
            strings.add(String.valueOf(1090));
        }
        // A new provider is created for each delivery, paired with the chosen channel list.
        contentLoadListener.onLoaded(new BaiduContentProvider(context, params, config), strings);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag starts true, so only the first call registers the lifecycle tracker. Every call,
     * including later ones, reloads the module config.
     */
    @Override
    public boolean nativeInit(Application application, ContentOptions options) {
        long startTime = System.currentTimeMillis();
        if (lifecycleRegistered) {
            lifecycleRegistered = false;
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker2());
        }
        // Requires module version 30000 or higher.
        ConfigLoader configLoader = ModuleFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMinVersion(30000)
                .setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        configLoader.load(application);
        // The return value reflects whether this call's config load succeeded, whatever earlier
        // calls returned.
        boolean loaded = configLoader.isLoaded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }
}
