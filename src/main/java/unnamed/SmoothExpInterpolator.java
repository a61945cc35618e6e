package unnamed;

import android.view.animation.Interpolator;

public class SmoothExpInterpolator implements Interpolator {

    private static final float SCALE_AND = 8.0f;
    // Scales the curve so that expcurve(1) maps to 1
    private static final float NORMALIZEFACTOR_AND = 1.0f / expcurve(1.0f);
    private static final float OFFSET_AND = 1.0f - NORMALIZEFACTOR_AND * expcurve(1.0f);

    /**
     * f = SCALE_AND * x
     * m = f < 1.0f ? f - (1.0f - exp(-f)) : (1.0f - exp(1.0f - f)) * 0.63212055f + 0.36787945f
     */
    private static float expcurve(float x) {
        float f10 = x * SCALE_AND;
        return f10 < 1.0f ? f10 - (1.0f - (float) Math.exp(-f10))
                : (1.0f - (float) Math.exp(1.0f - f10)) * 0.63212055f + 0.36787945f;
    }

    @Override
    public float getInterpolation(float f) {
        float m = NORMALIZEFACTOR_AND * expcurve(f);
        return m > 0 ? m + OFFSET_AND : m;
    }
}
