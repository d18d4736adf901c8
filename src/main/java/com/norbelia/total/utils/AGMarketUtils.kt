/*
 * Checks, downloads and installs app packages described by server-supplied AdminParams. The public
 * entry points first request media-read permissions through XXPermissions. The companion handlers
 * then run either the self-update check (downLoadApk) or a network lookup for another package
 * (getNetAndDown). Both paths end in downAppByXUpdate, which reuses an existing file or downloads
 * through XUpdate with a progress dialog. The file is then handed to installApk, which may first
 * send the user to the unknown-sources settings screen on API 26 and later. Version checks read
 * the installed versionName and versionCode through PackageManager.
 */
package com.norbelia.total.utils

import com.hjq.permissions.XXPermissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

import androidx.core.content.FileProvider

import com.hjq.toast.Toaster

import com.norbelia.total.R
import com.norbelia.total.bean.AdminParams
import com.xuexiang.xutil.display.HProgressDialogUtils
import com.norbelia.total.plat.plat11.TargetElevenFile
import com.norbelia.total.viewmodel.AGViewModel

import com.lxj.xpopup.XPopup
import com.xuexiang.xupdate.service.OnFileDownloadListener

import java.io.File

import com.xuexiang.xupdate.XUpdate

class AGMarketUtils {

    private val TAG = "AGMarketUtils"


