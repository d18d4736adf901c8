/*
 * An empty View whose measured height is always the status bar height, whatever the layout asks
 * for; its width follows the normal rules.
 */
package com.norbelia.total.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Empty view as tall as the status bar, placed at the top of screens that draw under it.
 */
public class StatusBarHeightView extends View {

    public StatusBarHeightView(Context context) {
        this(context, null);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the system dimen was not found.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        // Falls back to 24 dp, rounded: at density 2 that is 48.5, cast down to 48 px.
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // heightMeasureSpec is ignored, so a layout_height set in XML has no effect.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getStatusBarHeight(getContext()));
    }
}
