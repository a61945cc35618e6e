/*
 * A TimedHolder of an Integer, with two type constants, 1 and 2.
 */
package unnamed;

/**
 * @description: 带有类型的整型项
 */
public class TypedIntItem extends TimedHolder<Integer> {

    public static final int TYPE_FIRST = 1;

    public static final int TYPE_SECOND = 2;

    public TypedIntItem(int value) {
        super(value);
    }
}
