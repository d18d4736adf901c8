package android.support.v4.view.animation;

import android.view.animation.Interpolator;

/**
 * Stand-in for the old support library's FastOutSlowInInterpolator (not served; its AndroidX
 * successor is): SmartRefreshLayout's material header (2.1.0, built on the support library)
 * creates one; the curve is AndroidX's.
 */
public class FastOutSlowInInterpolator implements Interpolator {
    private final Interpolator curve = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
