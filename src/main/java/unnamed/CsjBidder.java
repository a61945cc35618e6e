package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import org.json.JSONException;
import org.json.JSONObject;

/** Server-to-server bidding request of the CSJ ad source: posts the SDK bid payload and returns the parsed response. */
public final class CsjBidder {

    /**
     * The instance is made once, on first access to Holder, by class initialization.
     */
    public static final class Holder {
        public static final CsjBidder INSTANCE = new CsjBidder();

        private Holder() {
        }
    }

    private CsjBidder() {
    }

    public void updateBidInfo(String payload, String appKey, String codeId, String signKey, UpdateCallback callback) {
        // The sign is the MD5 of the payload followed by signKey, e.g. payload "p" and key "k"
        // hash "pk".
        send(payload, appKey, codeId, EncryUtilsKt.stringMd5(payload + signKey), callback);
    }

    public void updateBidInfoUnsigned(String payload, String appKey, String codeId, UpdateCallback callback) {
        send(payload, appKey, codeId, null, callback);
    }

    @SuppressWarnings("unchecked")
    private void send(String payload, String appKey, String codeId, String sign, UpdateCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appKey);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeId);
            // Unsigned requests leave the sign field out entirely.
            if (sign != null) body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (JSONException e) {
            // A body that cannot be built fails through the callback, and nothing is sent.
            callback.onFailure(e.getMessage());
            return;
        }
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestManager2.getSmallQueue(AppContext2.getApp()).add(new JsonBidRequest(Request.Method.POST, url, body,
                response -> {
                    try {
                        CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder();
                        // The JSON reply is merged into the protobuf builder; any parse error goes
                        // to onFailure instead of onSuccess.
                        JsonFormat.merge(response.toString(), builder);
                        callback.onSuccess(builder.build());
                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                },
                error -> callback.onFailure(error.getMessage())));
    }
}
