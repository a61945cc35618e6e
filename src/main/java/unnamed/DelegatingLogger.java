/*
 * Adapts event callbacks to a LogHandler: each handleEvent call passes its level, message and
 * description unchanged to a delegate fixed at construction, taken from the LoggerFactory
 * singleton by default or built by LogHandlerFactory from a caller's handler.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 委托日志记录器
 *
 */
public class DelegatingLogger implements EventHandler {

    /**
     * 委托日志句柄
     */
    @NonNull
    private final LogHandler delegate;

    /**
     * 默认构造函数
     */
    public DelegatingLogger() {
        this.delegate = LoggerFactory.getInstance().getHandler();
    }

    /**
     * 自定义构造函数
     * @param logHandler 日志句柄
     */
    public DelegatingLogger(@NonNull LogHandler logHandler) {
        this.delegate = LogHandlerFactory.create(logHandler);
    }

    @Override
    public boolean handleResult(int level, @Nullable String message) {
        // Returns true for any level and message, including a null message.
        return true;
    }

    /**
     * 事件处理回调
     * @param level 日志等级
     * @param message 日志信息
     * @param description 描述
     */
    @Override
    public void handleEvent(int level, @Nullable String message, @NonNull String description) {
        delegate.onLog(level, message, description);
    }
}
