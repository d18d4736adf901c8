// Stand-in for AVLoadingIndicatorView (com.wang.avi:library, not served here): eight dots on a
// circle whose brightness runs round.
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.Indicator;

import java.util.ArrayList;

public class BallSpinFadeLoaderIndicator extends Indicator {

    private float phase;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 10f;
        float ring = size / 2f - radius;
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < 8; i++) {
            double angle = Math.PI * 2 * i / 8;
            float cx = exactCenterX() + (float) (ring * Math.cos(angle));
            float cy = exactCenterY() + (float) (ring * Math.sin(angle));
            float f = ((i / 8f) - phase + 1f) % 1f;
            paint.setAlpha((int) (baseAlpha * (0.3f + 0.7f * f)));
            canvas.drawCircle(cx, cy, radius * (0.5f + 0.5f * f), paint);
        }
        paint.setAlpha(baseAlpha);
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(1000);
        a.setRepeatCount(ValueAnimator.INFINITE);
        a.addUpdateListener(anim -> {
            phase = (float) anim.getAnimatedValue();
            invalidateSelf();
        });
        animators.add(a);
        return animators;
    }
}
