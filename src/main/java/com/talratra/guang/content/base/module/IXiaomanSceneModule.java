/*
 * Defines a plugin contract that yields a XiaomanEntrance for a tag and a XiaomanFragment for an
 * Activity, scene id, entrance tag and tab id, plus a fallback implementation. The nested
 * DefaultModule records one error text through LogUtil on each call and then returns a newly
 * created default object, FunctionXiaomanEntrance or SimpleXiaomanFragment. Callers therefore
 * always receive a non-null result, while every argument is ignored.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.StringDecoder;
import unnamed.Plugin;
import unnamed.LogUtil;

@Keep
public interface IXiaomanSceneModule extends Plugin {
    XiaomanEntrance loadEntrance(String tag);

    XiaomanFragment loadFragment(Activity activity,
                                 String sceneId,
                                 String entranceTag,
                                 String tabId);

    /**
     * Holds no state, so each call is independent and returns a new object rather than a shared
     * one.
     */
    @Keep
    final class DefaultModule extends DefaultInfo implements IXiaomanSceneModule {
        private static final String ERROR_MSG = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        @Override
        public XiaomanEntrance loadEntrance(String tag) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtil.recordError(ERROR_MSG);
            // A new entrance is created on each call, and the tag has no effect on what is
            // returned.
            XiaomanEntrance.FunctionXiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053725622L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity,
                                            String sceneId,
                                            String entranceTag,
                                            String tabId) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtil.recordError(ERROR_MSG);
            // Returned even when activity or any of the ids is null, because none of them is read.
            XiaomanFragment.SimpleXiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053725622L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }
    }
}
