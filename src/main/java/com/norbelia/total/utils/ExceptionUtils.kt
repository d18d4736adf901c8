/*
 * Turns a throwable into text for logs: either the full printed stack trace, or a short hash that
 * groups repeats of one crash.
 */
package com.norbelia.total.utils

import java.io.PrintWriter
import java.io.StringWriter

/**
 * 异常信息
 */
object ExceptionUtils {

    fun getStackTrace(throwable: Throwable): String {
        val writer = StringWriter()
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        return writer.toString()
    }

    /**
     * Same crash, same signature: MD5 of the root cause's class and its top frames, without the
     * message (which often holds ids or values that differ run to run).
     */
    fun getErrorSignature(throwable: Throwable): String {
        var root = throwable
        // Walks to the innermost cause. The identity check stops on a throwable that names itself
        // as its cause.
        while (root.cause != null && root.cause !== root) {
            root = root.cause!!
        }
        val builder = StringBuilder(root.javaClass.name)
        // Takes at most five frames, fewer when the trace is shorter. For example, a root
        // NullPointerException gives "java.lang.NullPointerException|pkg.Cls.run:42|..." before
        // hashing.
        root.stackTrace.take(5).forEach {
            builder.append('|').append(it.className).append('.').append(it.methodName)
                .append(':').append(it.lineNumber)
        }
        return Md5Utils.encode(builder.toString())
    }
}
