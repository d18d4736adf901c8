package com.norbelia.total.activity.base

import android.os.Bundle
import android.os.Handler
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.norbelia.love.view.loading.LoadingDialog
import com.umeng.analytics.MobclickAgent
import setup.ActivitySetup

/**
 * Base activity: Umeng pause/resume tracking, and a loading dialog whose display is delayed by 500
 * ms.
 */
open class AGBaseActivity : AppCompatActivity() {

    private var mLoadingDialog: LoadingDialog? = null

    private val mHandler = Handler()

    private val mShowLoadingRunnable = Runnable {
        mLoadingDialog?.show()
    }

    /**
     * Cancelling the pending runnable first means a dialog scheduled but not yet shown never
     * appears. When finishing, nothing is dismissed until onDestroy, and a dialog that is not
     * showing stays referenced.
     */
    open fun dismissLoading() {
        mHandler.removeCallbacks(mShowLoadingRunnable)
        if (isFinishing && !isDestroyed) {
            return
        }
        mLoadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                mLoadingDialog = null
            }
        }
    }

    open fun isShowing(): Boolean {
        mLoadingDialog?.let {
            if (it.isShowing) {
                return true
            }
        }
        return false
    }

    /**
     * ActivitySetup.prepare runs before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivitySetup.instance.prepare(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The pending show is cancelled and a showing dialog dismissed, so its window goes with the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    open fun showLoading() {
        showLoading(null)
    }

    /**
     * Any earlier dialog is dismissed first. Work that calls dismissLoading within 500 ms never
     * shows the dialog.
     */
    open fun showLoading(text: String?) {
        dismissLoading()
        mLoadingDialog = LoadingDialog.Build(this)
            .loadingText(text)
            .build()
        mHandler.postDelayed(mShowLoadingRunnable, 500L)
    }

    open fun showLoading(@StringRes textId: Int) {
        showLoading(getString(textId))
    }
}
