/*
 * Launches another installed app by package name. openPackage combines two lookups: a launcher
 * intent aimed at the package's first matching launcher activity, and a Context for that package.
 * It starts the activity only when both succeed and reports the outcome as a Boolean.
 */
package com.norbelia.total.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

object PackageUtils {
    fun getAppOpenIntentByPackageName(
        context: Context,
        packageName: String,
    ): Intent? {
        //Activity完整名
        var mainAct: String? = null
        // 根据包名寻找
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        // Only activities answering MAIN plus LAUNCHER are listed, so a package with no launcher
        // entry yields null below.
        val list = packageManager.queryIntentActivities(
            intent,
            PackageManager.GET_ACTIVITIES
        )
        for (i in list.indices) {
            val info = list[i]
            // The first match wins, so for an app with two launcher activities the one listed
            // earlier is opened.
            if (info.activityInfo.packageName == packageName) {
                mainAct = info.activityInfo.name
                break
            }
        }
        if (mainAct.isNullOrEmpty()) {
            return null
        }
        intent.component = ComponentName(packageName, mainAct)


        return intent
    }


    /**
     * 根据包名获取对应app的上下文
     */
    fun getPackageContext(context: Context, packageName: String): Context? {
        var packageContext: Context? = context
        // For the caller's own package, the given context is returned unchanged.
        if (context.packageName != packageName) {
            try {
                packageContext = context.createPackageContext(
                    packageName,
                    Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY
                )
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                packageContext = null
            }
        }
        return packageContext
    }


    fun openPackage(context: Context, packageName: String): Boolean {

        val packageContext = getPackageContext(context, packageName)
        val intent = getAppOpenIntentByPackageName(
            context,
            packageName
        )

        // The NEW_TASK flag set above lets this start the activity from a context that is not an
        // Activity.
        if (packageContext != null && intent != null) {
            packageContext.startActivity(intent)
            return true
        }

        return false
    }


}
