package unnamed;

/**
 * 加载任务。
 * <p>
 * 该接口具有 Runnable 的特性。
 */
public interface LoadTask extends Runnable {
}
