/*
 * Shows a web page in a ProgressWebView under a toolbar. It takes the title and URL from intent
 * extras on creation and on each new intent. The back key steps through web history before closing
 * the activity.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.widget.Toolbar

import com.norbelia.total.R
import com.norbelia.total.activity.base.AGToolbarThemeActivity
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.view.ProgressWebView

class WebViewAcitivity : AGToolbarThemeActivity() {
    private val TAG = "WebViewX5Acitivity"

    lateinit var mWebView: ProgressWebView
    lateinit var mToolbar: Toolbar
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_webview)
        mWebView = findViewById<ProgressWebView>(R.id.forum_context)!!
        mToolbar = findViewById<Toolbar>(R.id.ag_toolbar)!!
        initIntentData()

    }

    fun initIntentData() {
        // A missing title becomes empty, and a missing URL skips loading, so the page already
        // shown stays.
        val title = intent.getStringExtra("title") ?: ""
        val url: String? = intent.getStringExtra("url")
        ToolbarUtils.setToobar(title, mToolbar, this)

        url?.let {
            mWebView.loadUrl(it)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replacing the stored intent is what lets initIntentData read the new extras instead of
        // the original ones.
        setIntent(intent)

        initIntentData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Other keys return false without calling super, so they are reported as unhandled.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }

        if (mWebView.canGoBack()) {
            mWebView.goBack()
            return true
        }
        finish()
        return true
    }
}
