package unnamed;

public interface StringMatcher {
    /**
     * 是否匹配成功
     *
     * @param code 代码
     * @return true or false
     */
    boolean matches(String code);
}
