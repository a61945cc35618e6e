package com.talratra.guang.content.baidu;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.network.ContentNetworkController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ContentLoaderFactory;
import unnamed.LoadConfig;
import unnamed.SceneModuleRegistry;
import unnamed.StringPair;

/**
 * The Baidu news feed as the news tabs ask for it: the channel list of a content position (from the position's
 * content config), and one channel's feed page (the content module's fragment for that channel).
 */
public final class BaiduNewsProvider {

    /**
     * Created eagerly and holds no state. Each call builds its own controller or loader.
     */
    private static final BaiduNewsProvider INSTANCE = new BaiduNewsProvider();

    public static BaiduNewsProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the content config of the position {@code pair.second} for the session {@code pair.first} and hands its
     * channel entries to the callback.
     */
    public void requestChannels(Context context, StringPair pair, Function1<Object, Object> callback) {
        // A new controller is made per request and gets its session id before the config request
        // is built.
        ContentNetworkController controller = new ContentNetworkController(context);
        controller.setSessionId(pair.first);
        controller.getContentConfig(pair.second)
                .setListener(config -> {
                    // A null config, or a missing callback, means nothing is called back.
                    if (config != null && callback != null) {
                        callback.invoke(config.channelIds);
                    }
                })
                .requestData();
    }

    /**
     * Builds the feed page of one channel of the content position {@code contentPosId} and hands it to the callback,
     * with the page's reload when the tab asks for refreshing.
     */
    public void requestNewsFragment(Context context, String contentPosId, String channel, boolean needRefresh, int type,
                                    Function2<Fragment, Runnable, Unit> callback) {
        // Only the position id goes into the load config. The channel picks the page within it.
        LoadConfig loadConfig = LoadConfig.newBuilder(contentPosId).build();
        Fragment fragment = SceneModuleRegistry.getModule(ContentLoaderFactory.class)
                .createLoader(context, loadConfig, null).createFragment(channel);
        // Null unless refreshing was asked for and the page is a BaiduInfoFragment. The reference
        // is bound to this fragment, so it reloads only this page.
        Runnable refresh = needRefresh && fragment instanceof BaiduInfoFragment ? ((BaiduInfoFragment) fragment)::requestData : null;
        if (callback != null) {
            callback.invoke(fragment, refresh);
        }
    }
}
