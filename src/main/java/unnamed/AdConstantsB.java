/*
 * Mirrors AdConstantsA: three keys decoded at class initialization, with the same code version
 * 30002 and a debug flag set to false.
 */
package unnamed;

public final class AdConstantsB {


    public static final String KEY_ONE = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    public static final String KEY_TWO = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    public static final String KEY_THREE = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });



    // 应用代码版本

    public static final int CODE_VERSION = 30002;

    // debug 标志位

    public static final boolean DEBUG_FLAG = false;
}
