/*
 * Wraps account calls to the remote API: each method builds a Retrofit client for one base URL,
 * creates the ApiService proxy, and runs the call through CoroutineTask. Results reach callers in
 * one of two ways. Some methods return a cold RxJava Observable that emits the response data or an
 * error. The rest invoke success and error callbacks. One lazily created instance is kept in the
 * companion, and only login writes the returned user to PassportManager.
 */
package app.network.api

import app.network.service.ApiService
import app.passport.PassportManager
import com.norbelia.total.net.AGNetModule
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.utils.CoroutineTask
import io.reactivex.rxjava3.core.Observable
import com.norbelia.love.bean.UserInfo
import java.util.HashMap

class AccountRepository {

    companion object {
        /**
         * The shared instance is created on the first getInstance call and is never cleared in
         * this class.
         */
        private var instance: AccountRepository? = null

        /**
         * Locks on the companion and delegates to getInstance, which never returns null, so
         * requireNotNull always passes the value through.
         */
        @Synchronized
        fun requireInstance(): AccountRepository {
            return requireNotNull(getInstance())
        }

        fun getInstance(): AccountRepository {
            // The first call creates the instance and stores it; every later call returns that
            // stored object.
            return instance ?: AccountRepository().also { instance = it }
        }
    }

    /**
     * Observable.create is cold: nothing is sent until subscription, and each new subscriber
     * starts its own request.
     */
    fun destroyAccount(id: Int): Observable<Any> = Observable.create { emitter ->
        CoroutineTask.launchNetCustom({
            // A fresh Retrofit client and service proxy are built on every call; every method here
            // repeats this pattern.
            val retrofit = AGNetModule.createRetrofit(ServerUrlConfig.ANGUO_BASE_URL)
            val apiService = retrofit.create(ApiService::class.java)
            apiService.destroyAccount(id)
        }, {
            // Any code other than 20000 is reported as an error carrying the server's message.
            if (it.code != 20000) emitter.onError(Exception(it.message))
            // RxJava 3 rejects null in onNext, so a response without data is emitted as Unit.
            emitter.onNext(it.data ?: Unit)
            emitter.onComplete()
        }, {
            emitter.onError(it)
        })
    }

