// Stand-in for AVLoadingIndicatorView (com.wang.avi:library, not served here): only the members
// this app calls. A View that draws an Indicator (default BallPulseIndicator) and runs its
// animation while shown and attached. Written from the app's callers.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.wang.avi.indicators.BallPulseIndicator;

public class AVLoadingIndicatorView extends View {

    private Indicator indicator;
    private int indicatorColor = Color.WHITE;
    private boolean shouldStart = true;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String name = null;
        int color = 0;
        if (attrs != null) {
            // the library's own attribute names, read without declared styleables
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String attr = attrs.getAttributeName(i);
                if ("indicatorName".equals(attr)) name = attrs.getAttributeValue(i);
                if ("indicatorColor".equals(attr)) {
                    String v = attrs.getAttributeValue(i);
                    try {
                        if (v != null && v.startsWith("#")) color = Color.parseColor(v);
                        else if (v != null && v.startsWith("@")) color = context.getColor(Integer.parseInt(v.substring(1)));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        if (color != 0) indicatorColor = color;
        setIndicator(name);
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void setIndicator(Indicator d) {
        if (indicator == d) return;
        if (indicator != null) {
            indicator.setCallback(null);
            unscheduleDrawable(indicator);
            indicator.stop();
        }
        indicator = d == null ? new BallPulseIndicator() : d;
        indicator.setColor(indicatorColor);
        indicator.setCallback(this);
        updateBounds();
        postInvalidate();
        if (isAttachedToWindow() && getVisibility() == VISIBLE && shouldStart) {
            indicator.start();
        }
    }

    /**
     * The indicator by class name: a simple name in com.wang.avi.indicators (e.g.
     * "BallPulseIndicator") or a full class name. Unknown or empty: the default.
     */
    public void setIndicator(String indicatorName) {
        if (TextUtils.isEmpty(indicatorName)) {
            setIndicator((Indicator) null);
            return;
        }
        String cls = indicatorName.contains(".") ? indicatorName : "com.wang.avi.indicators." + indicatorName;
        try {
            setIndicator((Indicator) Class.forName(cls).getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            setIndicator((Indicator) null);
        }
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        if (indicator != null) indicator.setColor(color);
    }

    public void show() {
        shouldStart = true;
        setVisibility(VISIBLE);
        startAnimation();
    }

    public void hide() {
        shouldStart = false;
        setVisibility(GONE);
        stopAnimation();
    }

    public void smoothToShow() {
        animate().cancel();
        setAlpha(0f);
        show();
        animate().alpha(1f).setDuration(200).start();
    }

    public void smoothToHide() {
        animate().cancel();
        animate().alpha(0f).setDuration(200).withEndAction(() -> {
            hide();
            setAlpha(1f);
        }).start();
    }

    void startAnimation() {
        if (indicator != null && isAttachedToWindow() && getVisibility() == VISIBLE) indicator.start();
    }

    void stopAnimation() {
        if (indicator != null) indicator.stop();
    }

    private void updateBounds() {
        if (indicator == null) return;
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.max(0, Math.min(w, h));
        int left = getPaddingLeft() + (w - size) / 2;
        int top = getPaddingTop() + (h - size) / 2;
        indicator.setBounds(left, top, left + size, top + size);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        if (dr == indicator) invalidate();
        else super.invalidateDrawable(dr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int def = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) indicator.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (shouldStart) startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && getVisibility() == VISIBLE && shouldStart) startAnimation();
        else if (visibility != VISIBLE) stopAnimation();
    }
}
