/*
 * Builds the two scene-configuration requests, one per scene type, on top of the lifecycle-aware
 * base controller. Each getter puts the scene id and one fixed key/value pair into a JSON body,
 * resolves a URL through getUrl, and builds a request with withRetries(1). It then installs a
 * converter that turns the response JSONObject into a SceneConfig carrying five string fields and
 * the requested scene id. The built request is returned to the caller, and host and function name
 * come from the overridden getHost() and getFunName() hooks. Lifecycle handling and cleanup stay
 * with the base class.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdErrorUtils;
import unnamed.Converter;
import unnamed.StringDecoder;
import unnamed.LogUtil;
import unnamed.ParsedJsonRequest;

/**
 * Declares no fields of its own, so all state lives in the base classes.
 */
public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    /**
     * Only forwards to the base, so removing the lifecycle observer still happens in
     * BaseContentNetworkController.destroy().
     */
    @Override
    @CallSuper
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053725629L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same decoded constant on every call, decoding it anew each time rather than
     * caching it.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053725629L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * The host is whatever AdErrorUtils.getConnectionTip() returns at the moment of the call, read
     * afresh each time rather than fixed at construction.
     */
    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String host = AdErrorUtils.getConnectionTip();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053725629L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * No send call is made here. The request is returned with its converter already attached, and
     * the caller decides when to run it.
     */
    public ParsedJsonRequest<SceneConfig> getJuXiangWanConfig(@NonNull final String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // A JSONException is only logged, and the request is still built with whichever entries
        // were added before the failure, so a failed put yields a partial body rather than an
        // error.
        try {
            json.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    sceneId
            );
            json.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        } catch (JSONException e) {
            LogUtil.logWarning(e);
        }
        // url is final so the anonymous converter below can include it in its debug log.
        final String url = getUrl(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        // Chained on a fresh builder from newContentRequest(), so each call produces its own
        // request object.
        ParsedJsonRequest<SceneConfig> request = newContentRequest()
                .withJson(json).withUrl(url).withRetries(1).build();
        // The converter captures sceneId and url from this call, so each request reports its own
        // scene id whatever the response contains.
        parse(request, new Converter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject o) {
                long currentTimeMillis = System.currentTimeMillis();
                SceneConfig config = parseSceneConfig(o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053725628L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }

            // On a null response the result is a fresh SceneConfig with no fields set, not even
            // sceneId, so sceneId is filled only on the non-null path.
            public SceneConfig parseSceneConfig(JSONObject response) {
                long currentTimeMillis1 = System.currentTimeMillis();
                SceneConfig config = new SceneConfig();
                if (response == null) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1715053725628L) {
                        System.out.println(l1
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return config;
                }
                // The debug text, holding the url and the full response, is built only when
                // logging is enabled, which avoids the string work otherwise.
                if (LogUtil.isEnabled()) {
                    LogUtil.logDebug(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + url + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + response.toString());
                }
                // Unlike the debug line above, this Log.e call runs on every non-null response
                // regardless of LogUtil.isEnabled().
                Log.e(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + response.toString()
                );
                // optString gives an empty string for any missing key. A response of {} therefore
                // still yields a config whose five string fields are all empty and whose sceneId
                // is the requested one, and a key holding a number comes back as its string form.
                config.adId = response.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                config.adInsertId = response.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                config.placeId = response.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                config.id = response.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                config.platformName = response.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                // Taken from the argument, not from the response.
                config.sceneId = sceneId;
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715053725628L) {
                    System.out.println(l1
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053725629L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    public ParsedJsonRequest<SceneConfig> getXiaomanConfig(final String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    sceneId
            );
            json.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        } catch (JSONException e) {
            // As above, a failed put is only logged and the partial body is still used.
            LogUtil.logWarning(e);
        }
        final String url = getUrl(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        ParsedJsonRequest<SceneConfig> request = newContentRequest()
                .withJson(json).withUrl(url).withRetries(1).build();
        parse(request, new Converter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject o) {
                long currentTimeMillis = System.currentTimeMillis();
                SceneConfig config = parseSceneConfig(o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053725628L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }

            // Mirrors the JuXiangWan parser except that it writes no unconditional Log.e line. A
            // null response again yields an empty SceneConfig without sceneId.
            public SceneConfig parseSceneConfig(JSONObject response) {
                long currentTimeMillis1 = System.currentTimeMillis();
                SceneConfig config = new SceneConfig();
                if (response == null) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1715053725628L) {
                        System.out.println(l1
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return config;
                }
                if (LogUtil.isEnabled()) {
                    LogUtil.logDebug(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + url + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + response.toString());
                }
                config.adId = response.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                config.adInsertId = response.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                config.placeId = response.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                config.id = response.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                config.platformName = response.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                // Comes from the argument captured when the request was created.
                config.sceneId = sceneId;
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1715053725628L) {
                    System.out.println(l1
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053725629L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Defers to the base so ON_DESTROY still triggers destroy(), and any event handling added here
     * must keep that super call.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onStateChanged(source, event);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053725629L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
