/*
 * Shows a web page in a ProgressX5WebView under a toolbar, using the intent extras "title" and
 * "url", and can put a full-screen video ad over it. onCreate binds the two views and then runs
 * initData. onNewIntent runs initData again with the new intent, so each delivery reloads the page
 * and may request another ad. The back key steps back through the page history before it closes
 * the screen.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.widget.Toolbar
import com.hjq.toast.Toaster
import com.norbelia.total.AGBase
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGToolbarThemeActivity
import com.norbelia.total.ads.AdIds
import com.norbelia.total.ads.PangolinAds
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.CopyTextUitls
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.norbelia.total.view.ProgressX5WebView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class WebViewX5Acitivity: AGToolbarThemeActivity(){

    private val TAG = "WebViewX5Acitivity"

    /**
     * Bound in onCreate before initData runs; because it is lateinit, reading it earlier throws.
     */
    lateinit var mX5WebView: ProgressX5WebView
    lateinit var mToolbar: Toolbar

    private fun initData() {
        // A missing title gives an empty toolbar title. A missing url leaves the web view without
        // a page loaded.
        intent.getStringExtra("title").let {
            val title = it ?:""
            val url = intent.getStringExtra("url")
            val showInsertAd = intent.getBooleanExtra("show_insert_id", false)

            ToolbarUtils.setToobar(title, mToolbar, this)
            // In debug builds, a tap on the toolbar copies the intent's url to the clipboard and
            // confirms with a toast.
            if (AGBase.mDebug) {
                mToolbar.setOnClickListener {
                    CopyTextUitls.copyTextToBoard(this, url ?:"")
                    Toaster.show(R.string.copy_success)
                }
            }
            url?.let{
                mX5WebView.loadUrl(it)
            }


            // All four gates must pass: the caller passed show_insert_id as true, the user is not
            // VIP, PangolinAds allows ads, and an interstitial id is set. Otherwise only the page
            // loads.
            if (showInsertAd && !AGVipUtils.isVip() && PangolinAds.canUse()) {
                val interId = AdIds.getInserId()
                if (interId != "") {
                    val adNative = TTAdSdk.getAdManager().createAdNative(this)
                    // Requests a vertical express ad sized to the screen width and height reported
                    // by ScreenUtil, with deep links allowed.
                    val adSlot = AdSlot.Builder()
                        .setCodeId(interId).setExpressViewAcceptedSize(
                            ScreenUtil.getScreenWidth(this).toFloat(),
                            ScreenUtil.getScreenHeight(this).toFloat()
                        )
                        .setSupportDeepLink(true).setOrientation(TTAdConstant.VERTICAL).build()

                    var isDoSomeThing = false
                    adNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                        override fun onError(p0: Int, p1: String?) {
                            //加载广告失败
                        }

                        override fun onFullScreenVideoCached() {
                        }

                        override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                            //缓存渲染后的广告
                        }

                        // A null load result is ignored; any other ad is shown at once over this
                        // activity.
                        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                            if (ad == null) return
                            ad.showFullScreenVideoAd(this@WebViewX5Acitivity)
                            ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                                override fun onAdVideoBarClick() {
                                    if (!isDoSomeThing) {
                                        isDoSomeThing = true
                                    }
                                }

                                override fun onAdShow() {
                                    //广告展示
                                }

                                override fun onAdClose() {
                                    if (!isDoSomeThing) {
                                        isDoSomeThing = true
                                    }
                                }

                                override fun onVideoComplete() {
                                    if (!isDoSomeThing) {
                                        isDoSomeThing = true
                                    }
                                }

                                // Only a skipped video opens the VIP prompt; closing the ad or
                                // finishing the video does not.
                                override fun onSkippedVideo() {
                                    AGPayUtils.showVipTips(this@WebViewX5Acitivity)
                                }
                            })
                        }
                    })
                } else {
                    AGEvents.track("穿山甲插屏广告位id为空")
                }
            }

        }

    }

    /**
     * The views must be bound before initData, which uses both lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_x5_webview)
        mX5WebView = findViewById<ProgressX5WebView>(R.id.forum_context)!!
        mToolbar = findViewById<Toolbar>(R.id.ag_toolbar)!!
        initData()
    }

    /**
     * Back is always consumed: it goes back a page while the web view has history and finishes the
     * activity otherwise. Every other key returns false without being handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mX5WebView.canGoBack()) {
                mX5WebView.goBack()
            } else {
                this@WebViewX5Acitivity.finish()
            }
            return true
        }
        return false
    }

    /**
     * setIntent must run first because initData reads the activity's intent; without it the old
     * title and url would load again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData()
    }
}
