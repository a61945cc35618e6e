package unnamed;

import org.json.JSONObject;

public class ReportManager extends BaseVolleyClient {
  private static volatile ReportManager instance;

  public ReportManager() {
    super(AppHelper.getApplication());
  }

  @Override
  public String buildRequestPath() {
    return StringDecoder.decode(new byte[]{},
        new byte[]{});
  }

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
    String url = DeviceParamsBuilder.buildSignedQuery(StringDecoder.decode(new byte[]{},
        new byte[]{}),
      getRequestPath(), FeatureFlags.isPushEnabled());
    JSONObject deviceDetails = DeviceParamsBuilder.buildWrappedDeviceJson(context);
    deviceDetails.put(StringDecoder.decode(new byte[]{},
      new byte[]{}), data.type);
    deviceDetails.put(StringDecoder.decode(new byte[]{},
      new byte[]{}), data.message);
    deviceDetails.put(StringDecoder.decode(new byte[]{},
      new byte[]{}), data.details);
    HttpRequest request = new HttpRequest(url, DeviceParamsBuilder.wrapJson(deviceDetails, FeatureFlags.isPushEnabled()), onSuccess, onError);
    request.setShouldRetry(true);
    AppFlags.enqueue(request);
    RequestHandle handle = RequestHandle.create(request);
    return handle;
  }
}
