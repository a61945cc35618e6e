/*
 * Routes a content request to a platform-specific module once a remote config for a position says
 * which platform to use. The setters hold one request, a position id and an activity, and return
 * this so calls can be chained. load() asks ContentNetworkController for the config, with this
 * object as both success and error listener. onSuccess hands the config to dispatchConfig, which
 * picks a module from SceneModuleRegistry by the request's type and the config's platform. Unknown
 * platforms and network failures end in onError, which reports to the listener carried by the held
 * request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

public class ContentLoader implements Callbacks3.SuccessCallback, Callbacks3.ErrorCallback {
    private final ContentNetworkController networkController;
    private final Context context;
    /**
     * Passed to the launch calls of the ContentRequest and RequestOptions2 paths; the LoadConfig
     * path uses context instead, so it works without an activity.
     */
    private Activity activity;
    /**
     * One field shared by all three request kinds, so whichever setter ran last decides both the
     * dispatch branch and the error listener; set it before load().
     */
    private Object request;
    /**
     * Sent as-is to getContentConfig when load() runs, so it must be set first.
     */
    private String positionId;

    public ContentLoader(Context context) {
        networkController = new ContentNetworkController(context);
        // The controller gets the context as passed, but only the application context is kept, so
        // this loader holds no reference to a short-lived context; the LoadConfig path uses it.
        this.context = context.getApplicationContext();
    }


    /**
     * Replaces any novel or info request held before, since all three share the request field.
     */
    public ContentLoader setVideoRequest(RequestOptions2 request) {
        long markStartMillis = System.currentTimeMillis();
        this.request = request;
        long markEndMillis = System.currentTimeMillis();
        long cost = markEndMillis - markStartMillis;
        // Timing wrapper repeated in every method: it measures the body with currentTimeMillis and
        // prints only when the elapsed millis exceed the computed bound.
        if (cost > (1715053719423L - 1181)) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ContentLoader setPositionId(String id) {
        long markStartMillis = System.currentTimeMillis();
        this.positionId = id;
        long markEndMillis = System.currentTimeMillis();
        long cost = markEndMillis - markStartMillis;
        if (cost > (1715053719428L - 1186)) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Asynchronous: the result arrives later through onSuccess or onError, so request and activity
     * must already be set when the response comes back.
     */
    public void load() {
        long markStartMillis = System.currentTimeMillis();
        // Registering this as both listeners routes every outcome back through dispatchConfig or
        // onError.
        networkController.getContentConfig(positionId)
                .setListener(this)
                .setErrorListener(this)
                .requestData();
        long markEndMillis = System.currentTimeMillis();
        long cost = markEndMillis - markStartMillis;
        if (cost > (1715053719432L - 1190)) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only needed for the novel and video paths, which pass it to launch.
     */
    public ContentLoader setActivity(Activity activity) {
        long markStartMillis = System.currentTimeMillis();
        this.activity = activity;
        long markEndMillis = System.currentTimeMillis();
        long cost = markEndMillis - markStartMillis;
        if (cost > (1715053719442L - 1200)) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ContentLoader setNovelRequest(ContentRequest request) {
        long markStartMillis = System.currentTimeMillis();
        this.request = request;
        long markEndMillis = System.currentTimeMillis();
        long cost = markEndMillis - markStartMillis;
        if (cost > (1715053719429L - 1187)) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Called by the network layer and also directly by dispatchConfig for unsupported platforms.
     */
    @Override
    public void onError(VolleyError error) {
        long markStartMillis = System.currentTimeMillis();
        // A null error still produces a message, so the listener is always given a string.
        String errorMsg = (error == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error.getMessage();
        ErrorListener2 transformer = null;
        // Each request kind exposes its error listener under a different getter; if no request was
        // set, transformer stays null and the error is not reported.
        if (request instanceof ContentRequest) {
            transformer = ((ContentRequest) request).getCallback();
        } else if (request instanceof RequestOptions2) {
            transformer = ((RequestOptions2) request).getTransformer();
        } else if (request instanceof LoadConfig) {
            transformer = ((LoadConfig) request).getLoader();
        }

        if (transformer != null) {
            transformer.onLoadedError(errorMsg);
        }
        long markEndMillis = System.currentTimeMillis();
        long cost = markEndMillis - markStartMillis;
        if (cost > (1715053719434L - 1192)) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentLoader setInfoRequest(LoadConfig request) {
        long markStartMillis = System.currentTimeMillis();
        this.request = request;
        long markEndMillis = System.currentTimeMillis();
        long cost = markEndMillis - markStartMillis;
        if (cost > (1715053719424L - 1182)) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public void onSuccess(Object response) {
        long markStartMillis = System.currentTimeMillis();
        ContentConfig config = (ContentConfig) response;
        dispatchConfig(config);
        long markEndMillis = System.currentTimeMillis();
        long cost = markEndMillis - markStartMillis;
        if (cost > (1715053719444L - 1202)) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Two-level choice: first by the kind of the held request, then by comparing each platform
     * constant against config.platform with equals, so a null platform never matches and reaches
     * that branch's error case.
     */
    public void dispatchConfig(ContentConfig config) {
        long markStartMillis = System.currentTimeMillis();
        String type = config.platform;
        if (request instanceof ContentRequest) {
            ContentRequest contentRequest = (ContentRequest) request;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(type)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                ContentAdLoader loader = SceneModuleRegistry.getModule(ContentAdLoader.class);
                loader.launch(activity, contentRequest, config);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(type)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                ContentProvider provider = SceneModuleRegistry.getModule(ContentProvider.class);
                provider.launch(activity, contentRequest, config);
            } else {
                // An unmatched platform builds a message around the type, records it and is passed
                // to onError, so the caller's listener hears about it the same way as a network
                // failure.
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.recordError(errorMsg);
                onError(new VolleyError(errorMsg));
            }
        } else if (request instanceof RequestOptions2) {
            RequestOptions2 videoRequest = (RequestOptions2) request;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(type)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                ContentAdapter ads = SceneModuleRegistry.getModule(ContentAdapter.class);
                ads.launch(activity, videoRequest, config);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(type)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                ContentLoader2 ads = SceneModuleRegistry.getModule(ContentLoader2.class);
                ads.launch(activity, videoRequest, config);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(type)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                ContentLoader2 ads = SceneModuleRegistry.getModule(ContentLoader2.class);
                ads.launch(activity, videoRequest, config);
            } else {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.recordError(errorMsg);
                onError(new VolleyError(errorMsg));
            }
        } else if (request instanceof LoadConfig) {
            LoadConfig infoRequest = (LoadConfig) request;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(type)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                ContentLoaderFactory ads = SceneModuleRegistry.getModule(ContentLoaderFactory.class);
                ads.loadInfo(context, infoRequest, config);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(type)) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                ContentAdapter ads = SceneModuleRegistry.getModule(ContentAdapter.class);
                ads.loadInfo(context, infoRequest, config);
            } else {
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.recordError(errorMsg);
                onError(new VolleyError(errorMsg));
            }
        }
        long markEndMillis = System.currentTimeMillis();
        long cost = markEndMillis - markStartMillis;
        if (cost > (1715053719434L - 1192)) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
