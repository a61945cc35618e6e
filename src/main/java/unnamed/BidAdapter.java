/*
 * Builds a server-to-server bid request for one ad slot from app, screen, network and device
 * identifiers, sends it, and hands a GDTS2SBiddingBean.Resp to a Callback4. requestBid is the
 * entry point and picks the path on each call. When AdConfigManager2 reports enabled,
 * sendFullRequest fills a BidRequest object, serializes it with fastjson, posts it as JSON through
 * a Volley queue and rebuilds the protobuf response by hand from the returned JSONObject.
 * Otherwise simpleRequest builds the protobuf Req directly and sends it through ProtoRequest,
 * which parses the reply itself. Both paths map the network type the same way and report results
 * through onSuccess or onFailure.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广点通Adapter
 *
 */
public final class BidAdapter extends BaseRequest2 {


    /**
     * 内置单例类
     */
    public static class SingletonHolder {

        /**
         * Created when SingletonHolder is first initialized, which happens on the first
         * getInstance call. Class initialization runs only once, so concurrent first callers all
         * receive this same object.
         */
        private static final BidAdapter INSTANCE = new BidAdapter();

        private SingletonHolder() {}

        public static BidAdapter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private, so only SingletonHolder can create an instance. It passes the application context
     * to BaseRequest2, not an Activity context. The mContext used in simpleRequest is inherited
     * from that base class.
     */
    private BidAdapter() {
        super(AppContext2.getApp());
    }

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static BidAdapter getInstance() {
        // Delegates to the holder, so the adapter is not built until something first asks for it.
        return SingletonHolder.getInstance();
    }

    /**
     * 简单请求
     */
    private void simpleRequest(String appId, String adSlotId, String raw, Callback4<GDTS2SBiddingBean.Resp> callback) {
        // Maps the NetworkUtils type to an integer code: ethernet 1, WiFi 2, 2G 4, 3G 5 and 4G 6.
        // Any other type, including no network, falls to 0, and 3 is never produced.
        // sendFullRequest repeats this mapping, so keep the two in step.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        int connectionType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            //有线网络
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            //WiFi网络
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            //蜂窝网络—2G
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            //蜂窝网络—3G
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            //蜂窝网络—4G
            connectionType = 6;
        } else {
            //未知
            connectionType = 0;
        }

        // Every string that may be null passes through NullSafe.orRoot before it reaches a
        // protobuf setter. Generated protobuf setters throw NullPointerException on null. The raw
        // argument becomes the buyer id.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(NullSafe.orRoot(raw))
                .build();

        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(NullSafe.orRoot(appId))
                .setBundle(NullSafe.orRoot(AppUtils.getAppPackageName()))
                .setName(NullSafe.orRoot(AppUtils.getAppName()))
                .build();

        // The single impression's video size is the app's usable screen area. For example, a 1080
        // by 2400 window gives w 1080 and h 2400.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[0], new byte[0]))
                .setTagid(NullSafe.orRoot(adSlotId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        // The OAID is read from the app data store, and the Android id comes from the identifier
        // ApiHosts caches for this context.
        GDTS2SBiddingBean.DeviceExt deviceExt = GDTS2SBiddingBean.DeviceExt.newBuilder()
                .setOaid(NullSafe.orRoot(AppContext2.getDataStore().getOaid()))
                .setAndroidId(NullSafe.orRoot(ApiHosts.getCachedIdentifier(AppContext2.getApp())))
                .build();

        // The height is the full screen height while the width is the app screen width. ifa is
        // filled from DeviceInfo.getImei, and the remaining OS, device type, language and country
        // values are fixed decoded strings.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(NullSafe.orRoot(DeviceInfo.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(NullSafe.orRoot(DeviceInfo.getImei(AppContext2.getApp())))
                .setMake(NullSafe.orRoot(Build.MANUFACTURER))
                .setModel(NullSafe.orRoot(Build.MODEL))
                .setOsv(NullSafe.orRoot(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[0], new byte[0]))
                .setDevicetype(StringDecoder.decode(new byte[0], new byte[0]))
                .setLanguage(StringDecoder.decode(new byte[0], new byte[0]))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[0], new byte[0]))
                        .build())
                .setExt(deviceExt).build();

        // Assembles the request with exactly one impression, so any bid in the reply can only
        // refer to that slot.
        GDTS2SBiddingBean.Req body = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build();

