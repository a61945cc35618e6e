/*
 * Plain fastjson model for an ad response: a request id plus a wrapped origin response carrying
 * result, error message, cookie, several identifier strings, extra data and a list of bids. Each
 * @JSONField name fixes the JSON key, so originResponse maps to the key ksOriginResponse.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KsAdResponse {
    @JSONField(name = "requestId")
    public String requestId;

    @JSONField(name = "ksOriginResponse")
    public OriginResponse originResponse;

    public static class OriginResponse {
        @JSONField(name = "result")
        public String result;

        @JSONField(name = "errorMsg")
        public String errorMsg;

        @JSONField(name = "cookie")
        public String cookie;

        @JSONField(name = "llsid")
        public String llsid;

        @JSONField(name = "egid")
        public String egid;

        @JSONField(name = "impAdInfo")
        public String impAdInfo;

        @JSONField(name = "adBids")
        public List<AdBid> adBids;

        @JSONField(name = "extra")
        public String extra;

        /**
         * One bid entry. The ecpm values and notice URLs arrive as strings and are not parsed
         * here.
         */
        public static class AdBid {
            @JSONField(name = "ecpm")
            public String ecpm;

            @JSONField(name = "creativeId")
            public String creativeId;

            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;

            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;

            @JSONField(name = "bidEcpm")
            public String bidEcpm;
        }

    }
}
