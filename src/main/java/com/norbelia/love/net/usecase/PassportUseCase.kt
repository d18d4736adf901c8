/*
 * Gives the app one shared entry point to the passport endpoints: a lazily created instance
 * returned by getInstance. Each of its methods builds ApiPassportService through RestApiAdapter
 * and unwraps the server's Response with ResponseTransformer.handleResult. The request runs on the
 * IO scheduler, and the result arrives on the Android main thread. Nothing is sent until a caller
 * subscribes to the returned Observable.
 */
package com.norbelia.love.net.usecase

import com.norbelia.love.bean.SMSMiaoYan
import com.norbelia.love.bean.UserInfo
import com.norbelia.love.bean.UserQiniuToken
import com.norbelia.love.net.RestApiAdapter
import com.norbelia.love.net.remote.ApiPassportService
import com.norbelia.love.net.response.ResponseTransformer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.Objects

class PassportUseCase {


    companion object{
        private  const val TAG = "PassportManager"


        /**
         * Holds the shared instance; it stays null until getMInstance or setMInstance first sets
         * it.
         */
        private var mInstance: PassportUseCase? = null

        private fun setMInstance(puc: PassportUseCase) {
            mInstance = puc
        }

        /**
         * Creates the instance only when none exists, so repeated calls return the same object.
         * The !! cannot fail, because mInstance was just assigned if it was null.
         */
        private fun getMInstance(): PassportUseCase {
            if (mInstance == null) {
                mInstance = PassportUseCase()
            }
            return mInstance!!
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): PassportUseCase {
            return getMInstance()
        }
    }

    fun getPhone(
            token: String?,
            op_token: String?,
            operator: String?,
            md5: String?,
            app_secret: String?,
            app_key: String?
    ): Observable<SMSMiaoYan> {
        // The first four arguments are named. app_secret and app_key are passed by position and
        // bind to the fifth and sixth parameters, so their order must match the service.
        return RestApiAdapter.getRequest(ApiPassportService::class.java)
                .getPhone(
                        token = token,
                        op_token = op_token,
                        operator = operator,
                        md5 = md5,
                        app_secret,
                        app_key
                )
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends only the phone number to login.php; the overload below also sends pwd to the same
     * endpoint.
     */
    fun login(phone: String): Observable<UserInfo> {
        return RestApiAdapter.getRequest(ApiPassportService::class.java)
                .login(
                        phone = phone
                )
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    fun login(
            phone: String,
            pwd: String
    ): Observable<UserInfo> {
        return RestApiAdapter.getRequest(ApiPassportService::class.java)
                .login(
                        phone = phone,
                        pwd = pwd
                )
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Posts uid to refresh.php and emits the UserInfo the server returns.
     */
    fun refreshUserInfo(
            uid: String
    ): Observable<UserInfo> {
        return RestApiAdapter.getRequest(ApiPassportService::class.java)
                .refreshUserInfo(
                        uid = uid
                )
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Arguments go by position in the service's order: phone, pwd, then regFrom as reg_from.
     */
    fun register(phone: String, pwd: String, regFrom: String): Observable<UserInfo> {
        return RestApiAdapter.getRequest(ApiPassportService::class.java)
                .register(phone, pwd, regFrom)
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Posts with no fields and emits the returned UserQiniuToken.
     */
    fun getQiniuToken(): Observable<UserQiniuToken> {
        return RestApiAdapter.getRequest(ApiPassportService::class.java)
                .getQiniuToken()
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Each map entry becomes one form field named by its key, holding the value's string form; for
     * example, a map holding nickname to A posts nickname=A.
     */
    fun modifyUserInfo(mapField: HashMap<String, Any>): Observable<UserInfo> {
        return RestApiAdapter.getRequest(ApiPassportService::class.java)
                .modifyUserInfo(mapField)
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Posts uid to destory.php and emits the server's data in the type the service declares.
     */
    fun destory(uid: String): Observable<Objects> {
        return RestApiAdapter.getRequest(ApiPassportService::class.java)
                .destory(uid)
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
