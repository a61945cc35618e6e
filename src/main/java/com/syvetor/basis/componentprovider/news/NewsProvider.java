package com.syvetor.basis.componentprovider.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.hh.pangle.center.PangleContentADHelper;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.BaiduContentProvider;
import unnamed.LoadConfig;
import unnamed.NamedValue;
import unnamed.StringPair;
import unnamed.ThreadHelper;
import unnamed.ie0;
import unnamed.m80;

/**
 * The news of the review tabs: the Baidu content feed (its channels, and one channel's page made by the content
 * module's {@link BaiduContentProvider}) and the Pangle news of one channel ({@link PangleContentADHelper}).
 */
public class NewsProvider {

    private final PangleContentADHelper helper;

    public NewsProvider(PangleContentADHelper helper) {
        this.helper = helper;
    }

    /** The channels of the Baidu feed (those of the content config, else its default channel), on the main thread. */
    public void requestChannels(Context context, StringPair user, Function1<? super List<String>, ?> callback) {
        ContentConfig config = new ContentConfig();
        List<String> channels = new ArrayList<>();
        if (config.channelIds != null) {
            channels.addAll(config.channelIds);
        } else {
            channels.add(String.valueOf(config.getChannelId()));
        }
        ThreadHelper.postToMainThread(() -> callback.invoke(channels));
    }

    /** The Baidu feed page of the channel, handed on with the action that reloads it. */
    public void requestNewsFragment(Context context, String contentPosId, String channel, boolean needRefresh, int type,
            Function2<? super Fragment, ? super Runnable, Unit> callback) {
        ContentConfig config = new ContentConfig();
        config.contentPosId = contentPosId;
        config.platform = ContentConfigPlatform.BAIDU.getPlatform();
        config.type = ContentConfigType.INFO.getType();
        Fragment fragment = new BaiduContentProvider(context, LoadConfig.newBuilder(contentPosId).build(), config)
                .createFragment(channel);
        Runnable refresh = () -> {
            if (fragment instanceof BaiduInfoFragment) {
                ((BaiduInfoFragment) fragment).requestData();
            }
        };
        callback.invoke(fragment, refresh);
    }

    /** The Pangle news page of the channel ({@code position}: the content position's name and id). */
    public void loadNewsFragment(Context context, String channel, NamedValue position, ie0<Fragment, m80> callback) {
        ContentConfig config = new ContentConfig();
        config.contentPosName = position.key;
        config.contentPosId = position.value;
        helper.buildNewsOneTabWidget(context, channel, config, fragment -> {
            callback.invoke(fragment);
            return Unit.INSTANCE;
        });
    }

    /** The Pangle news page refreshes itself (the SDK's own pull and refresh): there is nothing to bind to it. */
    public void bindDpFragment(Fragment fragment, boolean needRefresh, int scene) {
    }
}