    /**
     * Self-update path. With no download URL it shows a toast and stops. It treats the app as
     * current when the version names match or the installed code is at least the server code.
     * Otherwise it asks for confirmation before downloading. For example, server code 12 against
     * installed 11 with different names shows the dialog, while installed 12 shows latest_version.
     */
    private fun downLoadApk(
        adminParams: AdminParams,
        activity: Activity
    ) {
        // A null URL is folded into the empty string, so one isEmpty check covers both cases.
        val downAppUrl = adminParams.down_app_url ?: ""
        if (downAppUrl.isEmpty()) {
            Toaster.show(activity.getString(R.string.app_wait_publish))
            return
        }
        val versionName = adminParams.version_name
        val versionCode = adminParams.version_code.toInt()
        val currentVersionName = getVersionNameByOtherAPP(activity, activity.packageName)
        val currentVersionCode = getVersionCodeByOtherAPP(activity, activity.packageName)
        // Either condition alone skips the update, so equal names suppress it even when the server
        // code is higher.
        if (versionName == currentVersionName || currentVersionCode >= versionCode) {
            Toaster.show(R.string.latest_version)
            return
        }
        // apk_file_size is multiplied by 1024 before formatting, so it is read as kilobytes: 2048
        // becomes 2097152 bytes.
        XPopup.Builder(activity)
            .asConfirm(
                activity.getString(R.string.app_update_title),
                "${adminParams.name}\n${adminParams.app_desc}\n${AGFileUtils.formatBytes(
                    adminParams.apk_file_size.toLong() * 1024,
                    true
                )}\n${
                    activity.resources.getString(R.string.version)
                }:${adminParams.version_name}(${adminParams.version_code})\n${
                    activity.resources.getString(R.string.update_content)
                }:${adminParams.update_str}\n${
                    activity.resources.getString(R.string.sure_update_app)
                }"


            ) {
                // Only the confirm action starts the download; no cancel action is supplied.
                downAppByXUpdate(activity, downAppUrl)

            }
            .show()
    }


    /**
     * Open-or-download path for another package. It fetches the package's parameters from the view
     * model. If the installed versionName equals the server's, it opens the app. If the names
     * differ, it offers an update; if the package is missing, it offers a download. Only names are
     * compared here, so any differing name prompts an update whatever the codes are.
     */
    private fun getNetAndDown(
        viewModel: AGViewModel,
        packageName: String,
        activity: Activity
    ) {

        viewModel.getNetWorkParams(
            packageName = packageName,
            onSuccess = {
                val downAppUrl = it.down_app_url
                if (downAppUrl.isNullOrEmpty()) {
                    Toaster.show(activity.getString(R.string.app_wait_publish))
                    // This returns only from the onSuccess lambda, so no dialog appears for an
                    // unpublished app.
                    return@getNetWorkParams
                }


                val versionName = it.version_name
                val hasThisApp = isApplicationAvailable(activity, packageName)
                if (hasThisApp) {
                    val currentVersionName = getVersionNameByOtherAPP(activity, packageName)
                    if (versionName == currentVersionName) {
                        PackageUtils.openPackage(activity, packageName)
                    } else {
                        XPopup.Builder(activity)
                            .asConfirm(
                                activity.getString(R.string.app_update_title),
                                "${activity.resources.getString(R.string.app_name_real)}:${it.name}\n${
                                    activity.resources.getString(
                                        R.string.description
                                    )
                                }:${it.app_desc}\n${
                                    activity.resources.getString(
                                        R.string.size
                                    )
                                }:${
                                    AGFileUtils.formatBytes(
                                        it.apk_file_size.toLong() * 1024,
                                        true
                                    )
                                }\n${activity.resources.getString(R.string.version)}:${it.version_name}(${it.version_code})\n${
                                    activity.resources.getString(R.string.update_content)
                                }:${it.update_str}\n${
                                    activity.resources.getString(R.string.sure_update_app)
                                }"


                            ) {
                                downAppByXUpdate(activity, downAppUrl)
                            }.show()
                    }

                } else {
                    XPopup.Builder(activity).asConfirm(
                        activity.getString(R.string.app_download_title),
                        "${
                            activity.resources.getString(R.string.app_name_real)
                        }:${it.name}\n${activity.resources.getString(R.string.description)}:${it.app_desc}\n${
                            activity.resources.getString(R.string.size)
                        }:${
                            AGFileUtils.formatBytes(it.apk_file_size.toLong() * 1024, true)
                        }\n${activity.resources.getString(R.string.version)}:${it.version_name}(${it.version_code})\n${
                            activity.resources.getString(R.string.update_content)
                        }:${it.update_str}\n${
                            activity.resources.getString(R.string.sure_down_app)
                        }"

                    ) {
                        downAppByXUpdate(activity, downAppUrl)

                    }.show()
                }
            },
            onFailed = {
                Toaster.show(it)

            }
        )

    }

    /**
     * Builds an ACTION_VIEW intent with the APK MIME type. From API 24 the file is exposed through
     * the packageName.fileprovider authority with read permission granted, because raw file URIs
     * are rejected there. That authority must match a FileProvider declared for the app. Older
     * releases use Uri.fromFile.
     */
    private fun installApkByPermission(
        context: Context,
        downloadApk: File
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        val data: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                downloadApk

            )
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(data, "application/vnd.android.package-archive")

        } else {
            data = Uri.fromFile(downloadApk)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setDataAndType(data, "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }

    /**
     * Asks for the three media-read permissions before the self-update check. The listener
     * receives this instance, data and activity, the same arguments that
     * handleCheckUpdatePermission takes.
     */
    fun checkUpdate(activity: Activity, data: AdminParams) {
        XXPermissions.with(activity)
            .permission(listOf("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"))
            .request(MarketPermissionListener(this, data, activity))
    }

    /**
     * When a file already exists at the expected download path, it is installed straight away and
     * the network is skipped. Otherwise the download goes to the app's external Downloads
     * directory. If that directory is unavailable, TargetElevenFile's cache path is used instead.
     */
    fun downAppByXUpdate(activity: Activity, downAppUrl: String) {
        val downFilePath = getDownFilePath(activity, downAppUrl)
        if (File(downFilePath).exists()) {
            installApk(activity, File(downFilePath))
            return
        }
        // This is the same base directory that getDownFilePath uses before it appends its
        // unknown_version subfolder.
        val filePath =
            activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: TargetElevenFile.getCachePath(
                activity
            )

        val downListener = object : OnFileDownloadListener {

            override fun onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(
                    activity, activity.getString(R.string.down_progress), false
                )
            }

            override fun onProgress(progress: Float, total: Long) {
                // progress is scaled by 100 and rounded, so 0.456 becomes 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100))
            }

            // The dialog is closed before installApk runs, and false is returned to XUpdate
            // afterwards.
            override fun onCompleted(file: File): Boolean {
                HProgressDialogUtils.cancel()
                installApk(activity, file)
                return false
            }

            override fun onError(e: Throwable) {
                HProgressDialogUtils.cancel()
                Toaster.show(R.string.down_failed)
            }
        }

        XUpdate.newBuild(activity).apkCacheDir(filePath)
            .build().download(downAppUrl, downListener)


    }

    /**
     * 下载文件路径
     */
    fun getDownFilePath(context: Context, downAppUrl: String): String {
        // Builds saveDir/unknown_version/ plus the last URL segment, so a URL ending in
        // files/app.apk gives a path ending in unknown_version/app.apk. A URL ending in a slash
        // yields an empty file name.
        val saveDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?.absolutePath ?: TargetElevenFile.getCachePath(
            context
        )
        val split = downAppUrl.split("/")
        return saveDir + File.separator + "unknown_version" + File.separator + split[split.size - 1]
    }

    /**
     * Returns the installed versionCode, or 0 when the package is not found, so a missing app
     * compares below any positive server code.
     */
    fun getVersionCodeByOtherAPP(context: Context, packageName: String): Int {
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            return packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Returns the installed versionName, or an empty string when it is null or the package is not
     * found.
     */
    fun getVersionNameByOtherAPP(context: Context, packageName: String): String {
        try {
            val info = context.packageManager.getPackageInfo(packageName, 0)
            return info.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * On API 26 and later it installs only if the app may request package installs. Otherwise a
     * confirm dialog opens the unknown-sources settings for this package via
     * startActivityForResult with request code code, 10086 by default. Nothing here retries the
     * install after the user returns from settings.
     */
    fun installApk(context: Activity, downloadApk: File, code: Int = 10086) {
        if (Build.VERSION.SDK_INT >= 26) {
            // 1. 检查是否给予了安装权限
            val hasInstallPermission: Boolean = context.packageManager.canRequestPackageInstalls()
            if (hasInstallPermission) {
                installApkByPermission(context, downloadApk)
            } else {
                XPopup.Builder(context).asConfirm(
                    context.getString(R.string.tips),
                    context.getString(R.string.need_install_permission)
                ) {
                    val packageURI = Uri.parse("package:" + context.packageName)
                    val intent =
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                    context.startActivityForResult(intent, code)
                }.show()

            }
        } else {
            installApkByPermission(context, downloadApk)
        }
    }

    /**
     * 判断是否安装了目标应用
     */
    fun isApplicationAvailable(context: Context, appPackageName: String): Boolean {
        // Scans every installed package and compares names, returning false when none match or the
        // list is empty.
        val packageManager: PackageManager = context.packageManager
        val installedPackages = packageManager.getInstalledPackages(0)
        for (i in installedPackages.indices) {
            if (appPackageName == installedPackages[i].packageName) {
                return true
            }
        }
        return false
    }


    /**
     * 启动、安装app
     */
    fun openOrDownPackageName(activity: Activity, packageName: String, viewModel: AGViewModel) {
        // 设置要请求的权限
        XXPermissions.with(activity).permission(
            listOf("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        ).request(MarketViewModelPermissionListener(this, viewModel, packageName, activity))
    }

    /**
     * Static entry points for the permission callbacks. They take an AGMarketUtils instance
     * because downLoadApk and getNetAndDown are private members, which the companion object may
     * call.
     */
    companion object {

        /**
         * 权限回调 (MarketPermissionListener): download the update once the media permissions are
         * granted.
         */
        @JvmStatic
        fun handleCheckUpdatePermission(
            marketUtils: AGMarketUtils,
            data: AdminParams,
            activity: Activity,
            permissions: List<String>,
            granted: Boolean
        ) {
            // permissions is never read; only granted decides between downloading and a toast.
            if (granted) {
                marketUtils.downLoadApk(data, activity)
            } else {
                Toaster.show(R.string.reqiest_necessary_sd)
            }
        }

        /**
         * 权限回调 (MarketViewModelPermissionListener): open, update or download packageName once
         * the media permissions are granted.
         */
        @JvmStatic
        fun handleOpenOrDownPermission(
            marketUtils: AGMarketUtils,
            viewModel: AGViewModel,
            packageName: String,
            activity: Activity,
            permissions: List<String>,
            granted: Boolean
        ) {
            // As above, granted alone chooses between the network lookup and the toast.
            if (granted) {
                marketUtils.getNetAndDown(
                    viewModel,
                    packageName,
                    activity
                )
            } else {
                Toaster.show(R.string.reqiest_necessary_sd)
            }
        }
    }

}
