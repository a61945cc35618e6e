/*
 * Converts an R input into a T result, so the result type comes first.
 */
package unnamed;

/**
 * 类型转换器接口
 * 用于将对象从一种类型转换为另一种类型。
 */
public interface Converter<T,R> {
   T convert(R obj);
}
