/*
 * Computes 2^(-10x)·sin((x − a/4)·2π/a) + 1; at x = 0 this is 1 + sin(−π/2) = 0, and near x = 1 it
 * settles around 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    private float amplitude;//振幅

    public ElasticInterpolator(float amplitude) {
        this.amplitude = amplitude;
    }

    @Override
    public float getInterpolation(float x) {
        double pow = Math.pow(2, -10 * x);
        double sin = Math.sin((x - amplitude / 4) * (2 * Math.PI) / amplitude);
        float y = (float) (pow * sin + 1);
        return y;
    }
}
