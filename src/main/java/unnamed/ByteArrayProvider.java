package unnamed;

/**
 * 字节数组提供接口
 */
public interface ByteArrayProvider {
    /**
     * 生成输入源对应的字节数组
     *
     * @param source 输入源
     * @return 字节数组结果
     */
    byte[] toBytes(String source);
}
