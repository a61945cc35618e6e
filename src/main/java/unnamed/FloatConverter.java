/*
 * Two static wrappers that pass a float to DensityUtils and return its int result unchanged.
 */
package unnamed;

/**
 * 提供用于浮点数与整数转换的实用方法的类。
 */
public class FloatConverter {

    /**
     * 通过 {@link DensityUtils#pxToDp} 转换为整数值。
     */
    public static int roundToInt(float value) {
        // Despite the name, no rounding is done here; the value comes from DensityUtils.pxToDp.
        long startTime = System.currentTimeMillis();
        int result = DensityUtils.pxToDp(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过 {@link DensityUtils#dpToPx} 转换为整数值。
     */
    public static int floorToInt(float value) {
        long startTime = System.currentTimeMillis();
        // Despite the name, no flooring is done here; the value comes from DensityUtils.dpToPx.
        int result = DensityUtils.dpToPx(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
