/*
 * A text view whose background belongs to a RoundViewDelegate, which may also add a pressed text
 * colour. Construction reads the rv_* attributes and draws once. onMeasure can make the view
 * square from its previous size, and onLayout reapplies the background with the height known.
 */
package com.norbelia.total.view.round;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a rounded, stroked background drawn by its {@link RoundViewDelegate}
 * (attributes rv_*).
 */
public class RoundTextView extends AppCompatTextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reading attrs does not draw, so the explicit setBgSelector call is what sets the initial
        // background and pressed text colour.
        delegate = new RoundViewDelegate(this, context, attrs);
        delegate.setBgSelector();
    }

    /** use delegate to set attr */
    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The square only applies once the view has a size from an earlier pass. Both specs then
        // become EXACTLY the larger of width and height, e.g. 200x60 px becomes 200x200.
        if (delegate.isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
            int max = Math.max(getWidth(), getHeight());
            int measureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The radius is taken after super.onLayout so the height is settled; 60 px tall gives 30
        // px. Either branch rebuilds the whole background each layout.
        if (delegate.isRadiusHalfHeight()) {
            delegate.setCornerRadiusPx(getHeight() / 2);
        } else {
            delegate.setBgSelector();
        }
    }
}
