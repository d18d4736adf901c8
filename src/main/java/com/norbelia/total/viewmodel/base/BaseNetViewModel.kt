/*
 * A base ViewModel that runs network calls in viewModelScope and turns server replies into success
 * or error callbacks. launchNetRequest builds on launchCoroutineRequest: the request runs on the
 * IO dispatcher, then the reply is checked back on the scope's dispatcher, and only code 20000
 * reaches successBlock. Any other code, or a thrown error mapped to code -9, goes to errBlock,
 * whose default posts the message to netErText through onNetRequestErr. The check helpers apply
 * the same 20000 test to replies obtained elsewhere.
 */
package com.norbelia.total.viewmodel.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetListData
import com.norbelia.total.bean.NetPaginationResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.utils.LL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.hjq.toast.Toaster

open class BaseNetViewModel : ViewModel() {
    private val mLocalTrailMap = HashMap<String, String>()


    /**
     * postValue lets subclasses and callbacks report errors from any thread.
     */
    protected val _netErText = MutableLiveData<String>()
    val netErText: LiveData<String> = _netErText

    private val TAG = "BaseNetViewModel"

    protected open fun onNetRequestErr(msg: String) {
        _netErText.postValue(msg)
    }

    /**
     * Every default errBlock in this class routes through this overload, so overriding it changes
     * all default error handling.
     */
    protected open fun onNetRequestErr(code: Int, msg: String) {
        _netErText.postValue(msg)
    }


    protected fun <T> checkNetListDataResponse(
        data: NetPaginationResponse<T>,
        successBlock: (data: NetListData<T>) -> Unit = {},
        errBlock: (code: Int, msg: String) -> Unit = { code: Int, msg: String ->
            onNetRequestErr(
                code, msg
            )
        }
    ) {
        // Only 20000 counts as success; every other code, including 0, goes to errBlock.
        if (data.code == 20000) {
            successBlock(data.data)
        } else {
            errBlock(data.code, data.message)
        }
    }

    protected fun <T> checkNetDataResponse(
        data: NetDataResponse<T>,
        successBlock: (data: T) -> Unit = {},
        errBlock: (code: Int, msg: String) -> Unit = { code: Int, msg: String ->
            onNetRequestErr(
                code, msg
            )
        }
    ) {
        if (data.code == 20000) {
            successBlock(data.data)
        } else {
            errBlock(data.code, data.message)
        }
    }

    protected fun <T : NetResponse> checkNetResponse(
        data: T,
        successBlock: (data: T) -> Unit = {},
        errBlock: (code: Int, msg: String) -> Unit = { code: Int, msg: String ->
            onNetRequestErr(
                code, msg
            )
        }
    ) {
        if (data.code == 20000) {
            successBlock(data)
        } else {
            errBlock(data.code, data.message)
        }
    }
    protected fun <T : NetResponse> checkNetResponse(
        data: T,
    ):Boolean{
        return data.code == 20000
    }


    /**
     * 清空无用异步请求
     */
    protected fun clearAsyncRequest() {
        // Once cancelled, the scope stays cancelled, so later launches from this ViewModel will
        // not run.
        viewModelScope.cancel()
    }


    protected fun <T> launchCoroutineRequest(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (Throwable) -> Unit = {},
        finallyBlock: () -> Unit = {}
    ) {
        viewModelScope.launch {
            try {
                // The request runs on IO while successBlock runs after the switch back, on the
                // launching dispatcher.
                val data = withContext(Dispatchers.IO) {
                    requestBlock()
                }
                successBlock(data)
            } catch (throwable: Throwable) {

                LL.w(TAG, "=====launchCoroutineRequest.err->$throwable")
                throwable.printStackTrace()
                errBlock(throwable)

            } finally {
                // Runs after both success and failure.
                finallyBlock()
            }
        }
    }

    protected fun <T : NetResponse> launchNetRequest(
        requestBlock: suspend () -> T,
        successBlock: (T) -> Unit = {},
        errBlock: (code: Int, msg: String) -> Unit = { code: Int, msg: String ->
            onNetRequestErr(
                code, msg
            )
        }
    ) {

        launchCoroutineRequest(requestBlock = requestBlock, successBlock = { it ->
            if (it.code == 20000) {
                successBlock(it)
            } else {
                LL.e(TAG, "launchNetRequest code:${it.code} message:${it.message}")
                // code 40000: show the returned message if there is one
                if (it.code == 40000) {
                  // A 40000 reply shows its message as a toast and still continues to errBlock.
                  if (!it.message.isNullOrEmpty()) Toaster.show(it.message)
                }
                errBlock(it.code, it.message)
            }
        }, {
            it.printStackTrace()
            LL.e(TAG, "launchNetRequest throwable message:${it.message}")
            // -9 marks a thrown exception; a null message arrives as the text "null".
            errBlock(-9, it.message.toString())
        })
    }
}
