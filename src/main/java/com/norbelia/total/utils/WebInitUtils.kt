/*
 * Gives every non-main process its own WebView data folder, named after the process. It must run
 * before that process creates any WebView.
 */
package com.norbelia.total.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

/**
 * WebView 初始化
 */
object WebInitUtils {

    /**
     * From Android P on, WebViews of several processes of one app may not share a data folder:
     * every process but the main one gets its own suffix.
     */
    fun webviewSetPath(context: Context) {
        // Both Application.getProcessName and the folder suffix call exist only from API 28, so
        // earlier versions return here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        val processName = Application.getProcessName()
        // The main process is named after the package and keeps the default folder.
        if (processName != null && processName != context.packageName) {
            try {
                WebView.setDataDirectorySuffix(processName)
            } catch (e: IllegalStateException) {
                // A WebView was already created in this process; the folder is fixed by then.
                LL.e("WebInitUtils", "webviewSetPath: $e")
            }
        }
    }
}
