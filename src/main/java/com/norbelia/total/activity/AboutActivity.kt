/*
 * Builds the about screen. After inflating the layout, it tints the toolbar and status bar with
 * the main colour, titles the toolbar and fills in the running version. It then wires four setting
 * rows to helper calls. Each row only forwards its click, passing this activity as the context for
 * rating, feedback, the privacy policy or the user agreement.
 */
package com.norbelia.total.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.norbelia.total.R
import com.norbelia.total.utils.PrivacyUserAgreementUtils
import com.norbelia.total.utils.SettingPageUtils
import com.norbelia.total.utils.StatusBarUtil
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.view.SettingItemCheckableView
import com.xuexiang.xupdate.utils.UpdateUtils
import com.norbelia.total.activity.base.AGBaseActivity

class AboutActivity : AGBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        // Because of the !!, the layout must contain every id looked up here, or the screen throws
        // as soon as it opens.
        val toolbar = findViewById<Toolbar>(R.id.ag_toolbar)!!
        toolbar.setBackgroundColor(resources.getColor(R.color.color_main))
        StatusBarUtil.initStatusBar(this, true, R.color.color_main)
        ToolbarUtils.setToobar(R.string.about, toolbar, this)
        val tvVersionName = findViewById<TextView>(R.id.tvVersionName)!!
        // The current_version string is used as a format template, and the version name from
        // UpdateUtils fills its placeholder.
        val versionText = String.format(getString(R.string.current_version), UpdateUtils.getVersionName(this))
        tvVersionName.text = versionText
        // Inside the anonymous listener, plain this would be the listener itself, so
        // this@AboutActivity is needed to pass the activity.
        findViewById<SettingItemCheckableView>(R.id.mSiCGicePraise)!!.setOnItemClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                SettingPageUtils.fiveStar(this@AboutActivity)
            }
        })
        findViewById<SettingItemCheckableView>(R.id.mSiCFeedBack)!!.setOnItemClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                SettingPageUtils.feedBack(this@AboutActivity)
            }
        })
        findViewById<SettingItemCheckableView>(R.id.mSiCPocicy)!!.setOnItemClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                PrivacyUserAgreementUtils.openPrivacyPolicy(this@AboutActivity)
            }
        })
        findViewById<SettingItemCheckableView>(R.id.mSiCUserAgree)!!.setOnItemClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                PrivacyUserAgreementUtils.openUserAgreement(this@AboutActivity)
            }
        })
    }


}
