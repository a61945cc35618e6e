package unnamed;

/**
 * 事件信息接口
 */
public interface EventInfo {
    // 获取事件名称
    String getName();

    // 获取时间戳
    long getTimestamp();
}
