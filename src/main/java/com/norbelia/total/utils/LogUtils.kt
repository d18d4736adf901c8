/*
 * Debug logging that goes through LL.d with the caller's tag.
 */
package com.norbelia.total.utils

/**
 * 调试日志
 */
object LogUtils {

    fun logD(tag: String, msg: String) {
        LL.d(tag, msg)
    }
}
