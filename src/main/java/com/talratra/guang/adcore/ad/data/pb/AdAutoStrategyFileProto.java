package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbBuilder;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * Automatic ad strategy files: where each position's strategy file is, and the strategies that come inline.
 * Read and written through {@link PbSchema} descriptors (the build runs no protoc); only the accessors
 * that the callers use are here.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public final class AdAutoStrategyFileProto {

    // The schema text is parsed once, when the class first loads. Its message names are what every
    // findMessageTypeByName below looks up, and its field numbers are the wire tags, so
    // renumbering a field stops bytes encoded under the old number from reading into it.
    static final Descriptors.FileDescriptor FILE = PbSchema.parse("ad_auto_strategy_file.proto", "com.talratra.guang.adcore.ad.data.pb",
            "message AdAutoStrategyFileRequest { } message AutoStrategyAddress { string autoStrategyId = 1; int32 adPositionType = 2; string url = 3; } message AdAutoStrategyItem { double ecpmGapHigh = 1; double ecpmGapLow = 2; int32 ordinate = 3; double probability = 4; } message AdAutoStrategyGroup { int32 abscissa = 1; repeated string adPlatforms = 2; repeated AdAutoStrategyItem autoStrategyDetails = 3; double bidPriceHigh = 4; double bidPriceLow = 5; } message AdAutoStrategyConfig { string autoStrategyId = 1; int32 adPositionType = 2; repeated AdAutoStrategyGroup adAutoStrategyTables = 3; } message AdAutoStrategyFileResponse { repeated AutoStrategyAddress addr = 1; repeated AdAutoStrategyConfig flash = 2; } ");

    private AdAutoStrategyFileProto() {
    }

    // An empty request. It has no fields, so a message built from it unchanged encodes to zero
    // bytes.
    public static final class AdAutoStrategyFileRequest extends PbMessage<AdAutoStrategyFileRequest> {
        /**
         * The name must match a message in FILE exactly. findMessageTypeByName returns null for a
         * name it lacks, which leaves no valid type to build this default from.
         */
        private static final AdAutoStrategyFileRequest DEFAULT = new AdAutoStrategyFileRequest(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdAutoStrategyFileRequest")));

        private AdAutoStrategyFileRequest(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategyFileRequest wrap(DynamicMessage message) {
            return new AdAutoStrategyFileRequest(message);
        }

        public static AdAutoStrategyFileRequest getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Starts from DEFAULT and has no setters, so only the empty message can be built.
         */
        public static final class Builder extends PbBuilder<AdAutoStrategyFileRequest> {
            private Builder() {
                super(DEFAULT);
            }
        }
    }

    // Locates one position's strategy file by URL, alongside the strategy id and position type it
    // belongs to.
    public static final class AutoStrategyAddress extends PbMessage<AutoStrategyAddress> {
        private static final AutoStrategyAddress DEFAULT = new AutoStrategyAddress(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AutoStrategyAddress")));

        private AutoStrategyAddress(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AutoStrategyAddress wrap(DynamicMessage message) {
            return new AutoStrategyAddress(message);
        }

        public static AutoStrategyAddress getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * Each string passed to an accessor must match a field name in FILE. The accessor kind
         * must match the field's type: str for string, i32 for int32, dbl for double.
         */
        public String getAutoStrategyId() {
            return str("autoStrategyId");
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public String getUrl() {
            return str("url");
        }
    }

    // Has the same field numbers and types as AdAutoStrategyDetail in AdAutoStrategyProto, so
    // either one reads the other's encoded bytes the same way. They remain distinct Java types
    // because they come from separate descriptors.
    public static final class AdAutoStrategyItem extends PbMessage<AdAutoStrategyItem> {
        private static final AdAutoStrategyItem DEFAULT = new AdAutoStrategyItem(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdAutoStrategyItem")));

        private AdAutoStrategyItem(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategyItem wrap(DynamicMessage message) {
            return new AdAutoStrategyItem(message);
        }

        public static AdAutoStrategyItem getDefaultInstance() {
            return DEFAULT;
        }

        public double getEcpmGapHigh() {
            return dbl("ecpmGapHigh");
        }

        public double getEcpmGapLow() {
            return dbl("ecpmGapLow");
        }

        public int getOrdinate() {
            return i32("ordinate");
        }

        public double getProbability() {
            return dbl("probability");
        }
    }

    // Matches AdAutoStrategyTable field for field, and its details nest as AdAutoStrategyItem.
    public static final class AdAutoStrategyGroup extends PbMessage<AdAutoStrategyGroup> {
        private static final AdAutoStrategyGroup DEFAULT = new AdAutoStrategyGroup(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdAutoStrategyGroup")));

        private AdAutoStrategyGroup(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategyGroup wrap(DynamicMessage message) {
            return new AdAutoStrategyGroup(message);
        }

        public static AdAutoStrategyGroup getDefaultInstance() {
            return DEFAULT;
        }

        public int getAbscissa() {
            return i32("abscissa");
        }

        public List<String> getAdPlatformsList_2() {
            return list("adPlatforms");
        }

        public List<AdAutoStrategyItem> getAutoStrategyDetailsList() {
            // The default instance passed here fixes the element type of the returned list. It
            // must be the wrapper for the field's own message type.
            return subList("autoStrategyDetails", AdAutoStrategyItem.getDefaultInstance());
        }

        public double getBidPriceHigh() {
            return dbl("bidPriceHigh");
        }

        public double getBidPriceLow() {
            return dbl("bidPriceLow");
        }
    }

    // Matches AdAutoStrategy in AdAutoStrategyProto. In this file adAutoStrategyTables holds
    // AdAutoStrategyGroup entries.
    public static final class AdAutoStrategyConfig extends PbMessage<AdAutoStrategyConfig> {
        private static final AdAutoStrategyConfig DEFAULT = new AdAutoStrategyConfig(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdAutoStrategyConfig")));

        private AdAutoStrategyConfig(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategyConfig wrap(DynamicMessage message) {
            return new AdAutoStrategyConfig(message);
        }

        public static AdAutoStrategyConfig getDefaultInstance() {
            return DEFAULT;
        }

        public String getAutoStrategyId() {
            return str("autoStrategyId");
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public List<AdAutoStrategyGroup> getAdAutoStrategyTablesList() {
            return subList("adAutoStrategyTables", AdAutoStrategyGroup.getDefaultInstance());
        }
    }

    // addr lists file locations and flash lists configs sent in full. The two are separate
    // repeated fields, tags 1 and 2, and are read independently.
    public static final class AdAutoStrategyFileResponse extends PbMessage<AdAutoStrategyFileResponse> {
        private static final AdAutoStrategyFileResponse DEFAULT = new AdAutoStrategyFileResponse(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdAutoStrategyFileResponse")));

        private AdAutoStrategyFileResponse(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategyFileResponse wrap(DynamicMessage message) {
            return new AdAutoStrategyFileResponse(message);
        }

        public static AdAutoStrategyFileResponse getDefaultInstance() {
            return DEFAULT;
        }

        public List<AutoStrategyAddress> getAddrList() {
            return subList("addr", AutoStrategyAddress.getDefaultInstance());
        }

        public List<AdAutoStrategyConfig> getFlashList() {
            return subList("flash", AdAutoStrategyConfig.getDefaultInstance());
        }
    }
}
