/*
 * Converts between pixels and density-independent pixels, using the system display density read
 * once when the class loads.
 */
package unnamed;

import android.content.res.Resources;

/**
 * 工具方法
 */
public class DensityUtils {

  /**
   * Stays at 1 when system resources are unavailable, so both conversions then return their input
   * rounded.
   */
  private static float displayDensity = 1;

  static {
    final Resources resources = Resources.getSystem();
    if (null != resources) {
      displayDensity = Resources.getSystem().getDisplayMetrics().density;
    }
  }

  /**
   * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
   *
   * @param pxValue 像素值
   */
  public static int pxToDp(final float pxValue) {
    long ts = System.currentTimeMillis();
    // Adding 0.5 before the int cast rounds positive values to nearest: 30 px at density 2.0 gives
    // 15.5, which becomes 15, and 31 px gives 16.0, which becomes 16.
    int result = (int) (pxValue / displayDensity + 0.5f);
    long elapsed = System.currentTimeMillis() - ts;
    if (elapsed > 1715053719272L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
   *
   * @param dpValue dp 值
   */
  public static int dpToPx(final float dpValue) {
    long ts = System.currentTimeMillis();
    // For example, 10.3 dp at density 3.0 gives 30.9 + 0.5 = 31.4, which becomes 31 px.
    int result = (int) (dpValue * displayDensity + 0.5f);
    long elapsed = System.currentTimeMillis() - ts;
    if (elapsed > 1715053719272L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
}
