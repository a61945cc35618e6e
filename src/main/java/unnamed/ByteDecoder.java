package unnamed;

/** Decoder behind {@link StringDecoder}; this build holds no decoder, so it decodes nothing. */
public final class ByteDecoder {
    public String decode(byte[] value, byte[] key) {
        return "";
    }
}
