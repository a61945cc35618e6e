package unnamed;

/**
 * 开关状态常量类
 */
public class DisplayConstants {
    /**
     * 开关模式
     */
    public interface ModeState {
        /** 开启 */
        int ON = 1;
        /** 关闭 */
        int OFF = 0;
    }
    
    /**
     * 开关状态
     */
    public interface ToggleState {
        /** 开启 */
        int ON = 1;
        /** 关闭 */
        int OFF = 0;
    }
}
