/*
 * Launches work on one shared scope bound to the main thread. Its SupervisorJob keeps one failing
 * child from cancelling the rest. The network helpers run requests off the main thread and deliver
 * results back on it. The task helpers fire and forget.
 */
package com.norbelia.total.utils

import com.hjq.toast.Toaster
import com.norbelia.total.bean.NetResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutineTask {

    val mTask = CoroutineScope(
        SupervisorJob().plus(Dispatchers.Main)
    )


    fun <T> launchNetCustom(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (Throwable) -> Unit = {},
        finallyBlock: () -> Unit = {}
    ) {
        mTask.launch {
            try {
                // Only the request runs on IO, and every callback runs on the main dispatcher.
                val result = withContext(Dispatchers.IO) {
                    requestBlock()
                }
                successBlock(result)
            } catch (e: Throwable) {
                e.printStackTrace()
                errBlock(e)
            } finally {
                finallyBlock()
            }
        }
    }

    fun <T : NetResponse> launchNetRequest(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (String, Int) -> Unit = { _, _ -> },
    ) {
        // Thrown failures reach errBlock with code -9 and the exception message, which reads
        // "null" when the message is absent.
        NetCoroutineUtils.launchByCoroutine(requestBlock = requestBlock, successBlock = {
            if (it.code == 20000) {
                successBlock(it)
            } else {
                if (it.code == 40000) {
                    if (!it.message.isNullOrEmpty()) {
                        Toaster.show(it.message)
                    }
                }
                errBlock(it.message, it.code)
            }
        }, errBlock = {
            it.printStackTrace()
            errBlock("${it.message}", -9)
        }, coroutineScope = mTask)
    }


    /**
     * Runs on an IO thread.
     */
    fun runIOTask(doSomethings: suspend () -> Unit) {
        mTask.launch(Dispatchers.IO) {
            doSomethings()
        }
    }


    /**
     * The block runs on the main thread of the shared scope.
     */
    fun runMainTask(doSomethings: () -> Unit) {
        mTask.launch {
            doSomethings()
        }
    }

}
