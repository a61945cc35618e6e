/*
 * Registers one ad-source binding with ProviderRegistry at app startup through the
 * androidx.startup Initializer contract. The create method runs initBaiduSource, which builds a
 * BindingInfo and adds it to the registry. That BindingInfo uses BaiduSdkAdapter as its target
 * class, PermissionAdInitializer as its return type, type code 30001, and a decoded key and method
 * name. The dependencies method returns an empty list, so no other initializer has to run first.
 * Each method times its own body and prints the elapsed milliseconds with a decoded suffix only
 * when the time is past a fixed threshold.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.BaiduSdkAdapter;
import unnamed.BindingInfo;
import unnamed.PermissionAdInitializer;
import unnamed.ProviderRegistry;
import unnamed.StringDecoder;

public class B implements Initializer {

    @NonNull
    public Boolean initBaiduSource(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh BindingInfo is built on each call, so calling this twice hands addConfig two
        // separate objects.
        ProviderRegistry.addConfig(buildBaiduSourceInfo());
        // The result is fixed to true; nothing from addConfig feeds into it.
        Boolean result = true;
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1715053719254L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initBaiduSource(context);
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1715053719254L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty dependency list lets androidx.startup run this initializer without ordering it
        // after any other.
        List list = Collections.emptyList();
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1715053719254L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 构建 百度SDK 广告初始化信息
     */
    private BindingInfo buildBaiduSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        BindingInfo info = new BindingInfo();
        info.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.returnType = PermissionAdInitializer.class;
        info.targetClass = BaiduSdkAdapter.class;
        // Type code 30001 matches the code used by the C initializer and differs from the 30002
        // used by G and k.
        info.type = 30001;
        info.methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053719254L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

}
