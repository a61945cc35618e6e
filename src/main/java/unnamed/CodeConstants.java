/*
 * Subclass of IndexedValue that forwards its three constructors and defines seven int type codes,
 * numbered 1 through 7.
 */
package unnamed;

public class CodeConstants extends IndexedValue {

    public CodeConstants() {
    }

    public CodeConstants(int value) {
        super(value);
    }

    public CodeConstants(int value, Object resume) {
        super(value, resume);
    }

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
}
