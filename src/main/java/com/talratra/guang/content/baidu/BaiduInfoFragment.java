/*
 * Hosts a Baidu CPU content feed inside a fragment. A caller passes a LoadConfig to loadInfo; if
 * the view does not exist yet, the config is kept, and onCreateView starts the load once its
 * FrameLayout exists. nativeLoadInfo takes the ContentConfig from the fragment arguments or
 * fetches it over the network, then loadInfoView builds a CpuAdWrapper and adds its view to the
 * container. The wrapper reports loading and error changes to this fragment, which forwards them
 * to the external listener given to setLoading. The pause, resume and destroy callbacks drive the
 * ad, and several callbacks also report the fragment to the Sensors analytics tracker.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.CpuAdWrapper;
import unnamed.CpuRequestBuilder;
import unnamed.LoadConfig;
import unnamed.EventReport;
import unnamed.CpuContentSource;
import unnamed.StringDecoder;
import unnamed.Listeners;
import unnamed.ErrorListener2;
import unnamed.LoadStateListener;
import unnamed.LoadingHost;

/**
 * 百度信息流页面
 */
public final class BaiduInfoFragment extends Fragment implements LoadingHost, LoadStateListener, CpuContentSource {

    /**
     * 广告布局.
     */
    private CpuAdWrapper mAdLayout;

    /**
     * 广告视图.
     */
    private ViewGroup mContentView;

    /**
     * 加载参数（如果在加载OnCreateView前就设置，则加载OnCreateView后就执行加载.
     */
    private LoadConfig mParams;

    /**
     * 外部广告状态监听器.
     */
    private LoadStateListener mPluginViewState;

    /**
     * 广告配置.
     */
    private ContentConfig mConfig;

    /**
     * 广告渠道.
     */
    private String mChannel;

