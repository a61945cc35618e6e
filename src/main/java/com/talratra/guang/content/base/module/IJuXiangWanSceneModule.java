/*
 * Defines a plugin contract for a scene that takes a LoadCallback3 listener, a JuXiangWanLabel
 * choosing what to show, and a start call with an Activity and a SceneConfig, plus a fallback
 * implementation. In the nested DefaultModule each of the three methods records the same error
 * text through LogUtil and ignores its arguments, so a caller handed the fallback keeps running
 * but nothing is set up or started.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.StringDecoder;
import unnamed.LoadCallback3;
import unnamed.Plugin;
import unnamed.LogUtil;

@Keep
public interface IJuXiangWanSceneModule extends Plugin {
    void setListener(LoadCallback3 callback3);

    void setShowModule(JuXiangWanLabel label);

    void startSdk(Activity activity, SceneConfig sceneConfig);

    /**
     * Holds no state, and every call only records ERROR_MSG, so calls may come in any order or be
     * repeated with the same effect.
     */
    @Keep
    final class DefaultModule extends DefaultInfo implements IJuXiangWanSceneModule {
        /**
         * Decoded once when the class initialises and shared by all three methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        @Override
        public void setListener(LoadCallback3 callback3) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtil.recordError(ERROR_MSG);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053725621L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel moduleLabel) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtil.recordError(ERROR_MSG);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053725621L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void startSdk(Activity activity, SceneConfig sceneConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtil.recordError(ERROR_MSG);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053725621L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
