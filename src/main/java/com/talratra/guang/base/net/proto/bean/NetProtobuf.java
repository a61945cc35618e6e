package com.talratra.guang.base.net.proto.bean;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

/**
 * Envelope of the app server's protobuf answers: a code (0 is success), a message, and the data message's bytes.
 * Read and written through {@link PbSchema} descriptors (the build runs no protoc); only the accessors
 * that the callers use are here.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public final class NetProtobuf {

    // Built once when the class loads. A schema error throws during class initialization, and
    // every later use fails with NoClassDefFoundError.
    static final Descriptors.FileDescriptor FILE = PbSchema.parse("net_protobuf.proto", "com.talratra.guang.base.net.proto.bean",
            "message Response { int32 code = 1; string msg = 2; bytes data = 3; } ");

    private NetProtobuf() {
    }

    public static final class Response extends PbMessage<Response> {
        /**
         * The default instance doubles as the parser, because parse uses only its descriptor.
         */
        private static final Response DEFAULT = new Response(DynamicMessage.getDefaultInstance(FILE.findMessageTypeByName("Response")));

        private Response(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Response wrap(DynamicMessage message) {
            return new Response(message);
        }

        public static Response getDefaultInstance() {
            return DEFAULT;
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return DEFAULT.parse(data);
        }

        public int getCode() {
            // Reads 0 when the answer carries no code, the same as success.
            return i32("code");
        }

        public String getMsg() {
            return str("msg");
        }

        public com.google.protobuf.ByteString getData() {
            // Empty when unset. The caller parses these bytes as the expected data type.
            return bytes("data");
        }
    }
}
