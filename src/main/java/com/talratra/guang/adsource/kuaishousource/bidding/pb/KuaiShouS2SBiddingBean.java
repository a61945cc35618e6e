package com.talratra.guang.adsource.kuaishousource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbBuilder;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * Kuaishou server-to-server bidding: the request (SDK token, positions) and the answer (Kuaishou's own response with its bids).
 * Read and written through {@link PbSchema} descriptors (the build runs no protoc); only the accessors
 * that the callers use are here.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public final class KuaiShouS2SBiddingBean {

    // Field names and numbers are the wire contract. Position ids, eCPM values and the result code
    // are int64, so they are read and written as long.
    static final Descriptors.FileDescriptor FILE = PbSchema.parse("ks_s2s_bidding.proto", "com.talratra.guang.adsource.kuaishousource.bidding.pb",
            "message AdImpInfo { int64 posId = 1; } message Req { string sdkToken = 1; repeated AdImpInfo adImpInfo = 2; } message AdBids { int64 creativeId = 1; int64 ecpm = 2; int64 bidEcpm = 3; string winNoticeUrl = 4; string lossNoticeUrl = 5; } message KsOriginResponse { int64 result = 1; string errorMsg = 2; int64 llsid = 3; string egid = 4; string cookie = 5; string impAdInfo = 6; string extra = 7; repeated AdBids adBids = 8; } message Resp { string requestId = 1; KsOriginResponse ksOriginResponse = 2; } ");

    private KuaiShouS2SBiddingBean() {
    }

    // One requested position.
    public static final class AdImpInfo extends PbMessage<AdImpInfo> {
        private static final AdImpInfo DEFAULT = new AdImpInfo(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdImpInfo")));

        private AdImpInfo(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdImpInfo wrap(DynamicMessage message) {
            return new AdImpInfo(message);
        }

        public static AdImpInfo getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<AdImpInfo> {
            private Builder() {
                super(DEFAULT);
            }

            /**
             * Takes a long to match the int64 field; narrowing an id to int would cut off larger
             * values.
             */
            public Builder setPosId(long value) {
                set("posId", value);
                return this;
            }
        }
    }

    // Request carrying the SDK token and one AdImpInfo for each position asked for.
    public static final class Req extends PbMessage<Req> {
        private static final Req DEFAULT = new Req(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("Req")));

        private Req(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Req wrap(DynamicMessage message) {
            return new Req(message);
        }

        public static Req getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<Req> {
            private Builder() {
                super(DEFAULT);
            }

            public Builder setSdkToken(String value) {
                set("sdkToken", value);
                return this;
            }

            /**
             * Appends; call it once for each position, in the order wanted.
             */
            public Builder addAdImpInfo(AdImpInfo value) {
                add("adImpInfo", value);
                return this;
            }
        }
    }

    // One bid from Kuaishou with its two prices and its win and loss addresses.
    public static final class AdBids extends PbMessage<AdBids> {
        private static final AdBids DEFAULT = new AdBids(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdBids")));

        private AdBids(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdBids wrap(DynamicMessage message) {
            return new AdBids(message);
        }

        public static AdBids getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Overridden so the builder comes back as this type's Builder, holding this message's
         * fields merged onto DEFAULT, ready to edit and rebuild.
         */
        @Override
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        /**
         * ecpm and bidEcpm are distinct fields; nothing here converts one into the other.
         */
        public long getEcpm() {
            return i64("ecpm");
        }

        public long getBidEcpm() {
            return i64("bidEcpm");
        }

        /**
         * Single addresses here, unlike the repeated lists in the CSJ answer.
         */
        public String getWinNoticeUrl() {
            return str("winNoticeUrl");
        }

        public String getLossNoticeUrl() {
            return str("lossNoticeUrl");
        }

        public static final class Builder extends PbBuilder<AdBids> {
            private Builder() {
                super(DEFAULT);
            }

            public Builder setCreativeId(long value) {
                set("creativeId", value);
                return this;
            }

            public Builder setEcpm(long value) {
                set("ecpm", value);
                return this;
            }

            public Builder setBidEcpm(long value) {
                set("bidEcpm", value);
                return this;
            }

            public Builder setWinNoticeUrl(String value) {
                set("winNoticeUrl", value);
                return this;
            }

            public Builder setLossNoticeUrl(String value) {
                set("lossNoticeUrl", value);
                return this;
            }
        }
    }

    // Kuaishou's own response nested in the answer: a result code, an error message and the bids.
    public static final class KsOriginResponse extends PbMessage<KsOriginResponse> {
        private static final KsOriginResponse DEFAULT = new KsOriginResponse(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("KsOriginResponse")));

        private KsOriginResponse(DynamicMessage message) {
            super(message);
        }

        @Override
        protected KsOriginResponse wrap(DynamicMessage message) {
            return new KsOriginResponse(message);
        }

        public static KsOriginResponse getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Same pattern as AdBids.toBuilder: a typed builder holding this message's fields.
         */
        @Override
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        /**
         * Result code as int64; compare it as a long.
         */
        public long getResult() {
            return i64("result");
        }

        public String getErrorMsg() {
            return str("errorMsg");
        }

        public List<AdBids> getAdBidsList() {
            return subList("adBids", AdBids.getDefaultInstance());
        }

        /**
         * index counts from 0 and must stay below getAdBidsList().size().
         */
        public AdBids getAdBids(int index) {
            return subAt("adBids", index, AdBids.getDefaultInstance());
        }

        public static final class Builder extends PbBuilder<KsOriginResponse> {
            private Builder() {
                super(DEFAULT);
            }

            public Builder setResult(long value) {
                set("result", value);
                return this;
            }

            public Builder setErrorMsg(String value) {
                set("errorMsg", value);
                return this;
            }

            public Builder setLlsid(long value) {
                set("llsid", value);
                return this;
            }

            public Builder setEgid(String value) {
                set("egid", value);
                return this;
            }

            public Builder setCookie(String value) {
                set("cookie", value);
                return this;
            }

            public Builder setImpAdInfo(String value) {
                set("impAdInfo", value);
                return this;
            }

            public Builder setExtra(String value) {
                set("extra", value);
                return this;
            }

            public Builder addAdBids(AdBids value) {
                add("adBids", value);
                return this;
            }

            /**
             * Replaces the entry at an existing index; addAdBids is the way to grow the list.
             */
            public Builder setAdBids(int index, AdBids value) {
                setAt("adBids", index, value);
                return this;
            }
        }
    }

    // Top-level answer: a request id plus Kuaishou's nested response.
    public static final class Resp extends PbMessage<Resp> {
        private static final Resp DEFAULT = new Resp(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("Resp")));

        private Resp(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Resp wrap(DynamicMessage message) {
            return new Resp(message);
        }

        public static Resp getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Passes KsOriginResponse's default instance as the value for an unset field.
         */
        public KsOriginResponse getKsOriginResponse() {
            return sub("ksOriginResponse", KsOriginResponse.getDefaultInstance());
        }

        public static final class Builder extends PbBuilder<Resp> {
            private Builder() {
                super(DEFAULT);
            }

            public Builder setRequestId(String value) {
                set("requestId", value);
                return this;
            }

            public Builder setKsOriginResponse(KsOriginResponse value) {
                set("ksOriginResponse", value);
                return this;
            }
        }
    }
}
