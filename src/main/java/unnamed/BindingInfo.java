/*
 * Mutable record of a target class, method name, type, key and return type.
 */
package unnamed;

public class BindingInfo {
    public Class<?> targetClass;
    public int type;
    public String key;
    public String methodName;
    public Class<?> returnType;
}
