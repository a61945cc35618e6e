/*
 * Stores the value given to onProgress in the public ratio field, where subclasses can read it,
 * and RATIO_16_9 offers a 16:9 value of about 1.78.
 */
package unnamed;

public abstract class RatioLayout2 implements NativeAdCallback {

    public static final float RATIO_16_9 = 16f / 9;

    public float ratio;

    @Override
    public void onProgress(float ratio) {
        long startTime = System.currentTimeMillis();
        this.ratio = ratio;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053719102L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
