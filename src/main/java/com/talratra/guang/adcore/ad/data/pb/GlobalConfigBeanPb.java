package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbBuilder;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * Global ad config exchange: the request, and the answer (pools, limits, request frequency, risk and parallel settings).
 * Read and written through {@link PbSchema} descriptors (the build runs no protoc); only the accessors
 * that the callers use are here.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public final class GlobalConfigBeanPb {

    // One schema covers the whole exchange: Req, Resp and every message Resp holds. Each
    // sub-message is declared at top level because each Java class below looks its type up by
    // simple name, and Resp refers to them by those names. Field numbers are wire tags and must
    // stay as they are for data already sent.
    static final Descriptors.FileDescriptor FILE = PbSchema.parse("global_config.proto", "com.talratra.guang.adcore.ad.data.pb",
            "message Req { int32 operationCount = 1; string supportGroupPackages = 2; } message PositionAdTypeConfig { string adType = 1; int32 expireTime = 2; int32 overTime = 3; } message PoolConfig { int32 adType = 1; string poolId = 2; repeated string positionId = 3; } message PlatformLimitVO { int32 limitedBidding = 1; string limitedPlatform = 2; int32 limitedTime = 3; } message ImpressionLimitVO { int32 adPositionType = 1; repeated PlatformLimitVO platformLimits = 2; } message HighPriceUnShowRecycleField { double ecpm = 1; int32 positionType = 2; } message WaterfallParallel { int32 baiduParallelNum = 1; int32 csjParallelNum = 2; int32 elsePlatformParallelNum = 3; int32 gdtParallelNum = 4; int32 ksParallelNum = 5; } message RiskShowVo { double riskEcpm = 1; } message AdReqFreqConfigDto { int32 bidCacheStatus = 1; int32 clientBid = 2; repeated string fillAudience = 3; int32 fillSkipRate = 4; int32 firstUnshowRecycleStatus = 5; int32 freqAdIdCeil = 6; int32 freqTime = 7; int32 highPriceBackendNotify = 8; int32 highPriceCacheTime = 9; repeated HighPriceUnShowRecycleField highPriceUnShowRecycleFields = 10; int32 highPriceUnshowRecycleStatus = 11; int32 mergeStatus = 12; double shareEcpm = 13; int32 shareStatus = 14; repeated string unusedSharePoolPositionList = 15; } message Resp { AdReqFreqConfigDto adReqFreqConfigDto = 1; string appSourceConfig = 2; repeated PoolConfig basePoolConfigList = 3; int32 bidCacheLimit = 4; int32 bidCacheTime = 5; repeated string closePositionList = 6; double faPrice = 7; repeated string filterEventList = 8; repeated PoolConfig highPoolConfigList = 9; repeated ImpressionLimitVO impressionLimits = 10; string ip = 11; string ksMediaId = 12; repeated PositionAdTypeConfig positionAdTypeConfigs = 13; int32 presetStrategyTimeout = 14; string projectId = 15; RiskShowVo riskShowEcpm = 16; repeated string uploadMissPosition = 17; int32 uploadRate = 18; int32 userMustang = 19; int32 waterfallDropNum = 20; WaterfallParallel waterfallParallelNum = 21; double wiPrice = 22; } ");

    private GlobalConfigBeanPb() {
    }

    // The request, carrying operationCount (tag 1) and supportGroupPackages (tag 2).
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

            /**
             * Returns the same result as build(), under another name.
             */
            public Req build_2() {
                return build();
            }

            public Builder setOperationCount(int value) {
                set("operationCount", value);
                return this;
            }

            public Builder setSupportGroupPackages(String value) {
                set("supportGroupPackages", value);
                return this;
            }
        }
    }

    // adType is a string here but an int32 in PoolConfig. The getters return String and int to
    // match, so the two are not comparable without conversion.
    public static final class PositionAdTypeConfig extends PbMessage<PositionAdTypeConfig> {
        private static final PositionAdTypeConfig DEFAULT = new PositionAdTypeConfig(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("PositionAdTypeConfig")));

        private PositionAdTypeConfig(DynamicMessage message) {
            super(message);
        }

        @Override
        protected PositionAdTypeConfig wrap(DynamicMessage message) {
            return new PositionAdTypeConfig(message);
        }

        public static PositionAdTypeConfig getDefaultInstance() {
            return DEFAULT;
        }

        public String getAdType() {
            return str("adType");
        }

        public int getExpireTime() {
            return i32("expireTime");
        }

        public int getOverTime() {
            return i32("overTime");
        }
    }

    // One pool: its int32 ad type, its id, and the position ids it lists.
    public static final class PoolConfig extends PbMessage<PoolConfig> {
        private static final PoolConfig DEFAULT = new PoolConfig(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("PoolConfig")));

        private PoolConfig(DynamicMessage message) {
            super(message);
        }

        @Override
        protected PoolConfig wrap(DynamicMessage message) {
            return new PoolConfig(message);
        }

        public static PoolConfig getDefaultInstance() {
            return DEFAULT;
        }

        public int getAdType() {
            return i32("adType");
        }

        public String getPoolId() {
            return str("poolId");
        }

        public List<String> getPositionIdList_2() {
            return list("positionId");
        }
    }

    // One platform's limit. ImpressionLimitVO holds a list of these per position type.
    public static final class PlatformLimitVO extends PbMessage<PlatformLimitVO> {
        private static final PlatformLimitVO DEFAULT = new PlatformLimitVO(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("PlatformLimitVO")));

        private PlatformLimitVO(DynamicMessage message) {
            super(message);
        }

        @Override
        protected PlatformLimitVO wrap(DynamicMessage message) {
            return new PlatformLimitVO(message);
        }

        public static PlatformLimitVO getDefaultInstance() {
            return DEFAULT;
        }

        public int getLimitedBidding() {
            return i32("limitedBidding");
        }

        public String getLimitedPlatform() {
            return str("limitedPlatform");
        }

        public int getLimitedTime() {
            return i32("limitedTime");
        }
    }

    // The platform limits for one position type.
    public static final class ImpressionLimitVO extends PbMessage<ImpressionLimitVO> {
        private static final ImpressionLimitVO DEFAULT = new ImpressionLimitVO(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("ImpressionLimitVO")));

        private ImpressionLimitVO(DynamicMessage message) {
            super(message);
        }

        @Override
        protected ImpressionLimitVO wrap(DynamicMessage message) {
            return new ImpressionLimitVO(message);
        }

        public static ImpressionLimitVO getDefaultInstance() {
            return DEFAULT;
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public List<PlatformLimitVO> getPlatformLimitsList() {
            return subList("platformLimits", PlatformLimitVO.getDefaultInstance());
        }
    }

    // One ecpm value paired with a position type. AdReqFreqConfigDto holds a list of these.
    public static final class HighPriceUnShowRecycleField extends PbMessage<HighPriceUnShowRecycleField> {
        private static final HighPriceUnShowRecycleField DEFAULT = new HighPriceUnShowRecycleField(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("HighPriceUnShowRecycleField")));

        private HighPriceUnShowRecycleField(DynamicMessage message) {
            super(message);
        }

        @Override
        protected HighPriceUnShowRecycleField wrap(DynamicMessage message) {
            return new HighPriceUnShowRecycleField(message);
        }

        public static HighPriceUnShowRecycleField getDefaultInstance() {
            return DEFAULT;
        }

        public double getEcpm() {
            return dbl("ecpm");
        }

        public int getPositionType() {
            return i32("positionType");
        }
    }

    public static final class WaterfallParallel extends PbMessage<WaterfallParallel> {
        private static final WaterfallParallel DEFAULT = new WaterfallParallel(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("WaterfallParallel")));

        private WaterfallParallel(DynamicMessage message) {
            super(message);
        }

        @Override
        protected WaterfallParallel wrap(DynamicMessage message) {
            return new WaterfallParallel(message);
        }

        public static WaterfallParallel getDefaultInstance() {
            return DEFAULT;
        }

        public int getBaiduParallelNum() {
            return i32("baiduParallelNum");
        }

        public int getCsjParallelNum() {
            return i32("csjParallelNum");
        }

        public int getElsePlatformParallelNum() {
            return i32("elsePlatformParallelNum");
        }

        public int getGdtParallelNum() {
            return i32("gdtParallelNum");
        }

        public int getKsParallelNum() {
            return i32("ksParallelNum");
        }
    }

    // Holds only riskEcpm. Resp reaches it through the riskShowEcpm field, whose name differs from
    // this type's.
    public static final class RiskShowVo extends PbMessage<RiskShowVo> {
        private static final RiskShowVo DEFAULT = new RiskShowVo(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("RiskShowVo")));

        private RiskShowVo(DynamicMessage message) {
            super(message);
        }

        @Override
        protected RiskShowVo wrap(DynamicMessage message) {
            return new RiskShowVo(message);
        }

        public static RiskShowVo getDefaultInstance() {
            return DEFAULT;
        }

        public double getRiskEcpm() {
            return dbl("riskEcpm");
        }
    }

    // Held singly in Resp as adReqFreqConfigDto. shareEcpm is its only double, fillAudience and
    // unusedSharePoolPositionList are string lists, and highPriceUnShowRecycleFields is a message
    // list.
    public static final class AdReqFreqConfigDto extends PbMessage<AdReqFreqConfigDto> {
        private static final AdReqFreqConfigDto DEFAULT = new AdReqFreqConfigDto(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("AdReqFreqConfigDto")));

        private AdReqFreqConfigDto(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdReqFreqConfigDto wrap(DynamicMessage message) {
            return new AdReqFreqConfigDto(message);
        }

        public static AdReqFreqConfigDto getDefaultInstance() {
            return DEFAULT;
        }

        public int getBidCacheStatus() {
            return i32("bidCacheStatus");
        }

        public int getClientBid() {
            return i32("clientBid");
        }

        public List<String> getFillAudienceList_2() {
            return list("fillAudience");
        }

        public int getFillSkipRate() {
            return i32("fillSkipRate");
        }

        public int getFirstUnshowRecycleStatus() {
            return i32("firstUnshowRecycleStatus");
        }

        public int getFreqAdIdCeil() {
            return i32("freqAdIdCeil");
        }

        public int getFreqTime() {
            return i32("freqTime");
        }

        public int getHighPriceBackendNotify() {
            return i32("highPriceBackendNotify");
        }

        public int getHighPriceCacheTime() {
            return i32("highPriceCacheTime");
        }

        public List<HighPriceUnShowRecycleField> getHighPriceUnShowRecycleFieldsList() {
            return subList("highPriceUnShowRecycleFields", HighPriceUnShowRecycleField.getDefaultInstance());
        }

        public int getHighPriceUnshowRecycleStatus() {
            return i32("highPriceUnshowRecycleStatus");
        }

        public int getMergeStatus() {
            return i32("mergeStatus");
        }

        public double getShareEcpm() {
            return dbl("shareEcpm");
        }

        public int getShareStatus() {
            return i32("shareStatus");
        }

        /**
         * The count below reads the same repeated field.
         */
        public List<String> getUnusedSharePoolPositionListList_2() {
            return list("unusedSharePoolPositionList");
        }

        public int getUnusedSharePoolPositionListCount() {
            return count("unusedSharePoolPositionList");
        }
    }

    // The answer. adReqFreqConfigDto, riskShowEcpm and waterfallParallelNum are singular messages
    // read with sub. Repeated fields are read with list for strings and subList for messages.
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

        /**
         * A singular message field. The default instance passed to sub fixes the wrapper type
         * returned.
         */
        public AdReqFreqConfigDto getAdReqFreqConfigDto() {
            return sub("adReqFreqConfigDto", AdReqFreqConfigDto.getDefaultInstance());
        }

        public String getAppSourceConfig() {
            return str("appSourceConfig");
        }

        public List<PoolConfig> getBasePoolConfigListList() {
            return subList("basePoolConfigList", PoolConfig.getDefaultInstance());
        }

        public int getBidCacheLimit() {
            return i32("bidCacheLimit");
        }

        public int getBidCacheTime() {
            return i32("bidCacheTime");
        }

        public List<String> getClosePositionListList_2() {
            return list("closePositionList");
        }

        public double getFaPrice() {
            return dbl("faPrice");
        }

        public List<String> getFilterEventListList_2() {
            return list("filterEventList");
        }

        public List<PoolConfig> getHighPoolConfigListList() {
            return subList("highPoolConfigList", PoolConfig.getDefaultInstance());
        }

        public List<ImpressionLimitVO> getImpressionLimitsList() {
            return subList("impressionLimits", ImpressionLimitVO.getDefaultInstance());
        }

        public String getIp() {
            return str("ip");
        }

        public String getKsMediaId() {
            return str("ksMediaId");
        }

        public List<PositionAdTypeConfig> getPositionAdTypeConfigsList() {
            return subList("positionAdTypeConfigs", PositionAdTypeConfig.getDefaultInstance());
        }

        /**
         * The schema fixes no unit for this or the other time and timeout fields.
         */
        public int getPresetStrategyTimeout() {
            return i32("presetStrategyTimeout");
        }

        public String getProjectId() {
            return str("projectId");
        }

        public RiskShowVo getRiskShowEcpm() {
            return sub("riskShowEcpm", RiskShowVo.getDefaultInstance());
        }

        public List<String> getUploadMissPositionList_2() {
            return list("uploadMissPosition");
        }

        public int getUploadRate() {
            return i32("uploadRate");
        }

        public int getUserMustang() {
            return i32("userMustang");
        }

        public int getWaterfallDropNum() {
            return i32("waterfallDropNum");
        }

        /**
         * The getter follows the field name waterfallParallelNum, while the returned type is
         * WaterfallParallel.
         */
        public WaterfallParallel getWaterfallParallelNum() {
            return sub("waterfallParallelNum", WaterfallParallel.getDefaultInstance());
        }

        public double getWiPrice() {
            return dbl("wiPrice");
        }
    }
}
