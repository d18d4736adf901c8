/*
 * Checks whether a package is installed, and downloads and installs an APK after the user
 * confirms. downAppAndInstall formats the size and shows a confirm popup. Confirming calls
 * downByXUpdate, which downloads with XUpdate, drives a horizontal progress dialog from the
 * download callbacks, and starts the installer when the file arrives.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.os.Environment
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.lxj.xpopup.XPopup
import com.xuexiang.xutil.display.HProgressDialogUtils
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object MarketUtils {
    /**
     * 根据包名检测应用是否安装
     */
    fun isApplicationAvilible(context: Context, appPackageName: String): Boolean {
        val packageManager = context.getPackageManager()
        //获取所有已安装程序的包信息
        val pinfo = packageManager.getInstalledPackages(0)
        // Walks the full installed-package list and stops at the first exact package-name match.
        for (i in pinfo.indices) {
            if (appPackageName == pinfo[i].packageName) return true
        }
        return false
    }

    /**
     * 下载安装应用
     */
    fun downAppAndInstall(
        name: String,
        size: String,
        activity: Activity,
        down_app_url: String
    ) {
        var mapp_size = "0"
        try {
            // The size text is divided by 1024 and kept to two decimals, so "1536" shows as 1.50.
            // Text that is not a number leaves the shown size as "0".
            mapp_size = format1(
                size.toDouble() / 1024
            )
        } catch (e: Exception) {
        }
        XPopup.Builder(activity)
            .asConfirm("下载安装应用", "您想要下载并安装应用《$name》吗\n安装包大小：$mapp_size M", {
                downByXUpdate(activity, down_app_url)
            })
            .show()
    }

    /**
     * 下载并安装App
     *
     * @param activity     activity
     * @param down_app_url 要下载的app的路径
     */
    fun downByXUpdate(activity: Activity, down_app_url: String) {
        // The APK is cached in the public Downloads directory.
        val target = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .absolutePath
        XUpdate.newBuild(activity).apkCacheDir(target).build().download(down_app_url, object : OnFileDownloadListener {
            override fun onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(activity, "下载进度", false)
            }

            override fun onCompleted(file: File): Boolean {
                HProgressDialogUtils.cancel()
                // The dialog is closed before the installer is launched with the downloaded file.
                _XUpdate.startInstallApk(activity, file)
                return false
            }

            override fun onError(th: Throwable) {
                HProgressDialogUtils.cancel()
            }

            override fun onProgress(progress: Float, total: Long) {
                // Progress is scaled by 100 and rounded, so 0.456 sets the dialog to 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100))
            }
        })
    }

    fun format1(value: Double): String {
        // BigDecimal(Double) keeps the double's exact binary value, and HALF_UP then rounds that
        // to two places, so 1.5 becomes "1.50".
        val bd = BigDecimal(value)
        val rounded = bd.setScale(2, RoundingMode.HALF_UP)
        return rounded.toString()
    }
}
