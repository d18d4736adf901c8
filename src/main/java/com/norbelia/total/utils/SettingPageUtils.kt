/*
 * Starts the app's screens and a few system intents from any context. Every launch goes through
 * start, which adds NEW_TASK when the context is not an Activity. The web screens receive their
 * page through the "url" and "title" extras, and openTextAcvitiy packs plain text into a data URL
 * for that same path. Update and install offers go to a fresh AGMarketUtils on each call.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.activity.AGADSettingActivity
import com.norbelia.total.activity.AGAboutActivity
import com.norbelia.total.activity.AGContactActivity
import com.norbelia.total.activity.AGFeedBackActivity
import com.norbelia.total.activity.AGWeatherActivity
import com.norbelia.total.activity.VipOpenActivity
import com.norbelia.total.activity.WebViewAcitivity
import com.norbelia.total.activity.WebViewX5Acitivity
import com.norbelia.total.activity.integral.IntegralSystemActivity
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.viewmodel.AGViewModel

/**
 * 设置页、关于页等页面跳转
 */
object SettingPageUtils {

    /**
     * Starting an activity from a non-Activity context without NEW_TASK throws, so the flag is
     * added only for such contexts. An Activity keeps the new screen in its own task.
     */
    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun openVip(context: Context) {
        start(context, Intent(context, VipOpenActivity::class.java))
    }

    /**
     * @param jumpsVipLookAd true when the user came from an ad (VipOpenActivity then offers the
     * watch-an-ad option, "jumps_vip_look_ad").
     */
    fun openVip(context: Context, jumpsVipLookAd: Boolean) {
        start(
            context,
            Intent(context, VipOpenActivity::class.java).putExtra("jumps_vip_look_ad", jumpsVipLookAd)
        )
    }

    fun openIntegral(context: Context) {
        start(context, Intent(context, IntegralSystemActivity::class.java))
    }

    fun openWeather(context: Context) {
        start(context, Intent(context, AGWeatherActivity::class.java))
    }

    fun openAbout(context: Context) {
        start(context, Intent(context, AGAboutActivity::class.java))
    }

    fun openContact(context: Context) {
        start(context, Intent(context, AGContactActivity::class.java))
    }

    fun feedBack(context: Context) {
        start(context, Intent(context, AGFeedBackActivity::class.java))
    }

    fun openAdSetting(context: Context) {
        start(context, Intent(context, AGADSettingActivity::class.java))
    }

    /**
     * The web screen reads its page from the "url" extra and its heading from "title".
     * openX5H5Acvitiy sends the same extras to the other web screen.
     */
    fun openH5Acvitiy(context: Context, url: String, title: String) {
        start(
            context,
            Intent(context, WebViewAcitivity::class.java).putExtra("url", url).putExtra("title", title)
        )
    }

    fun openX5H5Acvitiy(context: Context, url: String, title: String) {
        start(
            context,
            Intent(context, WebViewX5Acitivity::class.java).putExtra("url", url).putExtra("title", title)
        )
    }

    /**
     * Shows a plain text (e.g. the user agreement) on the web page screen, as an inline page.
     */
    fun openTextAcvitiy(context: Context, title: String, text: String) {
        // htmlEncode turns characters such as < and & into entities, so the text shows literally
        // instead of as markup. pre-wrap keeps its line breaks and runs of spaces.
        val html = "<html><head><meta charset=\"utf-8\"/></head>" +
                "<body style=\"white-space:pre-wrap;word-wrap:break-word;padding:12px\">" +
                TextUtils.htmlEncode(text) + "</body></html>"
        // NO_WRAP keeps the Base64 on one line, since a line break would cut the URL. The UTF-8
        // bytes match the charset declared both in the URL and in the meta tag.
        val url = "data:text/html;charset=utf-8;base64," +
                Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        openH5Acvitiy(context, url, title)
    }

    /**
     * 检查更新: offers the newer version described by data.
     */
    fun checkUpdate(activity: Activity, data: AdminParams) {
        AGMarketUtils().checkUpdate(activity, data)
    }

    /**
     * Opens packageName when it is installed in the current version, else offers to update or
     * download it.
     */
    fun openOrDownPackageName(activity: Activity, packageName: String, viewModel: AGViewModel) {
        AGMarketUtils().openOrDownPackageName(activity, packageName, viewModel)
    }

    /**
     * 五星好评: this app's page in the app market.
     */
    fun fiveStar(context: Context) {
        // A market: link opens whichever installed store handles it. With none, start throws
        // ActivityNotFoundException and a toast says so.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        try {
            start(context, intent)
        } catch (e: ActivityNotFoundException) {
            Toaster.show(R.string.no_app_market)
        }
    }

    /**
     * Shares the app name with its download link from the admin params (or its market link).
     */
    fun shareMyApp(context: Context) {
        // An empty or absent download link from the params counts as missing and falls back to the
        // market link for this package.
        val link = AnGuoParams.getNetWorkParams()?.down_app_url.takeUnless { it.isNullOrEmpty() }
            ?: ("market://details?id=" + context.packageName)
        val text = DeviceUtils.getAppName(context) + " " + link
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        // The chooser lets the user pick the sharing app. The shared text is the app label, a
        // space, then the link.
        start(context, Intent.createChooser(send, context.getString(R.string.share_app)))
    }

    fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Only existence matters: getPackageInfo throws NameNotFoundException for an unknown
            // package, which becomes false.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