    /**
     * Needs mContentView, so it must run after onCreateView. The wrapper is built only on the
     * first call and reused later, but every call creates and adds another view to the container.
     */
    private void loadInfoView(LoadConfig params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        // 保存广告配置.
        this.mConfig = config;
        // 初始化管理类.
        if (mAdLayout == null) {
            // A channel already read from the arguments wins. Only an empty one is replaced by the
            // config's channel id, so id 1022 becomes "1022", and a null config leaves the channel
            // null.
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }
            // The wrapper keeps the params, config and channel of the first call. Later calls with
            // another config only update mConfig, which requestData reports with.
            mAdLayout = new CpuAdWrapper(new CpuRequestBuilder(params, config, mChannel));
        }
        // The view is built with the container's context, so it shares the host activity's theme
        // and resources.
        View infoView = mAdLayout.createView(mContentView.getContext());
        if (mAdLayout == null) {
            changeLoading(4);
        } else {
            // Registering the fragment, rather than the external listener, makes the wrapper's
            // state changes pass through changeLoading and changeError. Those methods tolerate the
            // external listener being set before or after this point.
            mAdLayout.setLoading(this);
        }
        // The feed view fills the whole FrameLayout.
        mContentView.addView(infoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves the ContentConfig before building the feed. A config in the fragment arguments is
     * used at once; otherwise it is requested by the LoadConfig's cache key, and the build happens
     * later in the success callback.
     */
    private void nativeLoadInfo(@NonNull LoadConfig loadConfig) {
        long startTime = System.currentTimeMillis();
        ContentConfig config = null;
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // The cast requires the stored value to be a ContentConfig. A missing key yields null
            // and falls through to the network request.
            config = (ContentConfig) arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Runs whenever arguments exist, so a missing channel entry resets mChannel to null.
            // loadInfoView then takes the channel from the config.
            mChannel = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This path is asynchronous: the method returns before the feed view exists, and
        // getContentView stays null until the callback runs.
        if (config == null) {
            // 获取广告配置.
            new ContentNetworkController(mContentView.getContext())
                    .getContentConfig(loadConfig.getCacheKey())
                    // 数据获取成功后加载广告.
                    .setListener(new Listeners.SuccessListener<ContentConfig>() {
                        @Override
                        public void onSuccess(ContentConfig response) {
                            long callbackStart = System.currentTimeMillis();
                            // The fetched config goes through the same path as one supplied in the
                            // arguments.
                            loadInfoView(loadConfig, response);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1715053725649L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    })
                    // 获取广告配置失败.
                    .setErrorListener(new Listeners.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long callbackStart = System.currentTimeMillis();
                            // A failed config request is reported twice: as error code 0 to the
                            // state listener, then as the Volley message to the LoadConfig's own
                            // loader.
                            changeError(0);
                            // The loader is optional. When it is absent, only the state listener
                            // learns of the failure.
                            ErrorListener2 listener = loadConfig.getLoader();
                            if (listener != null) {
                                // The message is passed as Volley gives it and may be null.
                                listener.onLoadedError(error.getMessage());
                            }
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1715053725648L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    })
                    .requestData();
        } else {
            // Synchronous path: the feed is built before this method returns.
            loadInfoView(loadConfig, config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by the wrapper. Without an external listener the code is dropped.
     */
    @Override
    public void changeError(int code) {
        long startTime = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeError(code);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loading codes are passed through unchanged, including the 4 that loadInfoView can send.
     */
    @Override
    public void changeLoading(int code) {
        long startTime = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(code);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the SDK view held by the wrapper. It is null before the first successful
     * loadInfoView.
     */
    @Override
    public CpuAdView getContentView() {
        long startTime = System.currentTimeMillis();
        CpuAdView cpuAdView = mAdLayout == null ? null : mAdLayout.getCpuAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuAdView;
    }

    /**
     * Public entry point. The params are always stored, even null, so a later onCreateView loads
     * with the latest value or skips loading when it is null.
     */
    public void loadInfo(LoadConfig params) {
        long startTime = System.currentTimeMillis();
        mParams = params;
        // Before onCreateView there is no container, so the load is deferred. Null params stop
        // here.
        if (mContentView == null || params == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725649L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        nativeLoadInfo(params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The container is a plain FrameLayout created in code. Because mParams stays set, a recreated
     * view loads again and reuses the existing wrapper.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // 创建视图.
        mContentView = new FrameLayout(inflater.getContext());
        // 加载信息流.
        if (mParams != null) {
            nativeLoadInfo(mParams);
        }
        ViewGroup viewGroup = mContentView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Releases the ad before the fragment's own teardown. Nothing happens if the feed was never
     * built.
     */
    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.destroyAd();
        }
        super.onDestroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Not a Fragment callback, so the host activity must forward key events itself. It returns
     * true only when the wrapper consumed the key, for example a back press handled inside the
     * feed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (mAdLayout != null) {
            result = mAdLayout.handleBackKey(keyCode, event);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Pauses the ad after the framework pause, then reports the pause to the analytics tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        if (mAdLayout != null) {
            mAdLayout.pauseAd();
        }
        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors onPause: the framework resume comes first, then the ad resumes and the resume is
     * tracked.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        if (mAdLayout != null) {
            mAdLayout.resumeAd();
        }
        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests ad content and reports an event carrying the current config. Before the wrapper
     * exists, the call does nothing and reports nothing.
     */
    @Override
    public void requestData() {
        long startTime = System.currentTimeMillis();
        if (mAdLayout != null) {
            // 加载数据.
            mAdLayout.requestAd();
            EventReport.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(mConfig).report();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The external listener may be set at any time. The re-registration keeps the fragment as the
     * wrapper's listener if the wrapper already exists.
     */
    @Override
    public void setLoading(LoadStateListener stateListener) {
        long startTime = System.currentTimeMillis();
        mPluginViewState = stateListener;
        if (mAdLayout != null) {
            mAdLayout.setLoading(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only forwards hide and show changes to the analytics tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the analytics tracker see the created view.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the legacy visibility hint to the tracker after the framework handles it.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
