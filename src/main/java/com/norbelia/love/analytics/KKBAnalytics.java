/*
 * Forwards a screen's resume and pause to Umeng MobclickAgent, which times the page visit between
 * the two calls; each screen must call both, in that order.
 */
package com.norbelia.love.analytics;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics of the love screens (Umeng page-duration events).
 */
public final class KKBAnalytics {
    private KKBAnalytics() {
    }

    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