    fun submitForm(
        id: String,
        message: String,
        name: String,
        phone: String,
        email: String,
        address: String
    ): Observable<Any> =
        Observable.create { emitter ->
            CoroutineTask.launchNetCustom({
                val retrofit = AGNetModule.createRetrofit(ServerUrlConfig.ANGUO_BASE_URL)
                val apiService = retrofit.create(ApiService::class.java)
                apiService.submitForm(
                    id,
                    message,
                    name,
                    phone,
                    email,
                    address
                )
            }, {
                if (it.code != 20000) emitter.onError(Exception(it.message))
                emitter.onNext(it.data ?: Unit)
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }

    fun fetchAppConfig(): Observable<Any> =
        Observable.create { emitter ->
            CoroutineTask.launchNetCustom({
                val retrofit = AGNetModule.createRetrofit(ServerUrlConfig.ANGUO_BASE_URL)
                val apiService = retrofit.create(ApiService::class.java)
                // The argument is a fixed literal, so every caller asks for the same
                // configuration.
                apiService.fetchAppConfig("app-love")
            }, {
                if (it.code != 20000) emitter.onError(Exception(it.message))
                emitter.onNext(it.data ?: Unit)
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }

    /**
     * With launchNetRequest, the error callback receives a message and a code directly, and no
     * status-code check is written in this method.
     */
    fun login(phone: String, pwd: String, onSuccess: (result: UserInfo?) -> Unit, errBlock: (errMessage: String, errCode: Int) -> Unit) {
        CoroutineTask.launchNetRequest({
            val retrofit = AGNetModule.createRetrofit(ServerUrlConfig.ANGUO_BASE_URL)
            val apiService = retrofit.create(ApiService::class.java)
            apiService.login(phone, pwd)
        }, {
            // The user is saved before onSuccess runs, so the callback already sees the stored
            // session.
            PassportManager.getInstance().saveUserInfo(it.data)
            onSuccess(it.data)
        }, errBlock)
    }

    fun sendCode(phone: String, onSuccess: (result: UserInfo?) -> Unit, errBlock: (errMessage: String, errCode: Int) -> Unit) {
        CoroutineTask.launchNetRequest({
            val retrofit = AGNetModule.createRetrofit(ServerUrlConfig.ANGUO_BASE_URL)
            val apiService = retrofit.create(ApiService::class.java)
            apiService.sendCode(phone)
        }, {
            // Sending a code logs nobody in: the saved session stays as it is.
            onSuccess(it.data)
        }, errBlock)
    }

    /**
     * Each subscription ends with exactly one UserInfo or an error. For example, mapOf("name" to
     * "A", "age" to null) sends only name.
     */
    fun modifyUserInfo(mapField: Map<String, Any?>):
            Observable<UserInfo> =
        Observable.create { emitter ->
            CoroutineTask.launchNetCustom({
                val retrofit = AGNetModule.createRetrofit(ServerUrlConfig.ANGUO_BASE_URL)
                val apiService = retrofit.create(ApiService::class.java)
                // The map is sent as given, minus null values (a form field cannot be null).
                apiService.modifyUserInfo(
                    mapField.filterValues { it != null }
                )
            }, {
                // Missing data counts as failure even with code 20000, because an
                // Observable<UserInfo> cannot emit null.
                if (it.code != 20000 || it.data == null) emitter.onError(Exception(it.message))
                else emitter.onNext(it.data!!)
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }

    /**
     * This only reads the user; unlike login, it leaves the saved session unchanged.
     */
    fun fetchUserInfo(id: Int, onSuccess: (result: UserInfo?) -> Unit, errBlock: (errMessage: String, errCode: Int) -> Unit) {
        CoroutineTask.launchNetRequest({
            val retrofit = AGNetModule.createRetrofit(ServerUrlConfig.ANGUO_BASE_URL)
            val apiService = retrofit.create(ApiService::class.java)
            apiService.fetchUserInfo(id)
        }, {
            onSuccess(it.data)
        }, errBlock)
    }

    /**
     * Failures reach onError as a Throwable rather than a message and code. A non-20000 code
     * becomes an Exception carrying the server message, and a successful registration does not
     * save the session.
     */
    fun register(
        phone: String,
        pwd: String,
        regFrom: String,
        onSuccess: (result: UserInfo?) -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        CoroutineTask.launchNetCustom({
            val retrofit = AGNetModule.createRetrofit(ServerUrlConfig.ANGUO_BASE_URL)
            val apiService = retrofit.create(ApiService::class.java)
            apiService.register(phone, pwd, regFrom)
        }, {
            if (it.code == 20000) onSuccess(it.data) else onError(Exception(it.message))
        }, {
            onError(it)
        })
    }

    /**
     * Same flow as login, but keyed by openId, and the returned user is not saved to
     * PassportManager.
     */
    fun loginWithOpenId(
        openId: String,
        onSuccess: (result: UserInfo?) -> Unit,
        errBlock: (errMessage: String, errCode: Int) -> Unit
    ) {
        CoroutineTask.launchNetRequest({
            val retrofit = AGNetModule.createRetrofit(ServerUrlConfig.ANGUO_BASE_URL)
            val apiService = retrofit.create(ApiService::class.java)
            apiService.loginWithOpenId(openId)
        }, {
            onSuccess(it.data)
        }, errBlock)
    }

    /**
     * Mirrors register with openId added: code 20000 goes to onSuccess, and any other code or a
     * thrown failure goes to onError.
     */
    fun registerWithOpenId(
        phone: String,
        pwd: String,
        regFrom: String,
        openId: String,
        onSuccess: (result: UserInfo?) -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        CoroutineTask.launchNetCustom({
            val retrofit = AGNetModule.createRetrofit(ServerUrlConfig.ANGUO_BASE_URL)
            val apiService = retrofit.create(ApiService::class.java)
            apiService.registerWithOpenId(phone, pwd, regFrom, openId)
        }, {
            if (it.code == 20000) onSuccess(it.data) else onError(Exception(it.message))
        }, {
            onError(it)
        })
    }

}
