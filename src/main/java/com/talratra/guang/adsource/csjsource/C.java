/*
 * Registers one ad-source binding with ProviderRegistry at startup through the androidx.startup
 * Initializer contract. The create method calls initCsjSource, which fills a BindingInfo and
 * passes it to addConfig. That BindingInfo uses PangleAdapter as its return type, AdLoaderFactory5
 * as its target class, type code 30001, and a decoded key and method name. The dependencies method
 * returns an empty list, so no ordering against other initializers is required.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory5;
import unnamed.BindingInfo;
import unnamed.PangleAdapter;
import unnamed.ProviderRegistry;
import unnamed.StringDecoder;

/**
 * 穿山甲注册信息初始化
 */
public class C implements Initializer {

    @NonNull
    public Boolean initCsjSource() {
        long currentTimeMillis = System.currentTimeMillis();
        // 构建穿山甲广告信息
        BindingInfo info = new BindingInfo();
        info.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // In B the adapter class is the target and the loader-style class is the return type; here
        // the two roles are set the other way round.
        info.returnType = PangleAdapter.class;
        info.targetClass = AdLoaderFactory5.class;
        info.type = 30001;
        info.methodName = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 注册广告信息
        ProviderRegistry.addConfig(info);
        // The result is always true, whatever addConfig does with the binding.
        Boolean result = true;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053717998L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initCsjSource();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053717998L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty list means androidx.startup may run this initializer without first running any
        // other.
        List list = Collections.emptyList();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053717998L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

}
