/*
 * Wraps ApiAppService calls into Observables of plain results. Each method builds the service via
 * RestApiAdapter and composes ResponseTransformer.handleResult to turn Response<T> into T. It runs
 * the request on the IO scheduler and delivers results on the Android main thread, so subscribers
 * can update views directly.
 */
package com.norbelia.love.net.usecase

import com.norbelia.love.bean.AppInfo
import com.norbelia.love.bean.RealName
import com.norbelia.love.bean.UserInfo
import com.norbelia.love.net.RestApiAdapter
import com.norbelia.love.net.remote.ApiAppService
import com.norbelia.love.net.response.ResponseTransformer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ApiUseCase {

    /**
     * Sends the three values as form fields in the order the service declares: user_id, real_name,
     * id_card.
     */
    fun realName(user_id: String, real_name: String, id_card: String): Observable<RealName> {
        return RestApiAdapter.getRequest(ApiAppService::class.java)
            .realName(user_id, real_name, id_card)
            .compose(ResponseTransformer.handleResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun realNameFirst(user_id: String): Observable<RealName> {
        return RestApiAdapter.getRequest(ApiAppService::class.java)
            .realNameFirst(user_id)
            .compose(ResponseTransformer.handleResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    fun getAppInfo(): Observable<AppInfo> {
        return RestApiAdapter.getRequest(ApiAppService::class.java)
            .getAppInfo()
            .compose(ResponseTransformer.handleResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Passes page unchanged; the emitted list holds the UserInfo entries the server returns for
     * that page.
     */
    fun getUserInfo(
        page: Int
    ): Observable<List<UserInfo>> {
        return RestApiAdapter.getRequest(ApiAppService::class.java)
            .getUserInfo(
                page = page
            )
            .compose(ResponseTransformer.handleResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
