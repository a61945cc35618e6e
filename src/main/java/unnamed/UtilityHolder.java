/*
 * A final class whose only member is a private constructor, so it cannot be instantiated.
 */
package unnamed;

/**
 * 工具类
 */
public final class UtilityHolder {
    private UtilityHolder(){
        // 禁止实例化
    }
}
