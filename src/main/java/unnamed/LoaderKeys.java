/*
 * Two string constants, each produced by StringDecoder when the interface initializes.
 */
package unnamed;

/**
 * 定义了广告加载过程中使用的键常量
 */
public interface LoaderKeys {

    String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
