/*
 * Reads values from the app's own package information through PackageManager. Both methods return
 * an empty string instead of throwing when the package lookup fails.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * @Classname ManifestUtils
 */
object ManifestUtils {
    fun getMetadata(context: Context, key: String?): String {
        var value = ""
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // The GET_META_DATA flag above is what fills metaData; without it the bundle would not
            // be loaded.
            val bundle = appInfo.metaData


            if (bundle != null) {
                if (bundle.size() > 0 && bundle.containsKey(key)) {
                    // Non-string meta-data values are turned into text, so an integer entry 5
                    // comes back as "5". Absent keys fall through to the empty value.
                    return bundle[key].toString()
                }
            }

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return value
    }

    fun getPackageName(context: Context): String {
        var packegeName = ""
        try {
            val packInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // The name comes from the PackageInfo looked up for this context's own package.
            packegeName = packInfo.packageName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packegeName
    }
}
