/*
 * Thin wrappers over android.util.Log at error, debug and warning level. The one-argument w logs
 * under DEFAULT_TAG.
 */
package com.norbelia.total.utils

import android.util.Log

/**
 * 日志工具, 写入 Logcat。
 */
object LL {

    private const val DEFAULT_TAG = "AnGuo"

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun w(msg: String) {
        Log.w(DEFAULT_TAG, msg)
    }
}
