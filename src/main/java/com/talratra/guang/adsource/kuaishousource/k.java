/*
 * Registers one ad-source binding with ProviderRegistry at startup through the androidx.startup
 * Initializer contract. The create method calls initKuaishouSource, which adds the BindingInfo
 * built by newAdSourceInfo to the registry. That BindingInfo targets KsAdLoader, returns KsAdSdk,
 * uses type code 30002, and carries a decoded key and method name. The dependencies method returns
 * an empty list, so no other initializer must run before it. Each method prints its elapsed
 * milliseconds only past a fixed threshold.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.BindingInfo;
import unnamed.KsAdLoader;
import unnamed.KsAdSdk;
import unnamed.ProviderRegistry;
import unnamed.StringDecoder;

/**
 * 快手广告初始化信息
 */
public class k implements Initializer {

    private BindingInfo newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        BindingInfo info = new BindingInfo();
        info.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.returnType = KsAdSdk.class;
        info.targetClass = KsAdLoader.class;
        // Type code 30002 is the same code G uses, and it differs from the 30001 used by B and C.
        info.type = 30002;
        info.methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718467L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initKuaishouSource(context);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718467L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty list means this initializer declares no ordering against the other ad-source
        // initializers.
        List list = Collections.emptyList();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718467L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean initKuaishouSource(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds and adds a fresh BindingInfo, so calling this twice hands the registry
        // two separate objects.
        ProviderRegistry.addConfig(newAdSourceInfo());
        // The result is always true, independent of what addConfig does.
        Boolean result = true;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718467L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
