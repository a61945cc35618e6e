package com.talratra.guang.adsource.gdtsource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbBuilder;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * Tencent (GDT) server-to-server bidding: the OpenRTB-style request (app, impression, device) and the answer (seats and bids).
 * Read and written through {@link PbSchema} descriptors (the build runs no protoc); only the accessors
 * that the callers use are here.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public final class GDTS2SBiddingBean {

    // Field names and numbers here are the wire contract: renaming a field changes its JSON key,
    // and renumbering it changes its binary tag. The accessors below look fields up by these
    // names, so a rename must be made in both places.
    static final Descriptors.FileDescriptor FILE = PbSchema.parse("gdt_s2s_bidding.proto", "com.talratra.guang.adsource.gdtsource.bidding.pb",
            "message Ext { string buyerId = 1; } message App { string id = 1; string bundle = 2; string name = 3; } message Video { int32 h = 1; int32 w = 2; } message Imp { string bidfloorcur = 1; string tagid = 2; Video video = 3; } message DeviceExt { string oaid = 1; string androidId = 2; } message Geo { string country = 1; } message Device { string ua = 1; int32 h = 2; int32 w = 3; int32 connectiontype = 4; string ifa = 5; string make = 6; string model = 7; string osv = 8; string os = 9; string devicetype = 10; string language = 11; Geo geo = 12; DeviceExt ext = 13; } message Req { Ext ext = 1; App app = 2; repeated Imp imp = 3; Device device = 4; } message Bid { double price = 1; string lurl = 2; string nurl = 3; string id = 4; string impid = 5; string cid = 6; string crid = 7; string bundle = 8; int32 h = 9; int32 w = 10; } message SeatBid { string seat = 1; repeated Bid bid = 2; } message Resp { string id = 1; string bidid = 2; string cur = 3; string token = 4; string nbr = 5; repeated SeatBid seatbid = 6; } ");

    // Namespace only; every message is a nested class.
    private GDTS2SBiddingBean() {
    }

    // Request extension; carries only the buyer id.
    public static final class Ext extends PbMessage<Ext> {
        /**
         * Each DEFAULT looks its type up by name in FILE; findMessageTypeByName returns null for a
         * name the schema lacks, so these strings must match the message names exactly.
         */
        private static final Ext DEFAULT = new Ext(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("Ext")));

        private Ext(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Ext wrap(DynamicMessage message) {
            // Base-class operations rewrap their results through this, so they come back typed as
            // Ext.
            return new Ext(message);
        }

        public static Ext getDefaultInstance() {
            // One shared instance with no field set; every builder of this type starts from it.
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<Ext> {
            private Builder() {
                super(DEFAULT);
            }

            /**
             * The field is singular, so a second call replaces the first value.
             */
            public Builder setBuyerId(String value) {
                set("buyerId", value);
                return this;
            }
        }
    }

    // The app making the request.
    public static final class App extends PbMessage<App> {
        private static final App DEFAULT = new App(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("App")));

        private App(DynamicMessage message) {
            super(message);
        }

        @Override
        protected App wrap(DynamicMessage message) {
            return new App(message);
        }

        public static App getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<App> {
            private Builder() {
                super(DEFAULT);
            }

            public Builder setId(String value) {
                set("id", value);
                return this;
            }

            /**
             * OpenRTB bundle: the app's platform identifier, on Android its package name.
             */
            public Builder setBundle(String value) {
                set("bundle", value);
                return this;
            }

            public Builder setName(String value) {
                set("name", value);
                return this;
            }
        }
    }

    // Size of the video slot; h is numbered before w in the schema.
    public static final class Video extends PbMessage<Video> {
        private static final Video DEFAULT = new Video(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("Video")));

        private Video(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Video wrap(DynamicMessage message) {
            return new Video(message);
        }

        public static Video getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<Video> {
            private Builder() {
                super(DEFAULT);
            }

            public Builder setH(int value) {
                set("h", value);
                return this;
            }

            public Builder setW(int value) {
                set("w", value);
                return this;
            }
        }
    }

    // One impression slot of the request.
    public static final class Imp extends PbMessage<Imp> {
        private static final Imp DEFAULT = new Imp(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("Imp")));

        private Imp(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Imp wrap(DynamicMessage message) {
            return new Imp(message);
        }

        public static Imp getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<Imp> {
            private Builder() {
                super(DEFAULT);
            }

            /**
             * Currency code of the floor; the schema carries no floor amount.
             */
            public Builder setBidfloorcur(String value) {
                set("bidfloorcur", value);
                return this;
            }

            /**
             * OpenRTB tagid: the identifier of the ad placement.
             */
            public Builder setTagid(String value) {
                set("tagid", value);
                return this;
            }

            public Builder setVideo(Video value) {
                set("video", value);
                return this;
            }
        }
    }

    // Device identifiers kept outside the OpenRTB core fields.
    public static final class DeviceExt extends PbMessage<DeviceExt> {
        private static final DeviceExt DEFAULT = new DeviceExt(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("DeviceExt")));

        private DeviceExt(DynamicMessage message) {
            super(message);
        }

        @Override
        protected DeviceExt wrap(DynamicMessage message) {
            return new DeviceExt(message);
        }

        public static DeviceExt getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<DeviceExt> {
            private Builder() {
                super(DEFAULT);
            }

            /**
             * OAID and Android ID are separate fields; either can be set without the other.
             */
            public Builder setOaid(String value) {
                set("oaid", value);
                return this;
            }

            public Builder setAndroidId(String value) {
                set("androidId", value);
                return this;
            }
        }
    }

    public static final class Geo extends PbMessage<Geo> {
        private static final Geo DEFAULT = new Geo(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("Geo")));

        private Geo(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Geo wrap(DynamicMessage message) {
            return new Geo(message);
        }

        public static Geo getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<Geo> {
            private Builder() {
                super(DEFAULT);
            }

            public Builder setCountry(String value) {
                set("country", value);
                return this;
            }
        }
    }

    // The device the ad would be shown on.
    public static final class Device extends PbMessage<Device> {
        private static final Device DEFAULT = new Device(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("Device")));

        private Device(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Device wrap(DynamicMessage message) {
            return new Device(message);
        }

        public static Device getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<Device> {
            private Builder() {
                super(DEFAULT);
            }

            public Builder setUa(String value) {
                set("ua", value);
                return this;
            }

            /**
             * h and w are the screen height and width in pixels, as OpenRTB defines them.
             */
            public Builder setH(int value) {
                set("h", value);
                return this;
            }

            public Builder setW(int value) {
                set("w", value);
                return this;
            }

            /**
             * OpenRTB connection-type code as an int, unlike devicetype below, which this schema
             * types as a string.
             */
            public Builder setConnectiontype(int value) {
                set("connectiontype", value);
                return this;
            }

            /**
             * OpenRTB ifa: the device's advertising identifier.
             */
            public Builder setIfa(String value) {
                set("ifa", value);
                return this;
            }

            public Builder setMake(String value) {
                set("make", value);
                return this;
            }

            public Builder setModel(String value) {
                set("model", value);
                return this;
            }

            public Builder setOsv(String value) {
                set("osv", value);
                return this;
            }

            /**
             * os and osv are separate fields: the OS name and its version.
             */
            public Builder setOs(String value) {
                set("os", value);
                return this;
            }

            public Builder setDevicetype(String value) {
                set("devicetype", value);
                return this;
            }

            public Builder setLanguage(String value) {
                set("language", value);
                return this;
            }

            public Builder setGeo(Geo value) {
                set("geo", value);
                return this;
            }

            /**
             * Device identifiers go here, not in the top-level Ext, which holds only the buyer id.
             */
            public Builder setExt(DeviceExt value) {
                set("ext", value);
                return this;
            }
        }
    }

    // Top-level request sent to the bidding server.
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

            public Builder setExt(Ext value) {
                set("ext", value);
                return this;
            }

            public Builder setApp(App value) {
                set("app", value);
                return this;
            }

            /**
             * Appends, and impressions keep call order, so one Req can ask for several slots.
             */
            public Builder addImp(Imp value) {
                add("imp", value);
                return this;
            }

            public Builder setDevice(Device value) {
                set("device", value);
                return this;
            }
        }
    }

    // One bid within a seat.
    public static final class Bid extends PbMessage<Bid> {
        private static final Bid DEFAULT = new Bid(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("Bid")));

        private Bid(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Bid wrap(DynamicMessage message) {
            return new Bid(message);
        }

        public static Bid getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Price as a double, exactly as the answer carries it.
         */
        public double getPrice() {
            return dbl("price");
        }

        /**
         * OpenRTB lurl: the address to call when this bid loses.
         */
        public String getLurl() {
            return str("lurl");
        }

        /**
         * OpenRTB nurl: the address to call when this bid wins.
         */
        public String getNurl() {
            return str("nurl");
        }

        /**
         * Setters exist for fields that have no getter here, such as id, impid and crid.
         */
        public static final class Builder extends PbBuilder<Bid> {
            private Builder() {
                super(DEFAULT);
            }

            public Builder setPrice(double value) {
                set("price", value);
                return this;
            }

            public Builder setLurl(String value) {
                set("lurl", value);
                return this;
            }

            public Builder setNurl(String value) {
                set("nurl", value);
                return this;
            }

            public Builder setId(String value) {
                set("id", value);
                return this;
            }

            public Builder setImpid(String value) {
                set("impid", value);
                return this;
            }

            public Builder setCid(String value) {
                set("cid", value);
                return this;
            }

            public Builder setCrid(String value) {
                set("crid", value);
                return this;
            }

            public Builder setBundle(String value) {
                set("bundle", value);
                return this;
            }

            public Builder setH(int value) {
                set("h", value);
                return this;
            }

            public Builder setW(int value) {
                set("w", value);
                return this;
            }
        }
    }

    // The bids grouped under one seat.
    public static final class SeatBid extends PbMessage<SeatBid> {
        private static final SeatBid DEFAULT = new SeatBid(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("SeatBid")));

        private SeatBid(DynamicMessage message) {
            super(message);
        }

        @Override
        protected SeatBid wrap(DynamicMessage message) {
            return new SeatBid(message);
        }

        public static SeatBid getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Bids in server order, each wrapped as Bid with the default instance as its template.
         */
        public List<Bid> getBidList() {
            return subList("bid", Bid.getDefaultInstance());
        }

        public static final class Builder extends PbBuilder<SeatBid> {
            private Builder() {
                super(DEFAULT);
            }

            public Builder setSeat(String value) {
                set("seat", value);
                return this;
            }

            public Builder addBid(Bid value) {
                add("bid", value);
                return this;
            }
        }
    }

    // Bidding answer. Prices sit two lists down: seatbid first, then bid.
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

        public String getToken() {
            return str("token");
        }

        /**
         * OpenRTB no-bid reason, typed as a string in this schema.
         */
        public String getNbr() {
            return str("nbr");
        }

        /**
         * Seats in server order; each seat may carry several bids.
         */
        public List<SeatBid> getSeatbidList() {
            return subList("seatbid", SeatBid.getDefaultInstance());
        }

        public static final class Builder extends PbBuilder<Resp> {
            private Builder() {
                super(DEFAULT);
            }

            public Builder setId(String value) {
                set("id", value);
                return this;
            }

            public Builder setBidid(String value) {
                set("bidid", value);
                return this;
            }

            public Builder setCur(String value) {
                set("cur", value);
                return this;
            }

            public Builder setToken(String value) {
                set("token", value);
                return this;
            }

            public Builder setNbr(String value) {
                set("nbr", value);
                return this;
            }

            /**
             * Appends one seat. setId, setBidid and setCur have no matching getters here.
             */
            public Builder addSeatbid(SeatBid value) {
                add("seatbid", value);
                return this;
            }
        }
    }
}
