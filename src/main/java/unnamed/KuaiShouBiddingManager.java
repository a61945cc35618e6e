/*
 * Requests a server-to-server bid for one ad position and delivers the result as a
 * KuaiShouS2SBiddingBean.Resp through an UpdateCallback. loadBidding is the entry point. Depending
 * on AdConfigManager2, it either posts a JSON body through the small Volley queue and converts the
 * JSON reply into the protobuf response itself, or sends a protobuf request to the API host and
 * passes the decoded reply through. A shared instance is reached through getInstance, which
 * delegates to the nested holder class. On the direct path, failures while building, enqueuing or
 * converting are caught and reported through onFailure with a message string.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBiddingManager extends BaseRequest2 {

    public KuaiShouBiddingManager() {
        // Passes the application context from AppContext2 to BaseRequest2; the holder's shared
        // instance is created through this constructor.
        super(AppContext2.getApp());
    }

    public static KuaiShouBiddingManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // The holder class is initialized on first use, so the shared manager is built lazily and
        // each call through here gets the same object.
        KuaiShouBiddingManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Direct path. It builds a JSON body holding baseUrl, appKey and sdkToken, plus an array with
     * a single impression object for posId whose second field is set to 1, then enqueues it. The
     * listeners run later, so this method returns before the callback fires, except when building
     * or enqueuing throws.
     */
    private final void requestBidding(String sdkToken, String posId, String baseUrl, String appKey, final UpdateCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), baseUrl);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appKey);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);
            JSONArray impInfos = new JSONArray();
            JSONObject impInfo = new JSONObject();
            impInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            impInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // put(0, ...) makes the impression the first and only element of the array.
            impInfos.put(0, impInfo);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impInfos);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody.toString());
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Once the request is on the small queue, the callback is reached only from the
            // response or error listener below.
            RequestManager2.getSmallQueue(AppContext2.getApp()).add(new JsonBidRequest(1, url, requestBody, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    long callbackStart = System.currentTimeMillis();
                    Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                    Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        KuaiShouS2SBiddingBean.Resp resp = null;
                        // Absent fields fall back to defaults instead of failing. Result, llsid
                        // and creative id default to -1, both ECPM values to 0, and every text
                        // field to an empty string.
                        long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                        String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                        KuaiShouS2SBiddingBean.KsOriginResponse.Builder originBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(result).setErrorMsg(errorMsg).setLlsid(llsid)
                                .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                        JSONArray adBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A missing or empty bid array, or entries that are not JSON objects,
                        // leave the response without AdBids, and it still goes to onSuccess.
                        if (adBids != null && adBids.length() > 0) {
                            for (int i = 0; i < adBids.length(); i++) {
                                JSONObject adBid = adBids.optJSONObject(i);
                                if (adBid != null) {
                                    originBuilder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setCreativeId(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L)).setEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L)).setBidEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L)).setWinNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setLossNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).build());
                                }
                            }
                        }
                        KuaiShouS2SBiddingBean.Resp.Builder respBuilder = KuaiShouS2SBiddingBean.Resp.newBuilder();
                        // The request id is llsid rendered as a string, so a reply without llsid
                        // produces "-1".
                        resp = respBuilder.setRequestId(llsid + "").setKsOriginResponse(originBuilder.build()).build();
                        callback.onSuccess(resp);
                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1715053718440L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long callbackStart = System.currentTimeMillis();
                    // Starts from a fixed fallback message and replaces it with the VolleyError's
                    // own message when an error object is present; that message may still be null.
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (error != null) {
                        message = error.getMessage();
                    }
                    Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onFailure(message);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1715053718440L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }));
        } catch (Exception e) {
            // Reached when building the JSON body or enqueuing throws, in which case the callback
            // is notified before this method returns.
            callback.onFailure(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the manager created when this holder class is initialized, which the JVM does once, on
     * first access.
     */
    public static class InstanceHolder {
        private static final KuaiShouBiddingManager instance = new KuaiShouBiddingManager();

        private InstanceHolder() {
        }

        public static KuaiShouBiddingManager getInstance() {
            long startTime = System.currentTimeMillis();
            KuaiShouBiddingManager manager = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718440L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }
    }

    /**
     * Server path. It sends a protobuf Req carrying the token and one impression to a URL built
     * from the API host and two fixed path segments, with a max-retries setting of 1, and forwards
     * the protobuf Resp unchanged. posId is parsed with Long.parseLong outside any try, so a
     * non-numeric posId throws NumberFormatException to the caller of loadBidding instead of
     * reaching the callback.
     */
    private void requestBiddingFromServer(String adToken, String posId, final UpdateCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).setRequest(KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(NullSafe.orEmpty(adToken)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(posId)).build()).build()).setUrl(ApiHosts.buildUrl(ApiHosts.getApiHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setMaxRetries(1).setCallback(new Callbacks3.SuccessCallback<KuaiShouS2SBiddingBean.Resp>() {
            @Override
            public void onSuccess(KuaiShouS2SBiddingBean.Resp response) {
                long callbackStart = System.currentTimeMillis();
                // The whole response is formatted as JSON only when logging is enabled, so that
                // cost is skipped otherwise.
                if (Logger.getEnabled()) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                }
                callback.onSuccess(response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715053718441L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Callbacks3.ErrorCallback() {
            @Override
            public void onError(VolleyError er) {
                long callbackStart = System.currentTimeMillis();
                // Only the Volley error's message is passed on here; unlike the direct path, no
                // fallback text is supplied.
                callback.onFailure(er.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715053718441L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build3()).send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // Reports the same API host that requestBiddingFromServer builds its URL from.
        String apiHost = ApiHosts.getApiHost();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiHost;
    }

    /**
     * Chooses the request path from AdConfigManager2 and returns without waiting; the result
     * arrives later through the callback. appKey is only sent on the direct path.
     */
    public final void loadBidding(String adToken, String posId, String appKey, final UpdateCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // Direct request when the ad config enables it, otherwise via the own server
        if (!AdConfigManager2.getInstance().isEnabled()) {
            requestBiddingFromServer(adToken, posId, callback);
        } else {
            // The configured server URL is placed in the JSON body as baseUrl; the request itself
            // goes to the url built inside requestBidding.
            requestBidding(adToken, posId, AdConfigManager2.getInstance().getServerUrl(), appKey, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
