// Stand-in for AVLoadingIndicatorView (com.wang.avi:library, not served here): three dots that
// grow and shrink one after another (the library's default indicator).
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.Indicator;

import java.util.ArrayList;

public class BallPulseIndicator extends Indicator {

    private final float[] scales = {1f, 1f, 1f};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float space = 4;
        float radius = (Math.min(getWidth(), getHeight()) - space * 2) / 6f;
        float x = getWidth() / 2f - (radius * 2 + space);
        float y = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float tx = x + (radius * 2) * i + space * i;
            canvas.translate(getBounds().left + tx, getBounds().top + y);
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = {120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator a = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            a.setDuration(750);
            a.setRepeatCount(ValueAnimator.INFINITE);
            a.setStartDelay(delays[i]);
            a.addUpdateListener(anim -> {
                scales[index] = (float) anim.getAnimatedValue();
                invalidateSelf();
            });
            animators.add(a);
        }
        return animators;
    }
}
