package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbBuilder;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;
import java.util.Map;

/**
 * Ad position config exchange: the request for one position's config, and the answer (its waterfall and bidding sources,
 * strategy, cache and limit settings).
 * Read and written through {@link PbSchema} descriptors (the build runs no protoc); only the accessors
 * that the callers use are here.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public final class AdConfigProto {

    // AdRuleConfig is declared at top level in the schema even though its Java class sits inside
    // AdConfigResp. findMessageTypeByName only finds top-level messages, so nesting it in the
    // schema text would break the AdRuleConfig default lookup. AdPresetStrategyProto depends on
    // this FILE and names AdConfigResp by its full name, so the package argument and that message
    // name are shared with that schema.
    static final Descriptors.FileDescriptor FILE = PbSchema.parse("ad_config.proto", "com.talratra.guang.adcore.ad.data.pb",
            "message AdConfigRequest { string position = 1; string sessionId = 2; bool realtimeBid = 3; string networkType = 4; int32 operationCount = 5; int32 realTimeBidType = 6; string preStgId = 7; bool bidSupport = 8; int32 stgType = 9; double cachePrice = 10; map<string, double> maxBidEcpmMap = 11; } message AdRuleConfig { string adId = 1; string adName = 2; string adPlatform = 3; int32 adStyle = 4; int32 adType = 5; string adTypeName = 6; bool openShare = 7; int32 outSort = 8; int32 property = 9; bool revealEcpm = 10; int32 shakeStatus = 11; double ecpm = 12; bool useIcon = 13; int32 inSort = 14; } message AdConfigResp { string adPosName = 1; int32 adPositionType = 2; string adPositionTypeName = 3; bool algStrategy = 4; string autoStrategyId = 5; repeated AdRuleConfig bidConfigs = 6; double bidShowTargetEcpm = 7; bool cacheAfterShow = 8; repeated AdRuleConfig configs = 9; string cpAdPosId = 10; string crowdId = 11; int32 fillAdTargetNum = 12; bool highStatus = 13; int64 intervalTime = 14; string ip = 15; repeated string limitAdId = 16; repeated string limitPlatform = 17; string limitStg = 18; int64 moduleId = 19; string moduleName = 20; int32 muted = 21; map<string, double> predictEcpmMap = 22; string predictId = 23; bool priceRatioStatus = 24; int32 realTimeBidType = 25; string stgId = 26; string stgName = 27; int32 strategyAudienceType = 28; bool supportCacheStatus = 29; bool usePreStg = 30; string vrAdPosId = 31; string vrAdPosName = 32; } ");

    private AdConfigProto() {
    }

    // The request for one position's config. maxBidEcpmMap is the only map field, and it has its
    // own adder below.
    public static final class AdConfigRequest extends PbMessage<AdConfigRequest> {
        private static final AdConfigRequest DEFAULT = new AdConfigRequest(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdConfigRequest")));

        private AdConfigRequest(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdConfigRequest wrap(DynamicMessage message) {
            return new AdConfigRequest(message);
        }

        public static AdConfigRequest getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<AdConfigRequest> {
            private Builder() {
                super(DEFAULT);
            }

            public Builder setPosition(String value) {
                set("position", value);
                return this;
            }

            public Builder setSessionId(String value) {
                set("sessionId", value);
                return this;
            }

            public Builder setRealtimeBid(boolean value) {
                set("realtimeBid", value);
                return this;
            }

            public Builder setNetworkType(String value) {
                set("networkType", value);
                return this;
            }

            public Builder setOperationCount(int value) {
                set("operationCount", value);
                return this;
            }

            public Builder setRealTimeBidType(int value) {
                set("realTimeBidType", value);
                return this;
            }

            public Builder setPreStgId(String value) {
                set("preStgId", value);
                return this;
            }

            public Builder setBidSupport(boolean value) {
                set("bidSupport", value);
                return this;
            }

            public Builder setStgType(int value) {
                set("stgType", value);
                return this;
            }

            public Builder setCachePrice(double value) {
                set("cachePrice", value);
                return this;
            }

            /**
             * A map field is carried as a repeated entry message with fields "key" and "value".
             * Each pair is built as one entry of that type and appended, not replaced. Calling
             * this twice with the same key leaves two entries, and a protobuf parser keeps the
             * last one. For example, {"a": 1.5, "b": 2.0} adds two entries. An empty map adds
             * nothing, and a null map throws NullPointerException in the loop.
             */
            public Builder putAllMaxBidEcpmMap(Map<String, Double> values) {
                // For a map field, the message type is the entry type holding key and value.
                Descriptors.Descriptor entryType = field("maxBidEcpmMap").getMessageType();
                for (Map.Entry<String, Double> entry : values.entrySet()) {
                    add("maxBidEcpmMap", DynamicMessage.newBuilder(entryType)
                            .setField(entryType.findFieldByName("key"), entry.getKey())
                            .setField(entryType.findFieldByName("value"), entry.getValue())
                            .build());
                }
                return this;
            }
        }
    }

    // The answer for one position. configs (tag 9) and bidConfigs (tag 6) are both lists of
    // AdRuleConfig and are read separately.
    public static final class AdConfigResp extends PbMessage<AdConfigResp> {
        private static final AdConfigResp DEFAULT = new AdConfigResp(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdConfigResp")));

        private AdConfigResp(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdConfigResp wrap(DynamicMessage message) {
            return new AdConfigResp(message);
        }

        public static AdConfigResp getDefaultInstance() {
            return DEFAULT;
        }

        public String getAdPosName() {
            return str("adPosName");
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public String getAdPositionTypeName() {
            return str("adPositionTypeName");
        }

        public boolean getAlgStrategy() {
            return bool("algStrategy");
        }

        public String getAutoStrategyId() {
            return str("autoStrategyId");
        }

        public List<AdRuleConfig> getBidConfigsList() {
            return subList("bidConfigs", AdRuleConfig.getDefaultInstance());
        }

        public double getBidShowTargetEcpm() {
            return dbl("bidShowTargetEcpm");
        }

        public boolean getCacheAfterShow() {
            return bool("cacheAfterShow");
        }

        public List<AdRuleConfig> getConfigsList() {
            return subList("configs", AdRuleConfig.getDefaultInstance());
        }

        public String getCpAdPosId() {
            return str("cpAdPosId");
        }

        public String getCrowdId() {
            return str("crowdId");
        }

        public int getFillAdTargetNum() {
            return i32("fillAdTargetNum");
        }

        public boolean getHighStatus() {
            return bool("highStatus");
        }

        /**
         * intervalTime and moduleId are int64 in the schema. They are read with i64 and returned
         * as long; every other integer field here is int32 and read with i32.
         */
        public long getIntervalTime() {
            return i64("intervalTime");
        }

        public String getIp() {
            return str("ip");
        }

        public List<String> getLimitAdIdList_2() {
            return list("limitAdId");
        }

        public List<String> getLimitPlatformList_2() {
            return list("limitPlatform");
        }

        public String getLimitStg() {
            return str("limitStg");
        }

        public long getModuleId() {
            return i64("moduleId");
        }

        public String getModuleName() {
            return str("moduleName");
        }

        public int getMuted() {
            return i32("muted");
        }

        /**
         * predictEcpmMap is a map field, returned here keyed by string. The count below reads the
         * same field.
         */
        public Map<String, Double> getPredictEcpmMapMap() {
            return map("predictEcpmMap");
        }

        public int getPredictEcpmMapCount() {
            return count("predictEcpmMap");
        }

        public String getPredictId() {
            return str("predictId");
        }

        public boolean getPriceRatioStatus() {
            return bool("priceRatioStatus");
        }

        public int getRealTimeBidType() {
            return i32("realTimeBidType");
        }

        public String getStgId() {
            return str("stgId");
        }

        public String getStgName() {
            return str("stgName");
        }

        public int getStrategyAudienceType() {
            return i32("strategyAudienceType");
        }

        public boolean getSupportCacheStatus() {
            return bool("supportCacheStatus");
        }

        public boolean getUsePreStg() {
            return bool("usePreStg");
        }

        public String getVrAdPosId() {
            return str("vrAdPosId");
        }

        public String getVrAdPosName() {
            return str("vrAdPosName");
        }

        /**
         * This class is nested in AdConfigResp only in Java. Its descriptor is the top-level
         * AdRuleConfig in FILE, which is why the lookup uses the simple name.
         */
        public static final class AdRuleConfig extends PbMessage<AdRuleConfig> {
            private static final AdRuleConfig DEFAULT = new AdRuleConfig(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdRuleConfig")));

            private AdRuleConfig(DynamicMessage message) {
            super(message);
        }

            @Override
        protected AdRuleConfig wrap(DynamicMessage message) {
            return new AdRuleConfig(message);
        }

            public static AdRuleConfig getDefaultInstance() {
            return DEFAULT;
        }

            public String getAdId() {
            return str("adId");
        }

            public String getAdName() {
            return str("adName");
        }

            public String getAdPlatform() {
            return str("adPlatform");
        }

            public int getAdStyle() {
            return i32("adStyle");
        }

            public int getAdType() {
            return i32("adType");
        }

            public String getAdTypeName() {
            return str("adTypeName");
        }

            public boolean getOpenShare() {
            return bool("openShare");
        }

            public int getOutSort() {
            return i32("outSort");
        }

            public int getProperty() {
            return i32("property");
        }

            public boolean getRevealEcpm() {
            return bool("revealEcpm");
        }

            public int getShakeStatus() {
            return i32("shakeStatus");
        }

            public double getEcpm() {
            return dbl("ecpm");
        }

            public boolean getUseIcon() {
            return bool("useIcon");
        }

            public int getInSort() {
            return i32("inSort");
        }
        }
    }
}
