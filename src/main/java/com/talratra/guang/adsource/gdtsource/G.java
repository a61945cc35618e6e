/*
 * Registers one ad-source binding with ProviderRegistry at startup through the androidx.startup
 * Initializer contract. The create method calls initGdtSource, which takes the BindingInfo built
 * by newAdSourceInfo and adds it to the registry. That BindingInfo targets GdtAdLoader, returns
 * GdtSdkAdapter, uses type code 30002, and carries a decoded key and method name. The dependencies
 * method returns an empty list, so this initializer needs no other to run first. Each method
 * prints its elapsed milliseconds only past a fixed threshold.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.BindingInfo;
import unnamed.GdtAdLoader;
import unnamed.GdtSdkAdapter;
import unnamed.ProviderRegistry;
import unnamed.StringDecoder;

/**
 * 广点通初始化广告信息
 */
public class G implements Initializer {

    private BindingInfo newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        BindingInfo info = new BindingInfo();
        info.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.returnType = GdtSdkAdapter.class;
        info.targetClass = GdtAdLoader.class;
        // Type code 30002 is shared with the k initializer, while B and C register under 30001.
        info.type = 30002;
        info.methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718511L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initGdtSource(context);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718511L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // With no dependencies declared, androidx.startup can run this initializer in any order
        // relative to the others.
        List list = Collections.emptyList();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718511L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean initGdtSource(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // A new BindingInfo is created per call, so repeated calls pass separate objects to
        // addConfig.
        ProviderRegistry.addConfig(newAdSourceInfo());
        // The result is fixed to true and does not reflect anything addConfig reports.
        Boolean result = true;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718511L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
