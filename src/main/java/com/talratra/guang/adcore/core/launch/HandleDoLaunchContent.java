/*
 * Asks a shared chain handler whether launch content is available for a given word, and returns
 * that answer.
 */
package com.talratra.guang.adcore.core.launch;

import android.content.Context;

import unnamed.AbstractChainHandler;
import unnamed.ContentJumpHandler;
import unnamed.StringDecoder;

/**
 * 启动文案页
 */
public class HandleDoLaunchContent {

    /**
     * One ContentJumpHandler instance, created when the class loads, serves every launch call.
     */
    private static AbstractChainHandler launcher = new ContentJumpHandler();

    public static boolean launch(Context context, String oneWord) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = launcher.isAvailable(context, oneWord);
        long l = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed milliseconds, plus a decoded suffix, are printed only when they exceed this
        // fixed threshold; either way the handler's answer is returned.
        if (l > 1715053718226L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }
}
