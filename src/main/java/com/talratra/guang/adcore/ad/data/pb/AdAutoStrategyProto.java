package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbBuilder;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * Automatic ad strategies from the server: per position, tables of bid price bands, platforms and the chance of each eCPM gap.
 * Read and written through {@link PbSchema} descriptors (the build runs no protoc); only the accessors
 * that the callers use are here.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public final class AdAutoStrategyProto {

    // Declares the same three nested shapes as ad_auto_strategy_file.proto under other names, with
    // the same numbers and types. A change made to one schema and not the other lets the two read
    // the same bytes differently.
    static final Descriptors.FileDescriptor FILE = PbSchema.parse("ad_auto_strategy.proto", "com.talratra.guang.adcore.ad.data.pb",
            "message AdAutoStrategyRequest { } message AdAutoStrategyDetail { double ecpmGapHigh = 1; double ecpmGapLow = 2; int32 ordinate = 3; double probability = 4; } message AdAutoStrategyTable { int32 abscissa = 1; repeated string adPlatforms = 2; repeated AdAutoStrategyDetail autoStrategyDetails = 3; double bidPriceHigh = 4; double bidPriceLow = 5; } message AdAutoStrategy { string autoStrategyId = 1; int32 adPositionType = 2; repeated AdAutoStrategyTable adAutoStrategyTables = 3; } message AdAutoStrategyResponse { repeated AdAutoStrategy autoStrategies = 1; repeated AdAutoStrategy autoV2Strategies = 2; } ");

    private AdAutoStrategyProto() {
    }

    // No fields, so an unchanged build encodes to zero bytes.
    public static final class AdAutoStrategyRequest extends PbMessage<AdAutoStrategyRequest> {
        private static final AdAutoStrategyRequest DEFAULT = new AdAutoStrategyRequest(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdAutoStrategyRequest")));

        private AdAutoStrategyRequest(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategyRequest wrap(DynamicMessage message) {
            return new AdAutoStrategyRequest(message);
        }

        public static AdAutoStrategyRequest getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<AdAutoStrategyRequest> {
            private Builder() {
                super(DEFAULT);
            }
        }
    }

    // Fields are looked up by string. Renaming a field in the schema text means renaming the
    // string in its accessor too.
    public static final class AdAutoStrategyDetail extends PbMessage<AdAutoStrategyDetail> {
        private static final AdAutoStrategyDetail DEFAULT = new AdAutoStrategyDetail(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdAutoStrategyDetail")));

        private AdAutoStrategyDetail(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategyDetail wrap(DynamicMessage message) {
            return new AdAutoStrategyDetail(message);
        }

        public static AdAutoStrategyDetail getDefaultInstance() {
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

    public static final class AdAutoStrategyTable extends PbMessage<AdAutoStrategyTable> {
        private static final AdAutoStrategyTable DEFAULT = new AdAutoStrategyTable(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdAutoStrategyTable")));

        private AdAutoStrategyTable(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategyTable wrap(DynamicMessage message) {
            return new AdAutoStrategyTable(message);
        }

        public static AdAutoStrategyTable getDefaultInstance() {
            return DEFAULT;
        }

        public int getAbscissa() {
            return i32("abscissa");
        }

        public List<String> getAdPlatformsList_2() {
            return list("adPlatforms");
        }

        public List<AdAutoStrategyDetail> getAutoStrategyDetailsList() {
            return subList("autoStrategyDetails", AdAutoStrategyDetail.getDefaultInstance());
        }

        public double getBidPriceHigh() {
            return dbl("bidPriceHigh");
        }

        public double getBidPriceLow() {
            return dbl("bidPriceLow");
        }
    }

    // Both response lists hold this type. parseFrom below reads a single one.
    public static final class AdAutoStrategy extends PbMessage<AdAutoStrategy> {
        private static final AdAutoStrategy DEFAULT = new AdAutoStrategy(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdAutoStrategy")));

        private AdAutoStrategy(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategy wrap(DynamicMessage message) {
            return new AdAutoStrategy(message);
        }

        public static AdAutoStrategy getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * Read or decode failures reach the caller as IOException.
         */
        public static AdAutoStrategy parseFrom(java.io.InputStream input) throws java.io.IOException {
            return DEFAULT.parse(input);
        }

        public String getAutoStrategyId() {
            return str("autoStrategyId");
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public List<AdAutoStrategyTable> getAdAutoStrategyTablesList() {
            return subList("adAutoStrategyTables", AdAutoStrategyTable.getDefaultInstance());
        }
    }

    // autoStrategies and autoV2Strategies share the AdAutoStrategy type but have separate tags, 1
    // and 2. An entry sent in one never shows up in the other.
    public static final class AdAutoStrategyResponse extends PbMessage<AdAutoStrategyResponse> {
        private static final AdAutoStrategyResponse DEFAULT = new AdAutoStrategyResponse(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdAutoStrategyResponse")));

        private AdAutoStrategyResponse(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategyResponse wrap(DynamicMessage message) {
            return new AdAutoStrategyResponse(message);
        }

        public static AdAutoStrategyResponse getDefaultInstance() {
            return DEFAULT;
        }

        public List<AdAutoStrategy> getAutoStrategiesList() {
            return subList("autoStrategies", AdAutoStrategy.getDefaultInstance());
        }

        public List<AdAutoStrategy> getAutoV2StrategiesList() {
            return subList("autoV2Strategies", AdAutoStrategy.getDefaultInstance());
        }
    }
}
