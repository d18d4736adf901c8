package com.norbelia.total.utils

import aa.s0_2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

import androidx.core.content.FileProvider

import ba.o_2

import com.norbelia.total.R
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.dialog.common.HProgressDialogUtils
import com.norbelia.total.plat.plat11.TargetElevenFile
import com.norbelia.total.viewmodel.AGViewModel

import fa.e_2
import fc.c_2

import java.io.File

import zb.i_2

class AGMarketUtils {

    private val TAG = "AGMarketUtils"


    private fun downLoadApk(
        adminParams: AdminParams,
        activity: Activity
    ) {
        val downAppUrl = adminParams.down_app_url ?: ""
        if (downAppUrl.isEmpty()) {
            o_2.j(activity.getString(R.string.app_wait_publish))
            return
        }
        val versionName = adminParams.version_name
        val versionCode = adminParams.version_code.toInt()
        val currentVersionName = getVersionNameByOtherAPP(activity, activity.packageName)
        val currentVersionCode = getVersionCodeByOtherAPP(activity, activity.packageName)
        if (versionName == currentVersionName || currentVersionCode >= versionCode) {
            o_2.h(R.string.latest_version)
            return
        }
        e_2.a_2(activity)
            .g(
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
                downAppByXUpdate(activity, downAppUrl)

            }
            .c0()
    }


    private fun getNetAndDown(
        viewModel: AGViewModel,
        packageName: String,
        activity: Activity
    ) {

        viewModel.getNetWorkParams(
            packageName = packageName,
            success = {
                val downAppUrl = it.down_app_url
                if (downAppUrl.isNullOrEmpty()) {
                    o_2.j(activity.getString(R.string.app_wait_publish))
                    return@getNetWorkParams
                }


                val versionName = it.version_name
                val hasThisApp = isApplicationAvailable(activity, packageName)
                if (hasThisApp) {
                    val currentVersionName = getVersionNameByOtherAPP(activity, packageName)
                    if (versionName == currentVersionName) {
                        PackageUtils.openPackage(activity, packageName)
                    } else {
                        e_2.a_2(activity)
                            .g(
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
                            }.c0()
                    }

                } else {
                    e_2.a_2(activity).g(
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

                    }.c0()
                }
            },
            error = {
                o_2.j(it)

            }
        )

    }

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

    fun checkUpdate(activity: Activity, data: AdminParams) {
        s0_2.h(activity)
            .e(listOf("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"))
            .g { permissions, granted ->
                if (granted) {
                    downLoadApk(data, activity)
                } else {
                    o_2.h(R.string.reqiest_necessary_sd)
                }
            }
    }

    fun downAppByXUpdate(activity: Activity, downAppUrl: String) {
        val getDownFilePath = getDownFilePath(activity, downAppUrl)
        if (File(getDownFilePath).exists()) {
            installApk(activity, File(getDownFilePath))
            return
        }
        val filePath =
            activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: TargetElevenFile.getCachePath(
                activity
            )

        val downListener = object : c_2 {

            override fun onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(
                    activity, activity.getString(R.string.down_progress), false
                )
            }

            override fun onProgress(p: Float, l: Long) {
                HProgressDialogUtils.setProgress(Math.round(p * 100))
            }

            override fun onCompleted(file: File): Boolean {
                HProgressDialogUtils.cancel()
                installApk(activity, file)
                return false
            }

            override fun onError(e: Throwable) {
                HProgressDialogUtils.cancel()

            }
        }

        i_2.i(activity).a(filePath)
            .b().o(downAppUrl, downListener)


    }

    /**
     * 下载文件路径
     */
    fun getDownFilePath(context: Context, downAppUrl: String): String {
        val saveDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?.absolutePath ?: TargetElevenFile.getCachePath(
            context
        )
        val split = downAppUrl.split("/")
        return saveDir + File.separator + "unknown_version" + File.separator + split[split.size - 1]
    }

    fun getVersionCodeByOtherAPP(context: Context, packageName: String): Int {
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            return packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0
    }

    fun getVersionNameByOtherAPP(context: Context, packageName: String): String {
        try {
            val info = context.packageManager.getPackageInfo(packageName, 0)
            return info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    fun installApk(context: Activity, downloadApk: File, code: Int = 10086) {
        if (Build.VERSION.SDK_INT >= 26) {
            // 1. 检查是否给予了安装权限
            val hasInstallPermission: Boolean = context.packageManager.canRequestPackageInstalls()
            if (hasInstallPermission) {
                installApkByPermission(context, downloadApk)
            } else {
                e_2.a_2(context).g(
                    context.getString(R.string.tips),
                    context.getString(R.string.need_install_permission)
                ) {
                    val packageURI = Uri.parse("package:" + context.packageName)
                    val intent =
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                    context.startActivityForResult(intent, code)
                }.c0()

            }
        } else {
            installApkByPermission(context, downloadApk)
        }
    }

    /**
     * 判断是否安装了目标应用
     */
    fun isApplicationAvailable(context: Context, appPackageName: String): Boolean {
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
        s0_2.h(activity).e(
            listOf("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        ).g { permissions, granted ->
            if (granted) {
                getNetAndDown(
                    viewModel,
                    packageName,
                    activity
                )
            } else {
                o_2.h(R.string.reqiest_necessary_sd)
            }
        }
    }

}
