/*
 * Base activity that reports each resume and pause to KKBAnalytics and offers a loading dialog
 * that appears 500 ms after showLoading, so short waits show nothing. dismissLoading cancels the
 * pending show and, unless the activity is finishing, closes the dialog. onDestroy calls it at the
 * end, so a dialog left open while finishing is closed there.
 */
package com.norbelia.love.base;

import android.os.Bundle;
import android.os.Handler;

import com.norbelia.love.analytics.KKBAnalytics;
import com.norbelia.love.view.loading.LoadingDialog;

public abstract class KKBActivity extends WhiteDarkActivity {
    private LoadingDialog mLoadingDialog;
    private Handler mHandler = new Handler();
    private Runnable mShowLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLoadingDialog != null) {
                mLoadingDialog.show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subclasses that override onResume or onPause must call super, or KKBAnalytics stops
        // receiving the matching pair of calls.
        KKBAnalytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KKBAnalytics.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String text) {
        // Each call starts over with a new dialog built with this activity as its context and
        // replaces any earlier one.
        dismissLoading();
        mLoadingDialog = new LoadingDialog.Build(this)
                .loadingText(text).build();
        mHandler.postDelayed(mShowLoadingRunnable, 500);
    }

    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    public void dismissLoading() {
        mHandler.removeCallbacks(mShowLoadingRunnable);
        // While finishing, only the pending show is cancelled, until onDestroy dismisses a showing
        // dialog and drops its reference.
        if (!isFinishing() || isDestroyed()) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }
    }

    /**
     * True only after the delayed show has run and the dialog is on screen; during the first 500
     * ms after showLoading it is false.
     */
    public boolean isShowing(){
        return mLoadingDialog!=null&&mLoadingDialog.isShowing();
    }
}
