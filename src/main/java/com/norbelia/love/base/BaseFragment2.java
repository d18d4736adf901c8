/*
 * Base fragment that inflates a layout supplied by the subclass once, calls initView after the
 * view exists, and offers a delayed loading dialog. showLoading builds a new dialog and posts its
 * display 500 ms later. dismissLoading cancels that post and closes a visible dialog, so work that
 * finishes within half a second never shows one.
 */
package com.norbelia.love.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norbelia.love.view.loading.LoadingDialog;

public abstract class BaseFragment2 extends Fragment {

    private LoadingDialog mLoadingDialog;
    /**
     * The Handler takes the looper of the thread that constructs the fragment, which for a
     * fragment built on the main thread is the UI looper that the show runnable needs.
     */
    private Handler mHandler = new Handler();
    private Runnable mShowLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (mLoadingDialog != null) {
                    mLoadingDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    protected View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is kept across onDestroyView, so a fragment coming back from the back stack
        // reuses the same view instead of inflating again. onViewCreated, and with it initView,
        // still runs each time.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending show and dismisses a showing dialog, so neither outlives the view.
        dismissLoading();
    }

    /**
     * Searches rootView, so this works only after onCreateView has run; before that rootView is
     * null.
     */
    protected <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String text) {
        // Any earlier pending or visible dialog is cleared first, so repeated calls keep a single
        // dialog rather than stacking them.
        dismissLoading();
        mLoadingDialog = new LoadingDialog.Build(getContext())
                .loadingText(text).build();
        mHandler.postDelayed(mShowLoadingRunnable, 500);
    }

    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    public void dismissLoading() {
        mHandler.removeCallbacks(mShowLoadingRunnable);
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
