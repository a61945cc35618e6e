/*
 * Bridges calls from a DWebView page to native drama features. Each JavaScript-invoked method
 * reads fields from a JSON argument. It then either posts EventBus events and sets the navigation
 * bar color, or queries DataCenter and answers through a dsbridge CompletionHandler with a JSON
 * string. onCreate must run first, because it stores the web view and JS container that the mask
 * and touch-area methods read. The list requests pass their size limit and handler into callback
 * objects, and the static truncate helpers trim a list or its groups to that limit, convert
 * matching items and complete the handler.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import kotlin.Unit;

import unnamed.WebLifecycleListener;
import unnamed.DisableTouchAreaHandler;
import unnamed.DramaItem;
import unnamed.DramaGroup;
import unnamed.PlayStateEvent;
import unnamed.ResultFunction;
import unnamed.EmptyMarker;
import unnamed.HistoryDramaCallback;
import unnamed.PlayerStopEvent;
import unnamed.JsContainer;
import unnamed.DramaListByFirstHeatCallback;
import unnamed.MainTabEvent;
import unnamed.StringDecoder;
import unnamed.DramaListCallback;
import unnamed.CallbackResult;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements WebLifecycleListener {

    /**
     * Set by onCreate and read on the UI thread, where the page's original URL is attached to
     * play-state events.
     */
    private DWebView dWebView;

    /**
     * Set by onCreate; touch-area lists reach it only when it also implements
     * DisableTouchAreaHandler.
     */
    private JsContainer injectJSContainer;

    /**
     * Reacts to the page's main-tab mask state after an optional delay, either by posting a
     * play-state event or by recoloring the navigation bar.
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject object) {
        if (object == null) {
            return;
        }
        // Returns early until onCreate has stored the view, since the UI task below reads from it.
        if (this.dWebView == null) {
            return;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String log = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(object.toString());
        // The URL is read inside a UI-thread task because WebView methods must run on the view's
        // own thread, while JavascriptInterface calls arrive on a background thread.
        ThreadUtils.runOnUiThread(() -> {
            String url = this.dWebView.getOriginalUrl();
            String state = object.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String label = object.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // When a key is absent, delay falls back to 0 and duration to 250; duration is only
            // forwarded inside the event, never used for timing here.
            long delay = object.optLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0L);
            long duration = object.optLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 250L);
            // The config flag picks the path: set, the state becomes a PlayStateEvent carrying
            // label, duration and URL; unset, the top activity's navigation bar is colored
            // directly.
            boolean isPlayingStartRetainedStyle = ComponentManager.Companion.getInstance().getConfig().isPlayingStartRetainedStyle();
            if (isPlayingStartRetainedStyle) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // A state that matches neither decoded value posts no event.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                        EventBus.getDefault().post(new PlayStateEvent(true, label, duration, url));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                        EventBus.getDefault().post(new PlayStateEvent(false, label, duration, url));
                    }
                }, delay);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // The top activity is looked up after the delay, so the color goes to
                    // whichever activity is showing then; if there is none, nothing changes.
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity == null) {
                        return;
                    }
                    // One state value selects the color_000000 resource and the other
                    // color_ffffff; any other value leaves the bar as it is.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff));
                    }
                }, delay);
            }
        });
    }

    /**
     * Records the float window's placement from the state field and fans out events, all on the
     * calling bridge thread.
     */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject object) {
        if (object == null) {
            return;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String log = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(object.toString());
        String state = object.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // An empty or missing state changes nothing, not even the placement id.
        if (!TextUtils.isEmpty(state)) {
            DramaCommonWebView.Companion.getFloatWindow().setPlacementId(state);
            // These are separate ifs rather than an else chain, so one state value can trigger
            // more than one of the events below.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new EmptyMarker());
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                EventBus.getDefault().post(new MainTabEvent());
            }

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                //通知关闭播放器
                EventBus.getDefault().post(new PlayerStopEvent());
                // After the stop event, the float window receives DramaPlayActivity's simple class
                // name through reportError.
                DramaCommonWebView.Companion.getFloatWindow().reportError(DramaPlayActivity.class.getSimpleName());
            }
        }
    }

    /**
     * Replies asynchronously: fastjson turns the Boolean into the text true or false (null if none
     * is given). The Kotlin Unit result is satisfied by returning null.
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject object, final CompletionHandler handler) {
        DataCenter.Companion.getInstance().isMemberUser(new ResultFunction<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject object, final CompletionHandler handler) {
        // The size defaults to 10 and the unlimited flag to true; the flag picks a timeout of
        // Long.MAX_VALUE, or 30000 when it is false.
        final int requestSize = object.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        final boolean isUnlimited = object.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        long asyncRequestTimeOut = isUnlimited ? Long.MAX_VALUE : 30000L;
        // The callback holds requestSize and the handler, so trimming and the reply happen only
        // when the data arrives.
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(asyncRequestTimeOut,
                new DramaListByFirstHeatCallback(requestSize, handler));
    }

    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject object, final CompletionHandler handler) {
        // Same defaults and timeout choice as the first-heat request; only the DataCenter call and
        // the callback type differ.
        final int requestSize = object.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        final boolean isUnlimited = object.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        long asyncRequestTimeOut = isUnlimited ? Long.MAX_VALUE : 30000L;
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(asyncRequestTimeOut,
                new DramaListCallback(requestSize, handler));
    }

    /**
     * Same reply shape as isMemberUser, but the Boolean comes from checkMemberStatus.
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject object, final CompletionHandler handler) {
        DataCenter.Companion.getInstance().checkMemberStatus(new ResultFunction<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                handler.complete(JSON.toJSONString(aBoolean));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void dramaHistory(JSONObject object, final CompletionHandler handler) {
        // History uses the same size and timeout defaults; HistoryDramaCallback carries the limit
        // to the reply.
        final int requestSize = object.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        final boolean isUnlimited = object.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        long asyncRequestTimeOut = isUnlimited ? Long.MAX_VALUE : 30000L;
        DataCenter.Companion.getInstance().requestDramaListHistory(asyncRequestTimeOut,
                new HistoryDramaCallback(requestSize, handler));
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject object) {
        if (object == null) {
            return;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String log = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(object.toString());
        // The area field is a JSON array string, parsed into DisableTouchAreaBean objects on the
        // calling thread; only applying them moves to the UI thread.
        String area = object.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        List<DisableTouchAreaBean> disableTouchAreaBeanList =
                JSON.parseArray(area, DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(() -> {
            // A null container, or one without the handler interface, silently drops the parsed
            // list.
            if (injectJSContainer instanceof DisableTouchAreaHandler) {
                ((DisableTouchAreaHandler) injectJSContainer).applyTouchAreas(disableTouchAreaBeanList);
            }
        });
    }

    /**
     * Stores the view and container that later page calls depend on.
     */
    @Override
    public void onCreate(DWebView webView, JsContainer jsContainer) {
        this.dWebView = webView;
        this.injectJSContainer = jsContainer;
    }

    /**
     * Does nothing, so both stored references stay set after destroy.
     */
    @Override
    public void onDestroy(DWebView webView) {

    }

    /**
     * Copies at most requestSize items into a new list: 15 items with size 10 keep the first 10,
     * and 4 items keep all 4. The items are the same objects, so the conversion below also changes
     * them for other holders. Completes the handler and returns null.
     */
    public static CallbackResult truncateHistoryList(int requestSize, CompletionHandler handler, List list) {
        List<DramaItem> requestList = new ArrayList<>();
        if (list.size() > requestSize) {
            requestList.addAll(list.subList(0, requestSize));
        } else {
            requestList.addAll(list);
        }

        // For each kept item whose id passes containsKeyword, gzdpDrama is replaced by
        // gzZpDrama.toDramaInfo() before serializing.
        for (DramaItem dramaItem : requestList) {
            if (DramaUtil.INSTANCE.containsKeyword(dramaItem.getDramaId())) {
                dramaItem.gzdpDrama = dramaItem.gzZpDrama.toDramaInfo();
            }
        }
        handler.complete(JSON.toJSONString(requestList));
        return null;
    }

    /**
     * Trims each group's items in place to a subList view of requestSize: 12 items with size 10
     * keep indices 0 to 9. Only trimmed groups get the keyword conversion, and groups at or under
     * the limit are serialized as received. The raw list is cast to DramaGroup.
     */
    public static CallbackResult truncateFirstHeatGroups(int requestSize, CompletionHandler handler, List list) {
        for (DramaGroup dramaGroup : (List<DramaGroup>) list) {
            if (dramaGroup.items.size() > requestSize) {
                dramaGroup.items = dramaGroup.items.subList(0, requestSize);
                for (DramaItem dramaItem : dramaGroup.items) {
                    if (DramaUtil.INSTANCE.containsKeyword(dramaItem.getDramaId())) {
                        dramaItem.gzdpDrama = dramaItem.gzZpDrama.toDramaInfo();
                    }
                }
            }
        }
        // Serializes the whole outer list, so every group is kept and only the inner item lists
        // are cut.
        handler.complete(JSON.toJSONString(list));
        return null;
    }

    /**
     * Applies the same trimming and conversion as truncateFirstHeatGroups to groups of the plain
     * heat grouping.
     */
    public static CallbackResult truncateHeatGroups(int requestSize, CompletionHandler handler, List list) {
        for (DramaGroup dramaGroup : (List<DramaGroup>) list) {
            if (dramaGroup.items.size() > requestSize) {
                dramaGroup.items = dramaGroup.items.subList(0, requestSize);

                for (DramaItem dramaItem : dramaGroup.items) {
                    if (DramaUtil.INSTANCE.containsKeyword(dramaItem.getDramaId())) {
                        dramaItem.gzdpDrama = dramaItem.gzZpDrama.toDramaInfo();
                    }
                }
            }

        }

        handler.complete(JSON.toJSONString(list));
        return null;
    }
}
