/*
 * Fetches two kinds of remote settings for content features: a content config object and a map of
 * per-platform keys. Each request is built by newContentRequest() and given a Converter through
 * parse(), which turns the JSON response into the result type. The static update() runs the key
 * request on the main thread and, when the converter returns a map, hands it to
 * ContentPlatformKeyStore. The mUrl and mSessionId fields are shared between the request builders
 * and their converters.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdErrorUtils;
import unnamed.Callbacks3;
import unnamed.CipherUtils;
import unnamed.Converter;
import unnamed.EventReport;
import unnamed.LogUtil;
import unnamed.ParsedJsonRequest;
import unnamed.ReportUtil;
import unnamed.StringConstants2;
import unnamed.StringDecoder;
import unnamed.TaskScheduler;
import unnamed.ContentPlatformKeyStore;

/**
 * 配置相关。
 *
 */
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Written by getContentConfig() and read later, when the response arrives, for the debug log.
     * A second call made before the first response arrives changes what the first one logs.
     */
    private String mUrl;
    /**
     * Starts as a fresh id from ReportUtil, and setSessionId() can replace it. It is attached to
     * every error report and stamped onto each parsed ContentConfig, so reports and config can be
     * matched.
     */
    private String mSessionId = ReportUtil.createUniqueId();


    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * 更新配置。
     *
     * @param context 上下文。
     */
    public static void update(final Context context) {
        // A new controller is built for each run. The store is only touched if the converter
        // produced a map.
        TaskScheduler.postOnMain(new Runnable() {
            @Override
            public void run() {
                new ContentNetworkController(context)
                        .getContentKeyConfig()
                        .setListener(new Callbacks3.SuccessCallback<Map<String, ContentPlatformKey>>() {
                            @Override
                            public void onSuccess(Map<String, ContentPlatformKey> result) {
                                // A null result means there was no body or no encrypted field. An
                                // unparsable payload gives an empty map instead, which still
                                // reaches the store.
                                if (result == null) {
                                    return;
                                }
                                ContentPlatformKeyStore.getInstance().update(result);
                            }
                        }).sendPlain();
            }
        });
    }

    // #############################################
    // Life Cycle 生命周期回调。
    // #############################################

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
    }

    // #############################################
    // Base Impl 基本实现。
    // #############################################

    public Context getContext() {
        // Returns the application context rather than the stored one, so callers holding it do not
        // keep a shorter-lived context alive.
        return mContext.getApplicationContext();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHost() {
        return AdErrorUtils.getConnectionHint();
    }

    // #############################################
    // Service Interface 外部服务接口。
    // #############################################

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    /**
     * A null prefetch leaves that field out of the request body, because org.json removes a
     * mapping when it is put with a null value.
     */
    public ParsedJsonRequest<ContentConfig> getContentConfig(@Nullable String prefetch) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prefetch);
        } catch (JSONException e) {
            LogUtil.logWarning(e);
        }

        // Saved in the field rather than a local so the converter below can log the same URL.
        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        final ParsedJsonRequest<ContentConfig> request = newContentRequest()
                .withUrl(mUrl)
                .withJson(params)
                .withListener(new Callbacks3.ErrorCallback() {
                    // Transport failures report the session id only; they never reach the
                    // converter.
                    @Override
                    public void onError(VolleyError error) {
                        // 错误上报。
                        EventReport.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .send();
                    }
                })
                .build();
        parse(request, new Converter<ContentConfig, JSONObject>() {
            @Override
            public ContentConfig convert(JSONObject source) {
                // A missing body and a body that fastjson cannot map both send the same error
                // event and return null.
                if (source == null) {
                    // 错误上报。
                    EventReport.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    return null;
                }

                String jsonData = source.toString();

                ContentConfig config = JSON.parseObject(jsonData, ContentConfig.class);
                if (config == null) {
                    // 错误上报。
                    EventReport.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    return null;
                }

                if (LogUtil.isEnabled()) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonData);
                }

                // Stamps the current session id onto the config before the success event carries
                // it, so the event holds it too.
                config.setSessionId(mSessionId);

                // 上报。
                EventReport.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withContent(config)
                        .send();

                return config;
            }
        });
        return request;
    }

    public ParsedJsonRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Allows one retry. The extra query parameter takes its value from
        // StringConstants2.maxIntText.
        final ParsedJsonRequest<Map<String, ContentPlatformKey>> request = newContentRequest()
                .withUrl(url)
                .withRetries(1)
                .withParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringConstants2.maxIntText)
                .build();
        parse(request, new Converter<Map<String, ContentPlatformKey>, JSONObject>() {
            @Override
            public Map<String, ContentPlatformKey> convert(JSONObject source) {
                if (source == null) {
                    return null;
                }

                // The keys arrive as one encrypted string inside the response object. An empty or
                // absent string yields null, not an empty map.
                String response = source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(response)) {
                    return null;
                }
                String jsonData = CipherUtils.decryptByKey(
                        response, StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                if (LogUtil.isEnabled()) {
                    // 解密后的数据含有密钥，不写入日志。
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                }

                // LinkedHashMap keeps entries in the order the server listed them.
                Map<String, ContentPlatformKey> result = new LinkedHashMap<>();

                // 解析。
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(jsonData);
                } catch (JSONException e) {
                    LogUtil.logWarning(e);
                }
                // If the decrypted text is not a JSON array, an empty map is returned instead of
                // null.
                if (jsonArray == null) {
                    return result;
                }
                try {
                    // A JSONException while parsing a nested partner object ends the loop, but
                    // entries already added are still returned, because the catch sits outside the
                    // loop.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);

                        ContentPlatformKey platformKey = new ContentPlatformKey();
                        platformKey.platform = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platformKey.platformType = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platformKey.appId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platformKey.appKey = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String partnerObject = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The partner data is itself a JSON string and must be parsed a second
                        // time. Entries without it keep only the four top-level fields.
                        if (!TextUtils.isEmpty(partnerObject)) {
                            JSONObject object1 = new JSONObject(partnerObject);

                            platformKey.appPartner = object1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            platformKey.appWebKey = object1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            platformKey.appSecureKey = object1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Falls back to a second field name when the first secure-key field is
                            // empty.
                            if (TextUtils.isEmpty(platformKey.appSecureKey)) {
                                platformKey.appSecureKey = object1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // For one platform value only, the appId from the top level is
                            // replaced by the one inside the partner object.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformKey.platform)) {
                                platformKey.appId = object1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The key is the plain concatenation of platform and type; for example,
                        // "a" and "b" give "ab". A later entry with the same key replaces the
                        // earlier value but keeps its original position in the map.
                        String key = platformKey.platform + platformKey.platformType;
                        result.put(key, platformKey);
                    }
                } catch (JSONException e) {
                    LogUtil.logWarning(e);
                }

                return result;
            }
        });
        return request;
    }
}
