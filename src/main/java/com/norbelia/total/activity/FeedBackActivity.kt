/*
 * Collects user feedback together with device details. On creation it styles the toolbar and
 * status bar, then shows the app version, the device model and the Android version. feedbackClick
 * checks the trimmed message and contact text, disables the pressed view and hands both texts and
 * the view to FeedBackClickTask on a new thread.
 */
package com.norbelia.total.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.EditText

import androidx.appcompat.widget.Toolbar

import com.norbelia.total.R
import com.norbelia.total.utils.PhoneUtil
import com.norbelia.total.utils.StatusBarUtil
import com.hjq.toast.Toaster
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.utils.ToolbarUtils

class FeedBackActivity : AGBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        val toolbar = findViewById<Toolbar>(R.id.ag_toolbar)!!
        StatusBarUtil.initStatusBar(this, false, R.color.color_main)
        ToolbarUtils.setToobar(R.string.feed_back, toolbar,this)
        toolbar.setBackgroundColor(resources.getColor(R.color.color_main))
        initData()
    }

    private fun initData() {
        try {
            val packageManager = this.packageManager
            // Flag 0 requests only basic package info, which is enough to read versionName. If the
            // lookup fails, the catch shows version_not_fond in the same view.
            val packageInfo = packageManager.getPackageInfo(this.packageName, 0)
            val version = packageInfo.versionName
            findViewById<TextView>(R.id.tvAppVersion)!!.text = version
        } catch (e: PackageManager.NameNotFoundException) {
            findViewById<TextView>(R.id.tvAppVersion)!!.setText(R.string.version_not_fond)
            e.printStackTrace()
        }
        findViewById<TextView>(R.id.tvAppModel)!!.text = PhoneUtil.getMobileModel(this)
        findViewById<TextView>(R.id.tvAndroidVersion)!!.text = PhoneUtil.getSystemVersion()
    }

    fun feedbackClick(view: View) {
        val feedbackContent = findViewById<EditText>(R.id.feedback_content_edit)!!.text.toString()
        val trimFeedbackContent = feedbackContent.trim()
        val feedbackContact = findViewById<EditText>(R.id.feedback_contact_edit)!!.text.toString()
        val trimFeedbackContact = feedbackContact.trim()
        // Both tests run on trimmed text, and length is tested before emptiness. A message of 999
        // characters passes and one of 1000 is refused. Input made only of spaces trims to empty
        // and is refused by the next check.
        if (trimFeedbackContent.length >= 1000) {
            Toaster.show(R.string.feed_word_more_1000)
            return
        }
        if (TextUtils.isEmpty(trimFeedbackContent)) {
            Toaster.show(getString(R.string.feed_text_not_allow_empty))
            return
        }
        // The contact may be empty; only 100 or more trimmed characters stop the submit.
        if (trimFeedbackContact.length >= 100) {
            Toaster.show(getString(R.string.contact_more_100))
            return
        }
        // Disabling the view before the thread starts stops a second tap from launching another
        // task while the first one runs.
        view.isEnabled = false
        view.isClickable = false
        val task = FeedBackClickTask(this@FeedBackActivity, trimFeedbackContent, trimFeedbackContact, view)
        val thread = Thread(task)
        thread.start()
    }
}
