/*
 * Three ascending priority levels on a TimedHolder subclass.
 */
package unnamed;

/**
 * 表示加载器的优先级，提供了不同优先级级别的常量。
 */
public class LoaderPriority extends TimedHolder {

    /**
     * 低优先级
     */
    public static final int LEVEL_LOW = 1;

    /**
     * 中等优先级
     */
    public static final int LEVEL_MEDIUM = 2;

    /**
     * 高优先级
     */
    public static final int LEVEL_HIGH = 3;

    /**
     * The cache TTL is passed to TimedHolder unchanged.
     */
    public LoaderPriority(int cacheTTL) {
        super(cacheTTL);
    }
}
