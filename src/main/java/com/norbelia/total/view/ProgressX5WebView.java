/*
 * Adds nothing to ProgressWebView. Its three constructors pass straight through, so it can be
 * created in code or inflated from XML with the same setup.
 */
package com.norbelia.total.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The page view of WebViewX5Acitivity. The Tencent X5 engine is not used here: it is the
 * platform WebView with the same progress bar and link handling as {@link ProgressWebView}.
 */
public class ProgressX5WebView extends ProgressWebView {

    public ProgressX5WebView(Context context) {
        super(context);
    }

    public ProgressX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
