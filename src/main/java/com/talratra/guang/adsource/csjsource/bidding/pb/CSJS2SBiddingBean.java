package com.talratra.guang.adsource.csjsource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbBuilder;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * Pangle (CSJ) server-to-server bidding answer: status, ad markup, price and the win and loss notice addresses.
 * Read and written through {@link PbSchema} descriptors (the build runs no protoc); only the accessors
 * that the callers use are here.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public final class CSJS2SBiddingBean {

    // Field names and numbers are the wire contract: the Builder is filled from JSON keyed by
    // these names, and the getters below look fields up by them.
    static final Descriptors.FileDescriptor FILE = PbSchema.parse("csj_s2s_bidding.proto", "com.talratra.guang.adsource.csjsource.bidding.pb",
            "message Resp { int32 statusCode = 1; string desc = 2; string adm = 3; double price = 4; repeated string winNoticeUrl = 5; repeated string lossNoticeUrl = 6; } ");

    private CSJS2SBiddingBean() {
    }

    public static final class Resp extends PbMessage<Resp> {
        /**
         * findMessageTypeByName returns null when FILE has no such type, so "Resp" must match the
         * schema's message name.
         */
        private static final Resp DEFAULT = new Resp(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("Resp")));

        private Resp(DynamicMessage message) {
            super(message);
        }

        /**
         * Lets base-class operations hand back a Resp rather than a bare DynamicMessage.
         */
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

        /** Filled from the bidding server's JSON answer. */
        public static final class Builder extends PbBuilder<Resp> {
            private Builder() {
                super(DEFAULT);
            }
        }

        public int getStatusCode() {
            return i32("statusCode");
        }

        public String getDesc() {
            return str("desc");
        }

        public String getAdm() {
            return str("adm");
        }

        /**
         * Price is a double here, while the Kuaishou answer carries its prices as int64.
         */
        public double getPrice() {
            return dbl("price");
        }

        /**
         * Both notice lists are repeated, so one answer can carry several addresses in server
         * order; the _2 suffix is part of the name callers use.
         */
        public List<String> getWinNoticeUrlList_2() {
            return list("winNoticeUrl");
        }

        public List<String> getLossNoticeUrlList_2() {
            return list("lossNoticeUrl");
        }
    }
}
