/*
 * Serves as the base for content requests and ties a request object's cleanup to the lifecycle of
 * the Activity behind its Context. The constructor resolves that Activity and, when it is a
 * ComponentActivity, registers itself as an observer. An ON_DESTROY event then runs destroy(),
 * which unregisters and hands on to the parent's cleanup. Subclasses create requests with
 * newContentRequest() and attach a JSON-to-result converter with parse().
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.RequestBuilder2;
import unnamed.Converter;
import unnamed.StringDecoder;
import unnamed.ActivityResolver;
import unnamed.BaseRequest2;
import unnamed.ParsedJsonRequest;

public abstract class BaseContentNetworkController extends BaseRequest2 implements LifecycleEventObserver {
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        // If the Context does not resolve to a ComponentActivity, no observer is added and the
        // owner must call destroy() itself. A null from the resolver also fails the instanceof
        // check and lands here.
        Activity activity = ActivityResolver.getActivity(context);
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    /**
     * Overrides must call super so the observer is removed. Clearing mLifecycle makes a second
     * call, such as an explicit destroy() after ON_DESTROY, skip straight to the parent's cleanup.
     */
    @Override
    @CallSuper
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053725623L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RequestBuilder2 newContentRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestBuilder2 builder = RequestBuilder2.create(mContext);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053725623L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only ON_DESTROY triggers cleanup, and every other event passes through untouched.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053725623L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The converter is only stored on the request, and this method never invokes it.
     */
    public <T> void parse(ParsedJsonRequest<T> request, Converter<T, JSONObject> parser) {
        long currentTimeMillis = System.currentTimeMillis();
        request.setParser(parser);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053725623L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
