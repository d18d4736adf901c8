/*
 * Runs a suspend request off the main path and reports the outcome through callbacks on the
 * caller's scope.
 */
package com.norbelia.total.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Classname NetCoroutineUtils
 */
object NetCoroutineUtils {

    fun <T> launchByCoroutine(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (err: Throwable) -> Unit = {},
        finallyBlock: () -> Unit = {},
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch {
            try {
                // Only requestBlock runs on Dispatchers.IO. successBlock, errBlock and
                // finallyBlock run on the scope's own dispatcher.
                val res = withContext(Dispatchers.IO) {
                    requestBlock()
                }
                successBlock(res)
            } catch (e: Throwable) {
                LL.w("=====launchCoroutineRequest.err->$e")
                e.printStackTrace()
                errBlock(e)
            }finally {
                // This runs after either success or error, so it suits clearing loading state.
                finallyBlock()
            }
        }
    }
}
