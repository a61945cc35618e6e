package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * Preset ad strategies shipped with the app: per position type, a position config to use before (or without) the server's.
 * Read and written through {@link PbSchema} descriptors (the build runs no protoc); only the accessors
 * that the callers use are here.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public final class AdPresetStrategyProto {

    // The schema names AdConfigResp by its full name and takes AdConfigProto.FILE as a dependency.
    // Building this FILE therefore loads AdConfigProto first, and the reference resolves only
    // while AdConfigProto keeps that package and message name.
    static final Descriptors.FileDescriptor FILE = PbSchema.parse("ad_preset_strategy.proto", "com.talratra.guang.adcore.ad.data.pb",
            "message PersetStrategy { .com.talratra.guang.adcore.ad.data.pb.AdConfigResp adConfig = 1; repeated string adPositionIdList = 2; int32 adPositionType = 3; string adPositionTypeName = 4; } message PresetStrategyData { repeated PersetStrategy data = 1; } ", AdConfigProto.FILE);

    private AdPresetStrategyProto() {
    }

    // The message is spelled PersetStrategy both in the schema and in the lookup, and the two must
    // stay identical.
    public static final class PersetStrategy extends PbMessage<PersetStrategy> {
        private static final PersetStrategy DEFAULT = new PersetStrategy(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("PersetStrategy")));

        private PersetStrategy(DynamicMessage message) {
            super(message);
        }

        @Override
        protected PersetStrategy wrap(DynamicMessage message) {
            return new PersetStrategy(message);
        }

        public static PersetStrategy getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * Wraps the nested config as AdConfigProto.AdConfigResp, so it reads through the same
         * accessors as a server answer.
         */
        public AdConfigProto.AdConfigResp getAdConfig() {
            return sub("adConfig", AdConfigProto.AdConfigResp.getDefaultInstance());
        }

        public List<String> getAdPositionIdListList_2() {
            return list("adPositionIdList");
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public String getAdPositionTypeName() {
            return str("adPositionTypeName");
        }
    }

    public static final class PresetStrategyData extends PbMessage<PresetStrategyData> {
        private static final PresetStrategyData DEFAULT = new PresetStrategyData(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("PresetStrategyData")));

        private PresetStrategyData(DynamicMessage message) {
            super(message);
        }

        @Override
        protected PresetStrategyData wrap(DynamicMessage message) {
            return new PresetStrategyData(message);
        }

        public static PresetStrategyData getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * Malformed bytes throw InvalidProtocolBufferException.
         */
        public static PresetStrategyData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return DEFAULT.parse(data);
        }

        public int getDataCount() {
            return count("data");
        }

        /**
         * The index runs from 0 to getDataCount() - 1.
         */
        public PersetStrategy getData(int index) {
            return subAt("data", index, PersetStrategy.getDefaultInstance());
        }
    }
}
