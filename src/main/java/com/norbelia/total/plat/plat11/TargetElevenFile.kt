/*
 * Returns app-specific cache and files directory paths, using external storage when it is mounted
 * or not removable and internal storage otherwise.
 */
package com.norbelia.total.plat.plat11

import android.content.Context
import android.os.Environment

object TargetElevenFile {
    /**
     * 获取应用程序缓存文件夹路径
     */
    fun getCachePath(context: Context): String {

        val external: Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()
        // externalCacheDir can be null even when external is true; that case returns an empty
        // string, not cacheDir.
        val cachePath: String? = if (external) context.externalCacheDir?.path else context.cacheDir.path
        if (cachePath != null) {
            return cachePath
        }
        return ""
    }

    /**
     * 获取应用程序文件夹路径
     */
    fun getFilesPath(context: Context): String {
        val external: Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()
        val filesPath: String? = if (external) context.getExternalFilesDir(null)?.path else context.filesDir.path
        if (filesPath != null) {
            return filesPath
        }
        return ""
    }
}
