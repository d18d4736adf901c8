/*
 * A WebView that draws its own progress bar as a child, updated from the chrome client's progress
 * callbacks and hidden at 100. It loads page links itself and hands other link schemes to the
 * system. JavaScript, DOM storage, and wide viewport with overview mode are turned on for every
 * page.
 */
package com.norbelia.total.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * WebView with a thin horizontal progress bar along its top edge, shown while a page loads.
 * http(s) links stay inside the view; other schemes (tel:, mailto:, market:) go to the system.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        // The two shorter constructors end here with the platform WebView style, so XML inflation
        // and code get the same setup.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 3 dp rounded to pixels: at density 2.75 that is 8.25 + 0.5 = 8.75, cast down to 8 px.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Any value below 100 shows the bar again, so a new page load brings it back.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // false lets this view load the link itself; true means the link was handled
                // elsewhere.
                return openOutside(request.getUrl());
            }
        });
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    private boolean openOutside(Uri uri) {
        String scheme = uri.getScheme();
        // A link with no scheme, or a scheme starting with "http", stays in the view.
        if (scheme == null || scheme.startsWith("http")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true even when no activity could open the link, so the view never tries to load
        // it.
        return true;
    }
}
