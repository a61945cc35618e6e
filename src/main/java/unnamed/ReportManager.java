/*
 * Sends report data and plain JSON requests for the SDK through one shared instance. getInstance
 * creates it lazily; the constructor passes the application to the Volley base client and builds a
 * JsonRequester from SdkCore's app. sendReport builds a URL and a device JSON payload and queues
 * its own HttpRequest, while request, send and post delegate to the JsonRequester. Each entry
 * point times itself with System.currentTimeMillis and prints the elapsed time only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ReportManager extends BaseVolleyClient {
  /**
   * volatile so that the double-checked locking in getInstance hands other threads a fully
   * constructed object.
   */
  private static volatile ReportManager instance;
    private JsonRequester requester;

  public ReportManager() {
    super(AppHelper.getApplication());
        this.requester = new JsonRequester(SdkCore.getApp());
  }

  @Override
  public String buildRequestPath() {
    return StringDecoder.decode(new byte[]{},
        new byte[]{});
  }

  /**
   * The first null check skips locking once the instance exists; the second check, inside the
   * lock, stops two threads that both saw null from creating two instances.
   */
  public static ReportManager getInstance() {
    if (null == instance) {
      synchronized (ReportManager.class) {
        if (null == instance) {
          instance = new ReportManager();
        }
      }
    }
    return instance;
  }

  public RequestHandle sendReport(ReportData data, Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) throws Exception {
    // DeviceParamsBuilder builds the target URL from a decoded base string, the base client's
    // request path and the push-enabled flag; the same flag is passed again when the body is
    // wrapped.
    String url = DeviceParamsBuilder.buildRawSignatureWithSavedId(StringDecoder.decode(new byte[]{},
        new byte[]{}),
      getRequestPath(), FeatureFlags.isPushEnabled());
    // The device JSON gets the report's type, message and details under three decoded keys before
    // it is wrapped; a failing put throws out of sendReport to the caller.
    JSONObject deviceDetails = DeviceParamsBuilder.buildWrappedDeviceJson(context);
    deviceDetails.put(StringDecoder.decode(new byte[]{},
      new byte[]{}), data.type);
    deviceDetails.put(StringDecoder.decode(new byte[]{},
      new byte[]{}), data.message);
    deviceDetails.put(StringDecoder.decode(new byte[]{},
      new byte[]{}), data.details);
    HttpRequest request = new HttpRequest(url, DeviceParamsBuilder.wrapJson(deviceDetails, FeatureFlags.isPushEnabled()), onSuccess, onError);
    // The request is marked for retry and queued through AppFlags, and the caller gets a handle
    // that wraps the same request object.
    request.setShouldRetry(true);
    AppFlags.enqueue(request);
    RequestHandle handle = RequestHandle.create(request);
    return handle;
  }

    public void request(JSONObject jSONObject, Callbacks3.SuccessCallback<JSONObject> successCallback, Callbacks3.ErrorCallback errorCallback) {
        long _enter = System.currentTimeMillis();
        // Null callbacks are replaced with lambdas that only time themselves, so the requester
        // never receives a null callback.
        if (successCallback == null) {
            successCallback = response -> {
                long _enterInner = System.currentTimeMillis();
                long _durationInner = System.currentTimeMillis() - _enterInner;
                if (_durationInner > 1715053719145L)
                    System.out.println("" + _durationInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
        if (errorCallback == null) {
            errorCallback = error -> {
                long _enterInner = System.currentTimeMillis();
                long _durationInner = System.currentTimeMillis() - _enterInner;
                if (_durationInner > 1715053719145L)
                    System.out.println("" + _durationInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
        this.requester.request(jSONObject, successCallback, errorCallback);
        long _leave = System.currentTimeMillis();
        long _duration = _leave - _enter;
        if (_duration > 1715053719145L)
            System.out.println("" + _duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public void send(String str, JSONObject jSONObject) {
        long _enter = System.currentTimeMillis();
        // send installs its own callbacks, so its caller never sees the response or the error. The
        // success callback casts the result to JSONObject before calling handleSuccess, which only
        // does timing.
        this.requester.send(str, jSONObject, new Callbacks3.SuccessCallback() {
            public void handleSuccess(JSONObject jSONObject) {
                long _enter = System.currentTimeMillis();
                long _leave = System.currentTimeMillis();
                long _duration = _leave - _enter;
                if (_duration > 1715053719145L)
                    System.out.println("" + _duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object obj) {
                long _enter = System.currentTimeMillis();
                handleSuccess((JSONObject) obj);
                long _leave = System.currentTimeMillis();
                long _duration = _leave - _enter;
                if (_duration > 1715053719145L)
                    System.out.println("" + _duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Callbacks3.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                long _enter = System.currentTimeMillis();
                long _leave = System.currentTimeMillis();
                long _duration = _leave - _enter;
                if (_duration > 1715053719145L)
                    System.out.println("" + _duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long _leave = System.currentTimeMillis();
        long _duration = _leave - _enter;
        if (_duration > 1715053719145L)
            System.out.println("" + _duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Replaces null callbacks in the same way as request, but forwards to the requester's post.
     */
    public void post(JSONObject jSONObject, Callbacks3.SuccessCallback<JSONObject> successCallback, Callbacks3.ErrorCallback errorCallback) {
        long _enter = System.currentTimeMillis();
        if (successCallback == null) {
            successCallback = response -> {
                long _enterInner = System.currentTimeMillis();
                long _durationInner = System.currentTimeMillis() - _enterInner;
                if (_durationInner > 1715053719145L)
                    System.out.println("" + _durationInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
        if (errorCallback == null) {
            errorCallback = error -> {
                long _enterInner = System.currentTimeMillis();
                long _durationInner = System.currentTimeMillis() - _enterInner;
                if (_durationInner > 1715053719145L)
                    System.out.println("" + _durationInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
        }
        this.requester.post(jSONObject, successCallback, errorCallback);
        long _leave = System.currentTimeMillis();
        long _duration = _leave - _enter;
        if (_duration > 1715053719145L)
            System.out.println("" + _duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