        // The endpoint is composed by ApiHosts.buildTimestampedId from the subscriber id and two
        // further fixed parts, not taken from a caller argument.
        String requestUrl = ApiHosts.buildTimestampedId(ApiHosts.getSubscriberId(), StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));

        // The Resp default instance serves as the prototype ProtoRequest parses the reply into.
        // withRetries(1) allows one retry after the first attempt fails.
        ProtoRequest<GDTS2SBiddingBean.Resp> request =
                ProtoRequest.newBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                        .withRequest(body)
                        .withUrl(requestUrl)
                        .withRetries(1)
                        .withSuccessListener(response -> {
                            // The response is converted to JSON text only when logging is on, so
                            // JsonFormat costs nothing otherwise.
                            if (Logger.getEnabled()) {
                                Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + JsonFormat.printToString(response));
                            }
                            callback.onSuccess(response);
                        })
                        .withErrorListener(error -> {
                            // Forwards the error's message, which can be null. Unlike
                            // sendFullRequest, this path has no default text for that case.
                            callback.onFailure(error.getMessage());
                        }).build();

        // The builder alone dispatches nothing; the request goes out only here.
        request.send();
    }

    /**
     * 复杂请求
     */
    private void sendFullRequest(String appId, String adSlotId, String raw, String ip, Callback4<GDTS2SBiddingBean.Resp> callback) {

        // The request id and the impression id both come from
        // ErrorReporter.fetchCurrentIdentifier. Unlike simpleRequest, this path sets them
        // explicitly.
        BidRequest body = new BidRequest();
        body.requestId = ErrorReporter.fetchCurrentIdentifier();

        BidRequest.Impression impression = new BidRequest.Impression();
        impression.impressionId = ErrorReporter.fetchCurrentIdentifier();
        impression.bidFloorCurrency = StringDecoder.decode(new byte[0], new byte[0]);
        BidRequest.Impression.Video displaySize = new BidRequest.Impression.Video();
        displaySize.height = ScreenUtils.getAppScreenHeight();
        displaySize.width = ScreenUtils.getAppScreenWidth();
        impression.video = displaySize;
        // No fields here pass through NullSafe. fastjson leaves out null fields by default, so a
        // missing slot id or app name is simply absent from the posted JSON.
        impression.tagId = adSlotId;

        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(impression);

        body.impressions = impressions;

        BidRequest.App appInfo = new BidRequest.App();
        appInfo.appId = appId;
        appInfo.bundle = AppUtils.getAppPackageName();
        appInfo.appName = AppUtils.getAppName();
        body.app = appInfo;

        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Same code table as simpleRequest: ethernet 1, WiFi 2, 2G 4, 3G 5, 4G 6, anything else 0.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            //有线网络
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            //WiFi网络
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            //蜂窝网络—2G
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            //蜂窝网络—3G
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            //蜂窝网络—4G
            device.connectionType = 6;
        } else {
            //未知
            device.connectionType = 0;
        }
        device.ifa = DeviceInfo.getImei(AppContext2.getApp());
        // Must run after ifa is assigned, because the MD5 is taken from that value.
        device.didMd5 = EncryUtilsKt.stringMd5(device.ifa);
        // The caller's IP is only sent on this path; simpleRequest takes no IP at all.
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[0], new byte[0]);
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[0], new byte[0]);
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[0], new byte[0]);
        device.language = StringDecoder.decode(new byte[0], new byte[0]);
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = AppContext2.getDataStore().getOaid();
        deviceExt.androidId = ApiHosts.getCachedIdentifier(AppContext2.getApp());
        device.ext = deviceExt;
        body.device = device;

        // The caller's extras string travels as the buyer id, as in simpleRequest.
        BidRequest.RequestExt userInfo = new BidRequest.RequestExt();
        userInfo.buyerId = raw;
        body.ext = userInfo;

        String url = StringDecoder.decode(new byte[0], new byte[0]);

        try {
            // Round-trips through text: fastjson turns the object into a JSON string, and org.json
            // parses it into the JSONObject that JsonBidRequest needs. A failure here is caught at
            // the outer handler and reported through onFailure.
            JSONObject requestParams = new JSONObject(JSON.toJSONString(body));
            Logger.verbose(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + url);
            Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + requestParams.toString());
            Logger.verbose(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));

            // Queued on the shared small request queue; the listeners below run when Volley
            // delivers the reply.
            RequestManager2.getSmallQueue(AppContext2.getApp())
                    .add(new JsonBidRequest(
                            Request.Method.POST,
                            url,
                            requestParams,
                            response -> {
                                Logger.verbose(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                                Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + url);
                                Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + response.toString());
                                Logger.verbose(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));

                                try {
                                    // Top-level fields are read with optString and an empty
                                    // default, so a missing key yields "" rather than an exception
                                    // or a null passed to a protobuf setter.
                                    GDTS2SBiddingBean.Resp.Builder respBuild =
                                            GDTS2SBiddingBean.Resp.newBuilder()
                                                    .setId(response.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                                                    .setBidid(response.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                                                    .setCur(response.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                                                    .setToken(response.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                                                    .setNbr(response.optString(StringDecoder.decode(new byte[0], new byte[0]), ""));

                                    // If seatbid is missing, not an array, or empty, the loop is
                                    // skipped and a response without seat bids is still reported
                                    // as success.
                                    JSONArray seatbid = response.optJSONArray(StringDecoder.decode(new byte[0], new byte[0]));
                                    if (seatbid != null && seatbid.length() > 0) {
                                        for (int i = 0; i < seatbid.length(); i++) {
                                            JSONObject seatbidJSONObject = seatbid.optJSONObject(i);
                                            // Entries that are not JSON objects are skipped
                                            // silently, and the remaining entries keep their
                                            // order.
                                            if (seatbidJSONObject != null) {
                                                GDTS2SBiddingBean.SeatBid.Builder seatBid = GDTS2SBiddingBean.SeatBid.newBuilder()
                                                        .setSeat(seatbidJSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), ""));

                                                // The same rule applies one level down: a seat
                                                // without a usable bid array still yields a SeatBid
                                                // with no bids.
                                                JSONArray bidArr = seatbidJSONObject.optJSONArray(StringDecoder.decode(new byte[0], new byte[0]));

                                                if (bidArr != null && bidArr.length() > 0) {
                                                    for (int j = 0; j < bidArr.length(); j++) {
                                                        JSONObject bidArrJSONObject = bidArr.optJSONObject(j);
                                                        if (bidArrJSONObject != null) {
                                                            // The price is parsed with Double.parseDouble, so a
                                                            // non-numeric value throws NumberFormatException.
                                                            // That is caught below and turns the whole response
                                                            // into a failure. A missing h or w falls back to the
                                                            // request's own device size: with a device height of
                                                            // 2340, a bid lacking h gets 2340.
                                                            GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder()
                                                                    .setPrice(Double.parseDouble(bidArrJSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]))))
                                                                    .setLurl(bidArrJSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                                                                    .setNurl(bidArrJSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                                                                    .setId(bidArrJSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                                                                    .setImpid(bidArrJSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                                                                    .setCid(bidArrJSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                                                                    .setCrid(bidArrJSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                                                                    .setBundle(bidArrJSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                                                                    .setH(bidArrJSONObject.optInt(StringDecoder.decode(new byte[0], new byte[0]),
                                                                            body.device.height))
                                                                    .setW(bidArrJSONObject.optInt(StringDecoder.decode(new byte[0], new byte[0]),
                                                                            body.device.width))
                                                                    .build();
                                                            seatBid.addBid(bid);
                                                        }
                                                    }
                                                }

                                                // Added even when it holds no bids, so the seat
                                                // count matches the usable seat objects in the
                                                // reply.
                                                respBuild.addSeatbid(seatBid.build());
                                            }
                                        }
                                    }

                                    // Success does not imply a winning bid; callers must check the
                                    // seat bids and bids themselves.
                                    callback.onSuccess(respBuild.build());
                                } catch (Exception e) {
                                    // Any failure while rebuilding the response becomes a failure
                                    // message instead of escaping into Volley's delivery code.
                                    callback.onFailure(e.getMessage());
                                }
                            },
                            error -> {
                                // Default text used when Volley passes a null error, so onFailure
                                // still gets a message.
                                String errMsg = StringDecoder.decode(new byte[0], new byte[0]);

                                if (null != error) {
                                    errMsg = error.getMessage();
                                }

                                Logger.verbose(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                                Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + url);
                                Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + errMsg);
                                Logger.verbose(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));

                                // Reports the message only after logging, the same order as the
                                // success branch.
                                callback.onFailure(errMsg);
                            }
                    ));

        } catch (Exception e) {
            // Catches errors raised before the request is queued, such as the JSON parse in the
            // round-trip above. The callback then fails immediately and no network call is made.
            callback.onFailure(e.getMessage());
        }
    }

    @Override
    public String getFunName() {
        return null;
    }

    /**
     * Reads AdConfigManager2 on every call, so a config change applies to the next bid without
     * rebuilding the singleton. The ip argument is used only on the full path, and extras becomes
     * the buyer id on both.
     */
    public void requestBid(String appId, String adSlotId, String extras,  String ip,  Callback4<GDTS2SBiddingBean.Resp> callback) {
        if (AdConfigManager2.getInstance().isEnabled()) {
            sendFullRequest(appId, adSlotId, extras,ip, callback);
        } else {
            simpleRequest(appId, adSlotId, extras, callback);
        }
    }
}
