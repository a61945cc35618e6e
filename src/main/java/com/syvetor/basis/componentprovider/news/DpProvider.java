package com.syvetor.basis.componentprovider.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.hh.pangle.center.PangleContentADHelper;
import com.talratra.guang.content.base.model.ContentConfig;

import kotlin.Unit;
import unnamed.NamedValue;
import unnamed.ie0;
import unnamed.m80;

/**
 * The Pangle news of the review tabs: the news page of one channel, made by {@link PangleContentADHelper}.
 */
public class DpProvider {

    private final PangleContentADHelper helper;

    public DpProvider(PangleContentADHelper helper) {
        this.helper = helper;
    }

    /** The Pangle news page of the channel ({@code position}: the content position's name and id). */
    public void loadNewsFragment(Context context, String channel, NamedValue position, ie0<Fragment, m80> callback) {
        ContentConfig config = new ContentConfig();
        // Position must not be null: its key is the content position name and its value the id.
        config.contentPosName = position.key;
        config.contentPosId = position.value;
        // The helper takes a Kotlin function, so the Java lambda must hand back Unit.INSTANCE.
        helper.buildNewsOneTabWidget(context, channel, config, fragment -> {
            callback.invoke(fragment);
            return Unit.INSTANCE;
        });
    }

    /** The Pangle news page refreshes itself (the SDK's own pull and refresh): there is nothing to bind to it. */
    public void bindDpFragment(Fragment fragment, boolean needRefresh, int scene) {
    }
}
