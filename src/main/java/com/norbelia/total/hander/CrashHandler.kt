/*
 * Catches uncaught exceptions, builds a crash report from the throwable's stack trace and
 * signature plus app and device details, and sends it through the log API inside an IO task. The
 * handler that was the default when this object was constructed is called after the report
 * attempt, whether sending succeeded or failed, so normal crash handling still follows.
 * Construction resolves the log API from Hilt's singleton component through the given context.
 */
package com.norbelia.total.hander

import android.content.Context
import android.os.Build
import com.norbelia.total.AGBase
import com.norbelia.total.interfacee.net.AGLogApi
import com.norbelia.total.utils.CoroutineTask
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.ExceptionUtils
import com.norbelia.total.utils.LL
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Reports uncaught exceptions to the log API, then hands the throwable on to the handler installed
 * before it (Android's ends the process).
 */
class CrashHandler(
    private val context: Context
) : Thread.UncaughtExceptionHandler {

    /**
     * Lets a class that Hilt does not build reach the singleton-scoped AGLogApi binding.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CrashHandlerEntryPoint {

        fun agLogApi(): AGLogApi
    }

    private val TAG = "CrashHandler"

    lateinit var agApi: AGLogApi

    /**
     * Captured once, at construction. It may be null, in which case no handler is chained after
     * reporting.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    init {
        val hiltEntryPoint =
            EntryPoints.get(context, CrashHandlerEntryPoint::class.java)
        agApi = hiltEntryPoint.agLogApi()
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val stackTrace = ExceptionUtils.getStackTrace(throwable)
            val stackTraceSignature = ExceptionUtils.getErrorSignature(throwable)

            // The previous handler is invoked from this task's finally block, after the log call
            // returns or throws, rather than directly on the crashing thread.
            CoroutineTask.runIOTask {
                try {
                    val map = hashMapOf<String, Any>()
                    map["error_content"] = stackTrace
                    map["error_signature"] = stackTraceSignature
                    map["app_version"] = DeviceUtils.getVersionCode(context = context)
                    map["manufacturer"] = Build.MANUFACTURER
                    map["model"] = Build.MODEL
                    map["system_version"] = Build.VERSION.RELEASE
                    // Milliseconds converted to whole seconds by integer division, for example
                    // 1700000000123 becomes 1700000000.
                    map["occurrence_time"] = System.currentTimeMillis() / 1000
                    // Sent as 1 or 0 rather than a boolean.
                    map["debug"] = if (AGBase.mDebug) 1 else 0
                    agApi.log(map)
                } catch (e: Throwable) {
                    // A report that cannot be sent (offline) is dropped, not crashed on again.
                    e.printStackTrace()
                } finally {
                    previousHandler?.uncaughtException(thread, throwable)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            LL.e(TAG, "stackTrace")
            // Covers failures before the task is handed off, such as while extracting the stack
            // trace, and still chains the original throwable.
            previousHandler?.uncaughtException(thread, throwable)
        }
    }
}
