/*
 * Wraps three ApiService calls in CoroutineTask.launchNetRequest, building the service through
 * api() for every request. loadRealName folds any failure into a null result, while the other two
 * pass the error on to the caller.
 */
package app.network.api

import app.network.service.ApiService
import com.norbelia.love.bean.AppInfo
import com.norbelia.love.bean.RealName
import com.norbelia.total.net.AGNetModule
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.utils.CoroutineTask

/**
 * Callback-style requests of the real-name and tips screens, on the same backend and ApiService
 * as AccountRepository. Callbacks run on the main thread.
 */
class RequestBuilder {

    /**
     * Called once per request; a service is created from AGNetModule's Retrofit on the AnGuo base
     * URL each time.
     */
    private fun api(): ApiService =
        AGNetModule.createRetrofit(ServerUrlConfig.ANGUO_BASE_URL).create(ApiService::class.java)

    /** Real-name state of user [uid]; null when it cannot be loaded. */
    fun loadRealName(uid: Int, onResult: (RealName?) -> Unit) {
        // A failure and a success without data both reach onResult as null, so the caller cannot
        // tell them apart.
        CoroutineTask.launchNetRequest({ api().loadRealName(uid) }, { onResult(it.data) }, { _, _ -> onResult(null) })
    }

    /** Submits name and ID card of user [uid]; the answer carries status (1 = verified) and try_time. */
    fun submitRealName(
        uid: Int,
        name: String,
        idCard: String,
        onSuccess: (RealName?) -> Unit,
        onError: (message: String, code: Int) -> Unit
    ) {
        CoroutineTask.launchNetRequest({ api().submitRealName(uid, name, idCard) }, { onSuccess(it.data) }, onError)
    }

    /** Member counts shown on the tips screen. */
    fun loadAppInfo(onSuccess: (AppInfo?) -> Unit, onError: (message: String) -> Unit) {
        // The error code is dropped; only the message reaches onError.
        CoroutineTask.launchNetRequest({ api().appInfo() }, { onSuccess(it.data) }, { message, _ -> onError(message) })
    }
}
